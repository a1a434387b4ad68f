package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

/** Stand-in for ExoPlayer's factory of sources that read through {@link #cache}. */
public class CacheDataSourceFactory implements DataSource.Factory {

    public final Cache cache;

    public CacheDataSourceFactory(Cache cache, DataSource.Factory upstreamFactory,
            DataSource.Factory cacheReadFactory, Object cacheWriteSinkFactory, int flags,
            Object eventListener) {
        this.cache = cache;
    }
}
