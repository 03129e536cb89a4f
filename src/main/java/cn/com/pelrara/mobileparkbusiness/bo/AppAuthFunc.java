package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;

/**
 * Function granted by an identity.
 */
public class AppAuthFunc implements Serializable {
	/**
	 * Kept fixed so serialized instances stay readable after the class changes.
	 */
	private static final long serialVersionUID = 7203217140547310927L;
	/**
	 * Has no setter, so the value only arrives through deserialization and stays 0 if the field is
	 * absent.
	 */
	private int funcID;//功能ID，5：发放停车券
	public int getFuncID() {
		return funcID;
	}
}
