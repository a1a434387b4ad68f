/*
 * Checks DemoApplication as Robolectric starts it. The image loader must be initialised, and the
 * user agent must follow the "name/version (Linux;Android release)" form with version 1.0. Two
 * buildDataSourceFactory calls must share one SimpleCache in the "downloads" folder of the app's
 * external files directory, and the HTTP factory must carry that user agent.
 */
package com.cydevan.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DemoApplicationTest {
    /**
     * Robolectric creates the application named in the manifest and runs its onCreate before each
     * test, so the cast holds.
     */
    private final DemoApplication app = (DemoApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startsWithTheImageLoaderAndAUserAgentFromTheAppVersion() {
        assertTrue(ImageLoader.getInstance().isInited());
        // The agent is passed as the failure message so that a mismatch shows the actual text.
        assertTrue(app.userAgent, app.userAgent.startsWith("ExoPlayerDemo/1.0 (Linux;Android "));
    }

    @Test
    public void factoriesShareOneDownloadCacheAndCarryTheUserAgent() {
        SimpleCache cache = (SimpleCache) ((CacheDataSourceFactory) app.buildDataSourceFactory(null)).cache;
        // A second call must reuse the same cache object, not open another one.
        assertSame(cache, ((CacheDataSourceFactory) app.buildDataSourceFactory(null)).cache);
        assertEquals(new File(app.getExternalFilesDir(null), "downloads"), cache.directory);
        assertTrue(cache.directory.isDirectory());
        assertEquals(app.userAgent, ((DefaultHttpDataSourceFactory) app.buildHttpDataSourceFactory(null)).userAgent);
    }
}
