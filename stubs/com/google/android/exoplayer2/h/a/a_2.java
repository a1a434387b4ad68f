package com.google.android.exoplayer2.h.a;

/** Stand-in for ExoPlayer (obfuscated name), a download-action deserializer. */
public class a_2 {
}
