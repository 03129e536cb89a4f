/*
 * Enum of five SimpleDateFormat patterns. Each constant returns its pattern from toString, for
 * example DateUtils.format(date, DATA_FORMAT_YMD_EN.toString()).
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

/**
 * Date patterns; toString() gives the SimpleDateFormat pattern.
 */
public enum DateFormatType {
	DATA_FORMAT_YMDHMS_EN("yyyy-MM-dd HH:mm:ss"),
	DATA_FORMAT_YMD_EN("yyyy-MM-dd"),
	DATA_FORMAT_YMDHM_EN("yyyy-MM-dd HH:mm"),
	DATA_FORMAT_YMD_CH("yyyy年MM月dd日"),
	DATA_FORMAT_YM_CN("yyyy年MM月");

	private final String pattern;

	private DateFormatType(String pattern) {
		this.pattern = pattern;
	}

	@Override
	public String toString() {
		return pattern;
	}
}
