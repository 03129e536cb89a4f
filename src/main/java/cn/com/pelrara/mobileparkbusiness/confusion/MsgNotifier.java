/*
 * Builds and posts one status-bar notification for a pushed service message, using the legacy
 * Notification fields and setLatestEventInfo. Nothing is posted while the static notifyCount is 0
 * or the message is null. Vibration and sound depend on the gap between PushMessageHandler's
 * latestTime and previousTime. Tapping the notification opens MsgRouterActivity with the message
 * as the "msg" extra. NOTIFICATION_ID serves as both the notify id and the PendingIntent request
 * code, so each new message replaces the one shown before.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;

import cn.com.pelrara.mobileparkbusiness.R;
import cn.com.pelrara.mobileparkbusiness.bo.ServiceItemBO;
import cn.com.pelrara.mobileparkbusiness.msg.MsgRouterActivity;

public class MsgNotifier {

	public static final int NOTIFICATION_ID = 20150524;
	/**
	 * Only read here: while it stays 0, showNotification returns without posting anything.
	 */
	public static int notifyCount = 0;

	public synchronized void showNotification(Context context,
			ServiceItemBO msg) {
		if (notifyCount == 0 || msg == null)
			return;
		Spanned contentTitle = Html.fromHtml(context.getString(R.string.app_name));
		// The title and content go through Html.fromHtml, so markup inside them is rendered rather
		// than shown literally.
		Spanned contentText = Html.fromHtml(msg.getMsgTitle() + ":"
				+ msg.getMsgContent() + ".请点击查看.");

		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		notification.icon = R.drawable.ic_launcher;
		notification.number = 0;
		// 距上一条消息超过10秒才振动/响铃
		if (null == PushMessageHandler.latestTime
				|| (PushMessageHandler.latestTime.getTime() - PushMessageHandler.previousTime.getTime()) > (1000 * 10)) {
			// Vibration and sound are turned on only in this branch; when latestTime is 10 s or
			// less after previousTime, defaults stays 0 and the notification arrives silently.
			notification.defaults = Notification.DEFAULT_VIBRATE;
			boolean ifSame = false;
			if (!ifSame) {
				notification.defaults |= Notification.DEFAULT_SOUND;
			} else {
				notification.sound = Uri.parse(null);
			}
		}

		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.ledARGB = 0xffaa0000; // 灯的颜色
		notification.ledOffMS = 3000; // 多长时间灭
		notification.ledOnMS = 500; // 灯光多长时间显示
		notification.tickerText = contentText;

		Intent intent = new Intent(context, MsgRouterActivity.class);
		intent.putExtra("msg", msg);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// Because the request code is fixed and FLAG_UPDATE_CURRENT is set, the single
		// PendingIntent has its extras replaced, so a tap always routes the most recent msg.
		PendingIntent contentIntent = PendingIntent
				.getActivity(
						context,
						NOTIFICATION_ID,
						intent,
						PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);
		notificationManager.notify(NOTIFICATION_ID, notification);
	}
}
