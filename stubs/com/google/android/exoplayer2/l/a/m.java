package com.google.android.exoplayer2.l.a;

/** Stand-in for ExoPlayer (obfuscated name), the evictor that never evicts. */
public class m {
}
