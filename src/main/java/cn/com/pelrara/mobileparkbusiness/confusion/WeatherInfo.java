/*
 * Serializable holder for one weather reading, filled by WeatherFetcher.fetchWeather and read
 * through plain getters and setters. The temperatures and PM2.5 start with default text, so a
 * reading that never sets them still shows values.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import java.io.Serializable;

public class WeatherInfo implements Serializable {

    /**
     * A fixed ID keeps serialized copies readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -6870340665053351222L;

    private String date;// 天气预报时间
    private String weather;// 天气
    private String temperature = "0℃";// 温度
    /**
     * fetchWeather never sets the high and low temperatures or the day weather, so these keep
     * their defaults or null unless other code sets them.
     */
    private String highTemperature = "0℃";// 最高温度
    private String lowTemperature = "0℃";// 最低温度
    private String dayWeather;// 白天天气
    /**
     * Holds the picture URL's tail from its first "weather" and is set only when the URL is
     * non-empty; the full URL is kept in dayPictureUrl.
     */
    private String dayPicture;// 白天图标
    private String nightPicture;// 晚间图标

    private String dayPictureUrl;

    /**
     * Replaced by the reply's "pm25" text when a fetch gets that far.
     */
    private String pm25 = "117";// pm2.5
    private String wind;// 风向
    private String nightPictureUrl;
    /**
     * fetchWeather fills this from the "zs" text of index entry 1.
     */
    private String lifeIndex;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getHighTemperature() {
        return highTemperature;
    }

    public void setHighTemperature(String highTemperature) {
        this.highTemperature = highTemperature;
    }

    public String getLowTemperature() {
        return lowTemperature;
    }

    public void setLowTemperature(String lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    public String getDayWeather() {
        return dayWeather;
    }

    public void setDayWeather(String dayWeather) {
        this.dayWeather = dayWeather;
    }

    public String getDayPicture() {
        return dayPicture;
    }

    public void setDayPicture(String dayPicture) {
        this.dayPicture = dayPicture;
    }

    public String getNightPicture() {
        return nightPicture;
    }

    public void setNightPicture(String nightPicture) {
        this.nightPicture = nightPicture;
    }

    public String getDayPictureUrl() {
        return dayPictureUrl;
    }

    public void setDayPictureUrl(String dayPictureUrl) {
        this.dayPictureUrl = dayPictureUrl;
    }

    public String getPm25() {
        return pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
    }

    public String getNightPictureUrl() {
        return nightPictureUrl;
    }

    public void setNightPictureUrl(String nightPictureUrl) {
        this.nightPictureUrl = nightPictureUrl;
    }

    public String getLifeIndex() {
        return lifeIndex;
    }

    public void setLifeIndex(String lifeIndex) {
        this.lifeIndex = lifeIndex;
    }
}
