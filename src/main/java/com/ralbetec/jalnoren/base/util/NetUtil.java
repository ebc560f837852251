/*
 * Runs simple GET requests through a new Apache HttpClient for each call, and also tells whether
 * the active network is Wi-Fi. The response body is either returned as text or streamed into a
 * file. Each request builds, uses and closes its own client, so no connection is kept between
 * calls.
 */
package com.ralbetec.jalnoren.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.config.Registry;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.conn.BasicHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;

public class NetUtil {

	// useSystemProperties: the JVM's http.proxyHost/http.proxyPort apply; plain http only, because
	// the library's SSL factory clashes with the platform's own org.apache.http.conn.ssl classes
	static CloseableHttpClient newClient() {
		Registry<ConnectionSocketFactory> registry = RegistryBuilder.<ConnectionSocketFactory> create()
				.register("http", PlainConnectionSocketFactory.getSocketFactory()).build();
		// BasicHttpClientConnectionManager keeps a single connection, which is enough because each
		// client sends only one request.
		return HttpClientBuilder.create().useSystemProperties()
				.setConnectionManager(new BasicHttpClientConnectionManager(registry)).build();
	}

	/**
	 * GET请求, 返回内容; 非200时返回""
	 */
	public static String sendGetRequest(String url) throws ClientProtocolException, IOException {
		try (CloseableHttpClient client = newClient()) {
			HttpResponse response = client.execute(new HttpGet(url));
			if (response.getStatusLine().getStatusCode() != 200) {
				// The body is read to the end even when it is thrown away, so the connection is
				// released before the client closes.
				EntityUtils.consume(response.getEntity());
				// An empty 200 body also comes back as "", so callers treat both cases as "no
				// answer".
				return "";
			}
			// UTF-8 is used only when the response declares no charset.
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		}
	}

	/**
	 * 下载文件到dest, 成功返回true
	 */
	public static boolean downloadFile(String url, File dest) {
		try (CloseableHttpClient client = newClient()) {
			HttpResponse response = client.execute(new HttpGet(url));
			if (response.getStatusLine().getStatusCode() != 200) {
				EntityUtils.consume(response.getEntity());
				return false;
			}
			// The file is opened only after a 200, so any other status leaves dest as it was.
			try (OutputStream out = new FileOutputStream(dest)) {
				response.getEntity().writeTo(out);
			}
			return true;
		} catch (IOException e) {
			// Every I/O error, a failed connection included, turns into false.
			e.printStackTrace();
			return false;
		}
	}

	public static boolean isWiFiActive(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService may return null, and with no active network the info is null; both
		// cases count as not Wi-Fi.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// The network must be connected and of Wi-Fi type, so mobile data returns false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
