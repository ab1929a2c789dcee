package com.belvazo.msdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.belvazo.msdk.api.SQResultListener;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Scanner;

/**
 * A server on 127.0.0.1 for the tests: one reply to every POST, and the last body it got.
 */
public class GameServer {

	public volatile String body;
	public final String url;

	public GameServer(int status, String reply) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			body = new Scanner(ex.getRequestBody()).useDelimiter("\\A").next();
			ex.sendResponseHeaders(status, 0);
			ex.getResponseBody().write(reply.getBytes());
			ex.close();
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	/** What a listener was last told: "ok", or the code and message. */
	public static class Result implements SQResultListener {
		String got;

		public void onSuccess(Bundle bundle) {
			got = "ok";
		}

		public void onFailture(int code, String msg) {
			got = code + " " + msg;
		}

		public String await() throws InterruptedException {
			for (int i = 0; got == null && i < 100; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			String last = got;
			got = null;
			return last;
		}
	}
}
