// Stand-in for the app's back-end server: its state (loaded from backend/data.json) and the rules
// of each API path. Every call runs under the store's lock.
package backend;

import cn.com.pelrara.mobileparkbusiness.confusion.Md5Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class Store {
	static class User { int userID; String telNo; String userName; int loginType; String openID;
		String deviceToken; String plateFormType; String sysVersionNum; }
	static class Park { int parkID; String parkName; String address; double coordinateX; double coordinateY; int spaceCount; }
	static class AuthType { int authTypeID; int parkID; String authTypeName; int noNeedPlate; int invisible; String applyKey; }
	static class AuthFunc { int authTypeID; int funcID; }
	static class UserAuth { int userID; int parkID; int authTypeID; int state; Date updateTime; String userInfo;
		String plate; int parkUserID; }
	static class Account { int userID; int parkID; int operatorid; int limitFlag; BigDecimal balance; BigDecimal resetBalance;
		int duration; int resetDuration; int seeCouponRight; }
	static class Discount { int discountID; int parkID; String discountName; int discountType; BigDecimal discountValue;
		int enableFlag; int limitType; int totalLimit; int currentCount; Date lastUpdateTime; }
	static class Car { int userID; String plateNo; }
	static class ParkUser { int parkID; int parkUserID; String name; String plate; }
	/** An issued coupon; senderID is the merchant who sent it, appUserID the customer (0 = none). */
	static class Coupon { int issueID; int discountID; int parkID; int parkOperatorID; int senderID; int appUserID;
		String plate; int status; int hasused; Date issueTime; String discountCode; }
	static class City { String province; String city; String cityNo; boolean isControlCity; String rule1; String rule2; }
	static class Ticket { int userID; int parkID; int discountID; boolean used; }

	static class Data {
		String sharedKey;
		List<User> users = new ArrayList<>();
		List<Park> parks = new ArrayList<>();
		List<AuthType> authTypes = new ArrayList<>();
		List<AuthFunc> authFuncs = new ArrayList<>();
		List<UserAuth> userAuths = new ArrayList<>();
		List<Account> accounts = new ArrayList<>();
		List<Discount> discounts = new ArrayList<>();
		List<Car> cars = new ArrayList<>();
		List<ParkUser> parkUsers = new ArrayList<>();
		List<Coupon> coupons = new ArrayList<>();
		List<City> cities = new ArrayList<>();
	}

	private static final Set<String> PATHS = new HashSet<>(Arrays.asList("/public/getsmscode", "/public/login",
			"/public/thirdPartyLogin", "/home/updateUserInfo", "/home/feedback", "/home/getUserAuthStatusFuncs",
			"/home/getUserAccount", "/home/getParkDiscountList", "/home/createDiscountQRCode", "/home/searchCanSendPlate",
			"/home/getSendNumToPlate", "/home/getUserByPlate", "/home/sendParkDiscount", "/home/countParkDiscount",
			"/home/getCountParkDiscountDetail", "/home/queryParkDiscount", "/home/deleteParkDiscount",
			"/public/searchAllParks", "/public/searchParks", "/public/searchNearParks", "/home/getParkAuthType",
			"/home/getParkSpaceAuthInfo", "/home/getUserAuth", "/home/getParkUserID", "/home/userAuthApply",
			"/home/getBindPlates", "/public/getCityInfo", "/home/updateBusinessDeviceInfo"));
	private static final String MERCHANT = "商户";
	private static final int FUNC_SEND_COUPON = 5;

	private final Data d;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, String> smsCodes = new HashMap<>();
	/** userID → pwd of the current session; no entry = logged out. */
	private final Map<Integer, String> sessions = new HashMap<>();
	private final Map<String, Ticket> tickets = new HashMap<>();
	private final Set<String> uniques = new HashSet<>();
	private final List<Map<String, Object>> feedbacks = new ArrayList<>();

	private Store(Data data) {
		d = data;
	}

	static Store load(String resource) {
		InputStream in = Store.class.getClassLoader().getResourceAsStream(resource);
		if (in == null) throw new IllegalArgumentException("No resource " + resource);
		try (InputStreamReader reader = new InputStreamReader(in, "UTF-8")) {
			return new Store(BackendServer.GSON.fromJson(reader, Data.class));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	synchronized String smsCode(String telNo) {
		return smsCodes.get(telNo);
	}

	synchronized boolean loggedIn(int userID) {
		return sessions.containsKey(userID);
	}

	synchronized Reply call(String api, Map<String, String> p, String base) {
		if (!PATHS.contains(api)) return null;
		if (api.startsWith("/home/")) {
			if (!p.containsKey("pwd")) return Reply.notLoggedIn();
			String pwd = sessions.get(num(p, "userID"));
			if (pwd == null || !pwd.equals(p.get("pwd"))) return Reply.loggedOut();
		}
		User me = user(num(p, "userID"));
		int parkID = num(p, "parkID");
		switch (api) {
		case "/public/getsmscode": {
			String tel = text(p, "telNo");
			if (!tel.matches("1\\d{10}")) return Reply.fail("手机号码格式错误");
			String code = String.format("%06d", random.nextInt(1000000));
			smsCodes.put(tel, code);
			System.out.println("SMS to " + tel + ": " + code);
			return Reply.ok();
		}
		case "/public/login": {
			String tel = text(p, "username"), pwd = text(p, "pwd");
			User u = find(d.users, x -> tel.equals(x.telNo));
			if ("0".equals(p.get("loginType"))) {
				if (u != null && pwd.equals(sessions.get(u.userID))) sessions.remove(u.userID);
				return Reply.ok();
			}
			String code = smsCodes.get(tel);
			boolean byCode = code != null && pwd.equals(Md5Util.encryptByMode(tel, code, d.sharedKey));
			boolean bySession = u != null && !pwd.isEmpty() && pwd.equals(sessions.get(u.userID));
			if (!byCode && !bySession) return Reply.fail("验证码错误");
			if (u == null) u = newUser(tel, tel, 0, null);
			sessions.put(u.userID, pwd);
			return Reply.ok().put("appUser", appUser(u));
		}
		case "/public/thirdPartyLogin": {
			int type = num(p, "loginType");
			String openID = text(p, "openID");
			if (type < 1 || type > 3 || openID.isEmpty()) return Reply.fail("授权信息错误");
			User u = find(d.users, x -> x.loginType == type && openID.equals(x.openID));
			if (u == null) u = newUser(null, new String[] { "QQ用户", "微信用户", "微博用户" }[type - 1], type, openID);
			sessions.put(u.userID, "");
			return Reply.ok().put("appUser", appUser(u));
		}
		case "/home/updateUserInfo": {
			String name = text(p, "username").trim();
			if (name.isEmpty()) return Reply.fail("昵称不能为空");
			me.userName = name;
			return Reply.ok();
		}
		case "/home/feedback": {
			if (text(p, "content").trim().isEmpty()) return Reply.fail("反馈内容不能为空");
			feedbacks.add(map("userID", me.userID, "feedbackType", num(p, "feedbackType"), "parkID", parkID,
					"content", p.get("content"), "contactInfo", p.get("contactInfo"), "time", new Date()));
			return Reply.ok();
		}
		case "/home/getUserAuthStatusFuncs": {
			List<UserAuth> auths = all(d.userAuths, a -> a.userID == me.userID);
			Map<String, Object> funcs = new LinkedHashMap<>();
			for (UserAuth a : auths)
				funcs.put(Integer.toString(a.authTypeID), d.authFuncs.stream().filter(f -> f.authTypeID == a.authTypeID)
						.map(f -> map("funcID", f.funcID)).collect(Collectors.toList()));
			return Reply.ok().put("userOwnerList", list(auths.stream().map(this::userAuth)))
					.put("statusFuncMap", funcs);
		}
		case "/home/getUserAccount": {
			Account a = account(num(p, "appUserID"), parkID);
			if (a == null) return Reply.fail("未开通商户账户");
			return Reply.ok().put("userAccount", map("operatorid", a.operatorid, "limitFlag", a.limitFlag, "balance", a.balance,
					"resetBalance", a.resetBalance, "duration", a.duration, "resetDuration", a.resetDuration))
					.put("seeCouponRight", a.seeCouponRight);
		}
		case "/home/getParkDiscountList":
			return Reply.ok().put("discountList", list(d.discounts.stream()
					.filter(x -> x.parkID == parkID && x.enableFlag == 1).map(this::discount)));
		case "/home/createDiscountQRCode": {
			Discount dc = discount(num(p, "discountID"));
			if (dc == null || dc.parkID != parkID) return Reply.fail("停车券不属于该车场");
			Ticket t = new Ticket();
			t.userID = me.userID;
			t.parkID = parkID;
			t.discountID = dc.discountID;
			String ticket = UUID.randomUUID().toString().replace("-", "");
			tickets.put(ticket, t);
			return Reply.ok().put("ticket", ticket).put("url", base + "/public/scanDiscountQRCode?ticket=" + ticket);
		}
		case "/home/searchCanSendPlate": {
			String s = text(p, "searchText").trim().toUpperCase();
			Set<String> plates = new TreeSet<>();
			d.cars.forEach(c -> plates.add(c.plateNo));
			d.coupons.stream().filter(c -> c.parkID == parkID).forEach(c -> plates.add(c.plate));
			return Reply.ok().put("plateList", plates.stream().filter(x -> x.contains(s)).limit(10).collect(Collectors.toList()));
		}
		case "/home/getSendNumToPlate": {
			String plate = text(p, "plate").trim();
			Date since = new Date(System.currentTimeMillis() - 24L * 3600 * 1000);
			return Reply.ok().put("sendNum", d.coupons.stream().filter(c -> c.senderID == me.userID && c.parkID == parkID
					&& c.status != 4 && plate.equalsIgnoreCase(c.plate) && c.issueTime.after(since)).count());
		}
		case "/home/getUserByPlate": {
			String plate = text(p, "plate").trim();
			return Reply.ok().put("userList", list(d.cars.stream().filter(c -> plate.equalsIgnoreCase(c.plateNo))
					.map(c -> user(c.userID)).distinct().map(u -> map("userID", u.userID, "userName", u.userName))));
		}
		case "/home/sendParkDiscount":
			return send(num(p, "appUserID"), parkID, p);
		case "/home/countParkDiscount": {
			Map<Integer, Map<String, Object>> rows = new TreeMap<>();
			for (Coupon c : all(issued(p), c -> c.status != 4)) {
				Map<String, Object> row = rows.computeIfAbsent(c.discountID, k -> map("discountID", k,
						"discountName", discount(k).discountName, "num", 0, "usedNum", 0));
				row.put("num", (Integer) row.get("num") + 1);
				if (c.hasused == 1) row.put("usedNum", (Integer) row.get("usedNum") + 1);
			}
			return Reply.ok().put("CountDiscountList", new ArrayList<>(rows.values()));
		}
		case "/home/getCountParkDiscountDetail": {
			int discountID = num(p, "discountID");
			return Reply.ok().put("DiscountDetailList", page(newest(issued(p).stream().filter(c -> c.discountID == discountID)), p));
		}
		case "/home/queryParkDiscount": {
			int merchant = num(p, "appUserID");
			return Reply.ok().put("AppParkeleDiscontList",
					page(newest(d.coupons.stream().filter(c -> c.parkID == parkID && c.senderID == merchant)), p));
		}
		case "/home/deleteParkDiscount": {
			int issueID = num(p, "issueID");
			Coupon c = find(d.coupons, x -> x.issueID == issueID && x.senderID == me.userID);
			if (c == null) return Reply.fail("停车券不存在");
			if (c.hasused == 1) return Reply.fail("停车券已使用，不能删除");
			if (c.status != 1) return Reply.fail("停车券不能删除");
			c.status = 4;
			return Reply.ok();
		}
		case "/public/searchAllParks": {
			String s = text(p, "searchText").trim();
			List<Object> found = list(d.parks.stream().filter(x -> x.parkName.contains(s)).map(this::park));
			// no list at all when nothing matches: the client's "not found" message
			return found.isEmpty() ? Reply.ok() : Reply.ok().put("list", found);
		}
		case "/public/searchParks": {
			double minX = dbl(p, "minX"), maxX = dbl(p, "maxX"), minY = dbl(p, "minY"), maxY = dbl(p, "maxY");
			return Reply.ok().put("list", page(named(p).filter(x -> x.coordinateX >= minX && x.coordinateX <= maxX
					&& x.coordinateY >= minY && x.coordinateY <= maxY).map(this::park), p));
		}
		case "/public/searchNearParks": {
			double x0 = dbl(p, "userX"), y0 = dbl(p, "userY");
			return Reply.ok().put("list", page(named(p).sorted(Comparator.comparingDouble(x ->
					distance(x0, y0, x.coordinateX, x.coordinateY))).map(this::park), p));
		}
		case "/home/getParkAuthType":
			return Reply.ok().put("parkAuthTpyeList", list(d.authTypes.stream()
					.filter(t -> t.parkID == parkID && t.invisible == 0).map(this::authType)));
		case "/home/getParkSpaceAuthInfo":
			return Reply.ok().put("parkSpaceAuthList", list(d.authTypes.stream()
					.filter(t -> t.parkID == parkID && t.invisible == 0 && t.noNeedPlate == 0).map(this::authType)));
		case "/home/getUserAuth":
			return Reply.ok().put("userOwnerList", list(d.userAuths.stream().filter(a -> a.userID == me.userID).map(this::userAuth)));
		case "/home/getParkUserID": {
			String plate = text(p, "plate").trim(), name = text(p, "phone").trim();
			ParkUser pu = find(d.parkUsers, x -> x.parkID == parkID
					&& (!plate.isEmpty() && plate.equalsIgnoreCase(x.plate) || !name.isEmpty() && name.equals(x.name)));
			return Reply.ok().put("parkuserid", pu == null ? 0 : pu.parkUserID);
		}
		case "/home/userAuthApply": {
			int userID = num(p, "appUserID"), typeID = num(p, "authTypeID");
			AuthType type = find(d.authTypes, t -> t.authTypeID == typeID && t.parkID == parkID);
			if (type == null) return Reply.fail("车场无此身份");
			// every field the type asks for (userInfo "Label:Value,..."), and the plate when it needs one
			Map<String, String> info = new HashMap<>();
			for (String pair : text(p, "userInfo").split(",")) {
				String[] kv = pair.split(":", 2);
				if (kv.length == 2) info.put(kv[0], kv[1].trim());
			}
			String[] keys = type.applyKey == null || type.applyKey.isEmpty() ? new String[0]
					: BackendServer.GSON.fromJson(type.applyKey, String[].class);
			for (String key : keys)
				if (info.getOrDefault(key, "").isEmpty()) return Reply.fail("请填写" + key);
			if (type.noNeedPlate == 0 && text(p, "plate").trim().isEmpty()) return Reply.fail("请填写车牌号");
			UserAuth a = find(d.userAuths, x -> x.userID == userID && x.parkID == parkID && x.authTypeID == typeID);
			if (a != null && a.state == 2) return Reply.fail("你已通过身份认证");
			if (a == null) {
				a = new UserAuth();
				a.userID = userID;
				a.parkID = parkID;
				a.authTypeID = typeID;
				d.userAuths.add(a);
			}
			a.state = 1;
			a.updateTime = new Date();
			a.userInfo = p.get("userInfo");
			a.plate = text(p, "plate").trim().toUpperCase();
			a.parkUserID = num(p, "parkUserID");
			return Reply.ok();
		}
		case "/home/getBindPlates":
			return Reply.ok().put("appCars", list(d.cars.stream().filter(c -> c.userID == me.userID).map(c -> map("plateNo", c.plateNo))));
		case "/public/getCityInfo": {
			String city = text(p, "city").replaceAll("市$", "");
			City c = city.isEmpty() ? null : find(d.cities, x -> x.city.replaceAll("市$", "").equals(city));
			if (c == null) return Reply.fail("暂不支持该城市");
			return Reply.ok().put("cityNo", c.cityNo).put("isControlCity", c.isControlCity).put("rule1", c.rule1).put("rule2", c.rule2);
		}
		case "/home/updateBusinessDeviceInfo":
			me.deviceToken = p.get("businessDeviceToken");
			me.plateFormType = p.get("plateFormType");
			me.sysVersionNum = p.get("sysVersionNum");
			return Reply.ok();
		default:
			return null;
		}
	}

	/** Issues one coupon from merchant at park; see the checks in order. */
	private Reply send(int merchant, int parkID, Map<String, String> p) {
		Discount dc = discount(num(p, "discountID"));
		if (dc == null || dc.parkID != parkID || dc.enableFlag != 1) return Reply.fail("停车券不属于该车场");
		String plate = text(p, "plate").trim().toUpperCase();
		if (plate.isEmpty()) return Reply.fail("请填写车牌！");
		if (!maySend(merchant, parkID)) return Reply.fail("没有发放停车券的权限");
		Account a = account(merchant, parkID);
		if (a == null) return Reply.fail("未开通商户账户");
		String code = text(p, "discountCode"), unique = text(p, "unique");
		Ticket t = tickets.get(code);
		if (!code.isEmpty() && (t == null || t.used || t.userID != merchant || t.discountID != dc.discountID))
			return Reply.fail("停车券二维码已失效");
		if (!unique.isEmpty() && uniques.contains(unique)) return Reply.fail("重复的发放请求");
		rollOver(dc);
		if (dc.limitType != 0 && dc.totalLimit - dc.currentCount < 1) return Reply.fail("停车券已发完!");
		if (a.limitFlag == 1) {
			if (dc.discountType == 1) {
				int minutes = dc.discountValue.intValue();
				if (a.duration + a.resetDuration < minutes) return Reply.fail("账户剩余时长不足");
				int fromReset = Math.min(minutes, a.resetDuration);
				a.resetDuration -= fromReset;
				a.duration -= minutes - fromReset;
			} else {
				BigDecimal value = dc.discountValue;
				if (a.balance.add(a.resetBalance).compareTo(value) < 0) return Reply.fail("账户余额不足");
				BigDecimal fromReset = value.min(a.resetBalance);
				a.resetBalance = a.resetBalance.subtract(fromReset);
				a.balance = a.balance.subtract(value.subtract(fromReset));
			}
		}
		if (t != null) t.used = true;
		if (!unique.isEmpty()) uniques.add(unique);
		Coupon c = new Coupon();
		c.issueID = d.coupons.stream().mapToInt(x -> x.issueID).max().orElse(0) + 1;
		c.discountID = dc.discountID;
		c.parkID = parkID;
		c.parkOperatorID = a.operatorid;
		c.senderID = merchant;
		c.appUserID = num(p, "toAppUserID");
		c.plate = plate;
		c.status = 1;
		c.issueTime = new Date();
		c.discountCode = code.isEmpty() ? unique : code;
		d.coupons.add(c);
		dc.currentCount++;
		dc.lastUpdateTime = c.issueTime;
		return Reply.ok();
	}

	/** An approved merchant auth at the park whose type holds the coupon-sending function. */
	private boolean maySend(int userID, int parkID) {
		return d.userAuths.stream().anyMatch(a -> a.userID == userID && a.parkID == parkID && a.state == 2
				&& MERCHANT.equals(authType(a.authTypeID).authTypeName)
				&& d.authFuncs.stream().anyMatch(f -> f.authTypeID == a.authTypeID && f.funcID == FUNC_SEND_COUPON));
	}

	/** Daily (2) and monthly (3) limits start again when the last use was in an earlier period. */
	private void rollOver(Discount dc) {
		if (dc.lastUpdateTime == null || dc.limitType != 2 && dc.limitType != 3) return;
		Calendar last = Calendar.getInstance(), now = Calendar.getInstance();
		last.setTime(dc.lastUpdateTime);
		boolean same = last.get(Calendar.YEAR) == now.get(Calendar.YEAR) && (dc.limitType == 2
				? last.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
				: last.get(Calendar.MONTH) == now.get(Calendar.MONTH));
		if (!same) dc.currentCount = 0;
	}

	/** The park's coupons sent by appUserID with issueTime in [startTime, endTime); deleted ones (status 4) stay listed
	 * in the detail, where the client keeps them in place and pages by the rows it shows. */
	private List<Coupon> issued(Map<String, String> p) {
		int parkID = num(p, "parkID"), merchant = num(p, "appUserID");
		Date start = date(p, "startTime"), end = date(p, "endTime");
		return all(d.coupons, c -> c.parkID == parkID && c.senderID == merchant
				&& (start == null || !c.issueTime.before(start)) && (end == null || c.issueTime.before(end)));
	}

	/** Skips offset rows and keeps at most rows (default 15). */
	private List<Object> page(Stream<?> items, Map<String, String> p) {
		int rows = p.containsKey("rows") ? num(p, "rows") : 15;
		return list(items.skip(num(p, "offset")).limit(rows));
	}

	private Stream<Map<String, Object>> newest(Stream<Coupon> coupons) {
		return coupons.sorted(Comparator.comparing((Coupon c) -> c.issueTime).thenComparingInt(c -> c.issueID).reversed())
				.map(this::coupon);
	}

	private Stream<Park> named(Map<String, String> p) {
		String s = text(p, "searchText").trim();
		return d.parks.stream().filter(x -> x.parkName.contains(s) || x.address.contains(s));
	}

	private static double distance(double x1, double y1, double x2, double y2) {
		double lat1 = Math.toRadians(y1), lat2 = Math.toRadians(y2);
		double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(x2 - x1) / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(a));
	}

	private User newUser(String tel, String name, int loginType, String openID) {
		User u = new User();
		u.userID = d.users.stream().mapToInt(x -> x.userID).max().orElse(1000) + 1;
		u.telNo = tel;
		u.userName = name;
		u.loginType = loginType;
		u.openID = openID;
		d.users.add(u);
		return u;
	}

	private User user(int id) { return find(d.users, u -> u.userID == id); }
	private Discount discount(int id) { return find(d.discounts, x -> x.discountID == id); }
	private AuthType authType(int id) { return find(d.authTypes, t -> t.authTypeID == id); }
	private Park parkOf(int id) { return find(d.parks, x -> x.parkID == id); }
	private Account account(int userID, int parkID) { return find(d.accounts, a -> a.userID == userID && a.parkID == parkID); }

	private Map<String, Object> appUser(User u) {
		return map("userID", u.userID, "userName", u.userName, "telNo", u.telNo);
	}

	private Map<String, Object> userAuth(UserAuth a) {
		Park park = parkOf(a.parkID);
		return map("parkID", a.parkID, "parkName", park == null ? null : park.parkName, "authTypeID", a.authTypeID,
				"authTypeName", authType(a.authTypeID).authTypeName, "state", a.state, "updateTime", a.updateTime);
	}

	private Map<String, Object> authType(AuthType t) {
		return map("authTypeID", t.authTypeID, "authTypeName", t.authTypeName, "parkID", t.parkID,
				"noNeedPlate", t.noNeedPlate, "invisible", t.invisible, "applyKey", t.applyKey);
	}

	private Map<String, Object> discount(Discount x) {
		rollOver(x);
		return map("discountID", x.discountID, "discountName", x.discountName, "discountType", x.discountType,
				"discountValue", x.discountValue, "enableFlag", x.enableFlag, "parkID", x.parkID, "limitType", x.limitType,
				"totalLimit", x.totalLimit, "currentCount", x.currentCount, "lastUpdateTime", x.lastUpdateTime);
	}

	/** AppParkeleDiscont keys; its discountType is 1 for money and 3 for time coupons. */
	private Map<String, Object> coupon(Coupon c) {
		Discount dc = discount(c.discountID);
		return map("issueID", c.issueID, "discountID", c.discountID, "discountName", dc.discountName,
				"discountType", dc.discountType == 1 ? 3 : 1, "plate", c.plate, "appUserID", c.appUserID, "parkID", c.parkID,
				"parkOperatorID", c.parkOperatorID, "status", c.status, "hasused", c.hasused, "issueTime", c.issueTime,
				"discountCode", c.discountCode);
	}

	private Map<String, Object> park(Park x) {
		return map("parkID", x.parkID, "parkName", x.parkName, "address", x.address, "coordinateX", x.coordinateX,
				"coordinateY", x.coordinateY, "spaceCount", x.spaceCount);
	}

	private static Map<String, Object> map(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
		return m;
	}

	private static <T> T find(List<T> items, Predicate<T> test) {
		return items.stream().filter(test).findFirst().orElse(null);
	}

	private static <T> List<T> all(List<T> items, Predicate<T> test) {
		return items.stream().filter(test).collect(Collectors.toList());
	}

	private static List<Object> list(Stream<?> items) {
		return items.collect(Collectors.toList());
	}

	private static String text(Map<String, String> p, String key) {
		String v = p.get(key);
		return v == null ? "" : v;
	}

	private static int num(Map<String, String> p, String key) {
		try {
			return Integer.parseInt(text(p, key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static double dbl(Map<String, String> p, String key) {
		try {
			return Double.parseDouble(text(p, key).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static Date date(Map<String, String> p, String key) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text(p, key).trim());
		} catch (ParseException e) {
			return null;
		}
	}
}
