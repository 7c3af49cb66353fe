// Stand-in for the vendor's snapshots match API: prints each POSTed JSON body, answers 200 with no body.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class SnapshotsApi {
    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/api/v1/public/snapshots/match", exchange -> {
            System.out.println(new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }
}
