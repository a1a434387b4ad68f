package com.google.android.exoplayer2.offline;

/** Stand-in for ExoPlayer's download action; {@link #DESERIALIZER} reads it back. */
public class ProgressiveDownloadAction {

    public static final DownloadAction.Deserializer DESERIALIZER = new DownloadAction.Deserializer();
}
