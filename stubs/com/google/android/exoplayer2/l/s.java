package com.google.android.exoplayer2.l;

/** Stand-in for ExoPlayer (obfuscated name), the factory of file data sources. */
public class s implements h.a {
}
