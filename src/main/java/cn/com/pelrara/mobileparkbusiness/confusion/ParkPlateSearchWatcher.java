/*
 * Watches the plate field of the discount fragment. The clear button is visible whenever the field
 * has text. Once more than three characters are present, a plate search is sent for the fragment's
 * park id. While the fragment's plate-selected flag is set, the next qualifying change only clears
 * the flag.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.ListView;

import cn.com.pelrara.mobileparkbusiness.parkdiscount.ParkDiscountFragment;

// 监听搜索车牌的输入
public class ParkPlateSearchWatcher implements TextWatcher {
        
	final ParkDiscountFragment fragment;
	
    int count = 0;

    public ParkPlateSearchWatcher(final ParkDiscountFragment fragment){
        super();
        this.fragment = fragment;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s!=null && s.length()>0){
        	ParkDiscountFragment.getClearPlateButton(fragment).setVisibility(Button.VISIBLE);
        }else{
        	ParkDiscountFragment.getClearPlateButton(fragment).setVisibility(Button.GONE);
        }
    
        // 输入超过三个字符后才搜索车牌
        if(s!=null && s.length()>3){
        	ParkDiscountFragment.getClearPlateButton(fragment).setVisibility(Button.VISIBLE);
        	String input = s.toString();
        	
        	// For example, with the flag set, typing the fifth character clears it and sends
        	// nothing, and the sixth character then searches.
        	if(ParkDiscountFragment.isPlateSelected(fragment)){
        		ParkDiscountFragment.setPlateSelected(fragment, false);
        		return;
        	}
        	fragment.sendPlateSerch(ParkDiscountFragment.getParkId(fragment), input);
        } else{
        	// At three characters or fewer the result list is hidden, so deleting back to three
        	// characters hides it.
        	ParkDiscountFragment.getPlateListView(fragment).setVisibility(ListView.GONE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start,  
            int count, int after) {  
    }  
       
    @Override
    public void afterTextChanged(Editable s) {  
    }}
