// Stand-in for the maker's catalogue server: an HTTP server on 127.0.0.1 that the app reaches as its HTTP proxy
// (http.proxyHost/http.proxyPort); it answers every request from files and records the requests, nothing more.
package com.ralbetec.jalnoren.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The answer to http://&lt;any host&gt;/&lt;path&gt;?&lt;name&gt;=... is the file &lt;root&gt;/&lt;path&gt;@&lt;name&gt;
 * (name = the first query parameter) if there is one, else &lt;root&gt;/&lt;path&gt;, else 404.
 * E.g. api/checkad.php@app_key (ad settings) and api/checkad.php@ad_lang (hot apps).
 */
public class CatalogueServer {
	final File root;
	HttpServer server;
	// "METHOD uri[ body]" of every request, in order (the usage data upload is one of them)
	public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	public CatalogueServer(File root) {
		this.root = root;
	}

	/**
	 * @param port 0 for an ephemeral port
	 * @return the port
	 */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	/** Sends the JVM's plain HTTP requests through this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}

	void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		byte[] body = exchange.getRequestBody().readAllBytes();
		requests.add(exchange.getRequestMethod() + " " + uri
				+ (body.length > 0 ? " " + new String(body, StandardCharsets.UTF_8) : ""));
		File file = find(uri);
		if (file == null) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			byte[] data = Files.readAllBytes(file.toPath());
			exchange.sendResponseHeaders(200, data.length == 0 ? -1 : data.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(data);
			}
		}
		exchange.close();
	}

	File find(URI uri) throws IOException {
		List<File> files = new ArrayList<File>();
		if (uri.getRawQuery() != null) {
			files.add(new File(root, uri.getPath() + "@" + uri.getRawQuery().split("[=&]")[0]));
		}
		files.add(new File(root, uri.getPath()));
		String base = root.getCanonicalPath() + File.separator;
		for (File f : files) {
			if (f.isFile() && f.getCanonicalPath().startsWith(base)) {
				return f;
			}
		}
		return null;
	}
}
