package cn.com.pelrara.mobileparkbusiness.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import cn.com.pelrara.mobileparkbusiness.confusion.LocationUpdateListener;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Runs the Baidu location client; LocationUpdateListener broadcasts each fix.
 */
public class LocationService extends Service
{
	private static final String TAG = LocationService.class.getSimpleName();
	private LocationClient locationClient;
	/**
	 * The "isFROMMAIN" extra of the last start; 1 stops the service after the first fix.
	 */
	private int fromMain;

	public static String getTag()
	{
		return TAG;
	}

	/**
	 * fromMain is private, so code outside the class reads it only through this.
	 */
	public static int getFromMain(LocationService service)
	{
		return service.fromMain;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new LocationUpdateListener(this));
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		fromMain = intent.getIntExtra("isFROMMAIN", 0);
		// A span below 1000 ms asks for a single fix.
		int scanSpan = intent.getIntExtra("scanSpan", 0);
		boolean isRequestLocation = intent.getBooleanExtra("isRequestLocation", true);
		Log.d(TAG, "onStartCommand scanSpan=" + scanSpan + ", isRequestLocation=" + isRequestLocation);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);
		option.setScanSpan(scanSpan);
		// Options are applied on every start, even when the client is stopped just below.
		locationClient.setLocOption(option);

		if (!isRequestLocation)
		{
			// Stops location updates but leaves the service running.
			locationClient.stop();
		}
		else if (!locationClient.isStarted())
		{
			locationClient.start();
		}
		else
		{
			// A running client is asked for a fresh fix instead of being restarted.
			locationClient.requestLocation();
		}
		// Not sticky: every caller starts the service with its own extras, so there is no null
		// intent to handle.
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy()
	{
		// Stops the client so no fix is delivered after the service is gone.
		locationClient.stop();
		super.onDestroy();
	}

}
