package cn.com.pelrara.mobileparkbusiness.confusion;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.Spanned;

import cn.com.pelrara.mobileparkbusiness.R;

/**
 * Class that can post notifications to the Android notifications system.
 * 
 */
public class NotificationPoster
{
	/** Shows a notification on the Android notifications bar. */
	public static void showNotification(Context context, int notifyId, int defaultOptions, String msgTickerText, Intent showIntent)
	{
		// The app name serves as the action label; the ticker carries the message text.
		Spanned notifTitle = Html.fromHtml(context.getString(R.string.app_name));

		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder notifBuilder = new NotificationCompat.Builder(context);
		// Lights are always added to the caller's defaults: red, on 500 ms and off 3000 ms.
		// Auto-cancel clears the notification when it is tapped.
		notifBuilder.setSmallIcon(R.drawable.ic_launcher).setDefaults(defaultOptions | Notification.DEFAULT_LIGHTS).setTicker(msgTickerText).setAutoCancel(true).setLights(0xFFaa0000, 500, 3000);

		// set intent
		if (showIntent != null)
		{
			// notifyId also serves as the PendingIntent request code, so each id keeps its own
			// intent; FLAG_UPDATE_CURRENT replaces the extras when the id is reused. Tapping the
			// body opens the same intent as the action.
			PendingIntent showPending = PendingIntent.getActivity(context, notifyId, showIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			notifBuilder.setContentIntent(showPending).addAction(R.drawable.ic_launcher, notifTitle, showPending);
		}

		// post notification
		Notification notif = notifBuilder.build();
		// Posting again with the same id replaces the earlier notification.
		nm.notify(notifyId, notif);

	}
}
