package com.google.android.exoplayer2.l;

/** Stand-in for ExoPlayer (obfuscated name), the HTTP data-source factory. */
public class q implements t.b {

    public final String userAgent;

    public q(String userAgent, z<? super h> listener) {
        this.userAgent = userAgent;
    }
}
