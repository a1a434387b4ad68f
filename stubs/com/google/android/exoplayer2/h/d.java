package com.google.android.exoplayer2.h;

import com.google.android.exoplayer2.h.a.a_2;

/** Stand-in for ExoPlayer (obfuscated name), a download action; {@link #f} reads it back. */
public class d {

    public static final a_2 f = new a_2();
}
