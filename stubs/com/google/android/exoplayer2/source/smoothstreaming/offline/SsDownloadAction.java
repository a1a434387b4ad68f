package com.google.android.exoplayer2.source.smoothstreaming.offline;

import com.google.android.exoplayer2.offline.DownloadAction;

/** Stand-in for ExoPlayer's streaming download action; {@link #DESERIALIZER} reads it back. */
public class SsDownloadAction {

    public static final DownloadAction.Deserializer DESERIALIZER = new DownloadAction.Deserializer();
}
