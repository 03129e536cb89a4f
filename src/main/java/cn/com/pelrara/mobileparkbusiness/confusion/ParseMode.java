package cn.com.pelrara.mobileparkbusiness.confusion;

public enum ParseMode {
	STRICT, BROWSER_COMPATIBLE;
}
