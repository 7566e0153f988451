// Stands in for the game's server (server config, featured banners, more games), which can't be had:
// a small HTTP server on 127.0.0.1 that serves the files in stubs/server/files for GET and POST
// (path = URL path) and notes the path and query of every request it gets, banner clicks (/click) too.
// The game's requests reach it when the system property game.server is set to its base URL.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

public class GameServer {

	public static final List<String> requests = new Vector<String>();

	// Starts the server on a free port; returns its base URL, e.g. http://127.0.0.1:40123
	public static String start() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			requests.add(ex.getRequestURI().toString());
			File file = new File("stubs/server/files" + path);
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			ex.sendResponseHeaders(file.isFile() || path.equals("/click") ? 200 : 404, body.length > 0 ? body.length : -1);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public static void main(String[] args) throws Exception {
		System.out.println(start());
	}
}
