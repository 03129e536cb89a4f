/*
 * Runs network work as a started service, choosing the work from the intent's SERVICE_TYPE extra.
 * A weather-city type starts a CityInfoThread, a simple-request type queues a ServiceRequestTask
 * on a four-thread pool, and a cancel type stops a queued request. Simple requests are keyed by
 * their "url" extra in a static map of futures that every instance shares, so a later request or
 * cancel for the same url replaces or stops the earlier one. After each command, once the map
 * holds more than 30 entries, it is pruned of finished or cancelled futures.
 */
package cn.com.pelrara.mobileparkbusiness.netaccess;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import cn.com.pelrara.mobileparkbusiness.BaseService;
import cn.com.pelrara.mobileparkbusiness.confusion.CityInfoThread;
import cn.com.pelrara.mobileparkbusiness.confusion.DateUtils;
import cn.com.pelrara.mobileparkbusiness.confusion.ServiceRequestTask;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class NetAccessService extends BaseService
{
    /**
     * Keyed by url. startSimpleRequest cancels any entry for the same url before adding, so each
     * url maps to at most one future.
     */
    private static Map<String, Future<Runnable>> pendingRequests;
    /**
     * A static pool shared by all instances; a fifth concurrent simple request waits in its queue
     * until a thread frees up.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(4);
    public static boolean enabled = true;
    private static final String TAG = NetAccessService.class.getSimpleName();
    public static Hashtable<String, Integer> requestCounts = new Hashtable();

    public static String getTag() {
        return TAG;
    }

    public static Map<String, Future<Runnable>> getPendingRequests()
    {
        return pendingRequests;
    }

    static {
        pendingRequests = new ConcurrentHashMap();
    }

    /**
     * Returning null means the service can only be started, not bound.
     */
    public IBinder onBind(Intent intent)
    {
        Log.d(TAG, "onBind");
        return null;
    }

    public void onCreate()
    {
        Log.d(TAG, "onCreate");
        super.onCreate();
    }

    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Holds the same monitor as the synchronized cancelRequest, which this block re-enters.
        synchronized (this) {
            Log.d(TAG, "[onStartCommand]" + flags + "," + startId);
            if (intent == null) {
                // A null intent means the system restarted the service; return START_STICKY
                // and do nothing.
                return START_STICKY;
            }
            String actionType = intent.getStringExtra("SERVICE_TYPE");

            // Without a type, the base class decides the restart mode.
            if (actionType == null) {
                Log.d(TAG, "[onStartCommand]type null");
                return super.onStartCommand(intent, flags, startId);
            }

            // Action strings must match in full; any other value starts nothing but still reaches
            // the pruning step.
            if (actionType.equals("cn.com.pelrara.mobileparkbusiness.server.TYPE_WEATHERCITY"))
                startWeatherCityRequest(intent);
            else if (actionType.equals("cn.com.pelrara.mobileparkbusiness.server.TYPE_SIMPLE_REQUEST"))
                startSimpleRequest(intent);
            else if (actionType.equals("cn.com.pelrara.sellmanager.client.TYPE_CANCEL_REQUEST")) {
                cancelRequest(intent.getStringExtra("url"));
                Log.d(TAG, "Cancel " + intent.getStringExtra("url"));
            }
            // Pruning runs only above 30 entries and drops only cancelled or done futures. For
            // example, 31 entries with 10 finished leave 21, and running futures always stay.
            if (pendingRequests.size() > 30) {
                List<String> needRemove = new ArrayList<String>();
                for (Map.Entry entry : pendingRequests.entrySet()) {
                    if ((!((Future)entry.getValue()).isCancelled()) && (!((Future)entry.getValue()).isDone()))
                        continue;
                    needRemove.add((String)entry.getKey());
                }
                for (String requestKey : needRemove)
                    pendingRequests.remove(requestKey);
            }
            return START_STICKY;
        }
    }

    /**
     * cancel(true) may interrupt a task that is already running; the key is removed either way, so
     * a later cancel for it does nothing.
     */
    private synchronized void cancelRequest(String requestKey) {
        if (pendingRequests.containsKey(requestKey)) {
            Future requestRunnable = pendingRequests.get(requestKey);
            if (requestRunnable != null)
                requestRunnable.cancel(true);
            pendingRequests.remove(requestKey);
        }
    }

    /**
     * The thread runs outside the pool and is not put in pendingRequests, so a cancel command
     * cannot stop it.
     */
    private void startWeatherCityRequest(Intent intent) {
        CityInfoThread thread = new CityInfoThread(this, intent);
        thread.start();
    }

    private void startSimpleRequest(Intent intent) {
        String requestKey = intent.getStringExtra("url");
        if (DateUtils.isEmpty(requestKey)) {
            Log.i(TAG, "[simpleRequest]url is null.");
            return;
        }
        // Cancelling first makes the newest request for a url win: an earlier one that is still
        // queued or running is stopped.
        cancelRequest(requestKey);
        ServiceRequestTask task = new ServiceRequestTask(this, intent);
        // Submitting the task as its own result makes the future yield the task once it completes.
        Future requestTask = executor.submit(task, task);
        pendingRequests.put(requestKey, requestTask);
    }

    public void onDestroy()
    {
        Log.d(TAG, "onDestroy");
        super.onDestroy();
    }
}
