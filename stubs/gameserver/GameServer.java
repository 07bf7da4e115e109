// Stand-in for the game's server (a game server is not rebuilt): answers the login-status address
// that MainActivity.LoginCheck asks, https://game.example:9001/openGame/getquick2022UserLoginStatus.htm,
// on 127.0.0.1 with "1" when the uid and `token` parameters are both non-empty, else "0".
// stubs/gameserver/hosts points game.example at this machine for the app's runs and tests.
// On start it makes its certificate for game.example in target/gameserver/ when there is none:
// server.p12 (its key) and trust.p12 (what the app's runs trust), both with password changeit.
//   java stubs/gameserver/GameServer.java                 start the server (from the project root)
//   java stubs/gameserver/GameServer.java --certificate   only make the certificate (the build does)
// The request line is read as it comes: the app's JVM client sends the backticks unencoded.

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class GameServer {

    static final String PATH = "/openGame/getquick2022UserLoginStatus.htm";
    static final String PASSWORD = "changeit";
    static final Path DIR = Paths.get("target", "gameserver");

    public static void main(String[] args) throws Exception {
        Path keys = DIR.resolve("server.p12");
        if (!Files.exists(keys)) {
            makeCertificate();
        }
        if (args.length > 0 && args[0].equals("--certificate")) {
            return;
        }
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keys)) {
            store.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers =
                KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        ServerSocket server = ssl.getServerSocketFactory()
                .createServerSocket(9001, 50, InetAddress.getLoopbackAddress());
        System.out.println("game server stand-in on https://game.example:9001" + PATH);
        while (true) {
            try (Socket socket = server.accept()) {
                answer(socket);
            } catch (IOException e) {
                System.out.println("request failed: " + e);
            }
        }
    }

    static void answer(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(
                new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String[] request = String.valueOf(in.readLine()).split(" ");
        for (String header = in.readLine(); header != null && !header.isEmpty(); ) {
            header = in.readLine();
        }
        String target = request.length > 1 ? request[1] : "";
        int query = target.indexOf('?');
        String path = query < 0 ? target : target.substring(0, query);
        Map<String, String> params = new HashMap<>();
        if (query >= 0) {
            for (String pair : target.substring(query + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        boolean known = path.equals(PATH);
        String body = known && !isEmpty(params.get("uid")) && !isEmpty(params.get("`token`"))
                ? "1" : "0";
        System.out.println(path + " uid=" + params.get("uid") + " -> " + (known ? body : 404));
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + (known ? "200 OK" : "404 Not Found") + "\r\nContent-Length: "
                + bytes.length + "\r\nContent-Type: text/plain\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** The JDK's keytool makes the key and certificate, then a trust store holding the certificate. */
    static void makeCertificate() throws Exception {
        Files.createDirectories(DIR);
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        String cert = DIR.resolve("server.crt").toString();
        keytool(keytool, "-genkeypair", "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=game.example", "-ext", "SAN=dns:game.example",
                "-storetype", "PKCS12", "-keystore", DIR.resolve("server.p12").toString());
        keytool(keytool, "-exportcert", "-alias", "server", "-rfc", "-file", cert,
                "-keystore", DIR.resolve("server.p12").toString());
        keytool(keytool, "-importcert", "-noprompt", "-alias", "server", "-file", cert,
                "-storetype", "PKCS12", "-keystore", DIR.resolve("trust.p12").toString());
    }

    static void keytool(String... command) throws Exception {
        String[] full = java.util.Arrays.copyOf(command, command.length + 2);
        full[command.length] = "-storepass";
        full[command.length + 1] = PASSWORD;
        Process process = new ProcessBuilder(full).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + String.join(" ", command));
        }
    }
}
