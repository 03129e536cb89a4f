package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps per-event-id stacks of records, optionally mirrored to shared preferences.
 */
public class EventSnapshotStore {
	private final String snapshotName = "umeng_event_snapshot";
	private SharedPreferences preferences;

	private boolean persistEnabled = false;

	private Map<String, ArrayList<EventRecord>> eventCache = new HashMap<String, ArrayList<EventRecord>>();

    public EventSnapshotStore(Context context) {
        preferences = PrefsFactory.getPreferences(context, snapshotName);
    }
	public void setPersistEnabled(boolean persistEnabled) {
		this.persistEnabled = persistEnabled;
	}

	public int getCount(String eventId) {
		int result = 0;

		if (eventCache.containsKey(eventId)) {
			result = eventCache.get(eventId).size();
		}

		return result;
	}

	public void addEvent(String eventId, EventRecord record) {
		if (persistEnabled) {
			// Disk is read only if the id is not already cached, so memory wins over the stored
			// copy.
			restoreFromDisk(eventId);
		}

		if (eventCache.containsKey(eventId)) {
			eventCache.get(eventId).add(record);
		} else {
			ArrayList<EventRecord> events = new ArrayList<EventRecord>();
			events.add(record);
			eventCache.put(eventId, events);
		}

		if (persistEnabled) {
			persist(eventId);
		}
	}

	public EventRecord popEvent(String eventId) {
		EventRecord result = null;

		if (persistEnabled) {
			restoreFromDisk(eventId);
		}

		if (eventCache.containsKey(eventId)) {
			ArrayList<EventRecord> events = eventCache.get(eventId);
			if (events.size() > 0) {
				// Returns the newest record; null when none exist.
				result = events.remove(events.size() - 1);
			}
		}

		if (persistEnabled) {
			persist(eventId);
		}

		return result;
	}

	private void persist(String eventId) {
		String blob = null;

		if (eventCache.containsKey(eventId)) {
			ArrayList<EventRecord> cached = eventCache.get(eventId);
			// At most the 4 newest records are kept, trimmed in memory as well as on disk.
			while (cached.size() > 4) {
				cached.remove(0);
			}
			blob = ObjectCodec.encode(cached);
		}

		// An id with no cache entry writes null.
		preferences.edit().putString(eventId, blob).commit();
	}

	@SuppressWarnings("unchecked")
	private boolean restoreFromDisk(String eventId) {
		boolean result = true;

		if (!eventCache.containsKey(eventId)) {
			String cached = preferences.getString(eventId, null);
			if (null != cached) {
				ArrayList<EventRecord> records = (ArrayList<EventRecord>) ObjectCodec.decode(cached);
				if (null != records) {
					eventCache.put(eventId, records);
				} else {
					result = false;
				}
			} else {
				result = false;
			}
		}

		return result;
	}
}
