package com.google.android.exoplayer2.l;

/** Stand-in for ExoPlayer (obfuscated name), an HTTP data source; {@link b} makes one. */
public interface t extends h {

    interface b extends h.a {
    }
}
