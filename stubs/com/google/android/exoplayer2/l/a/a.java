package com.google.android.exoplayer2.l.a;

/** Stand-in for ExoPlayer (obfuscated name), a media cache. */
public interface a {
}
