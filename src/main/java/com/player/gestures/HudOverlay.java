/*
 * Shows a centred, translucent black panel of stacked text lines as its own window over the
 * activity. Subclasses create their lines through addLine in their field initialisers; those run
 * after this constructor, so the panel already exists. show() adds the panel to the window manager
 * and hide() removes it. The showing flag makes repeated calls do nothing, since adding an
 * attached view again, or removing one that is not attached, would throw.
 */
package com.player.gestures;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small window in the middle of the player that shows lines of text. It takes no touches, so
 * the player view goes on seeing the swipe that shows it.
 */
public class HudOverlay {
    private final WindowManager windowManager;
    private final LinearLayout panel;
    private boolean showing;

    public HudOverlay(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0xCC000000);
        panel.setPadding(32, 16, 32, 16);
    }

    /**
     * Lines stack from top to bottom in the order they are added, which is the order of the
     * subclass's field declarations.
     */
    protected TextView addLine(int color, float sizeSp) {
        TextView line = new TextView(panel.getContext());
        line.setTextColor(color);
        line.setTextSize(sizeSp);
        line.setGravity(Gravity.CENTER);
        panel.addView(line);
        return line;
    }

    public void show() {
        if (!showing) {
            // FLAG_NOT_TOUCHABLE sends touches through to the window below, and FLAG_NOT_FOCUSABLE
            // leaves key focus with the activity, so the gesture that opened the panel keeps
            // going.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            lp.gravity = Gravity.CENTER;
            windowManager.addView(panel, lp);
            showing = true;
        }
    }

    public void hide() {
        if (showing) {
            windowManager.removeView(panel);
            showing = false;
        }
    }

    public boolean isShowing() {
        return showing;
    }
}
