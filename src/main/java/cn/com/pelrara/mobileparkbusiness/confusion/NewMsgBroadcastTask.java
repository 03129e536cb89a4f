/*
 * Runnable that sends an application-wide broadcast with a fixed action string, carrying the
 * message text under the "msg" extra. It can be handed to a handler or executor and delivered
 * later; run never reads the stored service reference.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.Intent;

import cn.com.pelrara.mobileparkbusiness.PelraraApplication;
import cn.com.pelrara.mobileparkbusiness.msg.MsgPushService;

/**
 * 新消息广播任务，用于触发新消息提醒广播
 */
public class NewMsgBroadcastTask implements Runnable
{
	final MsgPushService	service;
	private final String	message;

	/**
	 * Instantiates a new broadcast task.
	 * 
	 * @param service
	 *            the service
	 * @param message
	 *            the message
	 */
	public NewMsgBroadcastTask(MsgPushService service, String message)
	{
		this.service = service;
		this.message = message;
	}

	@Override
	public void run()
	{
		Intent intent = new Intent("cn.com.pelrara.mobileparkbusiness.BROADCAST_YOUMENG_NEW_MSG");
		intent.putExtra("msg", message);
		PelraraApplication.getInstance().sendBroadcast(intent);
	}
}
