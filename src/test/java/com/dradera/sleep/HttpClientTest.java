/*
 * Tests download callbacks and the network-failure toast of the HTTP layer. The download callback
 * writes into one log string, so a single assertion checks both the order and the outcome of the
 * callbacks.
 */
package com.dradera.sleep;

import static org.junit.Assert.*;

import com.dradera.sleep.httpRequest.HttpCallback;
import com.dradera.sleep.httpRequest.HttpClient;
import com.dradera.sleep.httpRequest.HttpManager;

import android.widget.Toast;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.ServerSocket;

public class HttpClientTest extends AppTestBase {

    @Test
    public void downloadSavesFileOrFails() throws Exception {
        StringBuilder log = new StringBuilder();
        // Each download appends the file name or "fail", then onFinish appends ";". A success
        // followed by a failure therefore yields "10101.mp3;fail;".
        HttpCallback<File> callback = new HttpCallback<File>() {
            public void onSuccess(File file) {
                log.append(file.getName());
            }

            public void onFail(Exception ex) {
                log.append("fail");
            }

            public void onFinish() {
                log.append(";");
            }
        };
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        HttpClient.downloadFile(server.baseUrl() + "audio/10101", dir, "10101.mp3", callback);
        // Waiting for the first result before starting the second download keeps the log order
        // fixed.
        waitFor(() -> log.length() > 0);
        HttpClient.downloadFile(server.baseUrl() + "audio/999", dir, "999.mp3", callback);
        waitFor(() -> log.toString().endsWith("fail;"));
        assertEquals("10101.mp3;fail;", log.toString());
        assertTrue(new File(dir, "10101.mp3").length() > 0);
    }

    @Test
    public void failedRequestsShowNetworkToast() throws Exception {
        // Binding port 0 gets a free port from the OS. Closing the socket right away leaves
        // nothing listening there, so a connection to it should be refused.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        // A refused connection and a path the server does not serve must each show the same short
        // toast, counted as 1 and then 2.
        HttpManager.executeHttpGetRequest(null, "http://127.0.0.1:" + port + "/api/goodnight_index", 2);
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        HttpManager.executeHttpGetRequest(null, server.baseUrl() + "missing", 2);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        // Both failed calls return, so their dispatcher threads are free again.
        waitFor(() -> HttpClient.getInstance().ok.dispatcher().runningCallsCount() == 0);
    }
}
