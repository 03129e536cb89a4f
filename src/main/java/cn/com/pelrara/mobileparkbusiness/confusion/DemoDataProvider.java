/*
 * Supplies fixed sample data for screens: a parking-space rental notice turned into service items,
 * three coupons, four coupon log entries and one discount statistic. getServiceItems builds its
 * list once, from createParkingSetMsgs through toServiceItem, and keeps it in a static field, so
 * every later call returns that same list object. The coupon, coupon-log and statistic methods
 * build fresh lists of new objects on every call. Nothing here reads storage or the network.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.bo.CouponBO;
import cn.com.pelrara.mobileparkbusiness.bo.CouponLogBO;
import cn.com.pelrara.mobileparkbusiness.bo.ParkingSetMsg;
import cn.com.pelrara.mobileparkbusiness.bo.ServiceItemBO;
import cn.com.pelrara.mobileparkbusiness.bo.StatDiscount;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The suppression covers the Date(year, month, day) constructor used in createParkingSetMsgs,
 * which is deprecated.
 */
@SuppressWarnings("deprecation")
public class DemoDataProvider {
	private static List<ServiceItemBO> serviceItemList;
	/**
	 * Set on the first getServiceItems call and never reset, so the list, including its message
	 * time, is fixed for the life of the process; all callers share the same list and can modify
	 * it.
	 */
	private static List<ServiceItemBO> serviceItemCache;

	public static List<ServiceItemBO> getServiceItems() {
		// Cache hit: a non-null list, even an empty one, is returned without rebuilding.
		if (serviceItemCache != null) {
			return serviceItemCache;
		}
		serviceItemCache = new ArrayList<ServiceItemBO>();
		List<ParkingSetMsg> parkingsetmsgs = createParkingSetMsgs();
		// A null or empty source leaves the cache as an empty list, and later calls still return
		// that list as a hit.
		if (parkingsetmsgs != null && parkingsetmsgs.size() > 0) {
			// Each message is converted in order; toServiceItem returns null for anything other
			// than a ParkingSetMsg, and such a null would be added as is.
			for (int i = 0; i < parkingsetmsgs.size(); i++) {
				ServiceItemBO serviceNewItem = toServiceItem(parkingsetmsgs
						.get(i));
				serviceItemCache.add(serviceNewItem);
			}
		}
		
		return serviceItemCache;
	}

	private static List<ParkingSetMsg> createParkingSetMsgs() {
		List<ParkingSetMsg> parkingSets = new ArrayList<ParkingSetMsg>();
		ParkingSetMsg parkingSet = new ParkingSetMsg();
		parkingSet.setParkingSet("C区F-106号");
		parkingSet.setHireStartTime(9);
		parkingSet.setHireEndTime(19);
		// The deprecated constructor counts the year from 1900 and the month from zero, and both
		// dates use the same year and month, so the rental period lies within one month.
		parkingSet.setHireStartDate(new Date(114,9,1));
		parkingSet.setHireEndDate(new Date(114,9,31));
		// The message time is set 12,200,000 ms (about 3 h 23 min) before the call, so it reads as
		// a recent message; because of the cache it is computed only once.
		parkingSet.setMsgTime(new Date(System.currentTimeMillis()-12200000l));
		parkingSet.setParkID(1234);
		parkingSet.setParkName("金融世家小区地下停车场");
		parkingSets.add(parkingSet);
		return parkingSets;
	}
	
	
	/**
	 * Accepts any object but maps only ParkingSetMsg; a null or any other type yields null.
	 */
	private static ServiceItemBO toServiceItem(Object msg) {
		if (msg == null)
			return null;
		ServiceItemBO serviceItem = new ServiceItemBO();
		if (msg instanceof ParkingSetMsg) {
			ParkingSetMsg parkingSetMsg = (ParkingSetMsg) msg;
			serviceItem.setMsgType(ServiceItemBO.MSGTYPE_PARKING_SET);
			// The title joins the park name and the space label with no separator.
			serviceItem.setMsgTitle(parkingSetMsg.getParkName()
					+ parkingSetMsg.getParkingSet());
			serviceItem.setParkID(parkingSetMsg.getParkID());
			serviceItem.setParkName(parkingSetMsg.getParkName());
			serviceItem.setMsgTime(parkingSetMsg.getMsgTime());
			StringBuilder msgContent = new StringBuilder();
			// Hours become range text, e.g. start 9 and end 19 give "9:00-19:00"; values are not
			// zero-padded, so 8 gives "8:00".
			msgContent.append(parkingSetMsg.getHireStartTime()).append(":00").append("-")
					.append(parkingSetMsg.getHireEndTime()).append(":00");
			serviceItem.setMsgContent(msgContent.toString());
			// The rental start and end dates become the item's record time range.
			serviceItem.setRecordTime(parkingSetMsg.getHireStartDate());
			serviceItem.setRecordEndTime(parkingSetMsg.getHireEndDate());
			// State is copied from the message; createParkingSetMsgs never sets it, so it carries
			// whatever default ParkingSetMsg has.
			serviceItem.setState(parkingSetMsg.getState());
			return serviceItem;
		} 
		return null;
	}
	/**
	 * Builds three coupons on every call, all with the same issuer and validity text and differing
	 * in code, ID and content; nothing is cached, so each call returns new objects.
	 */
	public static List<CouponBO> getCoupons(){
		List<CouponBO> coupons = new ArrayList<CouponBO>();
		CouponBO coupon1 = new CouponBO();
		coupon1.setCouponCode("M59287329");
		coupon1.setCouponID(1);
		coupon1.setCouponName("优惠券");
		coupon1.setIssueUnit("兆维停车场");
		coupon1.setCouponType("优惠券");
		coupon1.setCouponContent("优惠两个小时 可用停车场：兆维停车场");
		// The split literal joins into the same validity text as the other coupons.
		coupon1.setAvailableTime("2014/10/" +
				"1 至 2015/1/1");
		
		CouponBO coupon2 = new CouponBO();
		coupon2.setCouponCode("F234590322");
		coupon2.setCouponID(2);
		coupon2.setCouponName("优惠券");
		coupon2.setCouponType("优惠券");
		coupon2.setIssueUnit("兆维停车场");
		coupon2.setCouponContent("优惠5元 可用停车场：兆维停车场");
		coupon2.setAvailableTime("2014/10/1 至 2015/1/1");
		
		CouponBO coupon3= new CouponBO();
		coupon3.setCouponCode("HB75437898");
		coupon3.setCouponID(3);
		coupon3.setCouponName("优惠券");
		coupon3.setCouponType("优惠券");
		coupon3.setIssueUnit("兆维停车场");
		coupon3.setCouponContent("优惠一次 可用停车场：兆维停车场");
		coupon3.setAvailableTime("2014/10/1 至 2015/1/1");

		coupons.add(coupon1);
		coupons.add(coupon2);
		coupons.add(coupon3);
		return coupons;
	}
	/**
	 * Wraps four coupons in log entries: the first three repeat getCoupons' data and are marked
	 * unused, and the fourth has a shorter validity text and is marked expired. Each operation
	 * date is the time of this call.
	 */
	public static List<CouponLogBO> getCouponLogs(){
		List<CouponLogBO> couponlogs = new ArrayList<CouponLogBO>();
		CouponBO coupon1 = new CouponBO();
		coupon1.setCouponCode("M59287329");
		coupon1.setCouponID(1);
		coupon1.setCouponName("优惠券");
		coupon1.setIssueUnit("兆维停车场");
		coupon1.setCouponType("优惠券");
		coupon1.setCouponContent("优惠两个小时 可用停车场：兆维停车场");
		coupon1.setAvailableTime("2014/10/1 至 2015/1/1");
		CouponLogBO couponlog1 = new CouponLogBO();
		couponlog1.setCoupon(coupon1);
		couponlog1.setCouponLogID(10);
		couponlog1.setCouponOperationType("未使用");
		couponlog1.setOperationDate(new Date());
		
		CouponBO coupon2 = new CouponBO();
		coupon2.setCouponCode("F234590322");
		coupon2.setCouponID(2);
		coupon2.setCouponName("优惠券");
		coupon2.setCouponType("优惠券");
		coupon2.setIssueUnit("兆维停车场");
		coupon2.setCouponContent("优惠5元 可用停车场：兆维停车场");
		coupon2.setAvailableTime("2014/10/1 至 2015/1/1");
		CouponLogBO couponlog2 = new CouponLogBO();
		couponlog2.setCoupon(coupon2);
		couponlog2.setCouponLogID(11);
		couponlog2.setCouponOperationType("未使用");
		couponlog2.setOperationDate(new Date());
		
		CouponBO coupon3= new CouponBO();
		coupon3.setCouponCode("HB75437898");
		coupon3.setCouponID(3);
		coupon3.setCouponName("优惠券");
		coupon3.setCouponType("优惠券");
		coupon3.setIssueUnit("兆维停车场");
		coupon3.setCouponContent("优惠一次 可用停车场：兆维停车场");
		coupon3.setAvailableTime("2014/10/1 至 2015/1/1");
		CouponLogBO couponlog3 = new CouponLogBO();
		couponlog3.setCoupon(coupon3);
		couponlog3.setCouponLogID(12);
		couponlog3.setCouponOperationType("未使用");
		couponlog3.setOperationDate(new Date());
		
		CouponBO coupon4= new CouponBO();
		coupon4.setCouponCode("HM75437898");
		coupon4.setCouponID(4);
		coupon4.setCouponName("优惠券");
		coupon4.setCouponType("优惠券");
		coupon4.setIssueUnit("兆维停车场");
		coupon4.setCouponContent("优惠20元  可用停车场：兆维停车场");
		coupon4.setAvailableTime("2014/10/1 至 2014/10/15");
		CouponLogBO couponlog4 = new CouponLogBO();
		couponlog4.setCoupon(coupon4);
		couponlog4.setCouponLogID(12);
		couponlog4.setCouponOperationType("过期");
		couponlog4.setOperationDate(new Date());
		
		couponlogs.add(couponlog1);
		couponlogs.add(couponlog2);
		couponlogs.add(couponlog3);
		couponlogs.add(couponlog4);
		return couponlogs;
	}
	/**
	 * Unlike the other providers, this is an instance method, so a DemoDataProvider object is
	 * needed to call it; it returns one statistic with fixed date text and a total of 3.
	 */
	public List<StatDiscount> getStatDiscounts(){
		List<StatDiscount> statDiscounts = new ArrayList<StatDiscount>();
		StatDiscount statDiscount = new StatDiscount();
		statDiscount.setDiscountName("兆维停车场");
		statDiscount.setStatDate("2015-5-15");
		statDiscount.setTotalNum(3);
		statDiscounts.add(statDiscount);
		return statDiscounts;
		
	}
}
