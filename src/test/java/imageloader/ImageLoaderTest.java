/*
 * Serves the app's icon drawable from a one-shot HTTP server on loopback and checks that
 * ImageLoader fetches it into an ImageView. The raw bytes are read first, and a server thread
 * answers exactly one connection with a fixed 200 response. The test then blocks in
 * StartTest.waitForImage before checking the drawable's width. The server socket is closed in
 * finally whether or not the load succeeds.
 */
package imageloader;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ImageView;

import com.norreren.rainvideostatus.StartTest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    @Test
    public void loadsImageFromHttpServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        InputStream in = app.getResources().openRawResource(com.norreren.rainvideostatus.R.drawable.icon);
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            png.write(buffer, 0, n);
        }
        final byte[] body = png.toByteArray();
        // Port 0 lets the system pick a free port, which getLocalPort then gives to the URL; a
        // backlog of 1 is enough because only one request is expected.
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread serve = new Thread(new Runnable() {
            @Override
            public void run() {
                try (Socket client = server.accept()) {
                    // The request is read once and never parsed, since any path gets the same
                    // answer.
                    client.getInputStream().read(new byte[4096]);
                    OutputStream out = client.getOutputStream();
                    // Content-Length and Connection: close tell the client where the body ends.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: image/png\r\nContent-Length: " + body.length
                            + "\r\nConnection: close\r\n\r\n").getBytes("US-ASCII"));
                    out.write(body);
                } catch (Exception ignored) {
                    // the test fails on the missing image
                }
            }
        });
        serve.start();
        try {
            ImageView view = new ImageView(app);
            ImageLoader.with(app).load("http://127.0.0.1:" + server.getLocalPort() + "/logo.png").into(view);
            StartTest.waitForImage(view);
            assertEquals(96, view.getDrawable().getIntrinsicWidth());
        } finally {
            server.close();
        }
    }
}
