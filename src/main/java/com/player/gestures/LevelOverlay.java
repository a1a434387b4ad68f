package com.player.gestures;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/** Shows what a swipe changes, such as "Brightness", over its level, such as "50%". */
public class LevelOverlay extends HudOverlay {
    private final TextView title = addLine(Color.WHITE, 18);
    private final TextView level =
            addLine(Color.parseColor(PlayerGestureController.ACCENT_COLOR), 28);

    public LevelOverlay(Context context) {
        super(context);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setLevelText(String text) {
        level.setText(text);
    }
}
