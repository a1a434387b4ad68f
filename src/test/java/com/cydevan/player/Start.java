/*
 * Opens the player on the file given by -Dmedia, telling the player -Dduration as the length in
 * ms. Each -Dswipes entry is then applied in order. After each swipe, the overlays, music volume
 * over its maximum, window brightness and seek position are printed. The main looper is then moved
 * 2 s ahead and the overlays are printed again.
 */
package com.cydevan.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

/**
 * Runs the app in Robolectric, as the README's start command does:
 * -Dmedia=FILE -Dduration=MS -Dswipes="x1,y1:x2,y2 ...". Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        // A missing media property makes new File(null) throw NullPointerException, and a missing
        // duration makes parseLong(null) throw NumberFormatException.
        Activity player = Screen.open(new File(System.getProperty("media")),
                Long.parseLong(System.getProperty("duration")));
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        System.out.println("playing " + player.getIntent().getData());
        for (String swipe : System.getProperty("swipes", "").trim().split("\\s+")) {
            // Commas and colons both split an entry, so "100,200:180,200" gives x1 = 100, y1 =
            // 200, x2 = 180, y2 = 200.
            String[] at = swipe.split("[,:]");
            Screen.swipe(player, Float.parseFloat(at[0]), Float.parseFloat(at[1]),
                    Float.parseFloat(at[2]), Float.parseFloat(at[3]));
            System.out.println("swipe " + swipe + ": overlays " + Screen.overlays(player)
                    + ", volume " + audio.getStreamVolume(AudioManager.STREAM_MUSIC) + "/"
                    + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    + ", brightness " + player.getWindow().getAttributes().screenBrightness
                    + ", position " + Screen.position(player) + " ms");
            // The 2 s match the delay after which the tests expect the overlays to be gone.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("  2 s later: overlays " + Screen.overlays(player));
        }
    }
}
