package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's data source; a {@link Factory} makes one. */
public interface DataSource {

    interface Factory {
    }
}
