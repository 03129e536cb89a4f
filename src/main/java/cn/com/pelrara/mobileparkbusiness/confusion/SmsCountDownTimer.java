/*
 * Counts down on the SMS-code button: each tick shows the remaining seconds and keeps the button
 * disabled, and the finish restores its label and enables it again.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.os.CountDownTimer;
import android.util.Log;

import cn.com.pelrara.mobileparkbusiness.login.LoginActivity;

public class SmsCountDownTimer extends CountDownTimer {

    final LoginActivity activity;

    public SmsCountDownTimer(LoginActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59,999 ms left shows as "59秒".
        LoginActivity.getCodeButton(activity).setText((millisUntilFinished / 1000) + "秒");
        LoginActivity.getCodeButton(activity).setEnabled(false);
        Log.e("倒计时：", millisUntilFinished + "");
    }

    @Override
    public void onFinish() {
        LoginActivity.getCodeButton(activity).setText("获取");
        LoginActivity.getCodeButton(activity).setEnabled(true);

    }

}
