/*
 * Keeps an ordered collection of multipart header fields with case-insensitive lookup by name. The
 * same fields are held twice: in a list in insertion order, and in a map from each name lowercased
 * with Locale.US to that name's fields, also in insertion order. Every change goes through add,
 * removeByName or replace, which update both structures together so they stay in step.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.entity.mime.MinimalField;

public class Header implements Iterable<MinimalField> {
	private final List<MinimalField> items;
	private final Map<String, List<MinimalField>> itemsByName;

	public Header() {
		items = new LinkedList<MinimalField>();
		itemsByName = new HashMap<String, List<MinimalField>>();
	}

	/**
	 * Null is ignored. A non-null field is appended to its name's list and to the overall list, so
	 * repeated names are all kept rather than replaced.
	 */
	public void add(MinimalField item) {
		if (item != null) {
			String nameKey = item.getName().toLowerCase(Locale.US);
			List<MinimalField> namedList = itemsByName.get(nameKey);
			if (namedList == null) {
				namedList = new LinkedList<MinimalField>();
				itemsByName.put(nameKey, namedList);
			}

			namedList.add(item);
			items.add(item);
		}
	}

	public List<MinimalField> getAll() {
		return new ArrayList<MinimalField>(items);
	}

	public MinimalField getFirst(String name) {
		if (name == null) {
			return null;
		}

		String nameKey = name.toLowerCase(Locale.US);
		List<MinimalField> namedList = itemsByName.get(nameKey);
		if (namedList == null || namedList.isEmpty()) {
			return null;
		}

		// This is the earliest-added field of that name, because add always appends.
		return namedList.get(0);
	}

	public List<MinimalField> getAllByName(String name) {
		// A null name gives null, but a name with no fields gives an empty list. Otherwise callers
		// get a copy, so changing it does not touch the stored list.
		if (name == null) {
			return null;
		}

		String nameKey = name.toLowerCase(Locale.US);
		List<MinimalField> namedList = itemsByName.get(nameKey);
		if (namedList == null || namedList.isEmpty()) {
			return Collections.emptyList();
		}

		return new ArrayList<MinimalField>(namedList);
	}

	public int removeByName(String name) {
		if (name == null) {
			return 0;
		}

		String nameKey = name.toLowerCase(Locale.US);
		List<MinimalField> namedList = itemsByName.remove(nameKey);
		if (namedList == null || namedList.isEmpty()) {
			return 0;
		}

		// The returned count is the size of that name's list, taken from the map entry just
		// removed.
		items.removeAll(namedList);
		return namedList.size();
	}

	public void replace(MinimalField newItem) {
		if (newItem == null) {
			return;
		}

		String nameKey = newItem.getName().toLowerCase(Locale.US);
		List<MinimalField> namedList = itemsByName.get(nameKey);
		if (namedList == null || namedList.isEmpty()) {
			add(newItem);
			return;
		}

		namedList.clear();
		namedList.add(newItem);

		// The overall list is rebuilt by dropping every field whose name matches and putting the
		// new field where the first match stood. For example, [X-a, B, x-A] becomes [new, B].
		// insertIndex cannot stay -1 here, because a non-empty named list means a match exists.
		// index also counts removed fields, but nothing is removed before the first match, so its
		// position is still correct.
		Iterator<MinimalField> iterator = items.iterator();
		int index = 0;
		int insertIndex = -1;

		while (iterator.hasNext()) {
			MinimalField current = iterator.next();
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
	public Iterator<MinimalField> iterator() {
		// Callers get a read-only view, so they cannot remove fields through the iterator and
		// leave the name map out of step.
		return Collections.unmodifiableList(items).iterator();
	}

	@Override
	public String toString() {
		return items.toString();
	}
}
