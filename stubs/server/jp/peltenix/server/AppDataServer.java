/*
 * Stand-in for the studio's app-data server behind GameActivity.APP_DATA_URL, which can't be had
 * here: it serves stubs/server/data_a.json at /app/internal/data_a.php on 127.0.0.1:80. The test
 * JVM points the URL's host at this machine with -Djdk.net.hosts.file=stubs/server/hosts.
 */
package jp.peltenix.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AppDataServer implements AutoCloseable {

	public static final String DATA_FILE = "stubs/server/data_a.json";

	private final HttpServer _server;

	public AppDataServer() throws IOException {
		_server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		_server.createContext("/app/internal/data_a.php", exchange -> {
			byte[] body = Files.readAllBytes(Paths.get(DATA_FILE));
			exchange.sendResponseHeaders(200, body.length);
			try(OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		_server.start();
	}

	@Override
	public void close() {
		_server.stop(0);
	}
}
