/*
 * Tests the VideoLooperApplication that Robolectric creates as the app's Application before each
 * test. The first test checks that the application stores itself as the static instance, and that
 * the remote-config fetch is logged once queued main-looper work has run. The second checks the
 * preference helpers: before any write they give their defaults (0, "" and, for getFaceDet, 1),
 * and afterwards the written values.
 */
package com.pelbera.aivlooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VideoLooperApplicationTest {

    @Test
    public void startKeepsTheInstanceAndFetchesRemoteConfigOnceDefaultsAreSet() {
        assertSame(RuntimeEnvironment.getApplication(), VideoLooperApplication.getInstance());
        // Task listeners run on the main thread by default, so the log entry is expected only
        // after the main looper has been idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("remote config is fetched.", ShadowLog.getLogsForTag("Log").get(0).msg);
    }

    @Test
    public void preferenceHelpersGiveTheirDefaultsThenTheWrittenValues() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, VideoLooperApplication.getInt(context, "count"));
        assertEquals("", VideoLooperApplication.getString(context, "name"));
        // getFaceDet's default is 1, unlike getInt's 0, even though both store ints.
        assertEquals(1, VideoLooperApplication.getFaceDet(context, "face"));
        VideoLooperApplication.setInt(context, "count", 3);
        VideoLooperApplication.setString(context, "name", "loop");
        VideoLooperApplication.setFaceDet(context, "face", 0);
        // Each getter reads back what its setter wrote under the same key, in the same preferences
        // the defaults came from.
        assertEquals(3, VideoLooperApplication.getInt(context, "count"));
        assertEquals("loop", VideoLooperApplication.getString(context, "name"));
        assertEquals(0, VideoLooperApplication.getFaceDet(context, "face"));
    }
}
