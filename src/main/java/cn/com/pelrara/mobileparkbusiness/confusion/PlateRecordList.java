package cn.com.pelrara.mobileparkbusiness.confusion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PlateRecordList implements Iterable<PlateRecord> {
	private final List<PlateRecord> items;
	private final Map<String, List<PlateRecord>> itemsByName;

	public PlateRecordList() {
		items = new LinkedList<PlateRecord>();
		itemsByName = new HashMap<String, List<PlateRecord>>();
	}

	public void add(PlateRecord item) {
		if (item != null) {
			String nameKey = item.getName().toLowerCase(Locale.US);
			List<PlateRecord> namedList = itemsByName.get(nameKey);
			if (namedList == null) {
				namedList = new LinkedList<PlateRecord>();
				itemsByName.put(nameKey, namedList);
			}

			namedList.add(item);
			items.add(item);
		}
	}

	public List<PlateRecord> getAll() {
		return new ArrayList<PlateRecord>(items);
	}

	public PlateRecord getFirst(String name) {
		if (name == null) {
			return null;
		}

		String nameKey = name.toLowerCase(Locale.US);
		List<PlateRecord> namedList = itemsByName.get(nameKey);
		if (namedList == null || namedList.isEmpty()) {
			return null;
		}

		return namedList.get(0);
	}

	public List<PlateRecord> getAllByName(String name) {
		if (name == null) {
			return null;
		}

		String nameKey = name.toLowerCase(Locale.US);
		List<PlateRecord> namedList = itemsByName.get(nameKey);
		if (namedList == null || namedList.isEmpty()) {
			return Collections.emptyList();
		}

		return new ArrayList<PlateRecord>(namedList);
	}

	public int removeByName(String name) {
		if (name == null) {
			return 0;
		}

		String nameKey = name.toLowerCase(Locale.US);
		List<PlateRecord> namedList = itemsByName.remove(nameKey);
		if (namedList == null || namedList.isEmpty()) {
			return 0;
		}

		items.removeAll(namedList);
		return namedList.size();
	}

	public void replace(PlateRecord newItem) {
		if (newItem == null) {
			return;
		}

		String nameKey = newItem.getName().toLowerCase(Locale.US);
		List<PlateRecord> namedList = itemsByName.get(nameKey);
		if (namedList == null || namedList.isEmpty()) {
			add(newItem);
			return;
		}

		namedList.clear();
		namedList.add(newItem);

		Iterator<PlateRecord> iterator = items.iterator();
		int index = 0;
		int insertIndex = -1;

		while (iterator.hasNext()) {
			PlateRecord current = iterator.next();
			if (current.getName().equalsIgnoreCase(newItem.getName())) {
				iterator.remove();
				if (insertIndex == -1) {
					insertIndex = index;
				}
			}

			index++;
		}

		items.add(insertIndex, newItem);
	}

	@Override
	public Iterator<PlateRecord> iterator() {
		return Collections.unmodifiableList(items).iterator();
	}

	@Override
	public String toString() {
		return items.toString();
	}
}
