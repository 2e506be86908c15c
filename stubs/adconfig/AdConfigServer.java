/*
 * Stand-in for the ad-config server that each app's NinjaApi asks for its ad configuration: the
 * real service can't be had here. GET /applications/<id> answers 200 with the JSON stored for that
 * id (the file named <id>, exactly as the app sends it, in the folder given) and 404 where there is
 * no such file. It serves what is stored and nothing else.
 *
 * On its own: java stubs/adconfig/AdConfigServer.java <folder> <port>
 * In-process (the start and the tests): new AdConfigServer(folder, 0), then url().
 */
package adconfig;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdConfigServer {

    private final HttpServer server;

    public AdConfigServer(Path folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/applications/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring("/applications/".length()));
            boolean stored = Files.isRegularFile(file);
            byte[] body = stored ? Files.readAllBytes(file) : "no configuration for this id\n".getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", stored ? "application/json" : "text/plain");
            exchange.sendResponseHeaders(stored ? 200 : 404, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The scheme, host and port to put in place of those of the apps' URLs. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AdConfigServer server = new AdConfigServer(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("ad-config stand-in at " + server.url() + ", serving " + args[0]);
    }
}
