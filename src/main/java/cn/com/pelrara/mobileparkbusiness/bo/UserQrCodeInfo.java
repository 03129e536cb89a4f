package cn.com.pelrara.mobileparkbusiness.bo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Payload of a user's QR code: the user and the user's plates.
 */
public class UserQrCodeInfo implements Serializable {
	private static final long serialVersionUID = -5557561568824775349L;
	private int appUserID;
	private List<String> plates = new ArrayList<String>();
	public int getAppUserID() {
		return appUserID;
	}
	public void setAppUserID(int appUserID) {
		this.appUserID = appUserID;
	}
	public List<String> getPlates() {
		return plates;
	}
	public void setPlates(List<String> plates) {
		// Stores the caller's list itself, not a copy, so later changes to it show here. A null
		// list is accepted.
		this.plates = plates;
	}
}
