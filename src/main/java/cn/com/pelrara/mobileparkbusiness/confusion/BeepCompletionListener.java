/*
 * Rewinds a MediaPlayer to its start each time playback completes, so the same loaded sound can
 * play again without reloading.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.media.MediaPlayer;

import cn.com.pelrara.mobileparkbusiness.qrcode.CaptureActivity;

public class BeepCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final CaptureActivity activity;
	
	public BeepCompletionListener(final CaptureActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
	
}
