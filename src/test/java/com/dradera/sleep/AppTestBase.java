package com.dradera.sleep;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.music.player.lib.manager.MusicPlayerManager;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.SleepServer;

/**
 * Runs the app under Robolectric against the server stand-in on loopback. The stand-in starts
 * once per sandbox and HttpManager reads its address from the sleep.server property.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static SleepServer server;

    @Before
    public void setUpHost() throws Exception {
        if (server == null) {
            server = SleepServer.start(0);
            System.setProperty("sleep.server", server.baseUrl());
        }
        // The device: every chapter plays for a minute.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The player outlives a test in the sandbox; each test starts with none.
        Field instance = MusicPlayerManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // A tap left pending by an earlier test would swallow this test's first tap.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Runs the main looper until the condition holds, while replies arrive on OkHttp's threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
