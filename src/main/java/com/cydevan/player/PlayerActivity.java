package com.cydevan.player;

import android.os.Bundle;

import com.cydevan.indianmxlayer.R;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.player.gestures.PlayerGestureController;

/** Plays the media file given as the intent's data, with swipes for volume, brightness and seek. */
public class PlayerActivity extends PlayerGestureController {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);
        setupGestures(this, this);
        setVolumeAxis(SwipeAxis.VERTICAL);
        setBrightnessAxis(SwipeAxis.VERTICAL);
        setSeekPlayer(SwipeAxis.HORIZONTAL, new SimpleExoPlayer(this, getIntent().getData()));
    }
}
