/*
 * Application subclass that builds playback data sources backed by a download cache. onCreate
 * stores the user agent that every HTTP factory receives, so factories must be built after
 * onCreate. buildDataSourceFactory wraps a default upstream factory in a cache factory over one
 * lazily created SimpleCache. That cache sits in a downloads folder under external app storage, or
 * under internal storage when external storage is unavailable.
 */
package com.cydevan.player;

import com.google.android.exoplayer2.offline.DownloadAction;
import com.google.android.exoplayer2.offline.ProgressiveDownloadAction;
import com.google.android.exoplayer2.source.dash.offline.DashDownloadAction;
import com.google.android.exoplayer2.source.hls.offline.HlsDownloadAction;
import com.google.android.exoplayer2.source.smoothstreaming.offline.SsDownloadAction;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.cydevan.indianmxlayer.BaseApplication;

import java.io.File;

public class DemoApplication extends BaseApplication {

	protected String userAgent;

	private File storageDir;
	private Cache downloadCache;

	private static final DownloadAction.Deserializer[] DOWNLOAD_DESERIALIZERS =
			new DownloadAction.Deserializer[]{
					DashDownloadAction.DESERIALIZER,
					HlsDownloadAction.DESERIALIZER,
					SsDownloadAction.DESERIALIZER,
					ProgressiveDownloadAction.DESERIALIZER
			};


	@Override
	public void onCreate() {
		super.onCreate();
		userAgent = Util.getUserAgent(this, "ExoPlayerDemo");
	}

	/**
	 * Reads cached data through a file source and falls back to the upstream factory; the null
	 * sink factory leaves the cache read-only during playback.
	 */
	private static CacheDataSourceFactory newCacheDataSourceFactory(
			DefaultDataSourceFactory upstreamFactory, Cache cache) {
		return new CacheDataSourceFactory(
				cache,
				upstreamFactory,
				new FileDataSourceFactory(),
				null,
				2,
				null);
	}

	public boolean isUsingExtensions() {
		return "withExtensions".equals("");
	}



	/**
	 * Being synchronized, this creates a single SimpleCache per application object even when
	 * callers race. The no-op evictor never deletes content.
	 */
	private synchronized Cache getDownloadCache() {
		if (downloadCache == null) {
			File downloadContentDirectory = new File(getStorageDir(), "downloads");
			downloadCache =
					new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor());
		}
		return downloadCache;
	}

	/**
	 * getExternalFilesDir returns null when shared storage is unavailable, so internal storage is
	 * the fallback; the first result is kept.
	 */
	private File getStorageDir() {
		if (storageDir == null) {
			storageDir = getExternalFilesDir(null);
			if (storageDir == null) {
				storageDir = getFilesDir();
			}
		}
		return storageDir;
	}

	/**
	 * Each call builds new factories around the shared cache, and the listener sees transfers from
	 * both the default and the HTTP upstream.
	 */
	public DataSource.Factory buildDataSourceFactory(TransferListener<? super DataSource> listener) {
		DefaultDataSourceFactory upstreamFactory =
				new DefaultDataSourceFactory(this, listener, buildHttpDataSourceFactory(listener));
		return newCacheDataSourceFactory(upstreamFactory, getDownloadCache());
	}

	public HttpDataSource.Factory buildHttpDataSourceFactory(TransferListener<? super DataSource> listener) {
		return new DefaultHttpDataSourceFactory(userAgent, listener);
	}
}
