package com.google.android.exoplayer2.upstream.cache;

import java.io.File;

/** Stand-in for ExoPlayer's cache kept in one directory, which it creates. */
public class SimpleCache implements Cache {

    public final File directory;

    public SimpleCache(File directory, NoOpCacheEvictor evictor) {
        directory.mkdirs();
        this.directory = directory;
    }
}
