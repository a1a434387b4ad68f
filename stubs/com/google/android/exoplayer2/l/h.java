package com.google.android.exoplayer2.l;

/** Stand-in for ExoPlayer (obfuscated name), a data source; {@link a} makes one. */
public interface h {

    interface a {
    }
}
