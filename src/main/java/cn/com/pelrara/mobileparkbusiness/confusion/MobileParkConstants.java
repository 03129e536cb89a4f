/*
 * Central table of fixed values that the rest of the app shares. It holds Intent broadcast action
 * strings, server request paths, request and extras keys, SharedPreferences file names and their
 * keys, small int codes and third-party login identifiers. Nothing here computes or changes state;
 * other code reads the static fields directly. A sender and a receiver, or a request builder and a
 * response parser, agree only because both take the same constant. Every field except sysConfigSp
 * is final, and several names hold identical values, so those names are interchangeable wherever
 * only the value is compared.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

/**
 * There are no methods and no instance fields, so there is nothing to construct and no call order
 * to keep; each use is a plain read such as MobileParkConstants.loginPath. The final String and
 * int fields with literal initialisers are compile-time constants that javac copies into every
 * class reading them. After a value is edited, each such class must be recompiled or it keeps the
 * old text.
 */
public class MobileParkConstants
{
    /**
     * Android hands a broadcast to a receiver only when the Intent's action equals a string in the
     * receiver's IntentFilter exactly, including case. Both sides must therefore take the value
     * from here rather than retyping it, and a receiver registered for one action is not given
     * broadcasts sent under another.
     */
    public static final String updateDeviceAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_UPDATE_DEVICE";
    /**
     * searchAllParksAction, searchParksAction and searchNearParksAction are three different
     * strings; a receiver that must react to all three has to list all three in its filter.
     */
    public static final String searchAllParksAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_ALL_PARKS";
    /**
     * The MORE variants are separate strings from their base actions. A broadcast sent under
     * searchMoreParksAction does not reach a receiver filtering only on searchParksAction, and the
     * reverse holds as well.
     */
    public static final String searchMoreParksAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_MORE_PARKS";
    public static final String searchParksAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_PARKS";
    public static final String searchNearParksAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_NEAR_PARKS";
    public static final String searchMoreNearParksAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_MORE_NEAR_PARKS";

    public static final String getParkAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARK";
    public static final String getParkDetailAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARK_DETAIL";
    public static final String getParkRouteAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARK_ROUTE";
    public static final String getParkImageAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARKIMAGE";
    /**
     * This value does not start with the mobileparkbusiness prefix used by the lines above.
     * Matching is on the whole string, so Android treats it like any other action, but building an
     * action name by joining that prefix to a suffix would give a different string from this one.
     */
    public static final String autocompleteParksAction = "cn.com.pelrara.sellmanager.update.BROADCAST_AUTOCOMPLETE_PARKS";

    /**
     * This value and updateCityInfoAction lack the BROADCAST_ segment carried by the lines above.
     * Matching uses the whole string, so the missing segment only makes the value different and
     * has no other effect.
     */
    public static final String updateItemProgressAction = "cn.com.pelrara.mobileparkbusiness.UPDATE_ITEM_PROGRESS";
    public static final String updateCityInfoAction = "cn.com.pelrara.mobileparkbusiness.UPDATE_CITYINFO";

    /**
     * In the login group each success or variant action, such as loginSuccessAction or
     * logoutForBusinessAction, is a separate string from its base action. A receiver registered
     * for loginAction does not receive broadcasts sent with loginSuccessAction.
     */
    public static final String loginAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGIN";
    public static final String logoutAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGOUT";
    public static final String thirdLoginAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_THIRD_LOGIN";
    /**
     * weixinLoginAction uses a mobilebusiness prefix, and logoutForPasswordChangeAction on the
     * next line uses a mobilepark prefix, not mobileparkbusiness. Receivers compare the full text,
     * so they must be registered with these exact constants.
     */
    public static final String weixinLoginAction = "cn.com.pelrara.mobilebusiness.BROADCAST_WEIXIN_LOGIN";
    public static final String logoutForPasswordChangeAction = "cn.com.pelrara.mobilepark.BROADCAST_LOGOUT_FOR_PASSWORD_CHANGE";
    public static final String logoutForBusinessAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGOUT_FOR_BUSINESS";
    public static final String loginSuccessAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_LOGIN_SUCCESS";
    public static final String registerAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_REGISTER";
    public static final String changePasswordAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_CHANGE_PASSWORD";
    public static final String changeUsernameAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_CHANGE_USERNAME";
    public static final String getUserInfoAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_USERINFO";
    public static final String updateUserInfoAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_UPDATE_USERINFO";
    public static final String checkSmsCodeAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_CHECK_SMSCODE";
    public static final String getSmsCodeAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_SMSCODE";
    public static final String forgetPasswordAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_FORGET_PASSWORD";
    public static final String resetPasswordSuccessAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_RESET_PASSWORD_SUCCESS";
    public static final String callbackReceiverAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_CALLBACK_RECEIVER_ACTION";
    public static final String getNearParksAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_NEAR_PARKS";
    public static final String getParksAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARKS";
    public static final String searchCanSendPlateAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_CAN_SEND_PLATE";
    public static final String getFavoriteAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_FAVORITE";
    public static final String getMoreFavoriteAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_MORE_FAVORITE";
    public static final String updateFavoriteParkAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_UPDATE_FAVORITE_PARK";
    public static final String cancelFavoriteParkSuccessAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_CANCEL_FAVORITE_PARK_SUCCESS";
    public static final String updateFavoriteRouteAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_UPDATE_FAVORITE_ROUTE";
    public static final String getFavoriteParkIdsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_FAVORITE_PARKIDS";
    public static final String qrCodeInfoAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_QRCODE_INFO";
    public static final String feedbackAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_FEEDBACK";
    public static final String updateCheckAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_UPDATE_CHECK";
    /**
     * Like updateItemProgressAction, updateApkAction has no BROADCAST_ segment. Changing any
     * character makes it a different action, which filters registered with the current value would
     * no longer match.
     */
    public static final String updateApkAction = "cn.com.pelrara.mobileparkbusiness.UPDATE_APK";
    public static final String bindPlateAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_BIND_PLATE";
    public static final String unbindPlateAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_UNBIND_PLATE";
    public static final String unbindPlateSuccessAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_UNBIND_PLATE_SUCCESS";
    public static final String lockPlateAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_LOCK_PLATE";
    public static final String unlockPlateAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_UNLOCK_PLATE";
    public static final String getUsableCouponsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_USABLE_COUPONS";
    public static final String getRouteAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_ROUTE";

    /**
     * Unlike the action strings on either side, this value is a short plain word with no dotted
     * prefix. Any lookup by it is exact and case-sensitive, so "BroadcastCode" would not find an
     * entry stored under it.
     */
    public static final String broadcastCodeKey = "broadcastCode";

    public static final String getCarInfoAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_CAR_INFOR";
    public static final String couponRefreshAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_COUPON_REFRESH";
    public static final String getAuthFuncAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_AUTH_FUNC";
    public static final String lockCarMsgAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_LOCKCAR_MSG";
    public static final String guanzhuMsgAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GUANZHU_MSG";
    public static final String bangdingPlateMsgAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_BANGDINGPLATE_MSG";
    public static final String gotoAuthAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GOTOAUTH";
    public static final String getParkDiscountListAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_PARKDISCOUNTLIST";
    public static final String getDiscountQrCodeAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_DISCOUNTQRCODE";
    public static final String getMoreUsableCouponsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_MORE_USABLE_COUPONS";
    /**
     * The coupon actions come as base, MORE and COUNT variants, and each is a distinct string.
     * Every variant needs its own filter entry, or its own equals check where a receiver tests the
     * action.
     */
    public static final String getCouponsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_COUPONS";
    public static final String searchCouponsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_COUPONS";
    public static final String deleteCouponsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_DELETE_COUPONS";
    public static final String searchCountCouponsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_COUNT_COUPONS";
    public static final String searchMoreCouponsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_MORE_COUPONS";
    public static final String searchMoreCountCouponsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEARCH_MORE_COUNT_COUPONS";
    public static final String countCouponsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_COUNT_COUPONS";
    public static final String newCountCouponsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_NEW_COUNT_COUPONS";
    public static final String countMoreCouponsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_COUNT_MORE_COUPONS";
    public static final String getMoreCouponsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_MORE_COUPONS";
    public static final String getCouponLogsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_COUPON_LOGS";
    public static final String getMoreCouponLogsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_MORE_COUPON_LOGS";
    public static final String addCouponAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_ADD_COUPON";
    public static final String giveCouponsAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GIVE_COUPONS";
    public static final String getOrdersAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_ORDERS";
    public static final String getMoreOrdersAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_MORE_ORDERS";
    public static final String getUserAccountAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_USER_ACCOUNT";
    public static final String cancelOrderAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_CANCEL_ORDER";
    public static final String askOrderAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_ASK_ORDER";
    /**
     * askOrderAction, askOrderForHomeAction and askOrderForPlateAction are three distinct actions.
     * Sending under one never triggers receivers registered only for another.
     */
    public static final String askOrderForHomeAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_ASK_ORDER_FOR_HOME";
    public static final String askOrderForPlateAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_ASK_ORDER_FOR_PLATE";
    public static final String askAmountAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_ASK_AMOUNT";
    public static final String askVisitorAmountAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_ASK_VISITOR_AMOUNT";
    public static final String buildBillAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_BUILD_BILL";
    public static final String getBindPlateAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_BIND_PLATE";
    public static final String getUserByPlateAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GETUSER_BYPLATE";

    /**
     * These two actions use the mobilepark prefix, the same one as logoutForPasswordChangeAction,
     * rather than mobileparkbusiness. Only the full string matters when matching.
     */
    public static final String getParkUserIdAction = "cn.com.pelrara.mobilepark.BROADCAST_GET_PARKUSERID";
    public static final String askParkspaceAuthAction = "cn.com.pelrara.mobilepark.BROADCAST_ASK_PARKSPACE_AUTH";
    /**
     * identifyRequestAction and identifyRequestOverAction differ only by the _OVER suffix.
     * Matching is exact, so a filter that lists one does not pick up the other.
     */
    public static final String identifyRequestAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_REQUEST";
    public static final String identifyRequestOverAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_REQUEST_OVER";
    public static final String identifyTypeRequestAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_TYPE_REQUEST";
    public static final String identifyAuthAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_AUTH";
    public static final String identifyMyAuthAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_MYAUTH";
    public static final String identifyAuthServiceAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_IDENTIFY_AUTH_SERVICE";
    public static final String changeIdentifyPlateAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_CHANGE_IDENTIFY_PLATE";

    public static final String youmengNewMsgAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_YOUMENG_NEW_MSG";
    public static final String carMsgAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_CAR_MSG";
    public static final String visitorCarMsgAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_VISITOR_CAR_MSG";

    public static final String parkMsgAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_PARK_MSG";
    public static final String toastMsgAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_TOAST_MSG";
    /**
     * The values of sendCouponBackAction and scanCouponBackAction contain COUNPON. Matching
     * compares these exact characters, so changing the spelling on only the sending side or only
     * the receiving side would stop delivery between them.
     */
    public static final String sendCouponBackAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEND_COUNPON_BACK";
    public static final String scanCouponBackAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_SCAN_COUNPON_BACK";
    public static final String authMsgAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_AUTH_MSG";

    public static final String sendParkDiscountAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_SEND_PARKDISCOUNT";

    public static final String getSendNumToPlateAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_SENDNUM_TO_PLATE";

    public static final String visitorAddAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_VISITOR_ADD";
    public static final String visitorCancelAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_VISITOR_CANCEL";
    public static final String visitorHistoryAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_VISITOR_HISTORY";
    public static final String moreVisitorHistoryAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_MORE_VISITOR_HISTORY";
    public static final String visitorPlateAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_VISITOR_PLATE";
    public static final String visitorRecordParkAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_VISITOR_RECORD_PARK";
    public static final String parkDetailActivityInitAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_PARKDETAILACTIVITY_INIT";

    public static final String getSeeCouponRightAction = "cn.com.pelrara.mobileparkbusiness.BROADCAST_GET_SEECOUPON_RIGHT";


    /**
     * The value found under this key is a String. A reader should compare it against constants
     * such as simpleRequestType with equals, because == compares object identity and can be false
     * for equal text.
     */
    public static final String serviceTypeKey = "SERVICE_TYPE";//用Intent传递时，代表类别的key值

    /**
     * cancelRequestType carries a sellmanager.client prefix, while the three type strings after it
     * use mobileparkbusiness.server. As with the actions, only the whole string counts.
     */
    public static final String cancelRequestType = "cn.com.pelrara.sellmanager.client.TYPE_CANCEL_REQUEST";
    public static final String simpleRequestType = "cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST";
    public static final String weatherCityType = "cn.com.pelrara.mobileparkbusiness.server.TYPE_WEATHERCITY";
    public static final String getRouteType = "cn.com.pelrara.mobileparkbusiness.server.TYPE_GET_ROUTE";

    public static final String youmengRegIdKey = "KEY_YOUMENG_REGID";

    //常用基础Key值===================================================
    public static final String methodKey = "method";
    /**
     * urlKey and urlParamKey further down both hold "url". Writing under one and reading under the
     * other reaches the same entry in a map or bundle.
     */
    public static final String urlKey = "url";
    public static final String postMethod = "post";
    public static final String getMethod = "get";
    /**
     * resultKey and resultDataKey both hold "result". A value written under either name is found
     * under the other, and two writes under the two names into one map overwrite each other.
     */
    public static final String resultKey = "result";

    //HTTP Path===========================
    public static final String loginPath = "/public/login";
    public static final String thirdPartyLoginPath = "/public/thirdPartyLogin";
    /**
     * getSmsCodePath and getSmsCodeAltPath are the same string, so a request built with either
     * goes to the same path.
     */
    public static final String getSmsCodePath = "/public/getsmscode";
    public static final String getSmsCodeAltPath = "/public/getsmscode";
    public static final String forgetPasswordPath = "/public/forgetpassword";
    public static final String updateUserInfoPath = "/home/updateUserInfo";
    public static final String registerPath = "/public/register";
    public static final String checkSmsCodePath = "/public/checksmscode";
    /**
     * updateBusinessDeviceInfoPath and updateBusinessDeviceInfoAltPath are also equal strings and
     * produce identical requests.
     */
    public static final String updateBusinessDeviceInfoPath = "/home/updateBusinessDeviceInfo";
    public static final String updateBusinessDeviceInfoAltPath = "/home/updateBusinessDeviceInfo";
    public static final String getUserInfoPath = "/home/getUserInfo";
    public static final String changePasswordPath = "/home/changePassword";
    public static final String changeUsernamePath = "/home/changeUserName";
    public static final String getParksPath = "/public/getParks";
    public static final String searchParksPath = "/public/searchParks";
    public static final String searchNearParksPath = "/public/searchNearParks";
    public static final String getOwnerParksPath = "/home/getOwnerParks";
    public static final String searchAllParksPath = "/public/searchAllParks";
    public static final String searchCanSendPlatePath = "/home/searchCanSendPlate";
    public static final String getParkInfoPath = "/public/getParkInfo";
    public static final String getFavoritePath = "/home/getFavorite";
    public static final String getFavoriteParksPath = "/home/getFavoriteParks";
    public static final String updateFavoriteParkPath = "/home/updateFavoritePark";
    public static final String getFavoriteParkIdsPath = "/home/getFavoriteParkIDs";
    public static final String bindPlatePath = "/home/bindPlate";
    public static final String selectCouponsPath = "/home/selectCoupons";
    public static final String useCouponsPath = "/home/useCoupons";
    public static final String feedbackPath = "/home/feedback";
    public static final String checkVersionPath = "/public/checkVersion";
    public static final String getParkImagePath = "/public/getParkImage";
    public static final String autocompleteParksPath = "/public/autocompleteparks";

    public static final String giveCouponsPath = "/home/giveCoupons";

    public static final String cancelOrderPath = "/home/cancelOrder";

    public static final String selectOrdersPath = "/home/selectOrders";

    public static final String buildOrderPath = "/home/buildOrder";
    public static final String askOrderPath = "/home/askOrder";
    public static final String askAmountPath = "/home/askAmount";
    public static final String askVisitorAmountPath = "/home/askVisitorAmount";
    public static final String buyCouponPath = "/home/buyCoupon";
    public static final String getCouponLogsPath = "/home/getCouponLogs";
    public static final String addCouponsPath = "/home/addCoupons";
    public static final String getBindPlatePath = "/home/getBindPlate";
    public static final String getBindPlatesPath = "/home/getBindPlates";
    public static final String getUserAccountPath = "/home/getUserAccount";
    public static final String lockCarPath = "/home/lockCar";

    public static final String getUserAuthStatusFuncsPath = "/home/getUserAuthStatusFuncs";
    public static final String getUserAuthFuncsPath = "/home/getUserAuthFuncs";
    public static final String userAuthApplyPath = "/home/userAuthApply";
    public static final String getParkAuthTypePath = "/home/getParkAuthType";
    public static final String getParkSpaceAuthInfoPath = "/home/getParkSpaceAuthInfo";
    public static final String getUserAuthPath = "/home/getUserAuth";

    public static final String userChangeAuthPlatePath = "/home/userChangeAuthPlate";
    /**
     * The visitor paths are all lowercase after /home/, unlike the camelCase paths around them.
     * Keep that casing, because the value is sent exactly as written.
     */
    public static final String getVisitorHistoryPath = "/home/getvisitorhistory";
    public static final String recordVisitorPath = "/home/recordvisitor";
    public static final String cancelVisitorPath = "/home/cancelvisitor";

    public static final String getParkDiscountListPath = "/home/getParkDiscountList";
    public static final String createDiscountQrCodePath = "/home/createDiscountQRCode";
    public static final String sendParkDiscountPath = "/home/sendParkDiscount";


    public static final String getParkUserIdPath = "/home/getParkUserID";
    public static final String getUserByPlatePath = "/home/getUserByPlate";

    public static final String getSeeCouponRightPath = "/home/getSeeCouponRight";//企业用户查看券财务信息权限

    public static final String getSendNumToPlatePath = "/home/getSendNumToPlate";


    //常用基础Value值===================================
    public static final String successKey = "success";
    public static final String loginKey = "login";
    public static final String authorizedKey = "authorized";
    public static final String messageKey = "message";
    public static final String dataKey = "data";
    public static final String usernameKey = "username";
    public static final String pwdKey = "pwd";

    public static final String userInfoKey = "userInfo";
    public static final String newPwdKey = "newPwd";
    public static final String loginTypeKey = "loginType";
    public static final String isAutoLoginKey = "isAutoLogin";
    public static final String deviceTokenKey = "deviceToken";
    public static final String businessDeviceTokenKey = "businessDeviceToken";
    public static final String plateFormTypeKey = "plateFormType";
    public static final String sysVersionNumKey = "sysVersionNum";
    /**
     * valueOne and valueZero are the strings "1" and "0", not ints. Comparing them with a number
     * needs parsing, and comparing with == instead of equals can fail even when the text matches.
     * For example, a "1" read out of a parsed response is a different object from valueOne.
     */
    public static final String valueOne = "1";
    public static final String valueZero = "0";
    public static final String smsCodeKey = "smscode";
    public static final String smsCodeTypeKey = "smscodetype";
    public static final String emailKey = "email";
    public static final String telNoKey = "telNo";

    /**
     * The values here end in an upper-case ID, while the constant names use Id. The value is the
     * exact field name, so a lookup with "userId" would miss an entry stored under userIdKey.
     */
    public static final String userIdKey = "userID";
    public static final String uniqueKey = "unique";
    public static final String parkUserIdKey = "parkUserID";

    public static final String provinceKey = "province";
    public static final String cityKey = "city";
    public static final String districtKey = "district";
    public static final String pkgKey = "pkg";
    public static final String oldPlateKey = "oldPlate";
    public static final String plateKey = "plate";
    public static final String orderStatusKey = "orderStatus";
    public static final String plateOperationKey = "plateOperation";
    public static final String lockFlagKey = "lockflag";
    public static final String userKey = "user";
    public static final String parkKey = "park";
    public static final String routeKey = "route";
    public static final String phoneKey = "phone";
    public static final String typeKey = "type";
    public static final String orderIdKey = "orderID";

    public static final String appVersionListKey = "AppVersionList";
    public static final String msgKey = "msg";
    public static final String parkNameKey = "parkName";
    public static final String feedbackTypeKey = "feedbackType";
    public static final String contentKey = "content";
    public static final String contactInfoKey = "contactInfo";
    public static final String platesKey = "plates";
    public static final String couponKey = "coupon";
    public static final String couponLogKey = "couponLog";
    public static final String couponCodeKey = "couponCode";
    public static final String couponCodesKey = "couponCodes";
    public static final String receiverTelNoKey = "receiverTelNo";
    public static final String orderKey = "order";
    public static final String orderCodeKey = "orderCode";
    public static final String payTypeKey = "payType";
    /**
     * spbill_create_ip is the only value in this group written with underscores; like the others,
     * it is used verbatim.
     */
    public static final String spbillCreateIpKey = "spbill_create_ip";
    public static final String addressKey = "address";
    public static final String selectCouponTypeKey = "selectCouponType";
    public static final String canGiveKey = "canGive";
    public static final String plateOperationTypeKey = "plateOperationType";
    public static final String lockPasswordKey = "lockPassword";
    public static final String isFavoriteKey = "isFavorite";
    public static final String parkIdKey = "parkID";
    public static final String visitorIdKey = "visitorID";
    public static final String searchTextKey = "searchText";
    public static final String minXKey = "minX";
    public static final String minYKey = "minY";
    public static final String maxXKey = "maxX";
    public static final String maxYKey = "maxY";
    public static final String routeIdKey = "routeID";
    public static final String userXKey = "userX";
    public static final String userYKey = "userY";
    public static final String pathKey = "path";
    public static final String rowsKey = "rows";
    public static final String offsetKey = "offset";
    public static final String issueIdKey = "issueID";
    public static final String ticketKey = "ticket";
    public static final String urlParamKey = "url";
    public static final String parkSpaceAuthListKey = "parkSpaceAuthList";
    public static final String listKey = "list";
    public static final String plateListKey = "plateList";
    public static final String routeListKey = "routeList";
    /**
     * appVersionListAltKey holds the same "AppVersionList" as appVersionListKey, so both names
     * address one entry. Its upper-case initial, shared by AppUserList and DicItemList, must be
     * kept as written.
     */
    public static final String appVersionListAltKey = "AppVersionList";
    public static final String appUserListKey = "AppUserList";
    public static final String userListKey = "userList";
    public static final String appUserKey = "appUser";
    public static final String appUserIdKey = "appUserID";
    public static final String toAppUserIdKey = "toAppUserID";
    public static final String authTypeIdKey = "authTypeID";
    public static final String authTypeNameKey = "authTypeName";
    public static final String cityNoKey = "cityNo";
    public static final String resultDataKey = "result";
    public static final String isControlCityKey = "isControlCity";
    public static final String rule1Key = "rule1";
    public static final String rule2Key = "rule2";
    public static final String weatherInfoKey = "weatherinfo";
    public static final String imgKey = "img";
    public static final String dicItemListKey = "DicItemList";
    public static final String couponListKey = "couponList";
    public static final String discountListKey = "discountList";
    public static final String statDiscountListKey = "StatDiscountList";
    public static final String countDiscountListKey = "CountDiscountList";
    /**
     * couponListAltKey equals couponListKey ("couponList"), so a write under one is read back
     * under the other.
     */
    public static final String couponListAltKey = "couponList";
    public static final String orderListKey = "orderList";
    public static final String clientVersionKey = "clientVersion";
    public static final String searchTypeKey = "searchType";
    public static final String drivingRouteResultKey = "drivingRouteResult";
    public static final String poiKey = "poi";

    //百度地图用=============
    public static final String locationAction = "cn.com.pelrara.mobileparkbusiness.loc.BROADCAST_LOCATION";
    public static final String longitudeKey = "longitude";
    public static final String latitudeKey = "latitude";
    public static final String accuracyKey = "accuracy";
    public static final String directionKey = "direction";
    public static final String scanSpanKey = "scanSpan";
    public static final String isRequestLocationKey = "isRequestLocation";
    /**
     * The value isFROMMAIN mixes cases inside the word. A lookup with "isFromMain" misses, because
     * keys are compared exactly.
     */
    public static final String isFromMainKey = "isFROMMAIN";
    public static final String latitudeSpanKey = "latitudeSpan";
    public static final String longitudeSpanKey = "longitudeSpan";
    public static final String geoPointKey = "geoPoint";
    public static final String mapModeKey = "mapMode";
    public static final String zoomLevelKey = "zoomLevel";

    public static final String seeCouponRightKey = "seeCouponRight";
    public static final String userAccountKey = "userAccount";
    public static final String showTypeKey = "showType";
    public static final String carMsgKey = "carMsg";
    public static final String visitorCarMsgKey = "visitorCarMsg";
    public static final String parkMsgKey = "parkMsg";
    public static final String userOwnerListKey = "userOwnerList";
    public static final String statusFuncMapKey = "statusFuncMap";
    public static final String userOwnerStateKey = "userOwnerState";
    public static final String parkAuthTypeListKey = "parkAuthTpyeList";
    public static final String userAuthParamsKey = "userAuthParams";
    public static final String userAuthFuncsKey = "userAuthFuncs";
    public static final String authMsgKey = "authMsg";
    public static final String appCarsKey = "appCars";
    public static final String lockCarMsgKey = "lockCarMsg";
    public static final String guanZhuMsgKey = "guanZhuMsg";
    public static final String bangDingMsgKey = "bangDingMsg";
    /**
     * Values with a KEY_ prefix sit beside camelCase ones. The prefix is just part of the text and
     * means nothing to the lookup itself.
     */
    public static final String fromRouteToMainKey = "KEY_FROM_ROUTE_TO_MAIN";
    /**
     * typeExtraKey and typeKey are both "type", so within any one map or bundle they address the
     * same entry.
     */
    public static final String typeExtraKey = "type";
    public static final String userTypeKey = "userType";
    public static final String suggestFeedbackTypeKey = "KEY_SUGGEST_FEEDBACK_TYPE";
    public static final String msgIndexKey = "KEY_MSG_INDEX";
    public static final String fromMyPlateKey = "KEY_FROM_MY_PLATE";
    public static final String fromMyVisitorKey = "KEY_FROM_MY_VISITOR";
    public static final String appCarKey = "appCar";
    public static final String homeFuncIdKey = "KEY_HOME_FUNC_ID";
    public static final String isFromHomeKey = "KEY_IS_FROM_HOME";

    // SharedPreferences names and their keys
    public static final String cacheSp = "SP_CACHE";
    /**
     * sysConfigSp is not final, so it is not a compile-time constant. Callers read the field's
     * current value at run time, and an assignment to it changes the preferences name for every
     * later read.
     */
    public static String sysConfigSp = "SP_SYSCONFIG";
    public static final String coordXKey = "KEY_COORDX";
    public static final String coordYKey = "KEY_COORDY";
    public static final String curWeatherKey = "KEY_CURWEARHER";
    public static final String trafficControlsRuleKey = "KEY_TRAFFICCONTROLSRULE";
    public static final String locateCitySp = "SP_LOCATE_CITY";
    public static final String apkSp = "SP_APK";
    public static final String userInfoSp = "SP_USER_INFO";
    public static final String serviceInfoIndexSp = "SP_SERVICE_INFO_INDEX";
    public static final String serviceInfoIndexNumKey = "KEY_SERVICE_INFO_INDEX_NUM";
    public static final String serviceInfoIndexContentKey = "KEY_SERVICE_INFO_INDEX_CONTENT";
    public static final String serviceInfoIndexHasParkKey = "KEY_SERVICE_INFO_INDEX_HASPARK";
    public static final String serviceInfoSp = "SP_SERVICE_INFO";
    public static final String parkInfoSp = "SP_PARK_INFO";
    public static final String carInfoSp = "SP_CAR_INFO";
    public static final String newMsgSp = "SP_NEW_MSG";
    public static final String newMsgNumKey = "KEY_NEW_MSG_NUM";
    public static final String visitorInfoSp = "SP_VISTOR_INFO";
    public static final String visitorItemNumKey = "KEY_VISITOR_ITEM_NUM";
    public static final String visitorContentKey = "KEY_VISITOR_CONTENT";
    public static final String carItemNumKey = "KEY_CAR_ITEM_NUM";
    public static final String carContentKey = "KEY_CAR_CONTENT";
    public static final String favoriteParkInfoSp = "SP_FAVORITEPARK_INFO";
    public static final String myCarsInfoSp = "SP_MYCARS_INFO";
    public static final String myVisitorsInfoSp = "SP_MYVISTORS_INFO";
    public static final String serviceItemNumKey = "KEY_SERVICE_ITEM_NUM";
    public static final String serviceContentKey = "KEY_SERVICE_CONTENT";
    public static final String serviceInfoContentIndexSp = "SP_SERVICE_INFO_CONTENT_INDEX";
    public static final String parkItemNumKey = "KEY_PARK_ITEM_NUM";
    public static final String parkContentKey = "KEY_PARK_CONTENT";
    /**
     * From here on, several values such as parkIDs, appVisitors and visitorPlate are camelCase
     * field-style names, not KEY_-style preference keys, even though they sit in this section.
     */
    public static final String parkIdsKey = "parkIDs";
    public static final String visitPlateKey = "KEY_VISIT_PLATE";
    public static final String appVisitorsKey = "appVisitors";
    public static final String visitorPlateKey = "visitorPlate";
    public static final String visitorTimeKey = "visitorTime";
    public static final String visitorNameKey = "visitorName";
    public static final String remarkKey = "remark";
    /**
     * discountListAltKey holds the same "discountList" as discountListKey above; either name
     * reaches the same entry.
     */
    public static final String discountListAltKey = "discountList";
    public static final String discountIdKey = "discountID";
    public static final String discountNameKey = "discountName";
    public static final String appParkDiscountListKey = "AppParkeleDiscontList";
    public static final String discountDetailListKey = "DiscountDetailList";
    public static final String statTypeKey = "statType";
    public static final String errorTypeKey = "errorType";
    /**
     * The keys from SERVER_URL to LAST_USED_VERCODE are upper case with underscores and have no
     * KEY_ prefix. Like the others, they are matched by exact text.
     */
    public static final String serverUrlKey = "SERVER_URL";
    public static final String baiduAkKey = "BAIDU_AK";
    public static final String md5Key = "MD5";
    public static final String passwordMinLengthKey = "PASSWORD_MIN_LENGTH";
    public static final String locateCityNameKey = "LOCATE_CITY_NAME";
    public static final String locateCityCodeKey = "LOCATE_CITY_CODE";
    public static final String locateCityLatitudeKey = "LOCATE_CITY_LATITUDE";
    public static final String locateCityLongitudeKey = "LOCATE_CITY_LONGITUDE";
    public static final String apkFirstTimeKey = "APK_FIRST_TIME";
    public static final String apkVersionNameKey = "APK_VERSION_NAME";
    public static final String apkVersionIdKey = "APK_VERSION_ID";
    public static final String apkVersionTypeKey = "APK_VERSION_TYPE";
    public static final String apkVersionSizeKey = "APK_VERSION_SIZE";
    public static final String apkVersionRemarkKey = "APK_VERSION_REMARK";
    public static final String apkVersionUrlKey = "APK_VERSION_URL";
    public static final String apkVersionDownloadKey = "APK_VERSION_DOWNLOAD";
    public static final String apkVersionDownloadSizeKey = "APK_VERSION_DOWNLOAD_SIZE";
    public static final String lastUsedVerCodeKey = "LAST_USED_VERCODE";
    /**
     * SharedPreferences throws ClassCastException when a key is read with a getter of a different
     * type than the one used to write it. A flag key such as IS_AUTO_LOGIN or IS_LOGIN must
     * therefore be read with the same getter type that stored it.
     */
    public static final String userSpKey = "USER";
    public static final String userIdSpKey = "USER_ID";
    public static final String userPasswordSpKey = "USER_PASSWORD";
    public static final String userPlatesSpKey = "USER_PLATES";
    public static final String favoriteParkSpKey = "FAVORITE_PARK";
    public static final String favoriteRouteSpKey = "FAVORITE_ROUTE";
    public static final String isAutoLoginSpKey = "IS_AUTO_LOGIN";
    public static final String isRememberPasswordSpKey = "IS_REMEMBER_PASSWORD";
    public static final String isLoginSpKey = "IS_LOGIN";
    public static final String isThirdLoginSpKey = "IS_THIRD_LOGIN";
    public static final String mapCenterLatKey = "MAP_CENTER_LAT";
    public static final String mapCenterLonKey = "MAP_CENTER_LON";
    public static final String isHasSeeRightKey = "IS_HAS_SEERIGHT";

    /**
     * Several int names share a value. flagZeroA, levelZeroC, kindZeroH, codeZeroJ, codeZeroK and
     * codeZeroL are all 0. A switch cannot use two of them as case labels together, because javac
     * rejects duplicate labels, and an if chain treats them as the same.
     */
    public static final int flagZeroA = 0;
    public static final int flagOneB = 1;

    /**
     * levelZeroC through levelThreeF run from 0 to 3 in steps of 1. A value v from this set
     * satisfies levelZeroC <= v <= levelThreeF and can index a four-element array directly.
     */
    public static final int levelZeroC = 0;
    public static final int levelOneD = 1;
    public static final int levelTwoE = 2;
    public static final int levelThreeF = 3;

    /**
     * kindOneG is declared before kindZeroH, so the declaration order here does not follow the
     * numeric order.
     */
    public static final int kindOneG = 1;
    public static final int kindZeroH = 0;

    public static final int codeOneI = 1;
    public static final int codeZeroJ = 0;

    /**
     * codeZeroK and codeZeroL are both 0, and so is codeZeroJ. A test such as x == codeZeroK is
     * true for every x that passes x == codeZeroL.
     */
    public static final int codeZeroK = 0;
    public static final int codeZeroL = 0;

    /**
     * These are two Chinese display strings, meaning idle and rented out. A comparison against
     * text from elsewhere succeeds only if that text has exactly the same characters.
     */
    public static final String statusLabelFirst = "空闲";
    public static final String statusLabelSecond = "已出租";

    /**
     * typeTwoO equals 2 and modeOneP equals 1. As ints they are indistinguishable from every other
     * 2 or 1 in this class.
     */
    public static final int typeTwoO = 2;
    public static final int modeOneP = 1;

    /**
     * modeZeroQ and modeOneR form a 0/1 pair. stateZeroS, stateOneT and stateTwoU then run from 0
     * to 2.
     */
    public static final int modeZeroQ = 0;
    public static final int modeOneR = 1;

    public static final int stateZeroS = 0;
    public static final int stateOneT = 1;
    public static final int stateTwoU = 2;


    /**
     * stateTwoV repeats the 2 of stateTwoU, and stateZeroB through stateTwoD and modeZeroE through
     * modeTwoG repeat 0 to 2 again. An int alone cannot show which set it came from: the value 2
     * equals stateTwoU, stateTwoV, stateTwoD, modeTwoG and typeTwoO.
     */
    public static final int stateTwoV = 2;
    public static final int stateThreeW = 3;
    public static final int stateFourX = 4;
    public static final int stateFiveY = 5;
    public static final int stateSixZ = 6;
    /**
     * stateTwoV through stateSevenA are contiguous from 2 to 7. A range check 2 <= v && v <= 7
     * therefore accepts exactly these six values.
     */
    public static final int stateSevenA = 7;

    public static final int stateZeroB = 0;
    public static final int stateOneC = 1;
    public static final int stateTwoD = 2;

    public static final int modeZeroE = 0;
    public static final int modeOneF = 1;
    public static final int modeTwoG = 2;

    /**
     * typeZeroH and typeOneI are another 0/1 pair, equal in value to modeZeroQ and modeOneR.
     */
    public static final int typeZeroH = 0;
    public static final int typeOneI = 1;

    //第三方登录
    public static final String thirdPartyAppId = "YOUR_PARTNER_ID";
    public static final String thirdPartyAppSecret = "YOUR_PARTNER_KEY";

    /**
     * The Weixin identifier and secret follow the same rules. Each pair is two separate constants,
     * so updating one without its partner leaves a mismatched pair.
     */
    public static final String weixinAppId = "YOUR_WEIXIN_APP_ID";
    public static final String weixinAppSecret = "YOUR_WEIXIN_APP_SECRET";

    /**
     * These six paths are declared after the int codes rather than with the other paths. Their
     * placement has no effect, and like the others they are sent as written, including the inner
     * capital M in changePayMent.
     */
    public static final String changePaymentPath = "/home/changePayMent";
    public static final String getCountParkDiscountDetailPath = "/home/getCountParkDiscountDetail";
    public static final String queryParkDiscountPath = "/home/queryParkDiscount";
    public static final String deleteParkDiscountPath = "/home/deleteParkDiscount";
    public static final String statParkDiscountPath = "/home/statParkDiscount";
    public static final String countParkDiscountPath = "/home/countParkDiscount";
}
