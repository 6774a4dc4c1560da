/*
 * Tests startup of MainActivity: the title and tabs, sign-in and re-sign-in, rejection of a token
 * that was never issued, and the process-wide crash handler. Sign-in is observed through
 * UIUtils.isLogin and the stored UseridTokenCache, so each test waits for it before using the
 * stored credentials.
 */
package com.dradera.sleep;

import static org.junit.Assert.*;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.dradera.sleep.activity.MainActivity;
import com.dradera.sleep.bean.MyHistoryData;
import com.dradera.sleep.constant.CrashHandler;
import com.dradera.sleep.httpRequest.HttpManager;
import com.dradera.sleep.storage.EditorStorager;
import com.dradera.sleep.storage.UseridTokenCache;
import com.dradera.sleep.utils.FileUtils;
import com.dradera.sleep.utils.UIUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class MainActivityTest extends AppTestBase {

    /**
     * After sign-in the stored cache is deleted and a second MainActivity is built. That activity
     * must sign in again and get back the same userid as the first.
     */
    @Test
    public void startShowsTabsAndHomeAndSignsIn() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_home_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("晚安电台", title.getText().toString());
        android.view.ViewGroup tabs = activity.findViewById(R.id.sliding_tab);
        assertEquals("首页", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("书架", ((TextView) tabs.getChildAt(1)).getText().toString());
        waitFor(() -> UIUtils.isLogin(activity));
        UseridTokenCache cache = UseridTokenCache.getUseridTokenCache(activity);
        String userid = cache.getDataBean().userid;
        // With the cache gone, isLogin reports false until the second activity's sign-in stores a
        // new one.
        EditorStorager.getInstance(activity).deleteStroage(cache);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> UIUtils.isLogin(activity));
        assertEquals(userid, UseridTokenCache.getUseridTokenCache(activity).getDataBean().userid);
    }

    /**
     * The request pairs a real userid with a token the server never issued. The reply must carry
     * an errorcode other than 200 and no results.
     */
    @Test
    public void unissuedTokenGetsErrorReply() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> UIUtils.isLogin(activity));
        String[] reply = new String[1];
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UseridTokenCache.getUseridTokenCache(activity).getDataBean().userid);
        map.put("apptoken", "made-up");
        // The Handler.Callback keeps msg.obj. The assignment's value, compared with null, becomes
        // the callback's "handled" flag.
        HttpManager.executeHttpPostRequest(new Handler(Looper.getMainLooper(), m -> (reply[0] = (String) m.obj) != null),
                HttpManager.INTERFACE_USER_HISTORY, map, HttpManager.REQUEST_USER_HISTORY);
        waitFor(() -> reply[0] != null);
        MyHistoryData data = new Gson().fromJson(reply[0], MyHistoryData.class);
        assertNotEquals(200, data.errorcode);
        assertNull(data.results);
    }

    /**
     * Startup must already have installed CrashHandler as the default handler. Calling init again
     * after a recording handler is set makes the assertions below require that CrashHandler both
     * writes the exception to a file in the log dir and passes it on to the handler that was
     * default before.
     */
    @Test
    public void uncaughtExceptionIsLoggedAndHandedOn() throws Exception {
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
        Throwable[] handed = new Throwable[1];
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handed[0] = e);
        CrashHandler.getInstance().init();
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("crash-marker");
        });
        thread.start();
        // join makes sure the uncaught-exception handler has run on that thread before the checks.
        thread.join();
        assertEquals("crash-marker", handed[0].getMessage());
        boolean logged = false;
        // Any log file holding the exception text is enough. listFiles returns null if the
        // directory does not exist, and the test then fails with a NullPointerException.
        for (File f : new File(FileUtils.getLogDir()).listFiles()) {
            logged |= new String(Files.readAllBytes(f.toPath())).contains("IllegalStateException: crash-marker");
        }
        assertTrue(logged);
    }
}
