/*
 * Runs one network request described by an intent's extras. The method and url extras select the
 * call, broadcastCode names the reply action, and every other extra becomes a request parameter.
 * When a user is logged in, userID and pwd are added unless already present. The reply is
 * broadcast only if the task was not interrupted and still owns its URL's entry in the service's
 * pending map.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.Intent;
import android.os.Bundle;

import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ServiceRequestTask implements Runnable {

    final NetAccessService service;
    private final Intent intent;

    public ServiceRequestTask(NetAccessService service, Intent intent){
        this.service = service;
        this.intent = intent;
    }
    @Override
    public void run() {
        Bundle extras = intent.getExtras();
        String methodtype = extras.getString("method");
        String urlText = extras.getString("url");
        String broadcastCode = extras.getString("broadcastCode");
        // The key set is a view of the bundle, so these removals drop the control keys from extras
        // and keep them out of the parameter list.
        Set<String> keys = extras.keySet();
        keys.remove("method");
        keys.remove("url");
        keys.remove("SERVICE_TYPE");
        keys.remove("broadcastCode");

        if (UserConfig.getUser() != null && UserConfig.isLogin()) {
            if (!extras.containsKey("userID")) {
                // These are put into extras after keys was taken; they still reach the parameter
                // list because keys views the same bundle.
                extras.putString("userID", Integer.toString(UserConfig.getUserId()));
            }
            if (!extras.containsKey("pwd")) {
                extras.putString("pwd", UserConfig.getUserPassword());
            }
        }

        List<NameValuePair> param = new ArrayList<NameValuePair>();
        for (String key : keys) {
            // Each value is sent as its toString, e.g. an int extra 5 becomes "5".
            param.add(new BasicNameValuePair(key, extras.get(key).toString()));
        }

        HttpResult httpResult = null;
        // Any method other than post (compared ignoring case), or no method at all, sends a GET.
        if (!DateUtils.isEmpty(methodtype)) {
            if (methodtype.equalsIgnoreCase("post")) { // post
                httpResult = RemoteDataGateway.getInstance().postData(urlText, param);
            } else { // get
                httpResult = RemoteDataGateway.getInstance().getData(urlText, param);
            }
        } else { // 默认get
            httpResult = RemoteDataGateway.getInstance().getData(urlText, param);
        }

        // 取消掉的任务不再发送回执广播: a cancelled task was interrupted, and the entry under its
        // URL now belongs to the newer request. The service's lock makes sure a fast reply finds
        // the entry the service puts in after submitting the task.
        Future<?> result;
        synchronized (service) {
            // The removal sits inside the same lock, so the entry is taken only by a task whose
            // thread was not interrupted.
            result = Thread.currentThread().isInterrupted() ? null : NetAccessService.getPendingRequests().remove(urlText);
        }
        if (result != null && !DateUtils.isEmpty(broadcastCode)) {
            // A default HttpResult has login and authorized true, so a plain failure still reaches
            // the caller's receiver.
            if ((httpResult.isLogin() || httpResult.isSuccess() || httpResult.isAuthorized())) {
                Intent resultIntent = new Intent(broadcastCode);
                resultIntent.putExtra("result", httpResult);
                service.sendBroadcast(resultIntent);
            } else {
                // 用户Authorized、Login、Success全为false，登录态已过期，直接发送广播退出
                Intent logoutIntent = new Intent("cn.com.pelrara.mobilepark.BROADCAST_LOGOUT_FOR_PASSWORD_CHANGE");
                service.sendBroadcast(logoutIntent);
            }
        }
    }
}
