/*
 * Checks how MessageFactory.error turns a failed call into the text shown to the user. The HTTP
 * errors come from two places: a refused login made through api(), and refusal(), which wraps a
 * status and a JSON or HTML body in a retrofit HttpException built by hand. The connection
 * failures come from a download aimed at a port with no listener and from a bare
 * SocketTimeoutException. Both connection failures are expected to give the connect_timeout string
 * resource.
 */
package com.prirara.tribe.android.util;

import com.prirara.tribe.android.AppTestCase;
import com.prirara.tribe.android.MagicTribeApplication;
import com.prirara.tribe.android.R;
import com.prirara.tribe.android.model.data.LoginData;

import org.junit.Test;

import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

public class MessageFactoryTest extends AppTestCase {

    private static HttpException refusal(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test
    public void refusalsAreWordedByTheServerOrTheDefault() {
        LoginData login = new LoginData();
        login.mobilePhoneNumber = newPhone();
        login.password = "wrong";
        Throwable refused = api().login(login).test().awaitDone(10, TimeUnit.SECONDS).errors().get(0);
        // With a prefix, the server's message follows it after " : ". A 500 whose body holds only
        // an error field, a 502 with an HTML body and a non-HTTP exception all give the default
        // "请求失败".
        assertEquals("登录失败 : 手机号或密码错误", MessageFactory.error(refused, "登录失败"));
        assertEquals("请求失败", MessageFactory.error(refusal(500, "{\"error\":\"x\"}")));
        assertEquals("请求失败", MessageFactory.error(refusal(502, "<html>bad gateway</html>")));
        assertEquals("请求失败", MessageFactory.error(new IllegalStateException("x")));
    }

    @Test
    public void connectionFailuresAskToTryAgain() throws Exception {
        int closedPort;
        // Port 0 makes the system pick a free port. The socket is closed before the request, so
        // nothing listens there and the connection is expected to fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Throwable unreachable = api().downloadFile("http://127.0.0.1:" + closedPort + "/")
                .test().awaitDone(10, TimeUnit.SECONDS).errors().get(0);
        String tryAgain = MagicTribeApplication.getContext().getString(R.string.connect_timeout);
        assertEquals(tryAgain, MessageFactory.error(unreachable));
        assertEquals(tryAgain, MessageFactory.error(new SocketTimeoutException()));
    }
}
