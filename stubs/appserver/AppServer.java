package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's server, which is not part of this code. It keeps uploaded pictures and
 * store complaints in memory and answers from what it kept:
 * POST /upload?type=T (the picture's bytes) answers {"type":"T","path":"pics/N"}, and GET pics/N
 * gives the bytes back; POST /store/complain (the complaint as JSON) answers {"complainId":N}.
 * Start: java stubs/appserver/AppServer.java [port], 8080 by default, on this machine only.
 */
public class AppServer {

	public static final List<byte[]> pictures = Collections.synchronizedList(new ArrayList<byte[]>());
	public static final List<String> complaints = Collections.synchronizedList(new ArrayList<String>());

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
	}

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/upload", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String type = exchange.getRequestURI().getQuery().replaceFirst("^type=", "");
				int n;
				synchronized (pictures) {
					pictures.add(exchange.getRequestBody().readAllBytes());
					n = pictures.size();
				}
				answer(exchange, 200, ("{\"type\":\"" + type + "\",\"path\":\"pics/" + n + "\"}").getBytes(StandardCharsets.UTF_8));
			}
		});
		server.createContext("/pics/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				int n = Integer.parseInt(path.substring(path.lastIndexOf('/') + 1));
				if (n < 1 || n > pictures.size()) {
					answer(exchange, 404, new byte[0]);
				} else {
					answer(exchange, 200, pictures.get(n - 1));
				}
			}
		});
		server.createContext("/store/complain", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				int n;
				synchronized (complaints) {
					complaints.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
					n = complaints.size();
				}
				answer(exchange, 200, ("{\"complainId\":" + n + "}").getBytes(StandardCharsets.UTF_8));
			}
		});
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
