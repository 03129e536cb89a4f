/*
 * Acts as a pass-through screen for notification taps. It picks a target activity from the pending
 * count in PushMessageHandler and the "msg" extra, and starts it with NEW_TASK and CLEAR_TOP. It
 * then cancels the shared notification, resets the count to zero and finishes itself.
 */
package cn.com.pelrara.mobileparkbusiness.msg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pelrara.mobileparkbusiness.bo.ServiceItemBO;
import cn.com.pelrara.mobileparkbusiness.confusion.MsgNotifier;
import cn.com.pelrara.mobileparkbusiness.confusion.NotificationHelper;
import cn.com.pelrara.mobileparkbusiness.confusion.PushMessageHandler;
import cn.com.pelrara.mobileparkbusiness.home.MainActivity;
import cn.com.pelrara.mobileparkbusiness.person.MyCertifyActivity;

public class MsgRouterActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int messageCount = PushMessageHandler.messageCount;
        // A negative count matches none of the branches below, so it keeps this plain main-screen
        // intent.
        Intent intent = new Intent(this, MainActivity.class);
        // With no pending messages or no "msg" extra, always fall back to the main screen without
        // routing flags; a single car, park or visitor message opens it the same way.
        if (messageCount == 0 || getIntent() == null || !getIntent().hasExtra("msg"))
        {
            intent = new Intent(this, MainActivity.class);
        }
        else if (messageCount > 1)
        {
            intent = new Intent(this, MainActivity.class);
            intent.putExtra("KEY_FROM_ROUTE_TO_MAIN", true);
        }
        else if (messageCount == 1)
        {
            // The extra must deserialize to a ServiceItemBO; it is read only when exactly one
            // message is pending.
            ServiceItemBO serviceItemBO = (ServiceItemBO)getIntent().getSerializableExtra("msg");
            if (serviceItemBO.getMsgType() != ServiceItemBO.MSGTYPE_MY_INTEREST_PARK_FROM_SERVICE
            && serviceItemBO.getMsgType() != ServiceItemBO.MSGTYPE_MY_FAVORITE_PARK
            && serviceItemBO.getMsgType() != ServiceItemBO.MSGTYPE_CAR_IN
            && serviceItemBO.getMsgType() != ServiceItemBO.MSGTYPE_CAR_OUT
            && serviceItemBO.getMsgType() != ServiceItemBO.MSGTYPE_CAR_IN_OR_OUT
            && serviceItemBO.getMsgType() != ServiceItemBO.MSGTYPE_VISITOR
            && serviceItemBO.getMsgType() != ServiceItemBO.MSGTYPE_VISITOR_LIST)
            {
                // Only types outside the park, car and visitor set reach here: an auth message
                // opens MyCertifyActivity, and any other type opens the main screen with the route
                // flag.
                if (serviceItemBO.getMsgType() == ServiceItemBO.MSGTYPE_AUTH_MSG)
                {
                    intent = new Intent(this, MyCertifyActivity.class);
                }
                else
                {
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("KEY_FROM_ROUTE_TO_MAIN", true);
                }
            }
            // The message is marked read whichever branch chose the target.
            serviceItemBO.setIsRead(1);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        NotificationHelper.cancelNotification(MsgNotifier.NOTIFICATION_ID);
        // Cleared together with the notification, so a later tap does not count messages this tap
        // already handled.
        PushMessageHandler.messageCount = 0;
        finish();
    }
}
