/*
 * Turns pushed message objects into ServiceItemBO list entries or ParkInfoBO records, and saves
 * ServiceItemBO entries into a preference-backed store. Both converters dispatch on the runtime
 * type and return null for null input or an unrecognized type. saveServiceItem groups items into
 * threads: car and visitor items by plate, park notices by park ID. It keeps one index table
 * listing every thread plus a separate numbered message list for each thread. The class also
 * builds a per-user base path and triggers a short vibration.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.Context;
import android.os.Vibrator;

import cn.com.pelrara.mobileparkbusiness.bo.AppAuthMsg;
import cn.com.pelrara.mobileparkbusiness.bo.AppVisitorMsg;
import cn.com.pelrara.mobileparkbusiness.bo.CarMsg;
import cn.com.pelrara.mobileparkbusiness.bo.LockCarMsg;
import cn.com.pelrara.mobileparkbusiness.bo.ParkInfoBO;
import cn.com.pelrara.mobileparkbusiness.bo.ParkMsg;
import cn.com.pelrara.mobileparkbusiness.bo.ServiceItemBO;
import cn.com.pelrara.mobileparkbusiness.bo.ServiceItemIndex;
import cn.com.pelrara.mobileparkbusiness.bo.VisitorCarMsg;

/**
 * 消息转换类
 */
public class ServiceMsgConverter
{
	/**
	 * Concatenates the current user id into a relative path, for example id 42 gives
	 * "client/MobilePark/42/".
	 */
	public static String buildBaseUrl()
	{
		return "client/MobilePark/" + UserConfig.getUserId() + "/";
	}

	/**
	 * ParkMsg, LockCarMsg, AppVisitorMsg and ParkInfoBO all become
	 * MSGTYPE_MY_INTEREST_PARK_FROM_SERVICE items keyed by park. AppAuthMsg becomes
	 * MSGTYPE_AUTH_MSG, a type that saveServiceItem never matches to an existing thread.
	 */
	public static ServiceItemBO toServiceItemBO(Object value)
	{
		ServiceItemBO serviceItem = null;
		if (value == null)
		{
			return serviceItem;
		}
		// Created before dispatch and set back to null in the final branch, so an unknown type
		// yields null rather than an empty item.
		serviceItem = new ServiceItemBO();

		// 服务端推送信息
		if (value instanceof ParkMsg)
		{
			ParkMsg parkMsg = (ParkMsg) value;
			serviceItem.setMsgType(ServiceItemBO.MSGTYPE_MY_INTEREST_PARK_FROM_SERVICE);
			serviceItem.setMsgTitle(parkMsg.getParkName());
			serviceItem.setMsgTime(parkMsg.getMsgTime());
			serviceItem.setMsgContent(parkMsg.getMsg());
			serviceItem.setParkID(parkMsg.getParkID());
			serviceItem.setParkName(parkMsg.getParkName());
			serviceItem.setImgUrl(parkMsg.getParkImageUrl());
		}
		// 认证消息
		else if (value instanceof AppAuthMsg)
		{
			AppAuthMsg appAuthMsg = (AppAuthMsg) value;
			serviceItem.setMsgType(ServiceItemBO.MSGTYPE_AUTH_MSG);
			serviceItem.setMsgTitle(appAuthMsg.getParkName());
			serviceItem.setMsgTime(appAuthMsg.getMsgTime());
			serviceItem.setMsgContent(appAuthMsg.getMsg());
			serviceItem.setParkID(appAuthMsg.getParkID());
			serviceItem.setParkName(appAuthMsg.getParkName());
		}
		else if (value instanceof LockCarMsg)
		{
			LockCarMsg lockCarMsg = (LockCarMsg) value;
			serviceItem.setMsgType(ServiceItemBO.MSGTYPE_MY_INTEREST_PARK_FROM_SERVICE);
			serviceItem.setMsgTitle(lockCarMsg.getParkName());
			serviceItem.setMsgTime(lockCarMsg.getMsgTime());
			serviceItem.setMsgContent(lockCarMsg.getMsg());
			serviceItem.setParkID(lockCarMsg.getParkID());
			serviceItem.setParkName(lockCarMsg.getParkName());

		}
		else if (value instanceof AppVisitorMsg)
		{
			AppVisitorMsg appVisitMsg = (AppVisitorMsg) value;
			serviceItem.setMsgType(ServiceItemBO.MSGTYPE_MY_INTEREST_PARK_FROM_SERVICE);
			serviceItem.setMsgTitle(appVisitMsg.getParkName());
			serviceItem.setMsgTime(appVisitMsg.getMsgTime());
			serviceItem.setMsgContent(appVisitMsg.getMsg());
			serviceItem.setParkID(appVisitMsg.getParkID());
			serviceItem.setParkName(appVisitMsg.getParkName());
		}
		// 车辆进出消息
		else if (value instanceof CarMsg)
		{
			CarMsg carMsg = (CarMsg) value;
			serviceItem.setMsgType(ServiceItemBO.MSGTYPE_CAR_IN_OR_OUT);
			serviceItem.setMsgTime(carMsg.getMsgTime());
			serviceItem.setParkID(carMsg.getParkID());
			serviceItem.setMsgTitle(carMsg.getPlate());
			// Plate-binding messages keep the content sent with them; every other car message gets
			// generated text.
			if (carMsg.getType() != CarMsg.CAR_MSG_TYPEBANGDING_PLATE)
			{
				// If bit 1 or bit 2 of the car state is set, the real park name is shown;
				// otherwise it is masked as "***停车场". A type of 1 reads as entering, and any other
				// type as leaving.
				if (AppStateFlags.getBit(carMsg.getCarState(), 1) == 1
						|| AppStateFlags.getBit(carMsg.getCarState(), 2) == 1)
				{
					serviceItem.setMsgContent("您的车辆-" + carMsg.getPlate() + (carMsg.getType() == 1 ? "进入" : "离开") + carMsg.getParkName());
				}
				else
				{
					serviceItem.setMsgContent("您的车辆-" + carMsg.getPlate() + (carMsg.getType() == 1 ? "进入" : "离开") + "***停车场");
				}

				// Writes the generated title and content back onto the caller's CarMsg, so the
				// input object is changed as a side effect.
				carMsg.setMsgTitle(serviceItem.getMsgTitle());
				carMsg.setMsgContent(serviceItem.getMsgContent());
			}
			else
			{
				serviceItem.setMsgContent(carMsg.getMsgContent());
			}
			serviceItem.setAppUserID(carMsg.getAppUserID());
			serviceItem.setIsOwner(carMsg.getIsOwner());
			serviceItem.setPlate(carMsg.getPlate());
			serviceItem.setParkName(carMsg.getParkName());
			serviceItem.setRecordTime(carMsg.getRecordTime());
			// The image URL is derived from the record and park ids, not copied from the message.
			serviceItem.setImgUrl(DateUtils.getRecordImageUrl(carMsg.getRecordID(), carMsg.getParkID()));
			serviceItem.setAppState(carMsg.getAppState());
			serviceItem.setCarState(carMsg.getCarState());
			serviceItem.setRecordID(carMsg.getRecordID());
		}
		// 访客车辆进出消息
		else if (value instanceof VisitorCarMsg)
		{
			VisitorCarMsg visitorCarMsg = (VisitorCarMsg) value;
			serviceItem.setMsgType(ServiceItemBO.MSGTYPE_VISITOR);
			serviceItem.setMsgTime(visitorCarMsg.getMsgTime());
			serviceItem.setParkID(visitorCarMsg.getParkID());
			serviceItem.setMsgTitle(visitorCarMsg.getPlate());
			// Same visibility rule as for car messages, but there is no plate-binding branch, so
			// content is always generated.
			if (AppStateFlags.getBit(visitorCarMsg.getCarState(), 1) == 1
					|| AppStateFlags.getBit(visitorCarMsg.getCarState(), 2) == 1)
			{
				serviceItem.setMsgContent("您的访客车辆-" + visitorCarMsg.getPlate() + (visitorCarMsg.getType() == 1 ? "进入" : "离开") + visitorCarMsg.getParkName());
			}
			else
			{
				serviceItem.setMsgContent("您的访客车辆-" + visitorCarMsg.getPlate() + (visitorCarMsg.getType() == 1 ? "进入" : "离开") + "***停车场");
			}
			serviceItem.setAppUserID(visitorCarMsg.getAppUserID());
			serviceItem.setIsOwner(visitorCarMsg.getIsOwner());
			serviceItem.setPlate(visitorCarMsg.getPlate());
			serviceItem.setParkName(visitorCarMsg.getParkName());
			serviceItem.setRecordTime(visitorCarMsg.getRecordTime());
			serviceItem.setImgUrl(DateUtils.getRecordImageUrl(visitorCarMsg.getRecordID(), visitorCarMsg.getParkID()));
			serviceItem.setAppState(visitorCarMsg.getAppState());
			serviceItem.setCarState(visitorCarMsg.getCarState());
			serviceItem.setRecordID(visitorCarMsg.getRecordID());
			// Only visitor items carry a visitor id.
			serviceItem.setVisitorID(visitorCarMsg.getVisitorID());
		}
		else if (value instanceof ParkInfoBO)
		{
			ParkInfoBO parkInfoBO = (ParkInfoBO) value;
			serviceItem.setMsgType(ServiceItemBO.MSGTYPE_MY_INTEREST_PARK_FROM_SERVICE);
			serviceItem.setMsgTime(parkInfoBO.getMsgTime());
			serviceItem.setParkID(parkInfoBO.getParkID());
			serviceItem.setMsgTitle(parkInfoBO.getParkName());
			serviceItem.setMsgContent(parkInfoBO.getMsg());

			serviceItem.setParkName(parkInfoBO.getParkName());
		}
		// 未知类型不转换
		else
		{
			serviceItem = null;
		}

		return serviceItem;
	}

	/**
	 * Maps ParkMsg to PARK_DYNAMIC_INFO, AppAuthMsg to PARK_IDENTIFY_FUNC_INFO, LockCarMsg to
	 * PARK_IDENTIFY_NOTICE_INFO and AppVisitorMsg to type 6. CarMsg, VisitorCarMsg and anything
	 * else give null.
	 */
	public static ParkInfoBO toParkInfoBO(Object value)
	{
		ParkInfoBO serviceItem = null;
		if (value == null)
		{
			return serviceItem;
		}
		serviceItem = new ParkInfoBO();

		if (value instanceof ParkMsg)
		{
			ParkMsg parkMsg = (ParkMsg) value;
			serviceItem.setType(ParkInfoBO.PARK_DYNAMIC_INFO);
			serviceItem.setMsg(parkMsg.getMsg());
			serviceItem.setMsgTime(parkMsg.getMsgTime());
			serviceItem.setMsgTitle(parkMsg.getMsgTitle());
			serviceItem.setParkID(parkMsg.getParkID());
			serviceItem.setParkName(parkMsg.getParkName());
			serviceItem.setParkImageUrl(parkMsg.getParkImageUrl());
		}
		else if (value instanceof AppAuthMsg)
		{
			AppAuthMsg appAuthMsg = (AppAuthMsg) value;

			serviceItem.setMsg(appAuthMsg.getMsg());
			serviceItem.setMsgTime(appAuthMsg.getMsgTime());
			serviceItem.setMsgTitle(appAuthMsg.getMsgTitle());
			serviceItem.setParkID(appAuthMsg.getParkID());
			serviceItem.setParkName(appAuthMsg.getParkName());
			// The auth function list is stored as a JSON string under "userAuthFuncs" in the
			// record's function map.
			serviceItem.getFucArray().put("userAuthFuncs", RemoteDataGateway.toJson(appAuthMsg.getUserAuthFuncs()));

			serviceItem.setType(ParkInfoBO.PARK_IDENTIFY_FUNC_INFO);
		}
		else if (value instanceof AppVisitorMsg)
		{
			AppVisitorMsg appVisitorMsg = (AppVisitorMsg) value;
			serviceItem.setMsg(appVisitorMsg.getMsg());
			serviceItem.setMsgTime(appVisitorMsg.getMsgTime());
			serviceItem.setMsgTitle(appVisitorMsg.getMsgTitle());
			serviceItem.setParkID(appVisitorMsg.getParkID());
			serviceItem.setParkName(appVisitorMsg.getParkName());
			serviceItem.setType(6);
		}
		else if (value instanceof LockCarMsg)
		{
			LockCarMsg lockCarMsg = (LockCarMsg) value;
			serviceItem.setMsg(lockCarMsg.getMsg());
			serviceItem.setMsgTime(lockCarMsg.getMsgTime());
			serviceItem.setMsgTitle(lockCarMsg.getMsgTitle());
			serviceItem.setParkID(lockCarMsg.getParkID());
			serviceItem.setParkName(lockCarMsg.getParkName());

			serviceItem.setType(ParkInfoBO.PARK_IDENTIFY_NOTICE_INFO);
		}
		// 未知类型不转换
		else
		{
			serviceItem = null;
		}

		return serviceItem;
	}

	/**
	 * Vibrates once for 300 ms; on Android this needs the VIBRATE permission.
	 */
	public static void vibrate(Context context)
	{
		// 获取 Vibrator 服务
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// 震动300毫秒
		vibrator.vibrate(300L);
	}

	/**
	 * Store layout: the "SP_SERVICE_INFO_INDEX" file holds the thread count
	 * (KEY_SERVICE_INFO_INDEX_NUM) and index entries KEY_SERVICE_INFO_INDEX_CONTENT_i. Each thread
	 * i has its own file "SP_SERVICE_INFO_i" holding KEY_SERVICE_ITEM_NUM and messages
	 * KEY_SERVICE_CONTENT_0 up to count - 1.
	 */
	public static void saveServiceItem(ServiceItemBO serviceItem)
	{
		ServiceItemIndex index = new ServiceItemIndex();
		UserConfig.getUserId();
		// A null item returns before anything is read or written.
		if (serviceItem == null)
			return;
		else
		{
			// The thread count is stored as text and defaults to "0" when absent.
			int indexNum = IntParser.parseInt(PreferenceStore.getString("SP_SERVICE_INFO_INDEX", "KEY_SERVICE_INFO_INDEX_NUM", "0"), 0);
			int indexID = -1;
			// Scans threads in slot order and stops at the first whose latest message matches. Car
			// items match on the same plate, park notices on the same park ID, and visitor items
			// on the same plate. Every other message type never matches and always starts a new
			// thread.
			for (int i = 0; i < indexNum; i++)
			{
				index = (ServiceItemIndex) PreferenceStore.getObject("SP_SERVICE_INFO_INDEX", "KEY_SERVICE_INFO_INDEX_CONTENT_" + i);
				// Empty slots and entries with a negative id are skipped.
				if (index != null && index.getIndexID() > -1)
				{
					if (serviceItem.getMsgType() == ServiceItemBO.MSGTYPE_CAR_IN_OR_OUT)
					{
						if (index.getLatestMsg() != null && index.getLatestMsg().getMsgType() == ServiceItemBO.MSGTYPE_CAR_IN_OR_OUT && index.getLatestMsg().getPlate().equals(serviceItem.getPlate()))
						{
							indexID = index.getIndexID();
							break;
						}
					}
					else if (serviceItem.getMsgType() == ServiceItemBO.MSGTYPE_MY_INTEREST_PARK_FROM_SERVICE)
					{
						if (index.getLatestMsg() != null && index.getLatestMsg().getMsgType() == serviceItem.getMsgType() && index.getLatestMsg().getParkID() == serviceItem.getParkID())
						{
							indexID = index.getIndexID();
							break;
						}
					}
					else if (serviceItem.getMsgType() == ServiceItemBO.MSGTYPE_VISITOR)
					{
						if (index.getLatestMsg() != null && index.getLatestMsg().getMsgType() == ServiceItemBO.MSGTYPE_VISITOR && index.getLatestMsg().getPlate().equals(serviceItem.getPlate()))
						{
							indexID = index.getIndexID();
							break;
						}
					}
				}
			}

			// Appends to the matched thread at position infoNum, then raises the count. For
			// example, thread 3 holding "2" items stores the new item as KEY_SERVICE_CONTENT_2,
			// and its count becomes "3".
			if (indexID > -1)
			{
				int infoNum = IntParser.parseInt(PreferenceStore.getString("SP_SERVICE_INFO_" + indexID, "KEY_SERVICE_ITEM_NUM", "0"), 0);

				// 保存服务消息记录
				PreferenceStore.putObject("SP_SERVICE_INFO_" + indexID, "KEY_SERVICE_CONTENT_" + infoNum, serviceItem);

				// 保存索引消息
				index.setLatestMsg(serviceItem);
				// A new message marks the whole thread unread again.
				index.setIsRead(0);// 刷新为未读
				// Written back under the key for indexID while the scan read it from slot i. These
				// match because new threads always take their slot number as their id.
				PreferenceStore.putObject("SP_SERVICE_INFO_INDEX", "KEY_SERVICE_INFO_INDEX_CONTENT_" + indexID, index);
				// The item count is updated after the item itself, so the count never points past
				// a stored message.
				PreferenceStore.putString("SP_SERVICE_INFO_" + indexID, "KEY_SERVICE_ITEM_NUM", String.valueOf(infoNum + 1));
			}
			else
			{
				// A new thread takes the next free slot number as its id. For example, with 4
				// threads it gets id 4, file "SP_SERVICE_INFO_4", its first message at
				// KEY_SERVICE_CONTENT_0, item count "1", and the thread count rises to "5".
				index = new ServiceItemIndex();
				index.setIndexID(indexNum);
				index.setIsRead(0);
				index.setLatestMsg(serviceItem);

				// 保存索引消息
				PreferenceStore.putObject("SP_SERVICE_INFO_INDEX", "KEY_SERVICE_INFO_INDEX_CONTENT_" + indexNum, index);

				// 保存带指针的消息记录
				PreferenceStore.putObject("SP_SERVICE_INFO_" + indexNum, "SP_SERVICE_INFO_CONTENT_INDEX", Integer.valueOf(indexNum));
				PreferenceStore.putObject("SP_SERVICE_INFO_" + indexNum, "KEY_SERVICE_CONTENT_0", serviceItem);
				PreferenceStore.putString("SP_SERVICE_INFO_" + indexNum, "KEY_SERVICE_ITEM_NUM", "1");
				// The thread count is raised last, so the scan only reaches the new slot after its
				// entries have been written.
				PreferenceStore.putString("SP_SERVICE_INFO_INDEX", "KEY_SERVICE_INFO_INDEX_NUM", String.valueOf(indexNum + 1));
			}
		}

	}
}
