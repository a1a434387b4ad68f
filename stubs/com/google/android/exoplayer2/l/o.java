package com.google.android.exoplayer2.l;

import android.content.Context;

/** Stand-in for ExoPlayer (obfuscated name), the default data-source factory over an HTTP one. */
public class o implements h.a {

    public o(Context context, z<? super h> listener, t.b httpFactory) {
    }
}
