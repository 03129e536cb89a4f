package cn.com.pelrara.mobileparkbusiness.confusion;

/**
 * An entry of PlateRecordList, looked up by its name.
 */
public interface PlateRecord {
	String getName();
}
