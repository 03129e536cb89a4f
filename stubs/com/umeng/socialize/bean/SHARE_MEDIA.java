package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social SDK: the sign-in platforms the app offers.
 */
public enum SHARE_MEDIA {
	SINA, WEIXIN, QQ
}
