package cn.com.pelrara.mobileparkbusiness.parkdiscount;

import android.view.View;
import android.widget.AdapterView;

/**
 * Runs on a plate suggestion tap. Only rows with a tag count; the plate is set, the cursor put at
 * its end, and the list hidden.
 */
class PlateSuggestionClickListener
	implements AdapterView.OnItemClickListener
{
	final ParkDiscountFragment fragment;

	PlateSuggestionClickListener(ParkDiscountFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Rows without a tag are ignored. A tag that is not a String makes the cast below throw.
		if (view.getTag() != null)
		{
			String selectedPlate = (String) view.getTag();
			// setText notifies text watchers right away, so the flag is raised first and they
			// already see it.
			ParkDiscountFragment.setPlateSelected(fragment, true);
			ParkDiscountFragment.getPlateEdit(fragment).setText(selectedPlate);
			ParkDiscountFragment.getPlateEdit(fragment).setSelection(selectedPlate.length());
			ParkDiscountFragment.getPlateListView(fragment).setVisibility(View.GONE);
		}
	}
}
