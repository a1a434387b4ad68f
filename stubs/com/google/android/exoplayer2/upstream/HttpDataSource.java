package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's HTTP data source; a {@link Factory} makes one. */
public interface HttpDataSource extends DataSource {

    interface Factory extends DataSource.Factory {
    }
}
