package com.google.android.exoplayer2.l;

/** Stand-in for ExoPlayer (obfuscated name), a listener told of a source's transfers. */
public interface z<S> {
}
