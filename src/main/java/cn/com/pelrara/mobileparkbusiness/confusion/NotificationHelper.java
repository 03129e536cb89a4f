/*
 * Static helpers around MsgNotifier's shared static notifyCount. notifyServiceItem ignores null
 * items; otherwise it increments the counter and passes the item to a fresh MsgNotifier.
 * cancelNotification resets the counter to zero and removes the notification with the given id
 * from the system notification manager.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.app.NotificationManager;
import android.content.Context;

import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.bo.ServiceItemBO;

public class NotificationHelper
{
	public static void notifyServiceItem(ServiceItemBO serviceItem)
	{
		if (serviceItem != null)
		{
			MsgNotifier.notifyCount += 1;
			Context context = PelraraApplication.getInstance().getApplicationContext();
			MsgNotifier msgNotifier = new MsgNotifier();
			msgNotifier.showNotification(context, serviceItem);
		}
	}

	public static void cancelNotification(int notifyId)
	{
		MsgNotifier.notifyCount = 0;
		NotificationManager notificationManager = (NotificationManager) PelraraApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(notifyId);
	}

}
