/*
 * Checks ConnectionManager's named connections against plain java.net sockets, first as a client
 * and then as a server. Each connection is looked up by its string name, and each test closes the
 * names it opened. Messages travel as a length in text, a separator, then the data bytes.
 */
package fr.pcsoft.wdjava.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {

    private static byte[] bytes(String s) {
        // UTF-8, so "bonjour" is 7 bytes, which matches the "7" length prefix checked below.
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void clientSendsReceivesAndCloses() throws Exception {
        // Port 0 takes any free port, and a backlog of 1 on loopback is enough for the single
        // client.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            ConnectionManager.connect("client", server.getLocalPort(), "127.0.0.1");
            try (Socket peer = server.accept()) {
                // The timeout makes a missing byte fail the test after 5 seconds instead of
                // hanging it.
                peer.setSoTimeout(5000);
                ConnectionManager.send("client", bytes("bonjour"));
                // mode 1: the length, its separator (a hidden text), then the data
                ByteArrayOutputStream got = new ByteArrayOutputStream();
                InputStream in = peer.getInputStream();
                // Reads one byte at a time until the data appears, since only the length and the
                // data are known here, not the separator.
                while (!got.toString("UTF-8").endsWith("bonjour"))
                    got.write(in.read());
                assertTrue(got.toString("UTF-8").startsWith("7"));
                // Length 3, a "\n" separator, then the 3 bytes; receive must return exactly "abc".
                peer.getOutputStream().write(bytes("3\nabc"));
                assertEquals("abc", new String(ConnectionManager.receive("client"), StandardCharsets.UTF_8));
                ConnectionManager.close("client");
                assertFalse(ConnectionManager.isRegistered("client"));
                // -1 shows the client side closed its socket.
                assertEquals(-1, in.read());
            }
        }
    }

    @Test
    public void serverAcceptsAClientUnderANewName() throws Exception {
        int port;
        // Finds a free port by opening and closing a ServerSocket, then builds the managed server
        // on that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        ConnectionManager.createServer("srv", port);
        try (Socket client = new Socket("127.0.0.1", port)) {
            assertTrue(ConnectionManager.isConnected("srv"));
            // open returns the name given to the accepted client's connection; receive and close
            // then use that name.
            String id = ConnectionManager.open("srv");
            client.getOutputStream().write(bytes("2\nok"));
            assertEquals("ok", new String(ConnectionManager.receive(id), StandardCharsets.UTF_8));
            ConnectionManager.close(id);
        } finally {
            // The server name is closed in finally, even when an assertion fails.
            ConnectionManager.close("srv");
        }
    }
}
