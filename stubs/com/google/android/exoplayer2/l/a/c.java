package com.google.android.exoplayer2.l.a;

import com.google.android.exoplayer2.l.h;

/** Stand-in for ExoPlayer (obfuscated name), the factory of sources that read through {@link #cache}. */
public class c implements h.a {

    public final a cache;

    public c(a cache, h.a upstreamFactory, h.a cacheReadFactory, Object cacheWriteSinkFactory,
            int flags, Object eventListener) {
        this.cache = cache;
    }
}
