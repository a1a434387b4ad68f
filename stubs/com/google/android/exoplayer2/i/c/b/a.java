package com.google.android.exoplayer2.i.c.b;

import com.google.android.exoplayer2.h.a.a_2;

/** Stand-in for ExoPlayer (obfuscated name), a streaming download action; {@link #g} reads it back. */
public class a {

    public static final a_2 g = new a_2();
}
