package com.google.android.exoplayer2.upstream.cache;

/** Stand-in for ExoPlayer's evictor that never evicts. */
public class NoOpCacheEvictor {
}
