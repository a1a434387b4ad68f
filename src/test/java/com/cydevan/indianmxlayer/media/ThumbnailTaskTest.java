/*
 * Runs ThumbnailTask on temporary files under Robolectric and reads back the bitmap it puts into
 * the ImageView. Videos are described through the shadow MediaMetadataRetriever and checked for a
 * middle frame and an entry in ImageLoader's memory cache. Photos go through the image loader,
 * which works on its own threads, so run() polls for them.
 */
package com.cydevan.indianmxlayer.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new test instance for every test, so each test starts with an empty view.
     */
    private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());

    /** Runs the task as a caller does; a photo's image loader gets up to 5 s to show it. */
    private Bitmap run(File file, MediaType type) throws Exception {
        ThumbnailTask task = new ThumbnailTask(file.getPath(), type, view);
        // get() blocks until the background work ends. onPostExecute is only posted to the main
        // looper, so the idle() that follows is what runs it.
        task.execute();
        task.get();
        shadowOf(Looper.getMainLooper()).idle();
        // Only photos are polled: up to 100 rounds of 50 ms, which is 5 s, with the looper idled
        // each round so the loader's result can reach the view.
        for (int i = 0; i < 100 && type == MediaType.PHOTO && view.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private File video(String name) throws Exception {
        File file = folder.newFile(name);
        // Shadow metadata is keyed by path. The 10000 ms duration puts the middle at 5 s, which is
        // the 5,000,000 µs frame time used below.
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "10000");
        return file;
    }

    private static Bitmap cached(File file) {
        // The key the test expects the task to use is the file URI followed by "_".
        return ImageLoader.getInstance().getMemoryCache().get(Uri.fromFile(file) + "_");
    }

    @Test
    public void videoShowsItsMiddleFrameAndCachesIt() throws Exception {
        File file = video("clip.mp4");
        Bitmap frame = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        ShadowMediaMetadataRetriever.addFrame(file.getPath(), 5_000_000, frame);
        // The centre pixel (160, 120) of the 320×240 frame must come out red.
        frame.eraseColor(Color.RED);
        Bitmap shown = run(file, MediaType.VIDEO);
        assertEquals(Color.RED, shown.getPixel(160, 120));
        // The cache must hold the very bitmap object that was shown, not a copy.
        assertSame(shown, cached(file));
    }

    @Test
    public void videoWithoutAFrameLeavesTheViewEmptyAndCachesNothing() throws Exception {
        File file = video("broken.mp4");
        // No frame is registered for broken.mp4, so the task has nothing to show.
        assertNull(run(file, MediaType.VIDEO));
        assertNull(cached(file));
    }

    @Test
    public void photoIsShownScaledToEightyPixels() throws Exception {
        File file = folder.newFile("photo.png");
        ImageIO.write(new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB), "png", file);
        Bitmap shown = run(file, MediaType.PHOTO);
        // The 160-pixel source comes out at half size.
        assertEquals(80, shown.getWidth());
        assertEquals(80, shown.getHeight());
    }
}
