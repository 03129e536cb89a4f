package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the Umeng social SDK: a platform handler; a platform that needs one can be
 * authorised only after its handler was added with addToSocialSDK().
 */
public abstract class UMSsoHandler {

	private static final Set<SHARE_MEDIA> added = EnumSet.noneOf(SHARE_MEDIA.class);

	private final SHARE_MEDIA platform;

	protected UMSsoHandler(SHARE_MEDIA platform) {
		this.platform = platform;
	}

	public void addToSocialSDK() {
		synchronized (added) {
			added.add(platform);
		}
	}

	public static boolean isAdded(SHARE_MEDIA platform) {
		synchronized (added) {
			return added.contains(platform);
		}
	}
}
