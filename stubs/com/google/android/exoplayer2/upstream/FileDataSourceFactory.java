package com.google.android.exoplayer2.upstream;

/** Stand-in for ExoPlayer's factory of file data sources. */
public class FileDataSourceFactory implements DataSource.Factory {
}
