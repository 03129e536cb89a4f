// Stand-in for the app's back-end server: a small HTTP server on the loopback address that answers
// the app's API paths (under any URL prefix) with the JSON envelope the client parses.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
	static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").disableHtmlEscaping().create();
	private static final Pattern API = Pattern.compile("/(?:public|home)/[A-Za-z]+$");

	private final Store store;
	private final HttpServer server;
	private final ExecutorService executor = Executors.newFixedThreadPool(4, r -> {
		Thread t = new Thread(r, "backend-http");
		t.setDaemon(true);
		return t;
	});

	public BackendServer(int port) {
		this(port, "backend/data.json");
	}

	public BackendServer(int port, String dataResource) {
		store = Store.load(dataResource);
		try {
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.createContext("/", this::handle);
		server.setExecutor(executor);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** The SMS code last sent to this phone, or null. */
	public String smsCode(String telNo) {
		return store.smsCode(telNo);
	}

	/** Whether this user has a session. */
	public boolean loggedIn(int userID) {
		return store.loggedIn(userID);
	}

	private void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			Matcher m = API.matcher(path);
			Reply reply = null;
			if (m.find()) {
				String host = ex.getRequestHeaders().getFirst("Host");
				String base = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + path.substring(0, m.start());
				reply = store.call(m.group(), query(ex.getRequestURI().getRawQuery()), base);
			}
			if (reply == null) {
				ex.sendResponseHeaders(404, -1);
				return;
			}
			byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
			ex.sendResponseHeaders(200, body.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(body);
			}
		} finally {
			ex.close();
		}
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> params = new HashMap<>();
		if (raw == null) return params;
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return params;
	}

	public static void main(String[] args) {
		BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		server.start();
		System.out.println("Backend server listening on http://127.0.0.1:" + server.getPort() + "/MobileParkServer");
	}
}
