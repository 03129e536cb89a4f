// Stand-in for the app's back-end server: the JSON envelope of every reply.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

class Reply {
	boolean success;
	boolean login = true;
	boolean authorized = true;
	String message;
	Map<String, Object> data = new LinkedHashMap<>();

	static Reply ok() {
		Reply r = new Reply();
		r.success = true;
		r.message = "操作成功";
		return r;
	}

	/** A plain failure: the client shows the message and keeps the user logged in. */
	static Reply fail(String message) {
		Reply r = new Reply();
		r.message = message;
		return r;
	}

	/** A request without credentials: not logged in, which the client shows as a failure. */
	static Reply notLoggedIn() {
		Reply r = fail("请先登录");
		r.login = false;
		return r;
	}

	/** All three flags false: the client's forced logout. */
	static Reply loggedOut() {
		Reply r = fail("用户验证失败!");
		r.login = false;
		r.authorized = false;
		return r;
	}

	Reply put(String key, Object value) {
		data.put(key, value);
		return this;
	}
}
