/*
 * Exercises the request path from MyScoreModel.fetchMyScore and MyScorePresenter through
 * LoadingSubscriber against a JDK HttpServer on the loopback interface. The path is checked for a
 * parsed success, an HTTP error status and a refused connection. serve starts the server and then
 * calls pointAt, which sets the base URL and empties Api.cache, so that every test sets its
 * address before it sends any request. Callbacks write into a one-element array that waitFor polls
 * while draining the Robolectric main looper. stop shuts any remaining server down after each
 * test.
 */
package com.lorvito.sqtwin.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;

import com.lorvito.sqtwin.api.Api;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.app.BaseApplication;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.MyScoreInfo1;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyScoreContract;
import com.lorvito.sqtwin.ui.MyInfo.model.MyScoreModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.MyScorePresenter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** A request through ApiClient to a local HTTP endpoint, and its failure paths. */
@RunWith(RobolectricTestRunner.class)
public class LoadingSubscriberTest {
    /**
     * Assigned by serve and set back to null in the error test once it is stopped by hand, so stop
     * only stops a server that is still running.
     */
    private HttpServer server;
    private String lastFailure;

    /**
     * Port 0 lets the system pick a free port. Only /site/GetScore is answered, with the given
     * status and a Content-Length equal to the UTF-8 byte count of body.
     */
    private void serve(final int status, final String body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/site/GetScore", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        pointAt(server.getAddress().getPort());
    }

    private void pointAt(int port) {
        // The address is written both as a system property and, read back from it, into
        // AppConstants.baseUrl, then Api.cache is emptied before the next request.
        System.setProperty("sqtwin.baseUrl", "http://127.0.0.1:" + port + "/");
        AppConstants.baseUrl = System.getProperty("sqtwin.baseUrl");
        Api.cache.clear();
    }

    /**
     * Runs at most 100 rounds of a 50 ms sleep and a looper drain, about 5 seconds, and stops
     * early once box[0] is non-null. On timeout the slot stays null, and the caller's assertion or
     * dereference then fails.
     */
    private void waitFor(Object[] box) throws InterruptedException {
        for (int i = 0; i < 100 && box[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String failureOfRequest() throws InterruptedException {
        final Object[] box = new Object[1];
        // Both callbacks fill the same slot, so an unexpected success leaves a bean that makes the
        // String cast below throw.
        new MyScoreModel().fetchMyScore("g1").subscribe(new LoadingSubscriber<MyScoreInfo1>(RuntimeEnvironment.getApplication()) {
            @Override
            protected void onSuccess(MyScoreInfo1 bean) {
                box[0] = bean;
            }

            @Override
            protected void onFailure(String message) {
                box[0] = message;
            }
        });
        waitFor(box);
        return (String) box[0];
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void presenterRequestReachesViewWithParsedBean() throws Exception {
        serve(200, "{\"status\":1,\"msg\":\"ok\",\"data\":null}");
        final Object[] box = new Object[1];
        MyScorePresenter presenter = new MyScorePresenter();
        // mContext is assigned directly, and setVM then wires an inline view, whose only live
        // method stores the bean, together with a real MyScoreModel.
        presenter.mContext = RuntimeEnvironment.getApplication();
        presenter.setVM(new MyScoreContract.View() {
            public void showMyScore(MyScoreInfo1 info) { box[0] = info; }
            public void showLoading(String title) { }
            public void stopLoading() { }
            public void showErrorTip(String msg) { }
        }, new MyScoreModel());
        presenter.loadMyScore("g1");
        waitFor(box);
        MyScoreInfo1 info = (MyScoreInfo1) box[0];
        // The body {status:1, msg:"ok", data:null} must come back field for field, with data still
        // null.
        assertEquals(1, info.getStatus());
        assertEquals("ok", info.getMsg());
        assertNull(info.getData());
    }

    @Test
    public void errorStatusAndFailedConnectionReachFailure() throws Exception {
        serve(500, "{}");
        // A 500 status must surface as the core_server_error string rather than a parsed bean.
        assertEquals(BaseApplication.getAppContext().getString(R.string.core_server_error), failureOfRequest());
        server.stop(0);
        // Clearing the field keeps stop from stopping this server a second time.
        server = null;
        int port;
        // The socket reserves a free port and closes right away, so nothing listens there and the
        // connection is refused, which must surface as no_net.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        pointAt(port);
        assertEquals(BaseApplication.getAppContext().getString(R.string.no_net), failureOfRequest());
    }
}
