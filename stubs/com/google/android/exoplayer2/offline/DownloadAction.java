package com.google.android.exoplayer2.offline;

/** Stand-in for ExoPlayer's download action; only its {@link Deserializer} is used. */
public abstract class DownloadAction {

    /** Reads one kind of download action back. */
    public static class Deserializer {
    }
}
