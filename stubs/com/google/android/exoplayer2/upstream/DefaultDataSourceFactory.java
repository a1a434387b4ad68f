package com.google.android.exoplayer2.upstream;

import android.content.Context;

/** Stand-in for ExoPlayer's default data-source factory over an HTTP one. */
public class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, TransferListener<? super DataSource> listener,
            HttpDataSource.Factory httpFactory) {
    }
}
