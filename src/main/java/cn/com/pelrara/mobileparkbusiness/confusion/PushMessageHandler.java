/*
 * Routes pushed key/value messages to per-kind handlers that decode the JSON payload, record it in
 * local stores, raise a notification and broadcast an intent to the application's current
 * activity. processMessage picks the handler from the message key and turns any exception that
 * escapes a handler into a false result. Most store-backed handlers run in the same order: stamp
 * the time with recordTime, convert the payload to a ServiceItemBO, count it, save it, notify,
 * then broadcast only when a current activity exists. The static timestamps and messageCount are
 * shared by every instance and by the two public static notify methods, which reuse this flow for
 * items created inside the app.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.bo.AppAuthMsg;
import cn.com.pelrara.mobileparkbusiness.bo.AppVersion;
import cn.com.pelrara.mobileparkbusiness.bo.AppVisitorMsg;
import cn.com.pelrara.mobileparkbusiness.bo.CarMsg;
import cn.com.pelrara.mobileparkbusiness.bo.LockCarMsg;
import cn.com.pelrara.mobileparkbusiness.bo.ParkInfoBO;
import cn.com.pelrara.mobileparkbusiness.bo.ParkMsg;
import cn.com.pelrara.mobileparkbusiness.bo.ServiceItemBO;
import cn.com.pelrara.mobileparkbusiness.bo.VisitorCarMsg;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageHandler {
	public static final String SETTINGS_PATH = "client/MobilePark/settings/";
	public static final String MOBILE_PARK="MobilePark";
  
	/**
	 * processMessage compares keys from here through SEND_COUPONS with startsWith, so a key such
	 * as "carMsg" followed by any suffix still reaches the car handler; EXIT_MSG and
	 * SCAN_DISCOUNT_MSG must match the whole key, ignoring case.
	 */
	public static final String USABLE_COUPONS="usableCoupons";
	public static final String CLIENT_VERSION="clientVersion";
	public static final String FINISH_PAY="finishPay";
	public static final String FINISH_ORDER="finishOrder";
	public static final String CAR_MSG="carMsg";
	public static final String VISITOR_MSG="visitorMsg";
	public static final String VISITOR_CAR_MSG="visitorCarMsg";
	public static final String PARK_MSG="parkMsg";
	public static final String AUTH_MSG="authMsg";
	public static final String LOCK_CAR_MSG="lockCarMsg";
	public static final String PARK_DISCOUNT_MSG="parkDiscountMsg";
	public static final String SEND_COUPONS="sendCoupons";
	

	public static final String EXIT_MSG="exitMsg";
	public static final String SCAN_DISCOUNT_MSG="scanDiscountMsg";	//获取扫描的优惠券信息
	
	public static final int MSG_TYPE_1=1;
	public static final int MSG_TYPE_2=2;
	public static final int MSG_TYPE_3=3;
	public static final int MSG_TYPE_4=4;
	public static final int MSG_TYPE_5=5;
	public static final int MSG_TYPE_6=6;
	public static final int MSG_TYPE_7=7;
	private static final String TAG = PushMessageHandler.class.getSimpleName();

	
	/**
	 * previousTime and latestTime hold the two most recent moments recordTime ran; previousTime
	 * stays null until the first recorded message and latestTime until the second.
	 */
	public static Date previousTime=null;
	public static Date latestTime=null;
	/**
	 * Incremented by every store-backed handler except handleVisitorMsg, and by both static notify
	 * methods; nothing in this class resets it.
	 */
	public static int messageCount=0;
	
	public PushMessageHandler(){
		
	}

	//处理推送过来的消息
	public boolean processMessage(String msgKey,String msgValue){
		// Returns true when a branch handled the key, including the usable-coupon and
		// finish-pay/order branches that do nothing, and when a handler caught its own error.
		// Returns false for sendCoupons, for unknown keys, and for any exception that escapes a
		// handler, including the one a null msgKey raises on the first startsWith.
		try{
			// None of the prefix constants begins with another, e.g. "visitorCarMsg" does not
			// start with "visitorMsg", so the branch order does not change which handler a key
			// reaches.
			if(msgKey.startsWith(USABLE_COUPONS)){ 
				
			} else if(msgKey.startsWith(CLIENT_VERSION)){
				  handleClientVersion(msgValue);				  
			} else if(msgKey.startsWith(FINISH_PAY)||msgKey.startsWith(FINISH_ORDER)){ 
				
			}else if(msgKey.startsWith(CAR_MSG)){
				handleCarMsg(msgValue);
			}else if(msgKey.startsWith(PARK_MSG)){
				handleParkMsg(msgValue);
			}else if(msgKey.startsWith(AUTH_MSG)){
				handleAuthMsg(msgValue);
			}else if(msgKey.startsWith(LOCK_CAR_MSG)){
				handleLockCarMsg(msgValue);
			}else if(msgKey.startsWith(VISITOR_MSG)){
				handleVisitorMsg(msgValue);
			}else if(msgKey.startsWith(VISITOR_CAR_MSG)){
				handleVisitorCarMsg(msgValue);
			}else if(msgKey.startsWith(PARK_DISCOUNT_MSG)){
				handleParkDiscountMsg(msgValue); //发放优惠券消息返回
			}else if(msgKey.startsWith(SEND_COUPONS)){
				handleSendCoupons(msgValue); //优惠券信息已刷新
				// handleSendCoupons catches only JSONException; once it returns, this branch
				// reports false even when its broadcast was sent.
				return false;
			}else if(msgKey.equalsIgnoreCase(EXIT_MSG)){
				handleExit(msgValue);
			}else if(msgKey.equalsIgnoreCase(SCAN_DISCOUNT_MSG)){
				handleScanDiscountMsg(msgValue);
			} else{	
				return false;
			}
		}catch(Exception e){
			Log.e(TAG, "[process]error", e);
			return false;
		}
		return true;
	}
	
	
	//注销登录
	private void handleExit(String msgValue ){
		// The login flag is cleared before the activity check, so the logged-out state is recorded
		// even when there is no current activity to receive the broadcast.
		UserConfig.setLogin(false);
		if(PelraraApplication.getInstance() != null && PelraraApplication.getInstance().currentActivity != null)
		{
			Intent intent = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGOUT_FOR_BUSINESS");
			
			PelraraApplication.getInstance().currentActivity.sendBroadcast(intent);
		}
	}
	
	
	private void handleSendCoupons(String msgValue ){
		try {
		
			// optInt yields 0 and optString an empty string when a field is absent, so a payload
			// of "{}" broadcasts couponID 0 with an empty coupon name.
			JSONObject jsonObj = new JSONObject(msgValue);
			int couponID = jsonObj.optInt("couponID");//发放优惠券的id
			String couponName = jsonObj.optString("couponName"); //优惠券名称
			
			//通知activity优惠券信息已刷新
			Intent intent = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_COUPON_REFRESH");
			Bundle bundle = new Bundle();
			bundle.putInt("couponID", couponID);
			bundle.putString("couponName",couponName);
			intent.putExtras(bundle);
			PelraraApplication.getInstance().currentActivity.sendBroadcast(intent);
		
		} catch (JSONException e) {
			e.printStackTrace();
		}
	
	}
	
	/**
	 * 显示扫描后优惠券消息(客户端扫描电子券返回)
	 */
	private void handleScanDiscountMsg(final String msgValue)
	{
		// The payload is parsed only once a current activity exists; otherwise it is just logged
		// at info level. A missing or empty "message" field sends nothing, because optString
		// returns "" for an absent key. Malformed JSON is caught and logged here, so
		// processMessage still returns true.
		try {
			if(PelraraApplication.getInstance() != null && PelraraApplication.getInstance().currentActivity != null) 
			{
	            JSONObject jsonObj = new JSONObject(msgValue);
	            String message= jsonObj.optString("message");
	            if (message!=null && !message.isEmpty()) {
	            	
	            	Intent intent = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_SCAN_COUNPON_BACK");
	            	intent.putExtra("message", message);
	            	PelraraApplication.getInstance().currentActivity.sendBroadcast(intent);
						}
	        	} else {  
					Log.i(TAG,msgValue);
	        	} 
		} catch (Exception e) {
			Log.e(TAG, "显示优惠券消息", e);
		}
	}
	
	/**
	 * 显示优惠券信息(车场发放优惠推送信息返回)
	 */
	private void handleParkDiscountMsg(final String msgValue)
	{
		// Same flow as handleScanDiscountMsg; only the broadcast action differs,
		// BROADCAST_SEND_COUNPON_BACK instead of BROADCAST_SCAN_COUNPON_BACK.
		try {
			if(PelraraApplication.getInstance() != null && PelraraApplication.getInstance().currentActivity != null) 
			{
	            JSONObject jsonObj = new JSONObject(msgValue);
	            String message= jsonObj.optString("message");
	            if (message!=null && !message.isEmpty()) {
	            	
	            	Intent intent = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_SEND_COUNPON_BACK");
	            	intent.putExtra("message", message);
	            	PelraraApplication.getInstance().currentActivity.sendBroadcast(intent);
						}
	        	} else {  
					Log.i(TAG,msgValue);
	        	} 
		} catch (Exception e) {
			Log.e(TAG, "显示优惠券消息", e);
		}
	}
	
	
	
	/***
	 * 访客信息
	 * @param msgValue
	 */
	private void handleVisitorMsg(String msgValue){
		// This handler neither increments messageCount nor raises a notification. It saves the
		// converted service item, appends the park info to a numbered preference list, and
		// broadcasts under the same action and map key as handleParkMsg.
		AppVisitorMsg visitorMsg=RemoteDataGateway.fromJson(msgValue, AppVisitorMsg.class);
		if(visitorMsg!=null){
			recordTime();
			ServiceItemBO item = ServiceMsgConverter.toServiceItemBO(visitorMsg);
			ServiceMsgConverter.saveServiceItem(item);
			//将访客的信息存储到服务消息里
			ParkInfoBO parkInfo=ServiceMsgConverter.toParkInfoBO(visitorMsg);
			if(parkInfo!=null){
				// The item count is stored as a string and parsed with a fallback of 0. Example: a
				// stored "3" becomes 4, the object is saved under "KEY_PARK_CONTENT4" with savepos
				// 4, and "4" is written back; on an empty store the first entry lands under
				// "KEY_PARK_CONTENT1".
				int parkItemNum=IntParser.parseInt(PreferenceStore.getString("SP_PARK_INFO","KEY_PARK_ITEM_NUM","0"), 0);
				parkItemNum++;
				parkInfo.setSavepos(parkItemNum);
				PreferenceStore.saveObject("SP_PARK_INFO","KEY_PARK_CONTENT"+parkItemNum,parkInfo);
				PreferenceStore.putString("SP_PARK_INFO","KEY_PARK_ITEM_NUM",parkItemNum+"");
			}
			if(PelraraApplication.getInstance() != null && PelraraApplication.getInstance().currentActivity != null) 
			{
				Intent intent = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_PARK_MSG");
				HttpResult result = new HttpResult(true);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("parkMsg", parkInfo);
				result.setData(map);
				intent.putExtra("result",result);
				PelraraApplication.getInstance().currentActivity.sendBroadcast(intent);
			}
			
		}
	}
	
	
	/***
	 * 处理客户端版本推送信息
	 * @param msgValue
	 */
	private void handleClientVersion(String msgValue){
		AppVersion version=RemoteDataGateway.fromJson(msgValue, AppVersion.class);
		// The decoded version is saved before any check, so it is kept even when no broadcast
		// follows.
		PreferenceStore.saveObject("SP_APK","clientVersion", version);
		// The broadcast needs a resumed current activity and a pushed verCode strictly greater
		// than the installed version code. Example: installed 12 and pushed 13 broadcasts; pushed
		// 12 is only stored. The version travels as a one-element list under "AppVersionList".
		if ((PelraraApplication.getInstance() != null) 
				&& (PelraraApplication.getInstance().currentActivity != null)
				&& (PelraraApplication.getInstance().currentActivity.isResumeStatus()) 
				&& (version.getVerCode() > PelraraApplication.getVersionCode(PelraraApplication.getInstance())))
		{
			Intent intent = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_UPDATE_CHECK");
			HttpResult result = new HttpResult(true);
			Map<String, Object> map = new HashMap<String, Object>();
			List<AppVersion> list=new ArrayList<AppVersion>();
			list.add(version);
			map.put("AppVersionList", list);
			result.setData(map);
			intent.putExtra("result",result);
			PelraraApplication.getInstance().currentActivity.sendBroadcast(intent);
		}
	}
	

	
	

	/***
	 * 停车场消息推送
	 * @param msgValue
	 */
	private void handleParkMsg(String msgValue){
		ParkMsg parkMsg=RemoteDataGateway.fromJson(msgValue, ParkMsg.class);
		if(parkMsg!=null){//存数据
			recordTime();
			ServiceItemBO msg=ServiceMsgConverter.toServiceItemBO(parkMsg);
			//将停车场的信息存到关注停车场里
			ParkInfoBO parkInfo=ServiceMsgConverter.toParkInfoBO(parkMsg);
			messageCount++;
			// 增加“我的关注”一项
			ServiceItemBO guanZhuMsg = new ServiceItemBO();
			guanZhuMsg.setParkID(msg.getParkID());
			guanZhuMsg.setParkName(msg.getParkName());
			guanZhuMsg.setMsgTitle("我的关注");
			guanZhuMsg.setMsgContent(msg.getMsgContent());
			guanZhuMsg.setMsgTime(msg.getMsgTime());
			guanZhuMsg.setMsgType(ServiceItemBO.MSGTYPE_MY_FAVORITE_PARK);
			SavedMsgStore.updateServiceItem(msg);//更新服务消息
			SavedMsgStore.updateServiceItem(guanZhuMsg);
			SavedMsgStore.saveParkInfo(parkInfo);
			NotificationHelper.notifyServiceItem(msg);
			if(PelraraApplication.getInstance() != null && PelraraApplication.getInstance().currentActivity != null) 
			{
				
				Intent intent = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_PARK_MSG");
				HttpResult result = new HttpResult(true);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("parkMsg", parkInfo);
				result.setData(map);
				intent.putExtra("result",result);
				PelraraApplication.getInstance().currentActivity.sendBroadcast(intent);
			}		
		}	
	}
	
	/***
	 * 车辆消息推送
	 * @param msgValue
	 */
	private void handleCarMsg(String msgValue){
		CarMsg carMsg=RemoteDataGateway.fromJson(msgValue, CarMsg.class);
		if(carMsg!=null){//存数据
			recordTime();
			// The item is converted before carMsg's title and content are rewritten below. So item
			// and the derived myCar entry carry what the converter produced, while saveCarMsg and
			// the broadcast receive the rewritten carMsg.
			ServiceItemBO item = ServiceMsgConverter.toServiceItemBO(carMsg);
			carMsg.setMsgTitle(carMsg.getPlate());
			// Content starts with "您的车辆-" and the plate, then 进入 when the type equals
			// CAR_MSG_TYPE_CAR_IN and 离开 for any other type.
			String msgContent="您的车辆-"+carMsg.getPlate()+(carMsg.getType()==CarMsg.CAR_MSG_TYPE_CAR_IN? "进入" : "离开");
			int carState=carMsg.getCarState();
			// When bit 1 or bit 2 of carState reads 1, the park name is appended; otherwise a
			// fixed placeholder is. Example: plate P, entering, both bits 0 gives
			// "您的车辆-P进入***停车场".
			if(AppStateFlags.getBit(carState, 1)==1||AppStateFlags.getBit(carState, 2)==1){
				msgContent+=carMsg.getParkName();
			}
			else{
				msgContent+="***停车场";
			}
			carMsg.setMsgContent(msgContent);
			// Mirrors the favorite-park entry in handleParkMsg: a MSGTYPE_MY_CAR_PLATES entry
			// copies plate, time and content from item under a fixed title and is saved next to
			// it.
			ServiceItemBO myCar = new ServiceItemBO();
			myCar.setMsgType(ServiceItemBO.MSGTYPE_MY_CAR_PLATES);
			myCar.setPlate(item.getPlate());
			myCar.setMsgTime(item.getMsgTime());
			myCar.setMsgTitle("我的车辆");
			myCar.setMsgContent(item.getMsgContent());
			SavedMsgStore.updateServiceItem(item);//更新服务消息
			SavedMsgStore.updateServiceItem(myCar);
			SavedMsgStore.saveCarMsg(carMsg);
			messageCount++;
			NotificationHelper.notifyServiceItem(item);
			if(PelraraApplication.getInstance() != null && PelraraApplication.getInstance().currentActivity != null) 
			{
				Intent intent = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_CAR_MSG");
				// The CarMsg itself is the extra here, not wrapped in an HttpResult map as in the
				// park, auth and lock-car broadcasts.
				intent.putExtra("carMsg",carMsg);
				PelraraApplication.getInstance().currentActivity.sendBroadcast(intent);
			}		
		}
	}
	
	//访客车辆消息推送
	private void handleVisitorCarMsg(String msgValue){
		// Visitor car messages are counted and notified but not written to SavedMsgStore. The
		// broadcast carries the converted ServiceItemBO under "visitorCarMsg".
		VisitorCarMsg visitorCarMsg=RemoteDataGateway.fromJson(msgValue, VisitorCarMsg.class);
		if(visitorCarMsg!=null){//存数据
			recordTime();
			ServiceItemBO item = ServiceMsgConverter.toServiceItemBO(visitorCarMsg);
			messageCount++;
			NotificationHelper.notifyServiceItem(item);   //推送消息给用户
			
			if(PelraraApplication.getInstance() != null && PelraraApplication.getInstance().currentActivity != null){
				Intent intent = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_VISITOR_CAR_MSG");
				intent.putExtra("visitorCarMsg",item);
				PelraraApplication.getInstance().currentActivity.sendBroadcast(intent);
			}		
		}	
	}
	
	
	/***
	 * 登录审核验证消息推送
	 * @param msgValue
	 */
	private void handleAuthMsg(String msgValue){
		// Auth messages are counted and notified but not saved. The broadcast map holds the
		// ParkInfoBO converted from the message, under the key "authMsg".
		AppAuthMsg authMsg=RemoteDataGateway.fromJson(msgValue, AppAuthMsg.class);
		if(authMsg!=null){//存数据
			recordTime();
			ServiceItemBO item = ServiceMsgConverter.toServiceItemBO(authMsg);
			ParkInfoBO parkInfo=ServiceMsgConverter.toParkInfoBO(authMsg);
			messageCount++;
			NotificationHelper.notifyServiceItem(item);
			if(PelraraApplication.getInstance() != null && PelraraApplication.getInstance().currentActivity != null) 
			{
				Intent intent = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_AUTH_MSG");
				HttpResult result = new HttpResult(true);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("authMsg", parkInfo);
				result.setData(map);
				intent.putExtra("result",result);
				PelraraApplication.getInstance().currentActivity.sendBroadcast(intent);
			}		
		}	
	}
	
	/***
	 * 车位子消息推送
	 * @param msgValue
	 */
	private void handleLockCarMsg(String msgValue){
		// Repeats handleParkMsg's storage, including the extra favorite-park entry, but broadcasts
		// under the lock-car action with the park info keyed "lockCarMsg".
		LockCarMsg lockCarMsg=RemoteDataGateway.fromJson(msgValue, LockCarMsg.class);
		if(lockCarMsg!=null){//存数据
			recordTime();
			ServiceItemBO serviceItemBO=ServiceMsgConverter.toServiceItemBO(lockCarMsg);
			ParkInfoBO parkInfo=ServiceMsgConverter.toParkInfoBO(lockCarMsg);
			messageCount++;
			// 增加“我的关注”一项
			ServiceItemBO guanZhuMsg = new ServiceItemBO();
			guanZhuMsg.setParkID(serviceItemBO.getParkID());
			guanZhuMsg.setParkName(serviceItemBO.getParkName());
			guanZhuMsg.setMsgTitle("我的关注");
			guanZhuMsg.setMsgContent(serviceItemBO.getMsgContent());
			guanZhuMsg.setMsgTime(serviceItemBO.getMsgTime());
			guanZhuMsg.setMsgType(ServiceItemBO.MSGTYPE_MY_FAVORITE_PARK);
			SavedMsgStore.updateServiceItem(serviceItemBO);
			SavedMsgStore.updateServiceItem(guanZhuMsg);
			SavedMsgStore.saveParkInfo(parkInfo);
			NotificationHelper.notifyServiceItem(serviceItemBO);
			if(PelraraApplication.getInstance() != null && PelraraApplication.getInstance().currentActivity != null) 
			{
				
				Intent intent = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_LOCKCAR_MSG");
				HttpResult result = new HttpResult(true);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("lockCarMsg", parkInfo);
				result.setData(map);
				intent.putExtra("result",result);
				PelraraApplication.getInstance().currentActivity.sendBroadcast(intent);
			}		
		}	
	}
	
	
	//将新关注的停车场存储到关注中
	public static void notifyFavoritePark(ParkInfoBO parkInfo){
		// Public static entry for a park followed from inside the app; it runs the same save,
		// favorite-entry, notify and broadcast steps as handleParkMsg, starting from a ParkInfoBO
		// instead of JSON. A null argument does nothing, not even recordTime.
		if(parkInfo!=null){
			//先将其存储到服务消息里
			recordTime();
			ServiceItemBO serviceItem=ServiceMsgConverter.toServiceItemBO(parkInfo);
			messageCount++;
			// 增加“我的关注”一项
			ServiceItemBO guanZhuMsg = new ServiceItemBO();
			guanZhuMsg.setParkID(serviceItem.getParkID());
			guanZhuMsg.setParkName(serviceItem.getParkName());
			guanZhuMsg.setMsgTitle("我的关注");
			guanZhuMsg.setMsgContent(serviceItem.getMsgContent());
			guanZhuMsg.setMsgTime(serviceItem.getMsgTime());
			guanZhuMsg.setMsgType(ServiceItemBO.MSGTYPE_MY_FAVORITE_PARK);
			SavedMsgStore.updateServiceItem(serviceItem);
			SavedMsgStore.updateServiceItem(guanZhuMsg);
			SavedMsgStore.saveParkInfo(parkInfo);
			NotificationHelper.notifyServiceItem(serviceItem);
			if(PelraraApplication.getInstance() != null && PelraraApplication.getInstance().currentActivity != null) 
			{
				Intent intent = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_GUANZHU_MSG");
				HttpResult result = new HttpResult(true);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("guanZhuMsg", parkInfo);
				result.setData(map);
				intent.putExtra("result",result);
				PelraraApplication.getInstance().currentActivity.sendBroadcast(intent);
				
			}
		}
	}
	
	//将新绑定的车辆存储到我的车辆中
	public static void notifyBindPlate(CarMsg carMsg){
		// Repeats handleCarMsg's storage for a newly bound plate without rewriting the message
		// title or content; the broadcast map holds the CarMsg itself under "bangDingMsg". A null
		// argument does nothing.
		if(carMsg!=null){
			//先将其存储到服务消息里
			recordTime();
			ServiceItemBO serviceItem=ServiceMsgConverter.toServiceItemBO(carMsg);
			messageCount++;
			// 增加“我的车辆”一项
			ServiceItemBO myCar = new ServiceItemBO();
			myCar.setMsgType(ServiceItemBO.MSGTYPE_MY_CAR_PLATES);
			myCar.setPlate(serviceItem.getPlate());
			myCar.setMsgTime(serviceItem.getMsgTime());
			myCar.setMsgTitle("我的车辆");
			myCar.setMsgContent(serviceItem.getMsgContent());
			SavedMsgStore.updateServiceItem(serviceItem);
			SavedMsgStore.updateServiceItem(myCar);
			SavedMsgStore.saveCarMsg(carMsg);
			NotificationHelper.notifyServiceItem(serviceItem);
			if(PelraraApplication.getInstance() != null && PelraraApplication.getInstance().currentActivity != null){
				Intent intent = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_BANGDINGPLATE_MSG");
				HttpResult result = new HttpResult(true);
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("bangDingMsg", carMsg);
				result.setData(map);
				intent.putExtra("result",result);
				PelraraApplication.getInstance().currentActivity.sendBroadcast(intent);
				
			}
		}
	}
	
	
	/**
	 * The first call fills previousTime, the second fills latestTime, and each later call moves
	 * latestTime into previousTime before stamping latestTime anew. Example: calls at t1, t2 and
	 * t3 leave previousTime = t2 and latestTime = t3.
	 */
	private static void recordTime()
	{
		if(previousTime==null)
		{
			previousTime=new Date();			
		}
		else if(latestTime==null)
		{
			latestTime=new Date();
		}
		else
		{
			previousTime=latestTime;
			latestTime=new Date();
		}
			
	}
}
