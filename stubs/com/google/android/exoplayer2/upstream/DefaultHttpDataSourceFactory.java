package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's HTTP data-source factory. */
public class DefaultHttpDataSourceFactory implements HttpDataSource.Factory {

    public final String userAgent;

    /**
     * Unlike ExoPlayer's factory, this stub ignores the listener.
     */
    public DefaultHttpDataSourceFactory(String userAgent, TransferListener<? super DataSource> listener) {
        this.userAgent = userAgent;
    }
}
