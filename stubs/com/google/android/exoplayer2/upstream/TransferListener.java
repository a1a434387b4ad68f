package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's listener told of a source's transfers. */
public interface TransferListener<S> {
}
