package com.google.android.exoplayer2.l.a;

import java.io.File;

/** Stand-in for ExoPlayer (obfuscated name), the cache kept in one directory, which it creates. */
public class n implements a {

    public final File directory;

    public n(File directory, m evictor) {
        directory.mkdirs();
        this.directory = directory;
    }
}
