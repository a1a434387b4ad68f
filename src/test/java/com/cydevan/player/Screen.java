/*
 * Acts as the app's host for the tests and Start. open() resolves a view-video intent through the
 * manifest, registers the duration with the shadow retriever and starts the resolved activity.
 * swipe() feeds a synthetic gesture to the player view. position() reads the gesture controller's
 * private player by reflection. overlays() reads the text of every window other than the
 * activity's own. Call open() first: the other methods work on the activity it returns.
 */
package com.cydevan.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.cydevan.indianmxlayer.R;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.player.gestures.PlayerGestureController;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Does the host's part for the tests and Start: opens the player, swipes and reads the screen. */
final class Screen {
    /**
     * A swipe is split into four equal steps; 100→180 moves through 120, 140, 160 and 180.
     */
    private static final int MOVES = 4;

    /** Opens the file as the app is asked to view a video; Robolectric reads no media, so the duration is told. */
    static Activity open(File media, long durationMs) throws ClassNotFoundException {
        Uri uri = Uri.fromFile(media);
        // The key is built the way the retriever's setDataSource(context, uri) builds it, so the
        // player stub's lookup finds this duration.
        ShadowMediaMetadataRetriever.addMetadata(
                DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*");
        // resolveActivity returns null when no activity takes the intent, and the .activityInfo
        // access would then throw.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** A finger's swipe on the player view: down, moves (every other one batches a sample halfway), up. */
    static void swipe(Activity activity, float x1, float y1, float x2, float y2) {
        View view = activity.findViewById(R.id.player_view);
        // Every event shares this down time, and event times step 20 ms per move, ending with the
        // up at down + 90 ms.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        float x = x1;
        float y = y1;
        for (int i = 1; i <= MOVES; i++) {
            float nextX = x1 + (x2 - x1) * i / MOVES;
            float nextY = y1 + (y2 - y1) * i / MOVES;
            MotionEvent move;
            // On odd steps the event's first sample is the midpoint and addBatch appends the
            // step's end as a newer sample. For 100→180 at i = 1, that is 110 at +10 ms, then 120
            // at +20 ms, which exercises code that reads the history.
            if (i % 2 == 1) {
                move = MotionEvent.obtain(down, down + 20 * i - 10, MotionEvent.ACTION_MOVE,
                        (x + nextX) / 2, (y + nextY) / 2, 0);
                move.addBatch(down + 20 * i, nextX, nextY, 1, 1, 0);
            } else {
                move = MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, nextX, nextY, 0);
            }
            view.dispatchTouchEvent(move);
            // The previous end point is kept because the next odd step needs it for its midpoint.
            x = nextX;
            y = nextY;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * MOVES + 10,
                MotionEvent.ACTION_UP, x2, y2, 0));
        // Runs only work that is due now. Delayed tasks such as the 2 s overlay hide wait for the
        // clock to move.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The position in ms of the player that the screen seeks. */
    static long position(Activity activity) throws ReflectiveOperationException {
        // The field is looked up on PlayerGestureController because that is where it is declared,
        // not on the activity subclass.
        Field player = PlayerGestureController.class.getDeclaredField("player");
        player.setAccessible(true);
        return ((SimpleExoPlayer) player.get(activity)).getCurrentPosition();
    }

    /** The lines of each window shown over the player, joined by "|". */
    static List<String> overlays(Activity activity) {
        List<String> shown = new ArrayList<>();
        // The activity's decor view is skipped. Every other window is read as a ViewGroup of
        // TextViews, the shape a HudOverlay panel has, so a window of any other kind would throw
        // ClassCastException.
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (window != activity.getWindow().getDecorView()) {
                List<String> lines = new ArrayList<>();
                for (int i = 0; i < ((ViewGroup) window).getChildCount(); i++) {
                    lines.add(((TextView) ((ViewGroup) window).getChildAt(i)).getText().toString());
                }
                // A level overlay yields, for example, "Brightness|35%". With no overlays shown,
                // the list is empty.
                shown.add(String.join("|", lines));
            }
        }
        return shown;
    }
}
