/*
 * Keeps per-user message lists in preference files through PreferenceStore. Each list is a count
 * key plus content keys suffixed with 1-based slots 1..count. Service items form one list per
 * user, park infos one list per parkId, and car messages one list per plate. Removal shifts later
 * slots down and lowers the count, so the slots stay contiguous. Each stored object's savepos is
 * set equal to its slot, which lets the update methods write back in place. Reads load every slot
 * and sort the result with MsgTimeComparator using the caller's sortOrder.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.CarMsg;
import cn.com.pelrara.mobileparkbusiness.bo.ParkInfoBO;
import cn.com.pelrara.mobileparkbusiness.bo.ServiceItemBO;

import java.util.ArrayList;
import java.util.Collections;

/*
 * 消息存储存储类
 */
public class SavedMsgStore {

	/**
	 * 保存服务消息数据
	 * @param msgItem 服务消息数据
	 */
	public static void saveServiceItem(ServiceItemBO msgItem) {
		if (null != msgItem) {
			// A missing count is read as "0", so a user with no saved data starts with an empty
			// list.
			int userId = UserConfig.getUserId();
			int items = IntParser
					.parseInt(PreferenceStore.getString("SP_SERVICE_INFO"
							+ userId,
							"KEY_SERVICE_ITEM_NUM",
							"0"), 0);
			boolean ifnew = true;
			int i = 0;
			// The scan stops at the first stored item that counts as the same message.
			// Interest-park messages match by park ID, and car in/out messages by plate, ignoring
			// case. Favorite-park and car-plates messages match by type alone. Visitor and any
			// other types never match, so they are always appended.
			for (; i < items; i++) {
				ServiceItemBO item = PreferenceStore
						.getServiceItem("SP_SERVICE_INFO"
								+ userId,
								"KEY_SERVICE_CONTENT"
										+ (i + 1));
				if (msgItem.getMsgType() == ServiceItemBO.MSGTYPE_MY_INTEREST_PARK_FROM_SERVICE) {
					if (null != item
							&& item.getParkID() == msgItem
									.getParkID()
							&& msgItem.getMsgType() == item
									.getMsgType()) {
						ifnew = false;
						break;
					}
				} else if (msgItem.getMsgType() == ServiceItemBO.MSGTYPE_CAR_OUT
						|| msgItem.getMsgType() == ServiceItemBO.MSGTYPE_CAR_IN
						|| msgItem.getMsgType() == ServiceItemBO.MSGTYPE_CAR_IN_OR_OUT) {
					if (null != item
							&& item.getPlate().equalsIgnoreCase(
									msgItem.getPlate())
							&& msgItem.getMsgType() == item
									.getMsgType()) {
						ifnew = false;
						break;
					}

				} else if (msgItem.getMsgType() == ServiceItemBO.MSGTYPE_MY_FAVORITE_PARK
						|| msgItem.getMsgType() == ServiceItemBO.MSGTYPE_MY_CAR_PLATES) {
					if (null != item
							&& item.getMsgType() == msgItem
									.getMsgType()
							&& msgItem.getMsgType() == item
									.getMsgType()) {
						ifnew = false;
						break;
					}
				}
				// 访客消息
				else if (msgItem.getMsgType() == ServiceItemBO.MSGTYPE_VISITOR
						|| msgItem.getMsgType() == ServiceItemBO.MSGTYPE_VISITOR_LIST) {

				}
			}

			// No match means the item is appended: with a count of 3 it goes into
			// KEY_SERVICE_CONTENT4, and the count and savepos both become 4.
			if (ifnew) {
				items += 1;
				msgItem.setSavepos(items);
				PreferenceStore.putString(
						"SP_SERVICE_INFO" + userId,
						"KEY_SERVICE_ITEM_NUM",
						items + "");
				PreferenceStore.putServiceItem(
						"SP_SERVICE_INFO" + userId,
						"KEY_SERVICE_CONTENT" + items,
						msgItem);
			} else {
				// On a match, the old slot is removed and the item is appended, so the replacement
				// moves to the end. With a count of 5 and a match at slot 2, slots 3–5 shift to
				// 2–4 and the new item lands in slot 5.
				removeServiceItem(i + 1);
				// The count is re-read because removeServiceItem has just lowered it by one.
				int nums = IntParser
						.parseInt(PreferenceStore
								.getString(
										"SP_SERVICE_INFO"
												+ userId,
										"KEY_SERVICE_ITEM_NUM",
										"0"), 0);
				nums += 1;
				msgItem.setSavepos(nums);
				PreferenceStore.putString(
						"SP_SERVICE_INFO" + userId,
						"KEY_SERVICE_ITEM_NUM",
						nums + "");
				PreferenceStore.putServiceItem(
						"SP_SERVICE_INFO" + userId,
						"KEY_SERVICE_CONTENT" + nums,
						msgItem);
			}
		}
	}

	/**
	 * 根据位置删除服务消息
	 *
	 * @param index
	 *            服务消息在存储集合中的位置 从1开始计数
	 */
	public static void removeServiceItem(int index) {
		int userId = UserConfig.getUserId();
		int items = IntParser
				.parseInt(PreferenceStore.getString("SP_SERVICE_INFO"
						+ userId,
						"KEY_SERVICE_ITEM_NUM",
						"0"), 0);
		// An index outside 1..count is ignored, so on an empty list every index returns here.
		if (index < 1 || index > items)
			return;

		// Each later item moves down one slot. Removing index 2 of 4 copies slot 3 into slot 2 and
		// slot 4 into slot 3.
		for (int i = (index + 1); i <= items; i++) {
			ServiceItemBO item = PreferenceStore
					.getServiceItem("SP_SERVICE_INFO"
							+ userId,
							"KEY_SERVICE_CONTENT"
									+ i);
			// Keeps savepos equal to the item's new slot, which update methods rely on.
			item.setSavepos(i - 1);
			PreferenceStore.putServiceItem(
					"SP_SERVICE_INFO" + userId,
					"KEY_SERVICE_CONTENT" + (i - 1),
					item);
		}
		// The old last slot's key is not cleared, but it now lies past the count, so reads skip it
		// and the next append overwrites it.
		PreferenceStore.putString(
				"SP_SERVICE_INFO" + userId,
				"KEY_SERVICE_ITEM_NUM",
				(items - 1) + "");
	}

	/**
	 * 获取所有的服务消息
	 *
	 * @return 服务消息集合
	 */
	public static ArrayList<ServiceItemBO> getServiceItems(int sortOrder) {
		ArrayList<ServiceItemBO> msglist = new ArrayList<ServiceItemBO>();
		int uid = UserConfig.getUserId();
		int items = IntParser
				.parseInt(PreferenceStore.getString("SP_SERVICE_INFO"
						+ uid,
						"KEY_SERVICE_ITEM_NUM",
						"0"), 0);

		// Items are loaded in slot order; the order the caller sees comes only from the sort
		// below.
		for (int i = 0; i < items; i++) {
			msglist.add(PreferenceStore
					.getServiceItem("SP_SERVICE_INFO"
							+ uid,
							"KEY_SERVICE_CONTENT"
									+ (i + 1)));
		}
		if (msglist != null && msglist.size() > 1) {
			// What sortOrder means is decided by MsgTimeComparator; this method only passes it
			// through.
			Collections.sort(msglist, new MsgTimeComparator(
					sortOrder));
		}
		return msglist;
	}

	/**
	 * 获取第一条服务消息
	 *
	 * @return 服务消息
	 */
	public static ServiceItemBO getFirstServiceItem() {
		// Takes the head of the list sorted with order 0; the result is null when no items are
		// stored.
		ArrayList<ServiceItemBO> list = getServiceItems(0);
		if (null != list && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

	/**
	 * 更新服务消息数据
	 * @param msgItem 服务消息
	 */
	public static void updateServiceItem(ServiceItemBO msgItem) {
		if (null != msgItem) {
			int userId = UserConfig.getUserId();
			int items = IntParser
					.parseInt(PreferenceStore.getString("SP_SERVICE_INFO"
							+ userId,
							"KEY_SERVICE_ITEM_NUM",
							"0"), 0);
			boolean ifnew = true;
			int i = 0;
			// Uses the same matching rules as saveServiceItem.
			for (; i < items; i++) {
				ServiceItemBO item = PreferenceStore
						.getServiceItem("SP_SERVICE_INFO"
								+ userId,
								"KEY_SERVICE_CONTENT"
										+ (i + 1));
				if (msgItem.getMsgType() == ServiceItemBO.MSGTYPE_MY_INTEREST_PARK_FROM_SERVICE) {
					if (null != item
							&& item.getParkID() == msgItem
									.getParkID()
							&& msgItem.getMsgType() == item
									.getMsgType()) {
						ifnew = false;
						break;
					}
				} else if (msgItem.getMsgType() == ServiceItemBO.MSGTYPE_CAR_OUT
						|| msgItem.getMsgType() == ServiceItemBO.MSGTYPE_CAR_IN
						|| msgItem.getMsgType() == ServiceItemBO.MSGTYPE_CAR_IN_OR_OUT) {
					if (null != item
							&& item.getPlate().equalsIgnoreCase(
									msgItem.getPlate())
							&& msgItem.getMsgType() == item
									.getMsgType()) {
						ifnew = false;
						break;
					}

				} else if (msgItem.getMsgType() == ServiceItemBO.MSGTYPE_MY_FAVORITE_PARK
						|| msgItem.getMsgType() == ServiceItemBO.MSGTYPE_MY_CAR_PLATES) {
					if (null != item
							&& item.getMsgType() == msgItem
									.getMsgType()) {
						ifnew = false;
						break;
					}
				}
				// 访客信息
				else if (msgItem.getMsgType() == ServiceItemBO.MSGTYPE_VISITOR
						|| msgItem.getMsgType() == ServiceItemBO.MSGTYPE_VISITOR_LIST) {

				}
			}

			// An unmatched item is appended exactly as saveServiceItem would do it.
			if (ifnew) {
				items += 1;
				msgItem.setSavepos(items);
				PreferenceStore.putString(
						"SP_SERVICE_INFO" + userId,
						"KEY_SERVICE_ITEM_NUM",
						items + "");
				PreferenceStore.putServiceItem(
						"SP_SERVICE_INFO" + userId,
						"KEY_SERVICE_CONTENT" + items,
						msgItem);
			} else {
				// Unlike saveServiceItem, a matched item is overwritten in its existing slot, so
				// its position and the count stay unchanged.
				msgItem.setSavepos(i + 1);
				PreferenceStore
						.putServiceItem("SP_SERVICE_INFO"
								+ userId,
								"KEY_SERVICE_CONTENT"
										+ (i + 1),
								msgItem);
			}
		}
	}

	/**
	 * 保存车位消息数据
	 * @param parkInfo 车位消息数据
	 */
	public static void saveParkInfo(ParkInfoBO parkInfo) {
		if (parkInfo != null) {
			int userId = UserConfig.getUserId();
			int parkId = parkInfo.getParkID();
			// The count is kept per parkId, so each park has its own list within the user's file.
			int items = IntParser.parseInt(PreferenceStore.getString(
					"SP_PARK_INFO"
							+ userId,
					"KEY_PARK_ITEM_NUM" + (parkId),
					"0"), 0);
			// Park infos are always appended, with no duplicate check. With parkId 7 and a count
			// of 2, the info is written to KEY_PARK_CONTENT7_3.
			items = items + 1;
			parkInfo.setSavepos(items);
			PreferenceStore.putString(
					"SP_PARK_INFO" + userId,
					"KEY_PARK_ITEM_NUM" + (parkId),
					items + "");
			PreferenceStore.putParkInfo(
					"SP_PARK_INFO" + userId,
					"KEY_PARK_CONTENT" + (parkId) + "_" + items,
					parkInfo);
		}
	}

	/**
	 * 根据位置删除车位消息
	 *
	 * @param index
	 *            车位消息在存储集合中的位置 从1开始计数
	 * @param parkId
	 *            车位所在的parkID
	 */
	public static void removeParkInfo(int index, int parkId) {
		// Bad arguments are rejected before any read: parkId must be at least 1, just like index.
		if (index < 1 || parkId < 1)
			return;
		int userId = UserConfig.getUserId();
		int items = IntParser.parseInt(PreferenceStore.getString(
				"SP_PARK_INFO"
						+ userId,
				"KEY_PARK_ITEM_NUM" + parkId,
				"0"), 0);
		if (index > items)
			return;
		// The shift works like removeServiceItem, but only inside this parkId's list.
		for (int i = (index + 1); i <= items; i++) {
			ParkInfoBO item = PreferenceStore.getParkInfo(
					"SP_PARK_INFO"
							+ userId,
					"KEY_PARK_CONTENT" + parkId + "_" + i);
			item.setSavepos(i - 1);
			PreferenceStore.putParkInfo(
					"SP_PARK_INFO" + userId,
					"KEY_PARK_CONTENT" + parkId + "_" + (i - 1),
					item);
		}
		PreferenceStore.putString(
				"SP_PARK_INFO" + userId,
				"KEY_PARK_ITEM_NUM" + parkId,
				(items - 1) + "");
	}

	/**
	 * 根据parkid获取车位消息
	 *
	 * @param parkId
	 *           车位消息的parkID
	 *
	 * @return 车位消息集合
	 */
	public static ArrayList<ParkInfoBO> getParkInfos(
			int sortOrder, int parkId) {
		ArrayList<ParkInfoBO> parksInfo = new ArrayList<ParkInfoBO>();
		int uid = UserConfig.getUserId();
		// Only the list for the given parkId is read; other parks' slots are untouched.
		int items = IntParser.parseInt(PreferenceStore.getString(
				"SP_PARK_INFO"
						+ uid,
				"KEY_PARK_ITEM_NUM" + parkId,
				"0"), 0);

		for (int i = 0; i < items; i++) {
			parksInfo.add(PreferenceStore
					.getParkInfo("SP_PARK_INFO"
							+ uid,
							"KEY_PARK_CONTENT"
									+ parkId + "_" + (i + 1)));
		}
		if (parksInfo != null && parksInfo.size() > 1) {
			Collections.sort(parksInfo, new MsgTimeComparator(
					sortOrder));
		}
		return parksInfo;
	}

	/**
	 * 更新车位消息数据
	 */
	public static void updateParkInfo(ParkInfoBO parkInfo) {
		// Writes straight to the slot named by savepos and parkId, so the object must carry the
		// savepos assigned by saveParkInfo or a later shift. The count is not changed.
		if (parkInfo != null && parkInfo.getSavepos() >= 1) {
			int savepos = parkInfo.getSavepos();
			int uid = UserConfig.getUserId();
			int parkId = parkInfo.getParkID();
			PreferenceStore
					.putParkInfo("SP_PARK_INFO"
							+ uid,
							"KEY_PARK_CONTENT"
									+ parkId + "_" + savepos,
							parkInfo);
		}
	}

	/**
	 * 保存车辆监控消息消息数据
	 * @param carMsg 车辆监控消息
	 */
	public static void saveCarMsg(CarMsg carMsg) {
		if (carMsg != null) {
			int userId = UserConfig.getUserId();
			String plate = carMsg.getPlate();
			// The plate is concatenated into the key as-is. That makes these lists case-sensitive
			// per plate, unlike the plate match in saveServiceItem.
			int items = IntParser.parseInt(PreferenceStore.getString(
					"SP_CAR_INFO"
							+ userId,
					"KEY_CAR_ITEM_NUM" + plate,
					"0"), 0);
			// Always appended, with no duplicate check; the new slot is the plate's count plus
			// one.
			items = items + 1;
			carMsg.setSavepos(items);
			PreferenceStore.putString(
					"SP_CAR_INFO" + userId,
					"KEY_CAR_ITEM_NUM" + plate,
					items + "");
			PreferenceStore.putCarMsg(
					"SP_CAR_INFO" + userId,
					"KEY_CAR_CONTENT" + plate + "_" + items,
					carMsg);
		}
	}

	/**
	 * 根据位置删除车辆监控消息
	 *
	 * @param index
	 *            车辆监控消息在存储集合中的位置 从1开始计数
	 * @param plate
	 *            车辆监控消息的车牌
	 */
	public static void removeCarMsg(int index, String plate) {
		// A null or empty plate is rejected because it would not name any plate-specific list.
		if (index < 1 || plate == null || "".equalsIgnoreCase(plate))
			return;
		int userId = UserConfig.getUserId();
		int items = IntParser.parseInt(PreferenceStore.getString(
				"SP_CAR_INFO"
						+ userId,
				"KEY_CAR_ITEM_NUM" + plate,
				"0"), 0);
		if (index > items)
			return;
		// Later messages for the same plate each move down one slot and have their savepos updated
		// to match.
		for (int i = (index + 1); i <= items; i++) {
			CarMsg item = PreferenceStore.getCarMsg(
					"SP_CAR_INFO"
							+ userId,
					"KEY_CAR_CONTENT" + plate + "_" + i);
			item.setSavepos(i - 1);
			PreferenceStore.putCarMsg(
					"SP_CAR_INFO" + userId,
					"KEY_CAR_CONTENT" + plate + "_" + (i - 1),
					item);
		}
		PreferenceStore.putString(
				"SP_CAR_INFO" + userId,
				"KEY_CAR_ITEM_NUM" + plate,
				(items - 1) + "");
	}

	/**
	 * 根据车牌获取车辆监控消息
	 *
	 * @param plate
	 *            监控消息的车牌
	 *
	 * @return 车辆监控消息集合
	 */
	public static ArrayList<CarMsg> getCarMsgs(
			int sortOrder, String plate) {
		ArrayList<CarMsg> carMsgs = new ArrayList<CarMsg>();
		int uid = UserConfig.getUserId();
		// The plate must match the stored key exactly, including letter case, for its messages to
		// be found.
		int items = IntParser.parseInt(PreferenceStore.getString(
				"SP_CAR_INFO"
						+ uid,
				"KEY_CAR_ITEM_NUM" + plate,
				"0"), 0);

		for (int i = 0; i < items; i++) {
			carMsgs.add(PreferenceStore
					.getCarMsg("SP_CAR_INFO"
							+ uid,
							"KEY_CAR_CONTENT"
									+ plate + "_" + (i + 1)));
		}
		if (carMsgs != null && carMsgs.size() > 1) {
			Collections.sort(carMsgs, new MsgTimeComparator(
					sortOrder));
		}
		return carMsgs;
	}

	/**
	 * 更新车辆监控消息数据
	 */
	public static void updateCarMsg(CarMsg carMsg) {
		// Relies on savepos and plate to locate the slot, then overwrites that slot in place.
		// Objects with savepos below 1 are ignored.
		if (carMsg != null && carMsg.getSavepos() >= 1) {
			int savepos = carMsg.getSavepos();
			int uid = UserConfig.getUserId();
			String plate = carMsg.getPlate();
			PreferenceStore
					.putCarMsg("SP_CAR_INFO"
							+ uid,
							"KEY_CAR_CONTENT"
									+ plate + "_" + savepos,
							carMsg);
		}
	}
}
