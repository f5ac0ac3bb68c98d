/*
 * Drives HttpCallback's OkGo response handlers directly with hand-built JsonBean responses, so no
 * network is involved. The success path covers well-formed replies, broken replies and the
 * login-invalid code. The error path covers a plain IOException and a socket timeout. Each
 * onSuccess call is recorded as its code, message and info, and each onError call increments a
 * counter. JUnit creates a new instance for each test, so both records start empty every time.
 */
package com.pelvilor.common.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lzy.okgo.model.Response;
import com.pelvilor.common.CommonAppContext;
import com.pelvilor.common.interfaces.EventListener;
import com.pelvilor.common.utils.EventUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpCallbackTest {

    /**
     * Each entry is {code, msg, info} in the same order as the onSuccess arguments.
     */
    private final List<Object[]> successes = new ArrayList<>();
    private int errors;

    /**
     * The flag is passed to HttpCallback's constructor. With true, an invalid login opens the
     * signed-out page and skips onSuccess. With false, the code is handed to onSuccess instead.
     */
    private HttpCallback callback(boolean useLoginInvalid) {
        return new HttpCallback(useLoginInvalid) {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                successes.add(new Object[]{code, msg, info});
            }

            @Override
            public void onError() {
                errors++;
            }
        };
    }

    /**
     * A null code leaves the data unset, which models a reply with ret but no data. An empty info
     * varargs arrives as a zero-length array, as checked at the end of the first test.
     */
    private static Response<JsonBean> reply(int ret, Integer code, String msg, String... info) {
        JsonBean bean = new JsonBean();
        bean.setRet(ret);
        if (code != null) {
            JsonBean.Data data = new JsonBean.Data();
            data.setCode(code);
            data.setMsg(msg);
            data.setInfo(info);
            bean.setData(data);
        }
        return Response.success(bean, null);
    }

    @Test
    public void aReplyGivesItsCodeMessageAndRecords() {
        // Code 1001 still reaches onSuccess, so a nonzero business code is passed through rather
        // than treated as an error.
        callback(true).onSuccess(reply(200, 0, "", "{\"a\":1}", "{\"a\":2}"));
        callback(true).onSuccess(reply(200, 1001, "no money"));
        assertEquals(2, successes.size());
        assertEquals(0, successes.get(0)[0]);
        assertArrayEquals(new String[]{"{\"a\":1}", "{\"a\":2}"}, (String[]) successes.get(0)[2]);
        assertEquals(1001, successes.get(1)[0]);
        assertEquals("no money", successes.get(1)[1]);
        assertEquals(0, ((String[]) successes.get(1)[2]).length);
    }

    @Test
    public void aBrokenReplyReachesNoHandler() {
        // Three malformed shapes are tried: ret 500, a reply with no data object, and a null body.
        // None of them may reach onSuccess.
        callback(true).onSuccess(reply(500, 0, ""));
        callback(true).onSuccess(reply(200, null, null));
        callback(true).onSuccess(Response.success(null, null));
        assertTrue(successes.isEmpty());
    }

    @Test
    public void anInvalidLoginOpensTheSignedOutPageUnlessTheCallerHandlesIt() {
        callback(true).onSuccess(reply(200, HttpCallback.LOGIN_INVALID, "signed in elsewhere"));
        assertTrue(successes.isEmpty());
        // getNextStartedActivity takes the intent off the application's queue, so the null check
        // further down sees only what the second call starts.
        Intent intent = shadowOf(CommonAppContext.getInstance()).getNextStartedActivity();
        assertEquals("com.pelvilor.main.activity.LoginInvalidActivity", intent.getComponent().getClassName());
        assertEquals("signed in elsewhere", intent.getStringExtra("tip"));

        // successes.get(0) is this call's entry, because the first call added nothing.
        callback(false).onSuccess(reply(200, HttpCallback.LOGIN_INVALID, "signed in elsewhere"));
        assertEquals(HttpCallback.LOGIN_INVALID, successes.get(0)[0]);
        assertNull(shadowOf(CommonAppContext.getInstance()).getNextStartedActivity());
    }

    @Test
    public void aFailedRequestCallsOnErrorAndATimeoutIsAnnounced() {
        List<Object> announced = new ArrayList<>();
        // The listener records only the first event argument, which is the exception itself.
        EventListener listener = args -> announced.add(args[0]);
        EventUtil.getInstance().on("network_error", listener);
        // A refused connection calls onError but raises no "network_error" event.
        callback(true).onError(Response.<JsonBean>error(new IOException("refused"), null));
        assertEquals(1, errors);
        assertTrue(announced.isEmpty());
        SocketTimeoutException timeout = new SocketTimeoutException();
        // A SocketTimeoutException both calls onError and broadcasts the same exception instance.
        callback(true).onError(Response.<JsonBean>error(timeout, null));
        assertEquals(2, errors);
        assertEquals(1, announced.size());
        assertEquals(timeout, announced.get(0));
        // EventUtil is a shared singleton, so the listener is removed to keep it from hearing
        // other tests' events.
        EventUtil.getInstance().off("network_error", listener);
    }
}
