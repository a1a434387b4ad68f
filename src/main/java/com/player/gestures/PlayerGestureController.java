/*
 * Turns drags on the player view into changes of window brightness, music volume and playback
 * position, and shows the level or seek amount in overlays. setupGestures must run before any
 * other method, because it creates the overlays and audio manager that the rest use without null
 * checks, and it installs the touch listener that feeds a GestureDetector. ScrollGestureListener
 * fixes each gesture's direction and screen half on its first scroll, then passes every scroll's
 * signed path length to onSeekScroll, onVolumeScroll or onBrightnessScroll. Those scale the length
 * and call seekBy, changeVolume or changeBrightness. Lifting the finger schedules hiding both
 * overlays two seconds later.
 */
package com.player.gestures;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.cydevan.indianmxlayer.R;

public class PlayerGestureController extends AppCompatActivity {
    private AudioManager audioManager;
    Activity activity;
    private int previousVolume = -1;
    private int currentVolume = -1;
    private int maxVolume;
    private int touchMode = 0;
    private long seekStartTime = 0;
    private long touchDownTime = 0;
    /**
     * Milliseconds sought so far in the current gesture. It is reset on ACTION_DOWN and shown in
     * the seek label.
     */
    private float accumulatedSeek = 0;
    /**
     * Signed path length of the latest scroll. It is reset on ACTION_DOWN and overwritten on every
     * scroll.
     */
    private float gestureDistance = 0;
    private LevelOverlay osdView;
    private boolean brightnessEnabled = true;
    private boolean volumeEnabled = true;
    private boolean seekEnabled = true;
    private String verticalAction;
    private String horizontalAction;
    private String circularAction;
    private float brightness;
    private SeekOverlay controlOverlay;
    public static String ACCENT_COLOR = "#FB5B0A";
    private SimpleExoPlayer player;
    private HudOverlay hudOverlay;

    /**
     * The Handler binds to the calling thread's looper, which here is the UI thread of the touch
     * listener. Each overlay is hidden after 2000 ms only if it is still showing at that moment.
     */
    private void scheduleHideOverlays() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (osdView.isShowing()) {
                    osdView.hide();
                }
                if (controlOverlay.isShowing()) {
                    controlOverlay.hide();
                }
            }
        }, 2000);
    }


    /**
     * Sums the straight segments from (x, y) through each batched historical sample of pointer 0
     * to its current point, so the result is never negative. For example, from (0,0) through (3,4)
     * to (3,10) it gives 5 + 6 = 11. With no history it is just the distance from (x, y) to the
     * current point.
     */
    float historicalPathLength(float x, float y, MotionEvent motionEvent) {
        // we need to go through all the historical points
        float pathLength = 0;

        // get the number of historical points.
        int n = motionEvent.getHistorySize();


        // prime the first x and y values
        float priorX = x;
        float priorY = y;

        for (int i = 0; i < n; i++) {

            // index 0: only the first pointer is tracked
            float currentX = motionEvent.getHistoricalX(0,i);
            float currentY = motionEvent.getHistoricalY(0,i);

            // now you have x1,y1 and x2,y2 and can calculate the distance
            float dx = (currentX - priorX);
            float dy = (currentY - priorY);
            double d = Math.sqrt(dx*dx + dy*dy);
            pathLength = (float) (pathLength + d);


            priorX = currentX;
            priorY = currentY;
        }

        // we now calculate the live line
        float dx = (motionEvent.getX(0) - priorX);
        float dy = (motionEvent.getY(0) - priorY);
        double d = Math.sqrt(dx*dx + dy*dy);
        return (float) (pathLength + d);
    }

    /**
     * A drag down (negative) is divided by 100 and a drag up by 150, so lowering moves faster per
     * pixel. For example, 30 px up gives 0.2, which is 3 steps when the maximum is 15.
     */
    public void onVolumeScroll(float distanceY) {
        osdView.setTitle("  Volume  ");
        controlOverlay.hide();
        float changeBy = (distanceY < 0 ? 100 : 150);
        changeVolume(distanceY / changeBy);
    }

    public void setupGestures(Context context, Activity activity) {
        osdView = new LevelOverlay(context);
        controlOverlay = new SeekOverlay(context);
        this.activity = activity;
        // The setting holds 0..255, the window's brightness 0..1.
        brightness = Settings.System.getFloat(getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, -1) / 255;
        // A negative value, which results when the setting is missing and the default -1 is
        // divided by 255, leaves the system brightness in effect for this window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = brightness;
        getWindow().setAttributes(lp);
        osdView.setLevelText((int) (brightness * 100) + "%");
        hudOverlay = new HudOverlay(context);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Cached here, but changeVolume reads the stream volume again before each change.
        currentVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        maxVolume = audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // The detector sees every event first, and an event it consumes skips the switch below.
        final GestureDetector detector = new GestureDetector(activity,
                new ScrollGestureListener());
        View view = activity.findViewById(R.id.player_view);
        // Making the view clickable lets it accept the down event, so the move and up events of
        // the same gesture keep reaching this listener.
        view.setClickable(true);

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (detector.onTouchEvent(event))
                    return true;
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    // Starting a new touch clears the totals so the seek label counts from this
                    // gesture only.
                    case MotionEvent.ACTION_DOWN:
                        accumulatedSeek = 0;
                        gestureDistance = 0;
                        touchDownTime = System.currentTimeMillis();
                        osdView.hide();
                        controlOverlay.hide();
                        break;

                    case MotionEvent.ACTION_UP:
                        scheduleHideOverlays();
                        break;
                }
                // Returning false lets the view's own touch handling run as well.
                return false;
            }

        });

    }

    /**
     * Only records which axis is named for brightness; the other axes keep their values. A null
     * axis throws at equals.
     */
    public void setBrightnessAxis(SwipeAxis axis) {
        if (axis.equals(SwipeAxis.VERTICAL))
            verticalAction = "Brightness";
        else if(axis.equals(SwipeAxis.HORIZONTAL))
            horizontalAction = "Brightness";
        else if(axis.equals(SwipeAxis.CIRCULAR))
            circularAction = "Brightness";
    }

    /**
     * CIRCULAR sets no action but still stores the player. seekBy does nothing until a player is
     * stored.
     */
    public void setSeekPlayer(SwipeAxis axis, SimpleExoPlayer player) {
        if(axis.equals(SwipeAxis.VERTICAL))
            verticalAction = "Seek";
        else if(axis.equals(SwipeAxis.HORIZONTAL))
            horizontalAction = "Seek";
        this.player = player;
    }

    /**
     * progress is a fraction of the full range. The stream volume is read again so that changes
     * made elsewhere count. Truncation toward zero drops steps smaller than one. For example, with
     * max 15, current 7 and progress -0.1, (int) -1.5 is -1, so the volume becomes 6 and the label
     * shows "40%".
     */
    public void changeVolume(float progress) {
        currentVolume = audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC);
        osdView.show();
        int newVolume = (int) (progress * maxVolume) + currentVolume;


        if (newVolume > maxVolume) {
            newVolume = maxVolume;
        } else if (newVolume < 0) {
            newVolume = 0;
        }

        osdView.setLevelText((int) ((1.0*newVolume/maxVolume)*100)+"%");

            // Flag 0 sets the volume without showing the system volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    newVolume, 0);

    }

    public void setVolumeAxis(SwipeAxis axis) {
        if (axis.equals(SwipeAxis.VERTICAL))
            verticalAction = "Volume";
        else if(axis.equals(SwipeAxis.HORIZONTAL))
            horizontalAction = "Volume";
        else if(axis.equals(SwipeAxis.CIRCULAR))
            circularAction = "Volume";
    }

    /**
     * A path of 270 px spans the whole 0..1 range, so 27 px up adds 0.1.
     */
    public void onBrightnessScroll(float distanceY) {
        osdView.setTitle("Brightness");
        controlOverlay.hide();
        float changeBy = 270;
        changeBrightness(distanceY / changeBy);
    }

    /**
     * Adds progress to the window's current brightness and clamps the result to 0..1. For example,
     * 0.5 plus 0.1 gives 0.6 and "60%", while 0.95 plus 0.1 gives 1 and "100%".
     */
    public void changeBrightness(float progress) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        osdView.show();
        if ((getWindow().getAttributes().screenBrightness + progress) > 1) {
            lp.screenBrightness = 1;
            osdView.setLevelText("100%");
        }
        else if (((getWindow().getAttributes().screenBrightness + progress) >= 0) ) {
                osdView.setLevelText((int) ((getWindow().getAttributes().screenBrightness + progress) * 100) + "%");
                lp.screenBrightness = getWindow().getAttributes().screenBrightness
                        + progress;
            }
        else {
            lp.screenBrightness = 0;
            osdView.setLevelText("0%");
        }
        getWindow().setAttributes(lp);
    }

    /**
     * 200 px of path is one unit, or 60000 ms, in seekBy. For example, 50 px right gives 0.25,
     * which is a 15 s step.
     */
    public void onSeekScroll(float distanceX) {
        osdView.hide();
        seekBy(distanceX / 200);
    }

    public void seekBy(float distanceX) {

        controlOverlay.show();

        if(player != null) {
            // The step is applied only when the result stays above 0 and below the duration plus 10.
            // Otherwise neither the total nor the label changes.
            if ((player.getCurrentPosition() + (int) (distanceX * 60000)) > 0 && (player.getCurrentPosition() + (int) (distanceX * 60000) < (player.getDuration() + 10))) {
                // one unit of distance seeks by a minute (60000 ms)
                accumulatedSeek += (distanceX * 60000);
                player.seekTo(player.getCurrentPosition() + (int) (distanceX * 60000));
                // The label shows whole minutes, then the seconds as two digits, for the total and
                // for the position the player moved to. For example, 90000 gives "+1:30".
                controlOverlay.setText((accumulatedSeek > 0) ? "+" + Math.abs((int) (accumulatedSeek / 60000)) + ":"
                        + String.format("%02d", Math.abs((int) (accumulatedSeek % (60000))) / 1000)
                        + "(" + player.getCurrentPosition() / 60000 + ":"
                        + String.format("%02d", player.getCurrentPosition() % 60000 / 1000) + ")" : "-" + Math.abs((int) (accumulatedSeek / 60000)) + ":"
                        + String.format("%02d", Math.abs((int) (accumulatedSeek % (60000))) / 1000)
                        + "(" + player.getCurrentPosition() / 60000 + ":"
                        + String.format("%02d", player.getCurrentPosition() % 60000 / 1000) + ")"
                );
            }
        }
    }


    /**
     * Axis names accepted by the set...Axis methods and setSeekPlayer.
     */
    public enum SwipeAxis {
        HORIZONTAL, VERTICAL, CIRCULAR;
    }

    /**
     * Inner class, so it reads and writes the outer controller's fields and calls its scroll
     * handlers. Its own three fields describe only the gesture in progress and are fixed on its
     * first scroll.
     */
    public class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        private boolean firstScroll;
        private boolean horizontalScroll;
        private boolean onRightHalf;

        @Override
        public boolean onDown(MotionEvent e) {
            // Marks the next scroll as the first of this gesture, so direction and half are chosen
            // again.
            firstScroll = true;
            return super.onDown(e);
        }

        /**
         * e1 is the gesture's down event and e2 the current one. distanceX and distanceY are the
         * previous point minus the current point.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            float startX, currentX, currentY;
            startX = e1.getX();
            currentY = e2.getY();
            currentX = e2.getX();

            // Screen width is read on every scroll and used only to pick the half.
            android.util.DisplayMetrics dm = new android.util.DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            // The size is the path since the last scroll: from the previous point (e2's point plus
            // this scroll's distance) through e2's batched samples. The sign is set below, so
            // positive means right or up.
            gestureDistance = historicalPathLength(currentX + distanceX, currentY + distanceY, e2);

            // the direction and screen half are fixed by the first scroll of a gesture
            if (firstScroll) {
                // A tie counts as horizontal.
                horizontalScroll = Math.abs(distanceX) >= Math.abs(distanceY);
                // Uses the down point, strictly past the middle. For example, with a width of
                // 1080, a start at x = 540 falls on the left half and controls brightness.
                onRightHalf = startX > screenWidth *.5f;
                firstScroll = false;
            }

            if(horizontalScroll) {
                // The sign compares the current point with the down point, not with the previous
                // point, so it shows which side of the start the finger is on.
                if(e1.getX() > e2.getX() ) {
                    gestureDistance = -gestureDistance;
                }
                onSeekScroll(gestureDistance);
            }
            else if (onRightHalf) {
                // Screen y grows downward, so a finger below its start gives a negative length,
                // which lowers the volume.
                if(e1.getY() < e2.getY() ) {
                    gestureDistance = -gestureDistance;
                }
                onVolumeScroll(gestureDistance);
            }
            else
            {
                if(e1.getY() < e2.getY() ) {
                    gestureDistance = -gestureDistance;
                }
                onBrightnessScroll(gestureDistance);
            }

            // The base class returns false, so the detector does not consume scroll events.
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }


}
