/*
 * Receives Umeng push messages, parses the intent's JSON "body" extra into a UMessage, records a
 * click on it with UTrack, and posts a NewMsgBroadcastTask carrying the message's custom text to
 * the main thread. Any exception along the way is logged and the message is dropped.
 */
package cn.com.pelrara.mobileparkbusiness.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import cn.com.pelrara.mobileparkbusiness.confusion.NewMsgBroadcastTask;

import com.umeng.message.UTrack;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MsgPushService extends UmengBaseIntentService
{
    private static final String TAG = MsgPushService.class.getName();
    public static final String MSG_TYPE_KEY = "MsgType";
    public static final String MSG_DATA_KEY = "MsgData";

    @Override
    protected void onMessage(Context context, Intent intent) {
        super.onMessage(context, intent);

        try {
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));
            UTrack.getInstance(context).trackMsgClick(msg);
            String text = msg.custom;
            // Binding the handler to the main looper makes the task run on the main thread rather
            // than on the thread that calls onMessage.
            Handler handler = new Handler(getMainLooper());
            handler.post(new NewMsgBroadcastTask(this, text));
        }
        catch (Exception e)
        {
            Log.e(TAG, e.getMessage());
        }
    }
}
