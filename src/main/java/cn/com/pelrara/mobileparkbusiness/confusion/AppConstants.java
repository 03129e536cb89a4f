/*
 * Collects the fixed strings and numbers of a parking client in one class that has no methods, and
 * nothing here creates an instance of it. The values fall into groups: dotted broadcast action
 * names, server request paths under /public/ or /home/, key names for request and response data,
 * SP file names and preference keys, and small integer codes. Nothing is computed and no call
 * order applies. The only field that can change at run time is SP_SYSCONFIG_NAME, which lacks
 * final. Every other field is a compile-time constant, so the Java compiler copies its value into
 * each class that reads it, and a changed value takes effect there only after those classes are
 * recompiled.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

/**
 * Spelling and case are part of every value. AppVersionList, AppUserList, DicItemList,
 * StatDiscountList and AppParkeleDiscontList start with a capital, while most other keys start
 * lower case. Some names hold the same value and so are interchangeable: result for RESULT_KEY and
 * RESULT_DATA_KEY, and type for TYPE_KEY and TYPE_VALUE_KEY. couponList, discountList and
 * AppVersionList each appear under two names, and /public/getsmscode serves both PATH_GET_SMS_CODE
 * and PATH_SEND_SMS_CODE. Editing one name of such a pair leaves the other at the old value.
 */
public class AppConstants
{
	/**
	 * 获取车场详情的广播事件
	 */
	public static final String ACTION_GET_PARK_DETAIL = "cn.com.pelrara.mobilepark.BROADCAST_GET_PARK_DETAIL";

	/**
	 * 获取车场路线的广播事件
	 */
	public static final String ACTION_GET_PARK_ROUTE = "cn.com.pelrara.mobilepark.BROADCAST_GET_PARK_ROUTE";

	/**
	 * 地址自动补全的广播事件
	 */
	public static final String ACTION_AUTOCOMPLETE_PARKS = "cn.com.pelrara.sellmanager.update.BROADCAST_AUTOCOMPLETE_PARKS";

    /**
     * 获取路径列表的广播事件
     */
    public static final String ACTION_GET_ROUTE = "cn.com.pelrara.mobilepark.BROADCAST_GET_ROUTE";

	/**
	 * 获取车场图片列表的广播事件
	 */
	public static final String ACTION_GET_PARK_IMAGE = "cn.com.pelrara.mobilepark.BROADCAST_GET_PARKIMAGE";

	/**
	 * 获取收藏列表的广播事件
	 */
	public static final String ACTION_GET_FAVORITE = "cn.com.pelrara.mobilepark.BROADCAST_GET_FAVORITE";

	/**
	 * 获取更多收藏列表的广播事件
	 */
	public static final String ACTION_GET_MORE_FAVORITE = "cn.com.pelrara.mobilepark.BROADCAST_GET_MORE_FAVORITE";

	/**
	 * 修改收藏列表的广播事件
	 */
	public static final String ACTION_UPDATE_FAVORITE_PARK = "cn.com.pelrara.mobilepark.BROADCAST_UPDATE_FAVORITE_PARK";

	/**
	 * 取消收藏某车场成功的广播事件
	 */
	public static final String ACTION_CANCEL_FAVORITE_PARK_SUCCESS = "cn.com.pelrara.mobilepark.BROADCAST_CANCEL_FAVORITE_PARK_SUCCESS";

	/**
	 * 修改收藏路线列表的广播事件
	 */
	public static final String ACTION_UPDATE_FAVORITE_ROUTE = "cn.com.pelrara.mobilepark.BROADCAST_UPDATE_FAVORITE_ROUTE";

	/**
	 * 获取收藏列表parkIDs的广播事件
	 */
	public static final String ACTION_GET_FAVORITE_PARKIDS = "cn.com.pelrara.mobilepark.BROADCAST_GET_FAVORITE_PARKIDS";

	/**
	 * 意见反馈
	 */
	public static final String ACTION_FEEDBACK = "cn.com.pelrara.mobilepark.BROADCAST_FEEDBACK";

	/**
	 * 检查更新的广播事件
	 */
	public static final String ACTION_UPDATE_CHECK = "cn.com.pelrara.mobilepark.BROADCAST_UPDATE_CHECK";

	/**
	 * 绑定车牌号的广播事件
	 */
	public static final String ACTION_BIND_PLATE = "cn.com.pelrara.mobilepark.BROADCAST_BIND_PLATE";

	/**
	 * 解绑车牌号的广播事件
	 */
	public static final String ACTION_UNBIND_PLATE = "cn.com.pelrara.mobilepark.BROADCAST_UNBIND_PLATE";

	/**
	 * 解绑车牌号成功的广播
	 */
	public static final String ACTION_UNBIND_PLATE_SUCCESS = "cn.com.pelrara.mobilepark.BROADCAST_UNBIND_PLATE_SUCCESS";

	/**
	 * 锁定车牌号的广播事件
	 */
	public static final String ACTION_LOCK_PLATE = "cn.com.pelrara.mobilepark.BROADCAST_LOCK_PLATE";

	/**
	 * 解锁车牌号的广播事件
	 */
	public static final String ACTION_UNLOCK_PLATE = "cn.com.pelrara.mobilepark.BROADCAST_UNLOCK_PLATE";

	/**
	 * 获取车场可以使用的优惠券列表的广播事件
	 */
	public static final String ACTION_GET_USABLE_COUPONS = "cn.com.pelrara.mobilepark.BROADCAST_GET_USABLE_COUPONS";

	/**
	 * 获取更多车场可以使用的优惠券列表的广播事件
	 */
	public static final String ACTION_GET_MORE_USABLE_COUPONS = "cn.com.pelrara.mobilepark.BROADCAST_GET_MORE_USABLE_COUPONS";

	/**
	 * 获取优惠券列表的广播事件
	 */
	public static final String ACTION_GET_COUPONS = "cn.com.pelrara.mobilepark.BROADCAST_GET_COUPONS";

	/**
	 * 查询优惠券的广播事件
	 */
	public static final String ACTION_SEARCH_COUPONS = "cn.com.pelrara.mobilepark.BROADCAST_SEARCH_COUPONS";

	/**
	 * 删除优惠券的广播事件
	 */
	public static final String ACTION_DELETE_COUPONS = "cn.com.pelrara.mobilepark.BROADCAST_DELETE_COUPONS";

	/**
	 * 查询更多优惠券的广播事件
	 */
	public static final String ACTION_SEARCH_MORE_COUPONS = "cn.com.pelrara.mobilepark.BROADCAST_SEARCH_MORE_COUPONS";

	/**
	 * 统计优惠券的广播事件
	 */
	public static final String ACTION_COUNT_COUPONS = "cn.com.pelrara.mobilepark.BROADCAST_COUNT_COUPONS";
	
	/**
	 * 统计更多优惠券的广播事件
	 */
	public static final String ACTION_COUNT_MORE_COUPONS = "cn.com.pelrara.mobilepark.BROADCAST_COUNT_MORE_COUPONS";

	/**
	 * Unlike the ACTION_ values around it, broadcastCode is a bare key with no dotted prefix. Most
	 * ACTION_ values share one dotted prefix followed by BROADCAST_, but some break that pattern.
	 * ACTION_AUTOCOMPLETE_PARKS uses a sellmanager.update. segment instead, and ACTION_LOCATION
	 * adds a loc. segment. ACTION_UPDATE_APK, ACTION_UPDATE_ITEM_PROGRESS and
	 * ACTION_UPDATE_CITY_INFO drop BROADCAST_. Code that matches on the common prefix plus
	 * BROADCAST_ will not see these.
	 */
	public static final String BROADCAST_CODE_KEY = "broadcastCode";

	/**
	 * 应用收到定位广播后发送的广播事件
	 */
	public static final String ACTION_LOCATION = "cn.com.pelrara.mobilepark.loc.BROADCAST_LOCATION";

	/**
	 * app发出预约车位的请求
	 */
	public static final String PATH_BUILD_ORDER = "/home/buildOrder";

	/**
	 * app发出获取未支付的提车单的请求
	 */
	public static final String PATH_SELECT_ORDERS = "/home/selectOrders";

	/**
	 * app发出取消订单的请求
	 */
	public static final String PATH_CANCEL_ORDER = "/home/cancelOrder";
	
	/**
	 * app切换支付方式的请求
	 */
	public static final String PATH_CHANGE_PAY_MENT = "/home/changePayMent";

	/**
	 * app发出获取车辆绑定车牌号的优惠券的请求
	 */
	public static final String PATH_QUERY_PARK_DISCOUNT = "/home/queryParkDiscount";

	/**
	 * app发出删除车辆绑定优惠券与车辆绑定关系的请求
	 */
	public static final String PATH_DELETE_PARK_DISCOUNT = "/home/deleteParkDiscount";

	/**
	 * app优惠券统计
	 */
	public static final String PATH_STAT_PARK_DISCOUNT = "/home/statParkDiscount";

	/**
	 * app发出获取优惠券的请求
	 */
	public static final String PATH_SELECT_COUPONS = "/home/selectCoupons";

	/**
	 * app发出使用优惠券的请求
	 */
	public static final String PATH_USE_COUPONS = "/home/useCoupons";

	/**
	 * app发出赠送优惠券的请求
	 */
	public static final String PATH_GIVE_COUPONS = "/home/giveCoupons";

	/**
	 * app发出购买优惠券的请求
	 */
	public static final String PATH_BUY_COUPON = "/home/buyCoupon";

	/**
	 * app发出添加优惠券的请求
	 */
	public static final String PATH_ADD_COUPONS = "/home/addCoupons";

	/**
	 * app发出获取优惠券日志的请求
	 */
	public static final String PATH_GET_COUPON_LOGS = "/home/getCouponLogs";

	/**
	 * app发出绑定车牌号的请求
	 */
	public static final String PATH_BIND_PLATE = "/home/bindPlate";

	/**
	 * app发出锁定车辆的请求
	 */
	public static final String PATH_LOCK_CAR = "/home/lockCar";

	/**
	 * app发出反馈意见的请求
	 */
	public static final String PATH_FEEDBACK = "/home/feedback";

	/**
	 * app发出检查版本更新的请求
	 */
	public static final String PATH_CHECK_VERSION = "/public/checkVersion";

	/**
	 * app发出获取车场信息的请求
	 */
	public static final String PATH_GET_PARK_INFO = "/public/getParkInfo";

	/**
	 * app发出申请车场授权的请求
	 */
	public static final String PATH_USER_AUTH_APPLY = "/home/userAuthApply";

	/**
	 * app发出获取认证类型的请求
	 */
	public static final String PATH_GET_PARK_AUTH_TYPE = "/home/getParkAuthType";

	/**
	 * app发出更改员工认证授权绑定车牌号的请求
	 */
	public static final String PATH_USER_CHANGE_AUTH_PLATE = "/home/userChangeAuthPlate";

	/**
	 * app发出用户认证的请求
	 */
	public static final String PATH_GET_USER_AUTH = "/home/getUserAuth";

	/**
	 * app发出获取用户认证权限的请求
	 */
	public static final String PATH_GET_USER_AUTH_FUNCS = "/home/getUserAuthFuncs";

	/**
	 * app发出获取所有绑定车牌的请求
	 */
	public static final String PATH_GET_BIND_PLATES = "/home/getBindPlates";

	/**
	 * app发出获取绑定车牌的请求
	 */
	public static final String PATH_GET_BIND_PLATE = "/home/getBindPlate";
	
	/**
	 * app发出获取访客信息的请求
	 */
	public static final String PATH_GET_VISITOR_HISTORY = "/home/getvisitorhistory";

	/**
	 * POST请求方式
	 */
	public static final String HTTP_POST = "post";

	/**
	 * GET请求方式
	 */
	public static final String HTTP_GET = "get";

	/**
	 * 结果的键值
	 */
	public static final String RESULT_KEY = "result";

	/**
	 * app发出登陆的请求
	 */
	public static final String PATH_LOGIN = "/public/login";

	/**
	 * 请求验证码的路径
	 */
	public static final String PATH_GET_SMS_CODE = "/public/getsmscode";

	/**
	 * 更新用户信息的路径
	 */
	public static final String PATH_UPDATE_USER_INFO = "/home/updateUserInfo";

	/**
	 * app发出注册的请求
	 */
	public static final String PATH_REGISTER = "/public/register";

	/**
	 * app发出更改密码的请求
	 */
	public static final String PATH_CHANGE_PASSWORD = "/home/changePassword";

	/**
	 * app发出更改绰号的请求
	 */
	public static final String PATH_CHANGE_USER_NAME = "/home/changeUserName";

	/**
	 * app发出获取用户信息的请求
	 */
	public static final String PATH_GET_USER_INFO = "/home/getUserInfo";

	/**
	 * app获取车场列表的请求
	 */
	public static final String PATH_GET_PARKS = "/public/getParks";

	/**
	 * app搜索车场的请求
	 */
	public static final String PATH_SEARCH_PARKS = "/public/searchParks";

	/**
	 * app获取附近车场列表的请求
	 */
	public static final String PATH_SEARCH_NEAR_PARKS = "/public/searchNearParks";

	/**
	 * 发送验证码的路径
	 */
	public static final String PATH_SEND_SMS_CODE = "/public/getsmscode";

	/**
	 * 忘记密码的路径
	 */
	public static final String PATH_FORGET_PASSWORD = "/public/forgetpassword";

	/**
	 * 检查验证码的路径
	 */
	public static final String PATH_CHECK_SMS_CODE = "/public/checksmscode";

	/**
	 * 上传设备信息给服务器的路径
	 */
	public static final String PATH_UPDATE_DEVICE_INFO = "/home/updateDeviceInfo";

	/**
	 * 根据关键字自动提示地址的请求
	 */
	public static final String PATH_AUTOCOMPLETE_PARKS = "/public/autocompleteparks";

	/**
	 * app获取车场图片的请求
	 */
	public static final String PATH_GET_PARK_IMAGE = "/public/getParkImage";

	/**
	 * 获取收藏列表的请求
	 */
	public static final String PATH_GET_FAVORITE = "/home/getFavorite";

	/**
	 * 获取收藏车场列表的请求
	 */
	public static final String PATH_GET_FAVORITE_PARKS = "/home/getFavoriteParks";

	/**
	 * 修改收藏车场列表的请求
	 */
	public static final String PATH_UPDATE_FAVORITE_PARK = "/home/updateFavoritePark";

	/**
	 * 获取收藏列表parkIDs的请求
	 */
	public static final String PATH_GET_FAVORITE_PARK_IDS = "/home/getFavoriteParkIDs";
	/**
	 * app发出询问订单情况的请求
	 */
	public static final String PATH_ASK_ORDER = "/home/askOrder";
	
	/**
	 * app发出询问账户余额的请求
	 */
	public static final String PATH_ASK_AMOUNT = "/home/askAmount";
	
	/**
	 * app发出询问访客余额的请求
	 */
	public static final String PATH_ASK_VISITOR_AMOUNT = "/home/askVisitorAmount";

	/**
	 * 启动app更新升级功能的广播
	 */
	public static final String ACTION_UPDATE_APK = "cn.com.pelrara.mobilepark.UPDATE_APK";

	/**
	 * 反馈类型的键值
	 */
	public static final String FEEDBACK_TYPE_KEY = "feedbackType";

	/**
	 * 反馈意见内容的键值
	 */
	public static final String CONTENT_KEY = "content";

	/**
	 * 联系方式的键值
	 */
	public static final String CONTACT_INFO_KEY = "contactInfo";

	/**
	 * 车牌号的键值
	 */
	public static final String PLATES_KEY = "plates";

	/**
	 * 旧车牌号的键值
	 */
	public static final String OLD_PLATE_KEY = "oldPlate";

	/**
	 * 车牌号的键值
	 */
	public static final String PLATE_KEY = "plate";

	/**
	 * 优惠券的键值
	 */
	public static final String COUPON_KEY = "coupon";

	/**
	 * type的键值
	 */
	public static final String TYPE_KEY = "type";

	/**
	 * 优惠券日志的键值
	 */
	public static final String COUPON_LOG_KEY = "couponLog";

	/**
	 * 优惠券编号的键值
	 */
	public static final String COUPON_CODE_KEY = "couponCode";

	/**
	 * 优惠券编号的键值
	 */
	public static final String COUPON_CODES_KEY = "couponCodes";

	/**
	 * 接收者的手机号的键值
	 */
	public static final String RECEIVER_TEL_NO_KEY = "receiverTelNo";

	/**
	 * 订单的键值
	 */
	public static final String ORDER_KEY = "order";
	
	/**
	 * 订单ID的键值
	 */
	public static final String ORDER_ID_KEY = "orderID";

	/**
	 * 订单编号的键值
	 */
	public static final String ORDER_CODE_KEY = "orderCode";

	/**
	 * 支付类型的键值
	 */
	public static final String PAY_TYPE_KEY = "payType";

	/**
	 * 终端IP的键值
	 */
	public static final String SPBILL_CREATE_IP_KEY = "spbill_create_ip";

	/**
	 * 订单状态的键值
	 */
	public static final String ORDER_STATUS_KEY = "orderStatus";

	/**
	 * 选择优惠券类型的键值
	 */
	public static final String SELECT_COUPON_TYPE_KEY = "selectCouponType";

	/**
	 * 搜优惠券是否可以赠送的键值
	 */
	public static final String CAN_GIVE_KEY = "canGive";

	/**
	 * 车牌号操作的键值
	 */
	public static final String PLATE_OPERATION_KEY = "plateOperation";

	/**
	 * 车牌号锁定标记的键值
	 */
	public static final String LOCK_FLAG_KEY = "lockflag";

	/**
	 * 车牌号操作类型的键值
	 */
	public static final String PLATE_OPERATION_TYPE_KEY = "plateOperationType";

	/**
	 * 车牌号锁定密码的键值
	 */
	public static final String LOCK_PASSWORD_KEY = "lockPassword";

	/**
	 * 电子邮箱的键值
	 */
	public static final String EMAIL_KEY = "email";

	/**
	 * 手机号的键值
	 */
	public static final String TEL_NO_KEY = "telNo";

	/**
	 * 访客登记请求
	 */
	public static final String PATH_RECORD_VISITOR = "/home/recordvisitor";
	
	/**
	 * 取消访客登记请求
	 */
	public static final String PATH_CANCEL_VISITOR= "/home/cancelvisitor";
	
	/**
	 * 获取所有业主车场的请求
	 */
	public static final String PATH_GET_OWNER_PARKS = "/home/getOwnerParks";
	
	/**
	 * 获取所有已发优惠券的请求
	 */
	public static final String PATH_GET_PARK_DISCOUNT_LIST = "/home/getParkDiscountList";
	
	/**
	 * 发送车场优惠券的请求
	 */
	public static final String PATH_SEND_PARK_DISCOUNT = "/home/sendParkDiscount";
	
	
	/**
	 * 根据车牌号获取用户信息的请求
	 */
	public static final String PATH_GET_USER_BY_PLATE = "/home/getUserByPlate";
	

	/**
	 * 服务器返回结果中的数据中标志是否成功的键值
	 */
	public static final String SUCCESS_KEY = "success";

	/**
	 * 服务器返回结果中的数据中是否登陆的键值
	 */
	public static final String LOGIN_KEY = "login";

	/**
	 * 服务器返回结果中的数据中出现msg（异常）的键值
	 */
	public static final String MESSAGE_KEY = "message";

	/**
	 * 服务器返回结果中的数据的键值
	 */
	public static final String DATA_KEY = "data";

	/**
	 * 用户名的键值
	 */
	public static final String USERNAME_KEY = "username";

	/**
	 * 密码的键值
	 */
	public static final String PASSWORD_KEY = "pwd";

	/**
	 * 新密码的键值
	 */
	public static final String NEW_PASSWORD_KEY = "newPwd";

	/**
	 * 登陆方式的键值
	 */
	public static final String LOGIN_TYPE_KEY = "loginType";

	/**
	 * 自动登陆的键值
	 */
	public static final String IS_AUTO_LOGIN_KEY = "isAutoLogin";

	/**
	 * deviceToken的键值
	 */
	public static final String DEVICE_TOKEN_KEY = "deviceToken";

	/**
	 * 设备类型的键值
	 */
	public static final String PLATE_FORM_TYPE_KEY = "plateFormType";

	/**
	 * 系统版本号的键值
	 */
	public static final String SYS_VERSION_NUM_KEY = "sysVersionNum";
	
	/**
	 * STRING_ONE and STRING_ZERO hold 1 and 0 as text. Being String objects, they must be compared
	 * with equals, e.g. STRING_ONE.equals(value), not with ==. String.valueOf(FLAG_YES) yields 1,
	 * equal to STRING_ONE, and String.valueOf(FLAG_NO) yields 0, equal to STRING_ZERO, so the text
	 * and int forms convert into each other without a lookup table.
	 */
	public static final String STRING_ONE = "1";
	
	/**
	 * The text 0 is also the number behind FLAG_NO, FLAG_DEFAULT, SWITCH_CLOSED, STATUS_INVALID,
	 * UNSELECTED and RESULT_NONE. Integer.parseInt(STRING_ZERO) gives 0, which cannot by itself
	 * say which of those code sets is meant.
	 */
	public static final String STRING_ZERO = "0";

	/**
	 * 最新app版本列表的键值
	 */
	public static final String APP_VERSION_LIST_KEY = "AppVersionList";

	/**
	 * 错误信息的键值
	 */
	public static final String MSG_KEY = "msg";

	/**
	 * 用户信息的键值
	 */
	public static final String USER_KEY = "user";

	/**
	 * 车场信息的键值
	 */
	public static final String PARK_KEY = "park";

	/**
	 * 车场名的键值
	 */
	public static final String PARK_NAME_KEY = "parkName";

	/**
	 * 路径的键值
	 */
	public static final String ROUTE_KEY = "route";

	/**
	 * 更新进度的广播
	 */
	public static final String ACTION_UPDATE_ITEM_PROGRESS = "cn.com.pelrara.mobilepark.UPDATE_ITEM_PROGRESS";

	/**
	 * 用户列表的键值
	 */
	public static final String USER_LIST_KEY = "userList";

	/**
	 * appUser的键值
	 */
	public static final String APP_USER_KEY = "appUser";

	/**
	 * appUserID的键值
	 */
	public static final String APP_USER_ID_KEY = "appUserID";

	/**
	 * toappUserID的键值
	 */
	public static final String TO_APP_USER_ID_KEY = "toAppUserID";

	/**
	 * authTypeID的键值
	 */
	public static final String AUTH_TYPE_ID_KEY = "authTypeID";

	/**
	 * authTypeName的键值
	 */
	public static final String AUTH_TYPE_NAME_KEY = "authTypeName";

	/**
	 * cityNo的键值
	 */
	public static final String CITY_NO_KEY = "cityNo";

	/**
	 * 查询结果的键值
	 */
	public static final String RESULT_DATA_KEY = "result";

	/**
	 * 是否管控城市的键值
	 */
	public static final String IS_CONTROL_CITY_KEY = "isControlCity";

	/**
	 * 规则1的键值
	 */
	public static final String RULE1_KEY = "rule1";

	/**
	 * 规则2的键值
	 */
	public static final String RULE2_KEY = "rule2";

	/**
	 * 天气信息的键值
	 */
	public static final String WEATHER_INFO_KEY = "weatherinfo";

	/**
	 * 天气图标的键值
	 */
	public static final String IMG_KEY = "img";
	
	/**
	 * 字典表的键值
	 */
	public static final String DIC_ITEM_LIST_KEY = "DicItemList";
	
	/**
	 * 优惠券列表的键值
	 */
	public static final String COUPON_LIST_KEY = "couponList";
	
	/**
	 * 优惠券列表的键值
	 */
	public static final String DISCOUNT_LIST_KEY = "discountList";
	
	/**
	 * 优惠券统计列表的键值
	 */
	public static final String STAT_DISCOUNT_LIST_KEY = "StatDiscountList";

	/**
	 * 优惠券列表的键值
	 */
	public static final String COUPON_LIST_DATA_KEY = "couponList";

	/**
	 * 提车单列表的键值
	 */
	public static final String ORDER_LIST_KEY = "orderList";

	/**
	 * 客户端版本号的键值
	 */
	public static final String CLIENT_VERSION_KEY = "clientVersion";

	/**
	 * 搜索类型的键值
	 */
	public static final String SEARCH_TYPE_KEY = "searchType";

	/**
	 * 驾车路径结果的键值
	 */
	public static final String DRIVING_ROUTE_RESULT_KEY = "drivingRouteResult";

	/**
	 * 兴趣点的键值
	 */
	public static final String POI_KEY = "poi";

	/**
	 * 纬度的键值
	 */
	public static final String LATITUDE_KEY = "latitude";

	/**
	 * 经度的键值
	 */
	public static final String LONGITUDE_KEY = "longitude";

	/**
	 * 精度的键值
	 */
	public static final String ACCURACY_KEY = "accuracy";

	/**
	 * 验证码的键值
	 */
	public static final String SMS_CODE_KEY = "smscode";

	/**
	 * 验证码类型的键值
	 */
	public static final String SMS_CODE_TYPE_KEY = "smscodetype";

	/**
	 * 省份的键值
	 */
	public static final String PROVINCE_KEY = "province";

	/**
	 * 城市的键值
	 */
	public static final String CITY_KEY = "city";

	/**
	 * 区县的键值
	 */
	public static final String DISTRICT_KEY = "district";

	/**
	 * pkg的键值
	 */
	public static final String PKG_KEY = "pkg";

	/**
	 * 是否是收藏的键值
	 */
	public static final String IS_FAVORITE_KEY = "isFavorite";

	/**
	 * userID的键值
	 */
	public static final String USER_ID_KEY = "userID";

	/**
	 * parkID的键值
	 */
	public static final String PARK_ID_KEY = "parkID";
	
	/**
	 * visitorID的键值
	 */
	public static final String VISITOR_ID_KEY = "visitorID";

	/**
	 * searchText的键值
	 */
	public static final String SEARCH_TEXT_KEY = "searchText";

	/**
	 * minX的键值
	 */
	public static final String MIN_X_KEY = "minX";

	/**
	 * minY的键值
	 */
	public static final String MIN_Y_KEY = "minY";

	/**
	 * maxX的键值
	 */
	public static final String MAX_X_KEY = "maxX";

	/**
	 * maxY的键值
	 */
	public static final String MAX_Y_KEY = "maxY";

	/**
	 * routeID的键值
	 */
	public static final String ROUTE_ID_KEY = "routeID";

	/**
	 * userX的键值
	 */
	public static final String USER_X_KEY = "userX";

	/**
	 * userY的键值
	 */
	public static final String USER_Y_KEY = "userY";

	/**
	 * path的键值
	 */
	public static final String PATH_KEY = "path";

	/**
	 * rows的键值
	 */
	public static final String ROWS_KEY = "rows";

	/**
	 * offset的键值
	 */
	public static final String OFFSET_KEY = "offset";

	/**
	 * issueID的键值
	 */
	public static final String ISSUE_ID_KEY = "issueID";

	/**
	 * list的键值
	 */
	public static final String LIST_KEY = "list";

	/**
	 * routeList的键值
	 */
	public static final String ROUTE_LIST_KEY = "routeList";

	/**
	 * appVersionList的键值
	 */
	public static final String APP_VERSION_LIST_DATA_KEY = "AppVersionList";

	/**
	 * appUserList的键值
	 */
	public static final String APP_USER_LIST_KEY = "AppUserList";

	/**
	 * 更新城市信息的广播
	 */
	public static final String ACTION_UPDATE_CITY_INFO = "cn.com.pelrara.mobilepark.UPDATE_CITYINFO";

	/**
	 * 传递过来从那个第几个消息过来的数据的key
	 */
	public static final String MSG_INDEX_KEY = "KEY_MSG_INDEX";

	/**
	 * 从车辆绑定界面进来到添加界面的key
	 */
	public static final String FROM_MY_PLATE_KEY = "KEY_FROM_MY_PLATE";

	/**
	 * 从访客界面进来的界面的key
	 */
	public static final String FROM_MY_VISITOR_KEY = "KEY_FROM_MY_VISITOR";

	/**
	 * appCar的键值
	 */
	public static final String APP_CAR_KEY = "appCar";

	/**
	 * 首页功能ID
	 */
	public static final String HOME_FUNC_ID_KEY = "KEY_HOME_FUNC_ID";

	/**
	 * 是否从首页进入的key
	 */
	public static final String IS_FROM_HOME_KEY = "KEY_IS_FROM_HOME";

	/**
	 * cache的SP名
	 */
	public static final String SP_CACHE_NAME = "SP_CACHE";
	
	/**
	 * 系统配置项的SP名
	 */
	public static String SP_SYSCONFIG_NAME = "SP_SYSCONFIG";
	
	/**
	 * 首次定位到的城市信息的SP名
	 */
	public static final String SP_LOCATE_CITY_NAME = "SP_LOCATE_CITY";
	
	/**
	 * APK的SP名
	 */
	public static final String SP_APK_NAME = "SP_APK";
	
	/**
	 * 用户信息的SP名
	 */
	public static final String SP_USER_INFO_NAME = "SP_USER_INFO";
	
	/**
	 * 基础信息首页的SP名
	 */
	public static final String SP_SERVICE_INFO_INDEX_NAME = "SP_SERVICE_INFO_INDEX";
	
	/**
	 * 基础信息首页条数的key
	 */
	public static final String SERVICE_INFO_INDEX_NUM_KEY = "KEY_SERVICE_INFO_INDEX_NUM";
	
	/**
	 *基础信息首页的内容的key
	 */
	public static final String SERVICE_INFO_INDEX_CONTENT_KEY = "KEY_SERVICE_INFO_INDEX_CONTENT";
	
	/**
	 *基础信息首页是否有车场的key
	 */
	public static final String SERVICE_INFO_INDEX_HAS_PARK_KEY = "KEY_SERVICE_INFO_INDEX_HASPARK";
	
	/**
	 *基础信息的SP名
	 */
	public static final String SP_SERVICE_INFO_NAME = "SP_SERVICE_INFO";
	
	/**
	 * 车场信息的SP名
	 */
	public static final String SP_PARK_INFO_NAME = "SP_PARK_INFO";
	
	/**
	 * 车牌信息的SP名
	 */
	public static final String SP_CAR_INFO_NAME = "SP_CAR_INFO";
	
	/**
	 *新消息的SP名
	 */
	public static final String SP_NEW_MSG_NAME = "SP_NEW_MSG";
	
	/**
	 *新消息数量的key
	 */
	public static final String NEW_MSG_NUM_KEY = "KEY_NEW_MSG_NUM";
	
	/**
	 *访客信息的SP名
	 */
	public static final String SP_VISITOR_INFO_NAME = "SP_VISTOR_INFO";
	
	/**
	 * 访客条数的key
	 */
	public static final String VISITOR_ITEM_NUM_KEY = "KEY_VISITOR_ITEM_NUM";
	
	/**
	 *访客内容的key
	 */
	public static final String VISITOR_CONTENT_KEY = "KEY_VISITOR_CONTENT";
	
	/**
	 * 车辆条数的key
	 */
	public static final String CAR_ITEM_NUM_KEY = "KEY_CAR_ITEM_NUM";
	
	/**
	 *车辆内容的key
	 */
	public static final String CAR_CONTENT_KEY = "KEY_CAR_CONTENT";
	
	/**
	 *收藏的车场的SP名
	 */
	public static final String SP_FAVORITE_PARK_INFO_NAME = "SP_FAVORITEPARK_INFO";
	
	/**
	 * 方向的键值
	 */
	public static final String DIRECTION_KEY = "direction";

	/**
	 * 扫描跨度的键值
	 */
	public static final String SCAN_SPAN_KEY = "scanSpan";

	/**
	 * 是否发送定位请求的键值
	 */
	public static final String IS_REQUEST_LOCATION_KEY = "isRequestLocation";

	/**
	 * 从哪个activity发的定位的键值
	 */
	public static final String IS_FROM_MAIN_KEY = "isFROMMAIN";

	/**
	 * 纵向范围的键值
	 */
	public static final String LATITUDE_SPAN_KEY = "latitudeSpan";

	/**
	 * 横向范围的键值
	 */
	public static final String LONGITUDE_SPAN_KEY = "longitudeSpan";

	/**
	 * 地理点的键值
	 */
	public static final String GEO_POINT_KEY = "geoPoint";

	/**
	 * 地图模式的键值
	 */
	public static final String MAP_MODE_KEY = "mapMode";

	/**
	 * 缩放级别的键值
	 */
	public static final String ZOOM_LEVEL_KEY = "zoomLevel";

	/**
	 * 展示类型的键值
	 */
	public static final String SHOW_TYPE_KEY = "showType";

	/**
	 * 车牌的消息广播的key
	 */
	public static final String CAR_MSG_KEY = "carMsg";

	/**
	 * 访客车辆的消息广播的key
	 */
	public static final String VISITOR_CAR_MSG_KEY = "visitorCarMsg";

	/**
	 * 车场的消息广播的key
	 */
	public static final String PARK_MSG_KEY = "parkMsg";

	/**
	 * 业主列表的键值
	 */
	public static final String USER_OWNER_LIST_KEY = "userOwnerList";

	/**
	 * 用户的业主状态的键值
	 */
	public static final String USER_OWNER_STATE_KEY = "userOwnerState";

	/**
	 * 车场的认证类型的键值
	 */
	public static final String PARK_AUTH_TYPE_LIST_KEY = "parkAuthTpyeList";

	/**
	 * 用户认证参数的键值
	 */
	public static final String USER_AUTH_PARAMS_KEY = "userAuthParams";

	/**
	 * 用户身份认证权限的键值
	 */
	public static final String USER_AUTH_FUNCS_KEY = "userAuthFuncs";

	/**
	 * 验证信息的广播key
	 */
	public static final String AUTH_MSG_KEY = "authMsg";

	/**
	 * appCars的键值
	 */
	public static final String APP_CARS_KEY = "appCars";

	/**
	 * 锁定车牌的消息广播key
	 */
	public static final String LOCK_CAR_MSG_KEY = "lockCarMsg";

	/**
	 * 关注车场的消息广播key
	 */
	public static final String GUANZHU_MSG_KEY = "guanZhuMsg";

	/**
	 * 绑定车牌的广播的key
	 */
	public static final String BANGDING_MSG_KEY = "bangDingMsg";

	/**
	 * 从路线界面跳转到主界面的key
	 */
	public static final String FROM_ROUTE_TO_MAIN_KEY = "KEY_FROM_ROUTE_TO_MAIN";;

	/**
	 * type的键值
	 */
	public static final String TYPE_VALUE_KEY = "type";

	/**
	 * 反馈建议类型的key
	 */
	public static final String SUGGEST_FEEDBACK_TYPE_KEY = "KEY_SUGGEST_FEEDBACK_TYPE";

	/**
	 * 退出登录的广播
	 */
	public static final String ACTION_LOGOUT = "cn.com.pelrara.mobilepark.BROADCAST_LOGOUT";

	/**
	 * 定位城市纬度的键值
	 */
	public static final String LOCATE_CITY_LATITUDE_PREF_KEY = "LOCATE_CITY_LATITUDE";

	/**
	 * 定位城市经度的键值
	 */
	public static final String LOCATE_CITY_LONGITUDE_PREF_KEY = "LOCATE_CITY_LONGITUDE";

	/**
	 * 是否是第一次打开应用的键值
	 */
	public static final String APK_FIRST_TIME_PREF_KEY = "APK_FIRST_TIME";

	/**
	 * App版本名称的键值
	 */
	public static final String APK_VERSION_NAME_PREF_KEY = "APK_VERSION_NAME";

	/**
	 * App版本id的键值
	 */
	public static final String APK_VERSION_ID_PREF_KEY = "APK_VERSION_ID";

	/**
	 * App版本类型的键值
	 */
	public static final String APK_VERSION_TYPE_PREF_KEY = "APK_VERSION_TYPE";

	/**
	 * App版本大小的键值
	 */
	public static final String APK_VERSION_SIZE_PREF_KEY = "APK_VERSION_SIZE";

	/**
	 * App版本备注的键值
	 */
	public static final String APK_VERSION_REMARK_PREF_KEY = "APK_VERSION_REMARK";

	/**
	 * App版本下载地址的键值
	 */
	public static final String APK_VERSION_URL_PREF_KEY = "APK_VERSION_URL";

	/**
	 * App版本下载状态的键值
	 */
	public static final String APK_VERSION_DOWNLOAD_PREF_KEY = "APK_VERSION_DOWNLOAD";

	/**
	 * App已下载大小的键值
	 */
	public static final String APK_VERSION_DOWNLOAD_SIZE_PREF_KEY = "APK_VERSION_DOWNLOAD_SIZE";

	/**
	 * 最后安装到设备上的versionCode的键值
	 */
	public static final String LAST_USED_VERCODE_PREF_KEY = "LAST_USED_VERCODE";

	/**
	 * 用户对象的键值
	 */
	public static final String USER_PREF_KEY = "USER";

	/**
	 * 用户id的键值
	 */
	public static final String USER_ID_PREF_KEY = "USER_ID";

	/**
	 * 用户密码的键值
	 */
	public static final String USER_PASSWORD_PREF_KEY = "USER_PASSWORD";

	/**
	 * 用户车牌的json串的键值
	 */
	public static final String USER_PLATES_PREF_KEY = "USER_PLATES";

	/**
	 * 用户收藏车场的键值
	 */
	public static final String FAVORITE_PARK_PREF_KEY = "FAVORITE_PARK";

	/**
	 * 用户收藏路线的键值
	 */
	public static final String FAVORITE_ROUTE_PREF_KEY = "FAVORITE_ROUTE";

	/**
	 * 是否自动登录的键值
	 */
	public static final String IS_AUTO_LOGIN_PREF_KEY = "IS_AUTO_LOGIN";

	/**
	 * 是否记住密码键值
	 */
	public static final String IS_REMEMBER_PASSWORD_PREF_KEY = "IS_REMEMBER_PASSWORD";

	/**
	 * 是否登陆的键值
	 */
	public static final String IS_LOGIN_PREF_KEY = "IS_LOGIN";

	/**
	 * 地图中心点的纬度的键值
	 */
	public static final String MAP_CENTER_LAT_PREF_KEY = "MAP_CENTER_LAT";

	/**
	 * 地图中心点的经度的键值
	 */
	public static final String MAP_CENTER_LON_PREF_KEY = "MAP_CENTER_LON";

	/**
	 * 标志值
	 */
	public static final int FLAG_NO = 0x0;
	/**
	 * FLAG_YES is 1 and FLAG_NO is 0, so a flag becomes a boolean with flag == FLAG_YES. That test
	 * reads any value other than 1, including one outside this pair such as 2, as no.
	 */
	public static final int FLAG_YES = 0x1;
	/**
	 * FLAG_DEFAULT has the same value as FLAG_NO, so a flag left at its default reads as no. flag
	 * == FLAG_NO is true for it, and once set, the two cannot be told apart. If FLAG_DEFAULT were
	 * 1 instead, every defaulted flag would compare equal to FLAG_YES.
	 */
	public static final int FLAG_DEFAULT = 0x0;
	
	/**
	 * 我的车辆文件的SP名
	 */
	public static final String SP_MY_CARS_INFO_NAME = "SP_MYCARS_INFO";
	
	/**
	 * 我的访客信息文件的SP名
	 */
	public static final String SP_MY_VISITORS_INFO_NAME = "SP_MYVISTORS_INFO";
	
	/**
	 * 服务详情条数的key
	 */
	public static final String SERVICE_ITEM_NUM_KEY = "KEY_SERVICE_ITEM_NUM";
	
	/**
	 * 服务详情首页内容的KEY
	 */
	public static final String SERVICE_CONTENT_KEY = "KEY_SERVICE_CONTENT";;
	
	/**
	 * 服务详情首页内容SP名
	 */
	public static final String SP_SERVICE_INFO_CONTENT_INDEX_NAME = "SP_SERVICE_INFO_CONTENT_INDEX";

	/**
	 * 车场条数的key
	 */
	public static final String PARK_ITEM_NUM_KEY = "KEY_PARK_ITEM_NUM";
	
	/**
	 * 车场内容的KEY
	 */
	public static final String PARK_CONTENT_KEY = "KEY_PARK_CONTENT";
	
	/**
	 * parkIDs的键值
	 */
	public static final String PARK_IDS_KEY = "parkIDs";
	
	/**
	 * 访客车牌号的KEY
	 */
	public static final String VISIT_PLATE_KEY = "KEY_VISIT_PLATE";
	
	/**
	 * 访客列表的键值
	 */
	public static final String APP_VISITORS_KEY = "appVisitors";
	
	/**
	 * 访客车牌的键值
	 */
	public static final String VISITOR_PLATE_KEY = "visitorPlate";
	
	/**
	 * 访客时间的键值
	 */
	public static final String VISITOR_TIME_KEY = "visitorTime";
	
	/**
	 * 访客姓名的键值
	 */
	public static final String VISITOR_NAME_KEY= "visitorName";
	
	/**
	 * 备注的键值
	 */
	public static final String REMARK_KEY= "remark";
	
	/**
	 * 优惠券列表的键值
	 */
	public static final String DISCOUNT_LIST_DATA_KEY = "discountList";
	
	/**
	 * 优惠券ID的键值
	 */
	public static final String DISCOUNT_ID_KEY = "discountID";
	
	/**
	 * 优惠券名称的键值
	 */
	public static final String DISCOUNT_NAME_KEY = "discountName";
	
	/**
	 * 车场优惠券列表的键值
	 */
	public static final String APP_PARK_DISCOUNT_LIST_KEY = "AppParkeleDiscontList";
	
	/**
	 * 服务器返回结果中的数据中的stateType的键值
	 */
	public static final String STAT_TYPE_KEY = "statType";

	/**
	 * 服务器返回结果中的数据中的errorType的键值
	 */
	public static final String ERROR_TYPE_KEY = "errorType";

	/**
	 * 服务器地址
	 */
	public static final String SERVER_URL_PREF_KEY = "SERVER_URL";

	/**
	 * 百度地图的key
	 */
	public static final String BAIDU_AK_PREF_KEY = "BAIDU_AK";

	/**
	 * md5信息
	 */
	public static final String MD5_PREF_KEY = "MD5";

	/**
	 * 密码最短长度值
	 */
	public static final String PASSWORD_MIN_LENGTH_PREF_KEY = "PASSWORD_MIN_LENGTH";

	/**
	 * 定位城市名称的键值
	 */
	public static final String LOCATE_CITY_NAME_PREF_KEY = "LOCATE_CITY_NAME";

	/**
	 * 定位城市代码的键值
	 */
	public static final String LOCATE_CITY_CODE_PREF_KEY = "LOCATE_CITY_CODE";

	/**
	 * Login成功后发送的广播事件
	 */
	public static final String ACTION_LOGIN = "cn.com.pelrara.mobilepark.BROADCAST_LOGIN";

	/**
	 * 结果代码
	 */
	public static final int RESULT_SUCCESS = 0x1;
	/**
	 * Success is 1 and failure is 2, while RESULT_NONE further down is 0, so the three result
	 * codes are distinct and 0 does not mean failure. With code 0, code == RESULT_FAILURE is false
	 * but code != RESULT_SUCCESS is true, so the two tests sort RESULT_NONE differently.
	 */
	public static final int RESULT_FAILURE = 0x2;

	/**
	 * 开关代码
	 */
	public static final int SWITCH_CLOSED = 0x0;
	/**
	 * SWITCH_CLOSED is 0 and SWITCH_OPEN is 1. The TOGGLE_ codes further down use 1 for on but 2
	 * for off, so 0 means closed here and matches nothing there. A value from one set compared
	 * with a constant from the other gives a wrong answer for the off state.
	 */
	public static final int SWITCH_OPEN = 0x1;
	

	/**
	 * 微信开发者认证ID
	 */
	public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

	/**
	 * QQ开发者认证ID
	 */
	public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

	/**
	 * 微信分享的密钥
	 */
	public static final String SHARE_APP_SECRET = "YOUR_SHARE_APP_SECRET";



	/**
	 * 级别代码
	 */
	public static final int LEVEL_LOW = 0x1;
	/**
	 * Levels rise one step at a time from LEVEL_LOW 1 through LEVEL_MEDIUM 2 to LEVEL_HIGH 3, so
	 * integer comparison orders them. For example, level >= LEVEL_MEDIUM is true for 2 and 3 and
	 * false for 1.
	 */
	public static final int LEVEL_MEDIUM = 0x2;
	/**
	 * LEVEL_HIGH 3 is the top of the range 1 to 3. There is no level 0, so 0 falls below
	 * LEVEL_LOW, and level >= LEVEL_LOW rejects it.
	 */
	public static final int LEVEL_HIGH = 0x3;
	/**
	 * 有效状态代码
	 */
	public static final int STATUS_VALID = 0x1;
	/**
	 * STATUS_VALID is 1 and STATUS_INVALID is 0, the same numbers as FLAG_YES and FLAG_NO. An int
	 * field left at Java's default of 0 therefore reads as invalid, not valid.
	 */
	public static final int STATUS_INVALID = 0x0;
	/**
	 * 选中状态代码
	 */
	public static final int SELECTED = 0x1;
	/**
	 * SELECTED is 1 and UNSELECTED is 0, so flipping a state can be written as 1 - state. For
	 * example, 1 - SELECTED gives 0 and 1 - UNSELECTED gives 1; this holds only while the pair
	 * stays at 0 and 1.
	 */
	public static final int UNSELECTED = 0x0;
	/**
	 * 初始值
	 */
	public static final int INITIAL_INDEX = 0x0;
	/**
	 * INITIAL_INDEX and INITIAL_COUNT are both 0, so indexes are zero-based. With a count of n
	 * items starting at INITIAL_INDEX, the last valid index is n - 1, e.g. 4 for a count of 5.
	 */
	public static final int INITIAL_COUNT = 0x0;
	/**
	 * 状态标签1
	 */
	public static final String STATE_LABEL_1 = "\u7a7a\u95f2";
	/**
	 * 状态标签2
	 */
	public static final String STATE_LABEL_2 = "\u5df2\u51fa\u79df";

	/**
	 * 车位状态代码
	 */
	public static final int SPACE_STATE_RENTED = 0x2;
	/**
	 * Space states run NONE 0, IDLE 1, RENTED 2, so RENTED is the highest. Among these three,
	 * state > SPACE_STATE_IDLE is true only for RENTED.
	 */
	public static final int SPACE_STATE_IDLE = 0x1;
	/**
	 * SPACE_STATE_NONE is 0, so an int field that was never assigned, which Java starts at 0,
	 * reads as NONE rather than IDLE or RENTED.
	 */
	public static final int SPACE_STATE_NONE = 0x0;
	/**
	 * 开启与关闭代码
	 */
	public static final int TOGGLE_ON = 0x1;
	/**
	 * TOGGLE_ON is 1 and TOGGLE_OFF is 2, so 0 matches neither. An int field left at Java's
	 * default of 0 fails both value == TOGGLE_ON and value == TOGGLE_OFF, so a toggle has to be
	 * set explicitly before either test gives a true result.
	 */
	public static final int TOGGLE_OFF = 0x2;
	/**
	 * 页签代码
	 */
	public static final int TAB_FIRST = 0x2;
	/**
	 * Tab codes start at 2, not 0, and rise by 1 from TAB_FIRST 2 to TAB_SIXTH 7. To get a
	 * zero-based position, subtract TAB_FIRST, e.g. TAB_THIRD 4 minus 2 gives 2. Using a code
	 * directly as an array index lands two places too far.
	 */
	public static final int TAB_SECOND = 0x3;
	/**
	 * TAB_THIRD is 4, position 2 once TAB_FIRST is subtracted.
	 */
	public static final int TAB_THIRD = 0x4;
	/**
	 * TAB_FOURTH is 5, position 3 once TAB_FIRST is subtracted.
	 */
	public static final int TAB_FOURTH = 0x5;
	/**
	 * TAB_FIFTH is 6, position 4 once TAB_FIRST is subtracted.
	 */
	public static final int TAB_FIFTH = 0x6;
	/**
	 * TAB_SIXTH is 7, the last tab code. TAB_SIXTH - TAB_FIRST + 1 gives 6, the number of tab
	 * codes.
	 */
	public static final int TAB_SIXTH = 0x7;
	/**
	 * 渠道代码
	 */
	public static final int CHANNEL_FIRST = 0x0;
	/**
	 * Channel codes are zero-based, CHANNEL_FIRST 0, CHANNEL_SECOND 1, CHANNEL_THIRD 2. Unlike the
	 * tab codes, they can index a three-element array directly.
	 */
	public static final int CHANNEL_SECOND = 0x1;
	/**
	 * CHANNEL_THIRD 2 is the largest channel code, so any value above 2 falls outside the three
	 * channels.
	 */
	public static final int CHANNEL_THIRD = 0x2;
	/**
	 * 结果代码
	 */
	public static final int RESULT_NONE = 0x0;
	
	/**
	 * 更新设备信息的广播事件
	 */
	public static final String ACTION_UPDATE_DEVICE = "cn.com.pelrara.mobilepark.BROADCAST_UPDATE_DEVICE";
	
	/**
	 * 登录成功的广播事件
	 */
	public static final String ACTION_LOGIN_SUCCESS = "cn.com.pelrara.mobilepark.BROADCAST_LOGIN_SUCCESS";

	/**
	 * 注册成功时发送的广播事件
	 */
	public static final String ACTION_REGISTER = "cn.com.pelrara.mobilepark.BROADCAST_REGISTER";

	/**
	 * 获取用户信息的广播事件
	 */
	public static final String ACTION_GET_USERINFO = "cn.com.pelrara.mobilepark.BROADCAST_GET_USERINFO";

	/**
	 * 修改用户信息的广播事件
	 */
	public static final String ACTION_UPDATE_USERINFO = "cn.com.pelrara.mobilepark.BROADCAST_UPDATE_USERINFO";

	/**
	 * 更改密码时发送的广播事件
	 */
	public static final String ACTION_CHANGE_PASSWORD = "cn.com.pelrara.mobilepark.BROADCAST_CHANGE_PASSWORD";

	/**
	 * 更改绰号时发送的广播事件
	 */
	public static final String ACTION_CHANGE_USERNAME = "cn.com.pelrara.mobilepark.BROADCAST_CHANGE_USERNAME";

	/**
	 * 验证验证码是否正确时的广播事件
	 */
	public static final String ACTION_CHECK_SMSCODE = "cn.com.pelrara.mobilepark.BROADCAST_CHECK_SMSCODE";

	/**
	 * 获取验证码的广播事件
	 */
	public static final String ACTION_GET_SMSCODE = "cn.com.pelrara.mobilepark.BROADCAST_GET_SMSCODE";

	/**
	 * 根据手机号修改密码的广播事件
	 */
	public static final String ACTION_FORGET_PASSWORD = "cn.com.pelrara.mobilepark.BROADCAST_FORGET_PASSWORD";

	/**
	 * 重置密码成功的广播事件
	 */
	public static final String ACTION_RESET_PASSWORD_SUCCESS = "cn.com.pelrara.mobilepark.BROADCAST_RESET_PASSWORD_SUCCESS";

	/**
	 * 回调接收的广播事件
	 */
	public static final String ACTION_CALLBACK_RECEIVER = "cn.com.pelrara.mobilepark.BROADCAST_CALLBACK_RECEIVER_ACTION";

	/**
	 * 获取附近车场的广播事件
	 */
	public static final String ACTION_GET_NEAR_PARKS = "cn.com.pelrara.mobilepark.BROADCAST_GET_NEAR_PARKS";

	/**
	 * 获取车场的广播事件
	 */
	public static final String ACTION_GET_PARKS = "cn.com.pelrara.mobilepark.BROADCAST_GET_PARKS";

	/**
	 * 获取搜索车场的广播事件
	 */
	public static final String ACTION_SEARCH_PARKS = "cn.com.pelrara.mobilepark.BROADCAST_SEARCH_PARKS";

	/**
	 * 获取搜索更多车场的广播事件
	 */
	public static final String ACTION_SEARCH_MORE_PARKS = "cn.com.pelrara.mobilepark.BROADCAST_SEARCH_MORE_PARKS";

	/**
	 * 获取搜索附近车场的广播事件
	 */
	public static final String ACTION_SEARCH_NEAR_PARKS = "cn.com.pelrara.mobilepark.BROADCAST_SEARCH_NEAR_PARKS";

	/**
	 * 获取搜索更多附近车场的广播事件
	 */
	public static final String ACTION_SEARCH_MORE_NEAR_PARKS = "cn.com.pelrara.mobilepark.BROADCAST_SEARCH_MORE_NEAR_PARKS";

	/**
	 * 获取车场的广播事件
	 */
	public static final String ACTION_GET_PARK = "cn.com.pelrara.mobilepark.BROADCAST_GET_PARK";

	/**
	 * 获取更多优惠券列表的广播事件
	 */
	public static final String ACTION_GET_MORE_COUPONS = "cn.com.pelrara.mobilepark.BROADCAST_GET_MORE_COUPONS";

	/**
	 * 获取优惠券日志列表的广播事件
	 */
	public static final String ACTION_GET_COUPON_LOGS = "cn.com.pelrara.mobilepark.BROADCAST_GET_COUPON_LOGS";

	/**
	 * 获取更多优惠券日志列表的广播事件
	 */
	public static final String ACTION_GET_MORE_COUPON_LOGS = "cn.com.pelrara.mobilepark.BROADCAST_GET_MORE_COUPON_LOGS";

	/**
	 * 添加优惠券的广播事件
	 */
	public static final String ACTION_ADD_COUPON = "cn.com.pelrara.mobilepark.BROADCAST_ADD_COUPON";

	/**
	 * 赠送优惠券的广播事件
	 */
	public static final String ACTION_GIVE_COUPONS = "cn.com.pelrara.mobilepark.BROADCAST_GIVE_COUPONS";

	/**
	 * 获取订单列表的广播事件
	 */
	public static final String ACTION_GET_ORDERS = "cn.com.pelrara.mobilepark.BROADCAST_GET_ORDERS";

	/**
	 * 获取更多订单列表的广播事件
	 */
	public static final String ACTION_GET_MORE_ORDERS = "cn.com.pelrara.mobilepark.BROADCAST_GET_MORE_ORDERS";

	/**
	 * 取消订单的广播事件
	 */
	public static final String ACTION_CANCEL_ORDER = "cn.com.pelrara.mobilepark.BROADCAST_CANCEL_ORDER";

	/**
	 * 询问订单情况的广播
	 */
	public static final String ACTION_ASK_ORDER = "cn.com.pelrara.mobilepark.BROADCAST_ASK_ORDER";
	
	/**
	 * 询问订单情况_主界面看显示订单的广播
	 */
	public static final String ACTION_ASK_ORDER_FOR_HOME = "cn.com.pelrara.mobilepark.BROADCAST_ASK_ORDER_FOR_HOME";
	
	/**
	 * 查询订单状态的刷新card位置和数据
	 */
	public static final String ACTION_ASK_ORDER_FOR_PLATE = "cn.com.pelrara.mobilepark.BROADCAST_ASK_ORDER_FOR_PLATE";

	/**
	 * 询问账户余额的广播
	 */
	public static final String ACTION_ASK_AMOUNT = "cn.com.pelrara.mobilepark.BROADCAST_ASK_AMOUNT";
	
	/**
	 * 询问访客余额的广播
	 */
	public static final String ACTION_ASK_VISITOR_AMOUNT = "cn.com.pelrara.mobilepark.BROADCAST_ASK_VISITOR_AMOUNT";
	
	/**
	 * 创建账单的广播
	 */
	public static final String ACTION_BUILD_BILL = "cn.com.pelrara.mobilepark.BROADCAST_BUILD_BILL";

	/**
	 * 车辆身份认证的广播事件
	 */
	public static final String ACTION_IDENTIFY_REQUEST = "cn.com.pelrara.mobilepark.BROADCAST_IDENTIFY_REQUEST";

	/**
	 * 车辆身份认证的广播事件
	 */
	public static final String ACTION_IDENTIFY_REQUEST_OVER = "cn.com.pelrara.mobilepark.BROADCAST_IDENTIFY_REQUEST_OVER";

	/**
	 * 获取车辆身份认证类型的广播事件
	 */
	public static final String ACTION_IDENTIFY_TYPE_REQUEST = "cn.com.pelrara.mobilepark.BROADCAST_IDENTIFY_TYPE_REQUEST";

	/**
	 * 车辆身份授权的广播事件
	 */
	public static final String ACTION_IDENTIFY_AUTH = "cn.com.pelrara.mobilepark.BROADCAST_IDENTIFY_AUTH";

	/**
	 * 我的车辆身份授权的广播事件
	 */
	public static final String ACTION_IDENTIFY_MYAUTH = "cn.com.pelrara.mobilepark.BROADCAST_IDENTIFY_MYAUTH";

	/**
	 * 服务车辆身份授权的广播事件
	 */
	public static final String ACTION_IDENTIFY_AUTH_SERVICE = "cn.com.pelrara.mobilepark.BROADCAST_IDENTIFY_AUTH_SERVICE";

	/**
	 * 更改车辆的广播事件
	 */
	public static final String ACTION_CHANGE_IDENTIFY_PLATE = "cn.com.pelrara.mobilepark.BROADCAST_CHANGE_IDENTIFY_PLATE";

	/**
	 * 前往授权
	 */
	public static final String ACTION_GOTOAUTH = "cn.com.pelrara.mobilepark.BROADCAST_GOTOAUTH";

	/**
	 * 友盟收到新的消息的广播事件
	 */
	public static final String ACTION_YOUMENG_NEW_MSG = "cn.com.pelrara.mobilepark.BROADCAST_YOUMENG_NEW_MSG";

	/**
	 * 车牌的消息的广播事件
	 */
	public static final String ACTION_CAR_MSG = "cn.com.pelrara.mobilepark.BROADCAST_CAR_MSG";

	/**
	 * 访客的消息的广播事件
	 */
	public static final String ACTION_VISITOR_CAR_MSG = "cn.com.pelrara.mobilepark.BROADCAST_VISITOR_CAR_MSG";

	/**
	 * 车场的消息的广播事件
	 */
	public static final String ACTION_PARK_MSG = "cn.com.pelrara.mobilepark.BROADCAST_PARK_MSG";

	/**
	 * 消息提醒的广播事件
	 */
	public static final String ACTION_TOAST_MSG = "cn.com.pelrara.mobilepark.BROADCAST_TOAST_MSG";

	/**
	 * 验证信息的广播事件
	 */
	public static final String ACTION_AUTH_MSG = "cn.com.pelrara.mobilepark.BROADCAST_AUTH_MSG";

	/**
	 * 查询绑定界面车牌的广播事件
	 */
	public static final String ACTION_GET_BIND_PLATE = "cn.com.pelrara.mobilepark.BROADCAST_GET_BIND_PLATE";

	/**
	 * 绑定界面返回过来获取认证信息的广播事件
	 */
	public static final String ACTION_GET_CAR_INFOR = "cn.com.pelrara.mobilepark.BROADCAST_GET_CAR_INFOR";

	/**
	 * 获取认证权限的广播事件
	 */
	public static final String ACTION_GET_AUTH_FUNC = "cn.com.pelrara.mobilepark.BROADCAST_GET_AUTH_FUNC";

	/**
	 * 锁定车牌的广播事件
	 */
	public static final String ACTION_LOCKCAR_MSG = "cn.com.pelrara.mobilepark.BROADCAST_LOCKCAR_MSG";

	/**
	 * 关注车场的广播事件
	 */
	public static final String ACTION_GUANZHU_MSG = "cn.com.pelrara.mobilepark.BROADCAST_GUANZHU_MSG";

	/**
	 * 绑定车牌的广播事件
	 */
	public static final String ACTION_BANGDINGPLATE_MSG = "cn.com.pelrara.mobilepark.BROADCAST_BANGDINGPLATE_MSG";

	/**
	 * 获取所有车场优惠券的广播事件
	 */
	public static final String ACTION_GET_PARKDISCOUNTLIST = "cn.com.pelrara.mobilepark.BROADCAST_GET_PARKDISCOUNTLIST";

	/**
	 * 发送车场优惠券的广播事件
	 */
	public static final String ACTION_SEND_PARKDISCOUNT = "cn.com.pelrara.mobilepark.BROADCAST_SEND_PARKDISCOUNT";

	/**
	 * 根据车牌号获取用户信息的广播事件
	 */
	public static final String ACTION_GETUSER_BYPLATE = "cn.com.pelrara.mobilepark.BROADCAST_GETUSER_BYPLATE";
	
	/**
	 * 访客登记的广播事件
	 */
	public static final String ACTION_VISITOR_ADD = "cn.com.pelrara.mobilepark.BROADCAST_VISITOR_ADD";
	
	/**
	 * 取消访客登记的广播事件
	 */
	public static final String ACTION_VISITOR_CANCEL= "cn.com.pelrara.mobilepark.BROADCAST_VISITOR_CANCEL";
	
	/**
	 * 获取访客信息历史的广播事件
	 */
	public static final String ACTION_VISITOR_HISTORY= "cn.com.pelrara.mobilepark.BROADCAST_VISITOR_HISTORY";
	
	/**
	 * 获取更多访客信息历史的广播事件
	 */
	public static final String ACTION_MORE_VISITOR_HISTORY= "cn.com.pelrara.mobilepark.BROADCAST_MORE_VISITOR_HISTORY";
	
	/**
	 * 访客车牌的广播
	 */
	public static final String ACTION_VISITOR_PLATE = "cn.com.pelrara.mobilepark.BROADCAST_VISITOR_PLATE";
	
	/**
	 * "发送登记车场"的广播
	 */
	public static final String ACTION_VISITOR_RECORD_PARK = "cn.com.pelrara.mobilepark.BROADCAST_VISITOR_RECORD_PARK";
	
	/**
	 * "车场详情界面初始化成功"的广播
	 */
	public static final String ACTION_PARKDETAILACTIVITY_INIT = "cn.com.pelrara.mobilepark.BROADCAST_PARKDETAILACTIVITY_INIT";

	/**
	 * 业务类型的键值
	 */
	public static final String KEY_SERVICE_TYPE = "SERVICE_TYPE";

	/**
	 * 取消请求的消息类型
	 */
	public static final String CANCEL_REQUEST_TYPE = "cn.com.pelrara.sellmanager.client.TYPE_CANCEL_REQUEST";

	/**
	 * 同步请求的消息类型
	 */
	public static final String SIMPLE_REQUEST_TYPE = "cn.com.pelrara.mobilepark.server.TYPE_SIMPLE_REQUEST";

	/**
	 * 定位到天气城市请求的消息类型
	 */
	public static final String WEATHER_CITY_TYPE = "cn.com.pelrara.mobilepark.server.TYPE_WEATHERCITY";

	/**
	 * 获取当前到车场路径的消息类型
	 */
	public static final String GET_ROUTE_TYPE = "cn.com.pelrara.mobilepark.server.TYPE_GET_ROUTE";

	/**
	 * 友盟注册ID的键值
	 */
	public static final String YOUMENG_REG_ID_KEY = "KEY_YOUMENG_REGID";

	/**
	 * 请求方式的键值
	 */
	public static final String METHOD_KEY = "method";

	/**
	 * 请求地址的键值
	 */
	public static final String URL_KEY = "url";
	
}
