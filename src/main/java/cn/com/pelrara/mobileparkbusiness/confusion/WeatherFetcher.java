/*
 * Fetches current weather for a coordinate from the Baidu weather web API and maps the JSON reply
 * into a WeatherInfo. fetchWeather builds and URL-encodes the "latitude,longitude" text, httpGet
 * performs the blocking HTTP GET and returns the body, and fetchWeather then reads the first
 * result's fields. The network call runs on the calling thread.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherFetcher {
    /**
     * 根据经纬度 获取天气信息
     * 
     * @param latitude  纬度
     * @param longititue  经度
     * @return WeatherInfo 天气信息对象
     */
    public WeatherInfo fetchWeather(double latitude, double longititue) {
        WeatherInfo weatherInfo = null;
        try {
            // Latitude comes first; e.g. 39.9 and 116.4 give "39.9,116.4", which is encoded as
            // "39.9%2C116.4" so the comma survives in the query string.
            String location = latitude + "," + longititue;
            StringBuilder sb = new StringBuilder();
            sb.append(location);
            String result = httpGet(URLEncoder.encode(sb.toString(), "utf-8"), "json");
            // 解析result到weatherInfo中
            JSONObject jsonBody = null;
            try {
                jsonBody = new JSONObject(result);
                // 状态报告，0表示请求成功
                if (!jsonBody.getString("error").equals("0")) {
                    return null;
                }
                JSONObject json = jsonBody.getJSONArray("results").getJSONObject(0);
                // The object is created before the remaining fields are read, so a parse failure
                // after this point returns a partly filled WeatherInfo rather than null.
                weatherInfo = new WeatherInfo();
                weatherInfo.setPm25(json.getString("pm25"));// 设置PM2.5
                // Only entry 1 of the index array is used, and its "zs" text becomes the life
                // index.
                weatherInfo.setLifeIndex(json.getJSONArray("index").getJSONObject(1)
                        .getString("zs"));
                json = json.getJSONArray("weather_data").getJSONObject(0);
                String temp = json.getString("date");
                // The date field packs date and temperature together: text of the form "A(X：B)"
                // gives the date "A" and the temperature "B". It is split at the first "(", the
                // full-width colon and the first ")".
                weatherInfo.setDate(temp.substring(0, temp.indexOf("(")));
                temp = temp.substring(temp.indexOf("：") + 1);
                weatherInfo.setTemperature(temp.substring(0, temp.indexOf(")")));
                weatherInfo.setWeather(json.getString("weather"));// 天气
                weatherInfo.setWind(json.getString("wind"));// 风向
                String dayPictureUrl = json.getString("dayPictureUrl");// 当天图标
                String nightPictureUrl = json.getString("nightPictureUrl");// 当天晚上图标
                weatherInfo.setDayPictureUrl(dayPictureUrl);
                weatherInfo.setNightPictureUrl(nightPictureUrl);
                if (dayPictureUrl != null && dayPictureUrl.length() > 0) {
                    // The icon name keeps the URL's tail starting at the first "weather"; if that
                    // word is absent, substring throws and the outer catch returns the object
                    // filled so far.
                    weatherInfo.setDayPicture(dayPictureUrl.substring(dayPictureUrl.indexOf("weather")));
                }
                if (nightPictureUrl != null && nightPictureUrl.length() > 0) {
                    weatherInfo.setNightPicture(nightPictureUrl.substring(nightPictureUrl.indexOf("weather")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return weatherInfo;
    }

    /**
     * 以 http get 方式请求百度天气接口
     * 
     * @param location 已编码的位置
     * @param output 返回格式
     * @return 返回的内容
     * @throws UnsupportedEncodingException
     */

    public String httpGet(String location, String output) throws UnsupportedEncodingException {
        StringBuffer result=null;
        // location is put into the query unchanged, so it must already be URL-encoded.
        String url = "http://api.map.baidu.com/telematics/v3/weather?location=" + location + "&output=" + output
                + "&ak=YOUR_BAIDU_AK";
        try {
            URL weatherurl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) weatherurl.openConnection();
            conn.setDoInput(true);
            conn.setRequestMethod("GET");
            InputStream in = conn.getInputStream();
            InputStreamReader inReader = new InputStreamReader(in, "utf-8");
            BufferedReader reader = new BufferedReader(inReader);
            result = new StringBuffer();
            String line = null;
            // Lines are appended without separators, which the JSON parser does not need.
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
            reader.close();
            inReader.close();
            in.close();
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result.toString();
    }

}
