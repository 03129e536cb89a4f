package cn.com.pelrara.mobileparkbusiness.confusion;

public interface ReportCallback {
	/**
	 * Called to add the callback's data to the message being built.
	 */
	public void onMessageReady(ReportMessage message, String remark);
}
