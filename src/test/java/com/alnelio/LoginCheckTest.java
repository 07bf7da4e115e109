/*
 * Tests LoginCheck against a small HTTPS server started for each test. The server reads one
 * request per connection, records its request line and answers 200 with whatever is in body. check
 * calls LoginCheck and polls for up to 5 seconds until a new script message appears. It then
 * returns that message's first word, or "nothing" if no message came, so a table of server answers
 * can be matched against loginOk or loginFailed.
 */
package com.alnelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * LoginCheck against a game server this test runs on 127.0.0.1:9001 (game.example points there,
 * with the certificate the build made in target/gameserver/), answering each request with body.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginCheckTest {

    private ServerSocket server;
    /**
     * Written by the test thread and read by the server thread, hence volatile.
     */
    private volatile String body;
    /**
     * Filled from the server thread and read by the test thread, so it is a synchronized list.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        // Loads the server's key pair from the PKCS12 file so the socket can serve TLS.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Paths.get("target/gameserver/server.p12"))) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(managers.getKeyManagers(), null, null);
        server = ssl.getServerSocketFactory()
                .createServerSocket(9001, 10, InetAddress.getLoopbackAddress());
        // Handles one connection at a time until the socket is closed: it reads the request line,
        // skips the headers up to the blank line, then writes the response with Connection: close.
        new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(
                            socket.getInputStream(), StandardCharsets.UTF_8));
                    requests.add(in.readLine());
                    while (!in.readLine().isEmpty()) {
                        // headers
                    }
                    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                    OutputStream out = socket.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Length: " + bytes.length
                            + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                    out.write(bytes);
                } catch (Exception e) {
                    // closed, or the client went away
                }
            }
        }).start();
    }

    @After
    public void stopServer() throws Exception {
        // Closing the socket makes accept throw, which ends the server thread's loop.
        server.close();
    }

    /** Calls LoginCheck with the logged-in user and waits for what it sends the script. */
    private static String check(Launched game) throws InterruptedException {
        int before = game.script.size();
        game.activity.LoginCheck(LoginHelper.instance().getOnlineUser());
        // 200 rounds of 25 ms, about 5 seconds, each also running the main looper so the answer
        // posted to the UI thread can reach the script.
        for (int i = 0; i < 200 && game.script.size() == before; i++) {
            Thread.sleep(25);
            Launched.idle();
        }
        // For example, a last message of "loginOk {...}" gives "loginOk".
        return game.script.size() == before ? "nothing" : game.last().split(" ")[0];
    }

    @Test
    public void theServersAnswerDecidesTheLogin() throws Exception {
        Launched game = new Launched();
        // An account with a space; in the query it must appear as uid=p+1.
        game.signIn("p 1");
        // Each pair is a server body and the first word the script must get for it: "1" and
        // "success" in either case mean ok, while "0" and an empty body mean failed.
        String[][] answers = {{"1", "loginOk"}, {"SUCCESS", "loginOk"}, {"success", "loginOk"},
                {"0", "loginFailed"}, {"", "loginFailed"}};
        for (String[] answer : answers) {
            body = answer[0];
            assertEquals(answer[0], answer[1], check(game));
        }
        assertTrue(requests.get(0), requests.get(0).startsWith(
                "GET /openGame/getquick2022UserLoginStatus.htm?uid=p+1&`token`="));
        // The sequence ends on a failed answer, and the login flag is expected to be false
        // afterwards.
        assertEquals(LoginHelper.instance().isLogin(), false);

        server.close();
        // With the server gone the request cannot connect, and the script must still get
        // loginFailed rather than nothing.
        assertEquals("loginFailed", check(game));
    }

    @Test
    public void withoutALoggedInUserNothingIsAsked() throws Exception {
        Launched game = new Launched();
        // With no online user set, LoginCheck sends nothing to the script, shows a toast and makes
        // no request.
        assertEquals("nothing", check(game));
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests.size());
    }
}
