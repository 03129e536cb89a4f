/*
 * Lifecycle callbacks a page can receive: resume, pause, start, stop.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

public interface PageEventListener {
	public void onResume();

	public void onPause();

	public void onStart();

	public void onStop();
}
