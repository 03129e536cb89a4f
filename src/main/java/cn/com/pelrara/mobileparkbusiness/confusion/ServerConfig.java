package cn.com.pelrara.mobileparkbusiness.confusion;

import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.R;

/**
 * Server address and key. The address can be overridden by the "SERVER_URL" preference in the
 * system config file; otherwise it comes from the server_url string resource.
 */
public class ServerConfig {

	public static String getServerUrl() {
		// The preference is read on every call, so a saved override takes effect at once. The
		// server_url resource is only the fallback.
		return PreferenceStore.getString(MobileParkConstants.sysConfigSp, MobileParkConstants.serverUrlKey,
				PelraraApplication.getAppContext().getString(R.string.server_url));
	}

	public static String getBaseUrl() {
		return getServerUrl();
	}

	public static String getEncryptKey() {
		return PelraraApplication.getAppContext().getString(R.string.encrypt_key);
	}
}
