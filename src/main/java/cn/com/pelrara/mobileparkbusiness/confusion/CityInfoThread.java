/*
 * Runs on its own thread and asks the app server for the rules of the province, city and district
 * carried in the starting intent. If a city number comes back, it also fetches that city's weather
 * from a public weather feed and folds it into the same broadcast. Both requests go through the
 * RemoteDataGateway singleton. The broadcast goes out through the service only when the first
 * request succeeds. Weather extras are added only when the second request also succeeds and its
 * reply holds a weatherinfo map.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import android.content.Intent;
import android.util.Log;

import cn.com.pelrara.mobileparkbusiness.netaccess.NetAccessService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CityInfoThread extends Thread{

    final NetAccessService service;
    private final Intent intent;

    public CityInfoThread(NetAccessService service, Intent intent){
        this.service = service;
        this.intent = intent;
    }
    @Override
    public void run() {
        // Pairs are added in the fixed order province, city, district, and a missing intent extra
        // becomes a null value in its pair.
        List<NameValuePair> param = new ArrayList<NameValuePair>();
        String addressKey = "province";
        String address = intent.getStringExtra("province");
        param.add(new BasicNameValuePair(addressKey, address));

        addressKey = "city";
        address = intent.getStringExtra("city");
        param.add(new BasicNameValuePair(addressKey, address));
        addressKey = "district";
        address = intent.getStringExtra("district");
        param.add(new BasicNameValuePair(addressKey, address));

        // If this call fails, nothing is broadcast at all, so listeners get no update rather than
        // an empty one.
        HttpResult result = RemoteDataGateway.getInstance().getDataFromPath(
                ServerConfig.getServerUrl(), "/public/getCityInfo", param);
        Log.i(NetAccessService.getTag(), "getWeatherCityInfo" + result.isSuccess());
        if (result.isSuccess()) {
            Map<String, Object> resultMap = result.getData();
            // The action is also copied into SERVICE_TYPE so that receivers which dispatch on that
            // extra see the same value.
            Intent broadcastIntent = new Intent("cn.com.pelrara.mobileparkbusiness.UPDATE_CITYINFO");
            broadcastIntent.putExtra("SERVICE_TYPE",
                    "cn.com.pelrara.mobileparkbusiness.UPDATE_CITYINFO");
            // The casts expect a Boolean and Strings under these keys; any other type throws
            // ClassCastException and ends the thread before the broadcast.
            broadcastIntent.putExtra("isControlCity", (Boolean) resultMap.get("isControlCity"));
            broadcastIntent.putExtra("rule1", (String) resultMap.get("rule1"));
            broadcastIntent.putExtra("rule2", (String) resultMap.get("rule2"));

            String drivercityid = (String) resultMap.get("cityNo");

            Log.d(NetAccessService.getTag(), "getWeatherCityInfo" + resultMap.get("isControlCity") + resultMap.get("rule1")
                    + resultMap.get("rule2")+resultMap.get("cityNo")+result.isSuccess());
            // With an empty city number the weather lookup is skipped and the broadcast carries
            // only the rule extras.
            if (!DateUtils.isEmpty(drivercityid)) {
                HttpResult weatherInfo = RemoteDataGateway.getInstance().getDataFromUrl(
                        String.format("http://www.weather.com.cn/data/cityinfo/%s.html", drivercityid));
                if (weatherInfo.isSuccess()) {
                    // The weather reply is expected to nest its fields in a map under weatherinfo;
                    // without it, no weather extras are added.
                    Map<String, Object> weatherInfoMap = (Map<String, Object>) weatherInfo.getData().get(
                            "weatherinfo");
                    if (weatherInfoMap != null) {
                        broadcastIntent.putExtra("city", (String) weatherInfoMap.get("city"));
                        // temp1 joins both readings, e.g. temp1 "5" and temp2 "12" give "5~12".
                        broadcastIntent.putExtra(
                                "temp1",
                                (String) weatherInfoMap.get("temp1") + "~"
                                        + (String) weatherInfoMap.get("temp2"));
                        broadcastIntent.putExtra("weather1", (String) weatherInfoMap.get("weather"));
                        String img1 = (String) weatherInfoMap.get("img1");
                        // Every non-digit is stripped from the image names so only the number is
                        // sent, e.g. "d1.gif" becomes "1".
                        Pattern p = Pattern.compile("[^0-9]");
                        Matcher m = p.matcher(img1);
                        img1 = m.replaceAll("").trim();
                        broadcastIntent.putExtra("img1", img1);
                        String img2 = (String) weatherInfoMap.get("img2");
                        m = p.matcher(img2);
                        img2 = m.replaceAll("").trim();
                        broadcastIntent.putExtra("img2", img2);
                    }
                }
            }

            // Sent whether or not the weather fields were filled in.
            service.sendBroadcast(broadcastIntent);
        }
    }

}
