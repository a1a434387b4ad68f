package com.player.gestures;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/** Shows a seek such as "+1:05(2:10)": the swipe's total, then the new position. */
public class SeekOverlay extends HudOverlay {
    private final TextView label = addLine(Color.WHITE, 24);

    public SeekOverlay(Context context) {
        super(context);
    }

    public void setText(String text) {
        label.setText(text);
    }
}
