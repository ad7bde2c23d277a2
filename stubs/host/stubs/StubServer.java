/*
 * Stand-in for the servers the app talks to, which cannot be had here: the app-data server
 * (/applications/getxml.xml), the web hosts of its pages, feeds and images (also as an HTTP proxy,
 * for the YouTube thumbnails the code fixes), and the Twitter API (app-only bearer token and user
 * timelines). It answers from the files of a data folder:
 *   applications/testingkey/KEY.xml, applications/bundleidentifier/ID.xml  the app XML per request
 *   twitter/SCREEN_NAME.json                                             a user's tweets, newest first
 *   any other path                                                       served as it is
 * Run it alone with: java stubs/host/stubs/StubServer.java PORT DATA_FOLDER CONSUMER_KEY CONSUMER_SECRET
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

	private final HttpServer server;
	private final File dataFolder;
	private final String basicCredentials;
	private final Set<String> bearerTokens = ConcurrentHashMap.newKeySet();

	private StubServer(int port, File dataFolder, String consumerKey, String consumerSecret) throws IOException {
		this.dataFolder = dataFolder.getCanonicalFile();
		this.basicCredentials = Base64.getEncoder().encodeToString((URLEncoder.encode(consumerKey, StandardCharsets.UTF_8)
				+ ":" + URLEncoder.encode(consumerSecret, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
	}

	/** Starts a server on 127.0.0.1:port; Twitter tokens go only to the given consumer key and secret. */
	public static StubServer start(int port, File dataFolder, String consumerKey, String consumerSecret) throws IOException {
		StubServer stubServer = new StubServer(port, dataFolder, consumerKey, consumerSecret);
		stubServer.server.start();
		return stubServer;
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 4) {
			System.err.println("usage: StubServer PORT DATA_FOLDER CONSUMER_KEY CONSUMER_SECRET");
			System.exit(2);
		}
		start(Integer.parseInt(args[0]), new File(args[1]), args[2], args[3]);
		System.out.println("Stub server on http://127.0.0.1:" + args[0] + " serving " + args[1]);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
			if (!body.isEmpty() && !body.trim().startsWith("<") && !body.trim().startsWith("{")) {
				params.putAll(parseForm(body));
			}
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/applications/getxml.xml")) {
				appData(exchange, params);
			} else if (path.equals("/oauth2/token")) {
				bearerToken(exchange, params);
			} else if (path.equals("/1.1/statuses/user_timeline.json")) {
				userTimeline(exchange, params);
			} else {
				File file = dataFile(path);
				if (file == null) {
					send(exchange, 404, "text/plain", "Not found: " + path);
				} else {
					send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
				}
			}
		} finally {
			exchange.close();
		}
	}

	/** The app XML stored for the testing key when one is given, else for the bundle identifier. */
	private void appData(HttpExchange exchange, Map<String, String> params) throws IOException {
		String testingKey = params.getOrDefault("testingkey", "");
		String kind = testingKey.isEmpty() ? "bundleidentifier" : "testingkey";
		String key = testingKey.isEmpty() ? params.getOrDefault("bundleidentifier", "") : testingKey;
		File file = key.matches("[A-Za-z0-9._-]+") ? dataFile("/applications/" + kind + "/" + key + ".xml") : null;
		if (file == null) {
			String message = "No app data for the " + (testingKey.isEmpty() ? "bundle identifier " : "testing key ") + key;
			send(exchange, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<message body=\""
					+ URLEncoder.encode(message, StandardCharsets.UTF_8) + "\"/>\n");
		} else {
			send(exchange, 200, "text/xml; charset=utf-8", Files.readAllBytes(file.toPath()));
		}
	}

	private void bearerToken(HttpExchange exchange, Map<String, String> params) throws IOException {
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		// Any mismatch gives the same 403: a method other than POST, credentials other than the
		// stored Basic value, or a grant_type other than client_credentials.
		if (!exchange.getRequestMethod().equals("POST") || !("Basic " + basicCredentials).equals(authorization)
				|| !"client_credentials".equals(params.get("grant_type"))) {
			send(exchange, 403, "application/json",
					"{\"errors\":[{\"code\":99,\"message\":\"Unable to verify your credentials\"}]}");
			return;
		}
		// Every valid request makes a new token, and all of them stay valid until the server
		// stops, unlike Twitter, which keeps one token per app and hands it back until it is
		// invalidated.
		String token = UUID.randomUUID().toString().replace("-", "");
		bearerTokens.add(token);
		send(exchange, 200, "application/json", "{\"token_type\":\"bearer\",\"access_token\":\"" + token + "\"}");
	}

	private void userTimeline(HttpExchange exchange, Map<String, String> params) throws IOException {
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (authorization == null || !authorization.startsWith("Bearer ")
				|| !bearerTokens.contains(authorization.substring("Bearer ".length()))) {
			send(exchange, 401, "application/json", "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token\"}]}");
			return;
		}
		// Only screen_name is read; user_id, count and the other timeline parameters are ignored,
		// unlike Twitter, which honours them.
		String screenName = params.getOrDefault("screen_name", "");
		File file = screenName.matches("[A-Za-z0-9_]+") ? dataFile("/twitter/" + screenName.toLowerCase() + ".json") : null;
		if (file == null) {
			send(exchange, 404, "application/json", "{\"errors\":[{\"code\":34,\"message\":\"Sorry, that page does not exist\"}]}");
		} else {
			send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(file.toPath()));
		}
	}

	/** The file at that path of the data folder, or null when there is none (or it lies outside). */
	private File dataFile(String path) throws IOException {
		File file = new File(dataFolder, path).getCanonicalFile();
		return file.isFile() && file.getPath().startsWith(dataFolder.getPath() + File.separator) ? file : null;
	}

	private static Map<String, String> parseForm(String form) {
		Map<String, String> params = new HashMap<>();
		if (form != null) {
			for (String pair : form.split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					params.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
							URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return params;
	}

	private static String contentType(String name) {
		String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
		switch (extension) {
		case "xml":
		case "rss":
		case "atom":
			return "text/xml; charset=utf-8";
		case "html":
			return "text/html; charset=utf-8";
		case "json":
			return "application/json; charset=utf-8";
		case "png":
			return "image/png";
		case "jpg":
			return "image/jpeg";
		default:
			return "application/octet-stream";
		}
	}

	private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
		send(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(body);
		}
	}
}
