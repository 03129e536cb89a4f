/*
 * Serializable outcome of a request, passed between the network layer and broadcast receivers,
 * e.g. as an intent extra. A default instance reads as unsuccessful but logged in and authorized,
 * so only setLogin(false) or setAuthorized(false) marks a session problem. The payload is a
 * string-keyed map.
 */
package cn.com.pelrara.mobileparkbusiness.confusion;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class HttpResult implements Serializable {
	private static final long serialVersionUID = 2497020664259967869L;
	public static final int ERROR_CODE = -999;
	public static final String ERROR_MESSAGE = "网络连接错误,请检查手机数据连接是否有误.无线接入点应为NET.";
	private boolean success = false;
	private boolean login = true;
	private boolean authorized = true;
	private String message = null;
	/**
	 * Starts as an empty HashMap; the three-argument constructor and setData store the caller's
	 * map object itself, so later puts change that map.
	 */
	private Map<String, Object> data = new HashMap<String, Object>();

	public HttpResult() {
		super();
	}

	/**
	 * Shortcut for a successful result holding a single data entry.
	 */
	public HttpResult(String key, Object value) {
		super();
		this.success = true;
		this.data.put(key, value);
	}

	public HttpResult(boolean success) {
		super();
		this.success = success;
	}

	public HttpResult(boolean success, String message) {
		super();
		this.success = success;
		this.message = message;
	}

	public HttpResult(boolean success, String message, Map<String, Object> data) {
		super();
		this.success = success;
		this.message = message;
		this.data = data;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isLogin() {
		return login;
	}

	public void setLogin(boolean login) {
		this.login = login;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Map<String, Object> getData() {
		return data;
	}

	public void setData(Map<String, Object> data) {
		this.data = data;
	}
	/**
	 * putData and putDataValue perform the same put on the current data map.
	 */
	public void putData(String key,Object value){
		 data.put(key, value);
	}
	public void putDataValue(String key,Object value) {
		this.data.put(key,value);
	}

	public boolean isAuthorized() {
		return authorized;
	}

	public void setAuthorized(boolean authorized) {
		this.authorized = authorized;
	}


}
