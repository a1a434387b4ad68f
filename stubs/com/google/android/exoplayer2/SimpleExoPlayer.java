package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer's player: it plays nothing, but knows the media's
 * duration and keeps a position that seeks move.
 */
public class SimpleExoPlayer {

    private final long durationMs;
    private long positionMs;

    public SimpleExoPlayer(Context context, Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            durationMs = duration == null ? 0 : Long.parseLong(duration);
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    /** The position in ms. */
    public long getCurrentPosition() {
        return positionMs;
    }

    /** The duration in ms. */
    public long getDuration() {
        return durationMs;
    }

    /** Seeks to the position in ms. */
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
    }
}
