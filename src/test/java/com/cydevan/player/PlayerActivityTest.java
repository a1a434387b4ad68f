/*
 * Drives PlayerActivity through Screen. Each test opens a 10-minute clip, swipes or calls its
 * methods directly, then checks the music volume, window brightness, player position and overlay
 * text. The numbers show the scales in use: 80 px of horizontal swipe seeks 24 s, which is 300 ms
 * per pixel. Overlay texts join each window's lines with "|".
 */
package com.cydevan.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.cydevan.indianmxlayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * The file need not exist. Screen registers its 600,000 ms duration with the shadow retriever,
     * and the player stub reads it from there.
     */
    private static final File MEDIA = new File("/sdcard/Movies/clip.mp4");

    private Activity open() throws Exception {
        return Screen.open(MEDIA, 600_000);
    }

    @Test
    public void opensTheFileAndListensOnThePlayerView() throws Exception {
        Activity player = open();
        assertTrue(player instanceof PlayerActivity);
        assertEquals(Uri.fromFile(MEDIA), player.getIntent().getData());
        assertNotNull(shadowOf((android.view.View) player.findViewById(R.id.player_view)).getOnTouchListener());
    }

    @Test
    public void swipeOnTheRightHalfChangesTheMusicVolume() throws Exception {
        Activity player = open();
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        Screen.swipe(player, 240, 300, 240, 220);
        // A maximum of 15 steps fits both checks: 8 of 15 shows as 53% and 3 of 15 as 20%.
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(List.of("  Volume  |53%"), Screen.overlays(player));
        // The 40 px downward swipe takes the volume from 8 to 3.
        Screen.swipe(player, 240, 220, 240, 260);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(List.of("  Volume  |20%"), Screen.overlays(player));
    }

    @Test
    public void brightnessStartsAtTheDeviceLevelAndSwipesOnTheLeftHalfChangeIt() throws Exception {
        Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, 128);
        PlayerActivity player = (PlayerActivity) open();
        // The window starts at the system setting scaled to 0..1: 128 / 255 ≈ 0.502.
        assertEquals(128 / 255f, player.getWindow().getAttributes().screenBrightness, 0.001);
        Screen.swipe(player, 80, 300, 80, 340);
        // A 40 px downward swipe on the left lowers brightness from about 0.50 to 0.35.
        assertEquals(0.35, player.getWindow().getAttributes().screenBrightness, 0.01);
        assertEquals(List.of("Brightness|35%"), Screen.overlays(player));
        // Brightness is clamped at both ends: going 1 below, and then a little more, still gives
        // exactly 0, and the same holds at the top for 1.
        player.changeBrightness(-1);
        player.changeBrightness(-0.003f);
        assertEquals(0, player.getWindow().getAttributes().screenBrightness, 0);
        player.changeBrightness(2);
        player.changeBrightness(0.003f);
        assertEquals(1, player.getWindow().getAttributes().screenBrightness, 0);
    }

    @Test
    public void horizontalSwipesSeekAndTheOverlaysHideTwoSecondsAfterTheLift() throws Exception {
        Activity player = open();
        Screen.swipe(player, 100, 200, 180, 200);
        assertEquals(24_000, Screen.position(player));
        // The label shows the swipe's own total, then the new position: +24 s, at 0:24.
        assertEquals(List.of("+0:24(0:24)"), Screen.overlays(player));
        Screen.swipe(player, 180, 200, 140, 200);
        // A new swipe starts a new total: −40 px is −12 s, leaving 24 − 12 = 12 s.
        assertEquals(List.of("-0:12(0:12)"), Screen.overlays(player));
        // Screen.swipe's idle() leaves delayed work alone; moving the clock 2 s is what lets the
        // overlay's hide run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(), Screen.overlays(player));
    }

    @Test
    public void seekLabelShowsTheAppliedTotalAndTheNewPosition() throws Exception {
        PlayerActivity player = (PlayerActivity) open();
        // seekBy takes minutes, and with no lift in between, the totals add up: 60 s, then 65 s,
        // then 80 s.
        player.seekBy(1);
        assertEquals(List.of("+1:00(1:00)"), Screen.overlays(player));
        player.seekBy(5 / 60f);
        assertEquals(List.of("+1:05(1:05)"), Screen.overlays(player));
        player.seekBy(0.25f);
        assertEquals(List.of("+1:20(1:20)"), Screen.overlays(player));
        // A step that would seek to before the start leaves the label, and so the applied total,
        // at 1:20. The next step then adds 15 s from there, giving 1:35.
        player.seekBy(-10);
        assertEquals(List.of("+1:20(1:20)"), Screen.overlays(player));
        player.seekBy(0.25f);
        assertEquals(List.of("+1:35(1:35)"), Screen.overlays(player));
    }
}
