/*
 * A single shared gateway makes HTTP calls through HttpClientUtil and turns the server's JSON
 * replies into HttpResult objects. getData and postData fetch text and hand it to parseResponse.
 * parseResponse reads the top-level success, login, authorized and message fields, then walks the
 * data object key by key. Known keys become typed business objects through Gson and the TypeToken
 * subclasses; other keys are kept raw or as text. A reply without a data object is checked for
 * weatherinfo instead. getFile skips JSON and returns raw bytes under img, and static helpers
 * expose the shared Gson for JSON, list and Bundle conversion. Exceptions are caught and logged,
 * and each call still returns an HttpResult.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import cn.com.pelrara.mobileparkbusiness.bo.AppCar;
import cn.com.pelrara.mobileparkbusiness.bo.AppUserAccount;
import cn.com.pelrara.mobileparkbusiness.bo.AppUserAuth;
import cn.com.pelrara.mobileparkbusiness.bo.CouponBO;
import cn.com.pelrara.mobileparkbusiness.bo.CouponLogBO;
import cn.com.pelrara.mobileparkbusiness.bo.OrderBO;
import cn.com.pelrara.mobileparkbusiness.bo.UserBO;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

public class RemoteDataGateway {
	/**
	 * One Gson shared by every instance method and static helper. Dates are read and written as
	 * yyyy-MM-dd HH:mm:ss. Maps whose keys are not plain strings or primitives are serialized as
	 * arrays of key/value pairs rather than through the keys' toString.
	 */
	private static final Gson gson = new GsonBuilder().enableComplexMapKeySerialization().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

	/**
	 * Holder idiom: the instance is created when getInstance first touches this class. Class
	 * initialization runs once, so concurrent first calls still share one object.
	 */
	static class InstanceHolder {
		private static RemoteDataGateway instance = new RemoteDataGateway();

		private InstanceHolder() {
		}
	}

	/**
	 * Private so that getInstance is the only way to obtain the gateway.
	 */
	private RemoteDataGateway() {
	}

	public static RemoteDataGateway getInstance() {
		return InstanceHolder.instance;
	}

	/**
	 * Performs a GET and parses the reply. A null body means the request produced nothing, and the
	 * result is marked failed and logged out, with a network-error message telling the user to
	 * check the phone's data connection and that the access point should be NET. If parsing
	 * throws, the same fields are set with a JSON-to-class conversion failure message. If
	 * HttpClientUtil itself throws, only a log line is written and the freshly built HttpResult is
	 * returned with whatever defaults that class gives it.
	 */
	public HttpResult getData(String baseurl, List<NameValuePair> params) {
		HttpResult httpResult;
		String result;
		httpResult = new HttpResult();
		try {
			result = HttpClientUtil.doGet(baseurl, params);
			if (result == null) {
				httpResult.setSuccess(false);
				httpResult.setLogin(false);
				httpResult.setMessage("网络连接错误,请检查手机数据连接是否有误.无线接入点应为NET.");
				Log.d(TAG, TAG_GETDATA + "网络连接错误,请检查手机数据连接是否有误.无线接入点应为NET.");
			} else {
				// Long bodies are cut for the log only; a 5000-character reply logs its first 1000
				// characters, while parseResponse still gets the full text.
				Log.i(TAG, TAG_GETDATA + (result.length() > 1000 ? result.substring(0, 1000) : result));
				try {
					// Replaces the local result with the parsed object. When parseResponse throws,
					// the assignment never happens, so the catch below edits the original empty
					// HttpResult.
					httpResult = parseResponse(result);
				} catch (Exception e) {
					httpResult.setSuccess(false);
					httpResult.setLogin(false);
					httpResult.setMessage("json2class转换失败");
					Log.e(TAG, TAG_GETDATA, e);
					Log.e(TAG, TAG_GETDATA, e);
				}
			}
		} catch (Exception e) {
			// Reached when doGet throws; nothing on httpResult is set here, so callers cannot tell
			// this apart from a reply that set no fields.
			Log.e(TAG, TAG_GETDATA + "异常.", e);
		}

		return httpResult;
	}

	public HttpResult getDataFromPath(String baseurl, String path, List<NameValuePair> params) {
		// Plain string concatenation with no separator added, so exactly one of baseurl and path
		// must supply the slash between them.
		return getData(baseurl + path, params);
	}

	public HttpResult getDataFromUrl(String url) {
		// Passes null as the parameter list; how that is handled is up to HttpClientUtil.doGet.
		return getData(url, null);
	}

	/**
	 * POST counterpart of getData with the same failure handling. Unlike getData, it also treats
	 * an empty body as a network error, and it logs the whole body without the 1000-character cut.
	 */
	public HttpResult postData(String urlStr, List<NameValuePair> params) {
		HttpResult httpResult = new HttpResult();
		String result;
		try {
			Log.d(TAG, TAG_POSTDATA + "URL: " + urlStr);
			result = HttpClientUtil.doPost(urlStr, params);
			if (result == null || result.length() == 0) {
				httpResult.setSuccess(false);
				httpResult.setLogin(false);
				httpResult.setMessage("网络连接错误,请检查手机数据连接是否有误.无线接入点应为NET.");
				Log.d(TAG, TAG_POSTDATA + "网络连接错误,请检查手机数据连接是否有误.无线接入点应为NET.");
			} else {
				Log.d(TAG, TAG_POSTDATA + "result=" + result);
				try {
					httpResult = parseResponse(result);
				} catch (Exception e) {
					httpResult.setSuccess(false);
					httpResult.setLogin(false);
					httpResult.setMessage("json2class转换失败");
					Log.e(TAG, TAG_POSTDATA, e);
					Log.e(TAG, TAG_POSTDATA, e);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, TAG_POSTDATA + "异常.", e);
		}

		return httpResult;
	}

	/**
	 * Downloads binary content without any JSON parsing. The method argument must be exactly
	 * "post" (case-sensitive) to send a POST; null or any other value sends a GET. On success the
	 * bytes are stored under img, the same key parseResponse uses for decoded Base64 images, so
	 * callers can read either kind of reply the same way.
	 */
	public HttpResult getFile(String method, String urlStr, List<NameValuePair> params) {
		HttpResult httpResult = new HttpResult();
		byte[] bytesResult = null;
		try {
			Log.d(TAG, TAG_GETFILE + "URL: " + urlStr);
			if (method != null && method.equals("post")) {
				bytesResult = HttpClientUtil.doPostFile(urlStr, params);
			} else {
				bytesResult = HttpClientUtil.doGetFile(urlStr, params);
			}

			// An empty array counts as failure just like null. Here the login flag comes from
			// UserConfig.isLogin instead of being forced to false as in getData and postData.
			if (bytesResult == null || bytesResult.length == 0) {
				httpResult.setSuccess(false);
				httpResult.setLogin(UserConfig.isLogin());
				httpResult.setMessage("网络连接错误,请检查手机数据连接是否有误.无线接入点应为NET.");
				Log.w(TAG, TAG_GETFILE + "网络连接错误,请检查手机数据连接是否有误.无线接入点应为NET.");
			} else {
				Log.d(TAG, TAG_GETFILE + "result.length=" + bytesResult.length);
				httpResult.setSuccess(true);
				httpResult.setLogin(UserConfig.isLogin());
				httpResult.putData("img", bytesResult);
			}
		} catch (Exception e) {
			Log.e(TAG, TAG_GETFILE + "异常.", e);
		}

		return httpResult;
	}

	/**
	 * Turns a JSON reply into an HttpResult. Text that DateUtils.isEmpty reports as empty yields a
	 * failure with a query-error message. Text that is not JSON, or whose root is not an object,
	 * makes the Gson calls below throw; getData and postData catch that.
	 */
	private HttpResult parseResponse(String result) {
		HttpResult httpResult = new HttpResult();
		JsonObject json;
		JsonElement root;
		root = null;
		if (DateUtils.isEmpty(result)) {
			httpResult.setSuccess(false);
			httpResult.setMessage("查询错误");
			return httpResult;
		}
		root = new JsonParser().parse(result);
		json = root.getAsJsonObject();
		JsonElement jsonSuccess = json.get("success");
		// Each flag is copied only when it is a real JSON boolean; "success":"true" as a string,
		// or a missing field, leaves the HttpResult value untouched. The message field likewise is
		// taken only when it is a JSON string.
		if (jsonSuccess != null && !jsonSuccess.isJsonNull() && jsonSuccess.isJsonPrimitive() && jsonSuccess.getAsJsonPrimitive().isBoolean())
			httpResult.setSuccess(jsonSuccess.getAsBoolean());
		JsonElement jsonLogin = json.get("login");
		if (jsonLogin != null && !jsonLogin.isJsonNull() && jsonLogin.isJsonPrimitive() && jsonLogin.getAsJsonPrimitive().isBoolean())
			httpResult.setLogin(jsonLogin.getAsBoolean());
		JsonElement jsonAuth = json.get("authorized");
		if (jsonAuth != null && !jsonAuth.isJsonNull() && jsonAuth.isJsonPrimitive() && jsonAuth.getAsJsonPrimitive().isBoolean())
			httpResult.setAuthorized(jsonAuth.getAsBoolean());
		JsonElement jsonMessage = json.get("message");
		if (jsonMessage != null && !jsonMessage.isJsonNull() && jsonMessage.isJsonPrimitive() && jsonMessage.getAsJsonPrimitive().isString())
			httpResult.setMessage(jsonMessage.getAsString());
		JsonElement jsonData = json.get("data");
		// Only an object under data is walked; an array or primitive there falls through to the
		// weatherinfo check below. A fresh map is installed before any putData call.
		if (jsonData != null && !jsonData.isJsonNull() && jsonData.isJsonObject()) {
			JsonObject dataObject = jsonData.getAsJsonObject();
			httpResult.setData(new HashMap<String, Object>());
			Iterator itData = dataObject.entrySet().iterator();
			// Equivalent to a while loop over the entries; the break on hasNext is the only exit.
			do {
				if (!itData.hasNext())
					break;
				java.util.Map.Entry entryData = (java.util.Map.Entry) itData.next();
				// Each entry is matched against the key names in order, and the first match
				// decides the conversion. In every branch a JSON null value is skipped, so that
				// key is simply absent from the result map rather than mapped to null.
				if (entryData.getKey().equals("DicItemList")) {
					JsonElement jsonDicItem = (JsonElement) entryData.getValue();
					if (jsonDicItem != null && !jsonDicItem.isJsonNull())
						httpResult.putData("DicItemList", (List) gson.fromJson((JsonElement) entryData.getValue(), new DicItemListType(this).getType()));
				} else
				if (entryData.getKey().equals("list")) {
					JsonElement jsonDicItem = (JsonElement) entryData.getValue();
					if (jsonDicItem != null && !jsonDicItem.isJsonNull())
						httpResult.putData("list", (List) gson.fromJson((JsonElement) entryData.getValue(), new ParkListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("routeList")) {
					JsonElement jsonRouteBO = (JsonElement) entryData.getValue();
					if (jsonRouteBO != null && !jsonRouteBO.isJsonNull())
						httpResult.putData("routeList", (List) gson.fromJson((JsonElement) entryData.getValue(), new RouteBOListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("AppVersionList")) {
					JsonElement jsonAppVersion = (JsonElement) entryData.getValue();
					if (jsonAppVersion != null && !jsonAppVersion.isJsonNull())
						httpResult.putData("AppVersionList", (List) gson.fromJson((JsonElement) entryData.getValue(), new AppVersionListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("AppUserList")) {
					JsonElement jsonUserBO = (JsonElement) entryData.getValue();
					if (jsonUserBO != null && !jsonUserBO.isJsonNull())
						httpResult.putData("AppUserList", (List<UserBO>) gson.fromJson((JsonElement) entryData.getValue(), new UserBOListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("orderList")) {
					JsonElement jsonOrderBO = (JsonElement) entryData.getValue();
					if (jsonOrderBO != null && !jsonOrderBO.isJsonNull())
						httpResult.putData("orderList", (List<OrderBO>) gson.fromJson((JsonElement) entryData.getValue(), new OrderBOListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("order")) {
					JsonElement jsonOrderBO = (JsonElement) entryData.getValue();
					if (jsonOrderBO != null && !jsonOrderBO.isJsonNull())
						httpResult.putData("order", (OrderBO) gson.fromJson((JsonElement) entryData.getValue(), new OrderBOTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("couponList")) {
					JsonElement jsonAppDiscount = (JsonElement) entryData.getValue();
					if (jsonAppDiscount != null && !jsonAppDiscount.isJsonNull())
						httpResult.putData("couponList", (List) gson.fromJson((JsonElement) entryData.getValue(), new CouponListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("coupon")) {
					JsonElement jsonCouponBO = (JsonElement) entryData.getValue();
					if (jsonCouponBO != null && !jsonCouponBO.isJsonNull())
						httpResult.putData("coupon", (CouponBO) gson.fromJson((JsonElement) entryData.getValue(), new CouponBOTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("couponList")) {
					JsonElement jsonAppParkeleDiscont = (JsonElement) entryData.getValue();
					if (jsonAppParkeleDiscont != null && !jsonAppParkeleDiscont.isJsonNull())
						httpResult.putData("couponList", (List) gson.fromJson((JsonElement) entryData.getValue(), new AppParkeleDiscontListType(this).getType()));
				} else
				if (entryData.getKey().equals("couponLog")) {
					JsonElement jsonCouponBO = (JsonElement) entryData.getValue();
					if (jsonCouponBO != null && !jsonCouponBO.isJsonNull())
						httpResult.putData("couponLog", (CouponLogBO) gson.fromJson((JsonElement) entryData.getValue(), new CouponLogType(this).getType()));
				} else
				if (entryData.getKey().equals("appUser")) {
					JsonElement appUserBO = (JsonElement) entryData.getValue();
					if (appUserBO != null && !appUserBO.isJsonNull())
						httpResult.putData("appUser", (UserBO) gson.fromJson((JsonElement) entryData.getValue(), new UserType(this).getType()));
				} else
				if (entryData.getKey().equals("cityNo")) {
					// Gson's String conversion also accepts numbers and booleans, so "cityNo":
					// 101010 is stored as the text "101010"; an object or array here throws and
					// the whole parse fails.
					JsonElement cityNo = (JsonElement) entryData.getValue();
					if (cityNo != null && !cityNo.isJsonNull())
						httpResult.putData("cityNo", gson.fromJson((JsonElement) entryData.getValue(), String.class));
				} else
				if (entryData.getKey().equals("rule1")) {
					JsonElement rule1 = (JsonElement) entryData.getValue();
					if (rule1 != null && !rule1.isJsonNull())
						httpResult.putData("rule1", gson.fromJson((JsonElement) entryData.getValue(), String.class));
				} else
				if (entryData.getKey().equals("rule2")) {
					JsonElement rule1 = (JsonElement) entryData.getValue();
					if (rule1 != null && !rule1.isJsonNull())
						httpResult.putData("rule2", gson.fromJson((JsonElement) entryData.getValue(), String.class));
				} else
				if (entryData.getKey().equals("plates")) {
					JsonElement jsonPlates = (JsonElement) entryData.getValue();
					if (jsonPlates != null && !jsonPlates.isJsonNull())
						httpResult.putData("plates", gson.fromJson((JsonElement) entryData.getValue(), String.class));
				} else
				if (entryData.getKey().equals("img")) {
					// The value must be a Base64 string and is stored as decoded bytes. Malformed
					// Base64 throws, which fails the whole parse rather than just this key.
					JsonElement jsonImgStr = (JsonElement) entryData.getValue();
					if (jsonImgStr != null && !jsonImgStr.isJsonNull())
						httpResult.putData("img", Base64.decode(gson.fromJson((JsonElement) entryData.getValue(), String.class), Base64.DEFAULT));
				} else
				if (entryData.getKey().equals("isControlCity")) {
					JsonElement jsonIsControlCity = (JsonElement) entryData.getValue();
					// Only a true JSON boolean is stored; a string "true" is dropped entirely and
					// does not reach the fallback branch, so callers must treat a missing key as
					// unknown.
					if (jsonIsControlCity != null && !jsonIsControlCity.isJsonNull() && jsonIsControlCity.isJsonPrimitive() && jsonIsControlCity.getAsJsonPrimitive().isBoolean())
						httpResult.putData("isControlCity", Boolean.valueOf(jsonIsControlCity.getAsBoolean()));
				} else
				if (entryData.getKey().equals("userID")) {
					JsonElement jsonUserID = (JsonElement) entryData.getValue();
					// Only numeric JSON values are stored, as Integer via getAsInt; a quoted "42"
					// is dropped rather than parsed.
					if (jsonUserID != null && !jsonUserID.isJsonNull() && jsonUserID.isJsonPrimitive() && jsonUserID.getAsJsonPrimitive().isNumber())
						httpResult.putData("userID", Integer.valueOf(jsonUserID.getAsInt()));
				} else
				if (entryData.getKey().equals("userOwnerState")) {
					JsonElement jsonUserOwnerState = (JsonElement) entryData.getValue();
					if (jsonUserOwnerState != null && !jsonUserOwnerState.isJsonNull())
						httpResult.putData("userOwnerState", (List<AppUserAuth>) gson.fromJson((JsonElement) entryData.getValue(), new UserOwnerStateListType(this).getType()));
				} else
				if (entryData.getKey().equals("parkAuthTpyeList")) {
					JsonElement jsonVisitorAuthType = (JsonElement) entryData.getValue();
					if (jsonVisitorAuthType != null && !jsonVisitorAuthType.isJsonNull())
						httpResult.putData("parkAuthTpyeList", (List) gson.fromJson((JsonElement) entryData.getValue(), new ParkAuthTypeListType(this).getType()));
				} else
				if (entryData.getKey().equals("userAuthParams")) {
					JsonElement jsonAppUserAuth = (JsonElement) entryData.getValue();
					if (jsonAppUserAuth != null && !jsonAppUserAuth.isJsonNull())
						httpResult.putData("userAuthParams", (AppUserAuth) gson.fromJson((JsonElement) entryData.getValue(), new AppUserAuthTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("userAuthFuncs")) {
					JsonElement jsonAppAuthFunc = (JsonElement) entryData.getValue();
					if (jsonAppAuthFunc != null && !jsonAppAuthFunc.isJsonNull())
						httpResult.putData("userAuthFuncs", (List) gson.fromJson((JsonElement) entryData.getValue(), new AppAuthFuncListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("appCars")) {
					JsonElement jsonAppCar = (JsonElement) entryData.getValue();
					if (jsonAppCar != null && !jsonAppCar.isJsonNull())
						httpResult.putData("appCars", (List<AppCar>) gson.fromJson((JsonElement) entryData.getValue(), new AppCarListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("appCar")) {
					JsonElement jsonAppCar = (JsonElement) entryData.getValue();
					if (jsonAppCar != null && !jsonAppCar.isJsonNull())
						httpResult.putData("appCar", (AppCar) gson.fromJson((JsonElement) entryData.getValue(), new AppCarTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("userOwnerList")) {
					JsonElement jsonUserOwner = (JsonElement) entryData.getValue();
					if (jsonUserOwner != null && !jsonUserOwner.isJsonNull())
						httpResult.putData("userOwnerList", (List<AppUserAuth>) gson.fromJson((JsonElement) entryData.getValue(), new AppUserAuthListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("parkIDs")) {
					JsonElement jsonParkIDs = (JsonElement) entryData.getValue();
					if (jsonParkIDs != null && !jsonParkIDs.isJsonNull())
						httpResult.putData("parkIDs", (List<Integer>) gson.fromJson((JsonElement) entryData.getValue(), new IntegerListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("appVisitors")) {
					JsonElement jsonAppVisitor = (JsonElement) entryData.getValue();
					if (jsonAppVisitor != null && !jsonAppVisitor.isJsonNull())
						httpResult.putData("appVisitors", (List) gson.fromJson((JsonElement) entryData.getValue(), new AppVisitorListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("discountList")) {
					JsonElement jsonAppDiscount = (JsonElement) entryData.getValue();
					if (jsonAppDiscount != null && !jsonAppDiscount.isJsonNull())
						httpResult.putData("discountList", (List) gson.fromJson((JsonElement) entryData.getValue(), new AppDiscountListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("AppParkeleDiscontList")) {
					JsonElement jsonAppDiscount = (JsonElement) entryData.getValue();
					if (jsonAppDiscount != null && !jsonAppDiscount.isJsonNull())
						httpResult.putData("AppParkeleDiscontList", (List) gson.fromJson((JsonElement) entryData.getValue(), new AppParkeleDiscontListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("StatDiscountList")) {
					JsonElement jsonStatDiscount = (JsonElement) entryData.getValue();
					if (jsonStatDiscount != null && !jsonStatDiscount.isJsonNull())
						httpResult.putData("StatDiscountList", (List) gson.fromJson((JsonElement) entryData.getValue(), new StatDiscountListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("discountList")) {
					JsonElement jsonAppDiscount = (JsonElement) entryData.getValue();
					if (jsonAppDiscount != null && !jsonAppDiscount.isJsonNull())
						httpResult.putData("discountList", (List) gson.fromJson((JsonElement) entryData.getValue(), new DiscountListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("errorType")) {
					JsonElement jsonErrorType = (JsonElement) entryData.getValue();
					if (jsonErrorType != null && !jsonErrorType.isJsonNull())
						httpResult.putData("errorType", (Integer) gson.fromJson((JsonElement) entryData.getValue(), new IntegerTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("userList")) {
					JsonElement jsonUserBO = (JsonElement) entryData.getValue();
					if (jsonUserBO != null && !jsonUserBO.isJsonNull())
						httpResult.putData("userList", (List) gson.fromJson((JsonElement) entryData.getValue(), new AppUserListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("statusFuncMap")) {
					JsonElement statusFuncMap = (JsonElement) entryData.getValue();
					if (statusFuncMap != null && !statusFuncMap.isJsonNull())
						httpResult.putData("statusFuncMap", (Map) gson.fromJson((JsonElement) entryData.getValue(), new AppAuthFuncMapTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("CountDiscountList")) {
					JsonElement jsonCountDiscount = (JsonElement) entryData.getValue();
					if (jsonCountDiscount != null && !jsonCountDiscount.isJsonNull())
						httpResult.putData("CountDiscountList", (List) gson.fromJson((JsonElement) entryData.getValue(), new CountDiscountListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("DiscountDetailList")) {
					JsonElement jsonAppParkeleDiscont = (JsonElement) entryData.getValue();
					if (jsonAppParkeleDiscont != null && !jsonAppParkeleDiscont.isJsonNull())
						httpResult.putData("DiscountDetailList", (List) gson.fromJson((JsonElement) entryData.getValue(), new DiscountDetailListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("userAccount")) {
					JsonElement jsonAppUserAcount = (JsonElement) entryData.getValue();
					if (jsonAppUserAcount != null && !jsonAppUserAcount.isJsonNull())
						httpResult.putData("userAccount", (AppUserAccount) gson.fromJson((JsonElement) entryData.getValue(), new AppUserAccountTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("seeCouponRight")) {
					JsonElement jsonSeeCouponRight = (JsonElement) entryData.getValue();
					// Same rule as userID: stored as an Integer only when the JSON value is a
					// number.
					if (jsonSeeCouponRight != null && !jsonSeeCouponRight.isJsonNull() && jsonSeeCouponRight.isJsonPrimitive() && jsonSeeCouponRight.getAsJsonPrimitive().isNumber())
						httpResult.putData("seeCouponRight", Integer.valueOf(jsonSeeCouponRight.getAsInt()));
				} else
				if (entryData.getKey().equals("plateList")) {
					JsonElement jsonPlateList = (JsonElement) entryData.getValue();
					if (jsonPlateList != null && !jsonPlateList.isJsonNull())
						httpResult.putData("plateList", (List<String>) gson.fromJson((JsonElement) entryData.getValue(), new StringListTypeToken(this).getType()));
				} else
				if (entryData.getKey().equals("ticket")) {
					JsonElement jsonTicket = (JsonElement) entryData.getValue();
					if (jsonTicket != null && !jsonTicket.isJsonNull())
						httpResult.putData("ticket", gson.fromJson((JsonElement) entryData.getValue(), String.class));
				} else
				if (entryData.getKey().equals("url")) {
					JsonElement jsonUrl = (JsonElement) entryData.getValue();
					if (jsonUrl != null && !jsonUrl.isJsonNull())
						httpResult.putData("url", gson.fromJson((JsonElement) entryData.getValue(), String.class));
				} else {
					// Unknown keys are kept as raw Gson JsonElement values, and plain values (such
					// as sendNum and parkuserid) as their text, since a JsonElement can't travel in
					// a broadcast. Callers must convert these themselves.
					JsonElement jsonOther = (JsonElement) entryData.getValue();
					// JSON true becomes the string "true", and a JSON null under an unknown key is
					// not a primitive, so it is stored as the JsonNull element itself.
					httpResult.putData((String) entryData.getKey(), jsonOther.isJsonPrimitive() ? jsonOther.getAsString() : jsonOther);
				}
			} while (true);
		} else {
			// Replies with no data object are checked for a weatherinfo object, which is converted
			// to a Map through StringMapTypeToken.
			JsonElement jsonWeatherData = json.get("weatherinfo");
			if (jsonWeatherData != null && !jsonWeatherData.isJsonNull() && jsonWeatherData.isJsonObject()) {
				httpResult.setData(new HashMap<String, Object>());
				httpResult.putData("weatherinfo", (Map) gson.fromJson(jsonWeatherData, new StringMapTypeToken(this).getType()));
				// Success is forced here regardless of any success field read above.
				httpResult.setSuccess(true);
			} else {
				// This also overrides a parsed flag: a reply such as
				// {"success":true,"message":"ok"} with no data and no weatherinfo object comes
				// back with success false.
				httpResult.setSuccess(false);
			}
		}
		return httpResult;
	}

	public static <T> T fromJson(String result, Class<T> clazz) {
		// Uses the shared Gson, so the date format configured above applies to any date fields.
		return gson.fromJson(result, clazz);
	}

	public static <T> T fromJsonGeneric(String json) {
		// The element type comes from RawTypeToken, and the result is returned as whatever T the
		// caller assigns it to with an unchecked cast, so a mismatch shows up only where the
		// caller uses the value.
		return gson.fromJson(json, (new RawTypeToken()).getType());
	}

	public static String toJson(Object object) {
		return gson.toJson(object);
	}

	/**
	 * Flattens an object into a Bundle of string extras. The object is serialized with the shared
	 * Gson and reparsed with org.json, and each top-level key is stored through getString, which
	 * on Android turns any value into text. For example, an object with id 5 and a null name gives
	 * a Bundle holding only id = "5", because Gson leaves out null fields by default. Nested
	 * objects arrive as their JSON text.
	 */
	public static Bundle toBundle(Object object) {
		String paramStr = toJson(object);
		Bundle paramsBundle = new Bundle();
		try {
			JSONObject paramsJson = new JSONObject(paramStr);
			for (Iterator iterator = paramsJson.keys(); iterator.hasNext();) {
				String mkey = (String) iterator.next();
				paramsBundle.putString(mkey, paramsJson.getString(mkey));
			}

		} catch (Exception e) {
			Log.e(TAG, "[class2params]转换出错", e);
		}
		return paramsBundle;

	}

	public static <T> List<T> fromJsonList(String json, Type type) {
		// The type must describe the full list, for example one taken from a TypeToken; a plain
		// Class such as List.class would give Gson no element type.
		return gson.fromJson(json, type);
	}

	/**
	 * Log tag, with bracketed prefixes that mark which request method wrote each log line.
	 */
	private static final String TAG = RemoteDataGateway.class.getSimpleName();
	private static final String TAG_GETFILE = "[getFile]";
	private static final String TAG_POSTDATA = "[postData]";
	private static final String TAG_GETDATA = "[getData]";
}
