// Stand-in for the app's backend server: serves the configuration, the lists and the images
// from the files of a data folder (JDK com.sun.net.httpserver).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class BackendServer {
    private final File dataDir;
    private final HttpServer server;

    public BackendServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    // /name.php?k=v.. -> name/v.json; any other path -> that file; a missing file -> 404
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = null;
        String type = "application/json";
        if (path.endsWith(".php") && query != null && !query.isEmpty()) {
            String first = query.split("&")[0];
            String value = URLDecoder.decode(first.substring(first.indexOf('=') + 1), StandardCharsets.UTF_8);
            File file = new File(new File(dataDir, path.substring(1, path.length() - 4)), value + ".json");
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
            }
        } else if (exchange.getRequestMethod().equals("GET")) {
            File file = new File(dataDir, path);
            if (file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                type = URLConnection.guessContentTypeFromName(file.getName());
            }
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(new File(args[0]), Integer.parseInt(args[1]));
        server.start();
        System.out.println("backend on http://127.0.0.1:" + server.getPort() + " serving " + args[0]);
    }
}
