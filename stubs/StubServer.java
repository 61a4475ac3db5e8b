// Stand-in for the download hosts the program names (mvc.brightforge.example over http,
// mvc.example and docs.google.com over https): serves one folder on this machine's ports 80 and 443.
// "/uc?export=download&id=ID" answers with folder/uc/ID, every other path with folder/path.
// Run it with start.sh, which makes its certificate first.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    static Path folder;

    public static void main(String[] args) throws Exception {
        folder = Paths.get(args[0]).toAbsolutePath().normalize();

        // Listens only on the loopback address, unlike the real hosts, so the program reaches it
        // only where those host names resolve to 127.0.0.1.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", StubServer::answer);
        http.start();

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(args[1])) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(factory.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", StubServer::answer);
        https.start();
        System.out.println("Serving " + folder + " on ports 80 and 443");
    }

    static void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        if (path.equals("/uc") && query != null && query.contains("id=")) {
            path = "/uc/" + query.substring(query.indexOf("id=") + 3).split("&")[0];
        }
        Path file = folder.resolve(path.substring(1)).normalize();
        byte[] body;
        int status = 200;
        if (file.startsWith(folder) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
        } else {
            status = 404;
            body = ("Not found: " + path + "\n").getBytes();
        }
        System.out.println(status + " " + exchange.getRequestURI());
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
