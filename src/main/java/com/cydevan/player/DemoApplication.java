package com.cydevan.player;

import com.google.android.exoplayer2.h.d;
import com.google.android.exoplayer2.i.c.b.a;
import com.google.android.exoplayer2.l.a.c;
import com.google.android.exoplayer2.l.a.m;
import com.google.android.exoplayer2.l.a.n;
import com.google.android.exoplayer2.l.h;
import com.google.android.exoplayer2.l.o;
import com.google.android.exoplayer2.l.q;
import com.google.android.exoplayer2.l.s;
import com.google.android.exoplayer2.l.t;
import com.google.android.exoplayer2.l.z;
import com.google.android.exoplayer2.m.ad;
import com.cydevan.indianmxlayer.BaseApplication;

import java.io.File;

public class DemoApplication extends BaseApplication {

	protected String userAgent;

	private File storageDir;
	private com.google.android.exoplayer2.l.a.a downloadCache;

	private static final com.google.android.exoplayer2.h.a.a_2[] extractors =
			new com.google.android.exoplayer2.h.a.a_2[]{
					a.g,
					com.google.android.exoplayer2.i.d.a.a.g,
					com.google.android.exoplayer2.i.e.b.a.g,
					d.f
			};


	@Override
	public void onCreate() {
		super.onCreate();
		// Must run before buildHttpDataSourceFactory, which passes this value on.
		userAgent = ad.a(this, "ExoPlayerDemo");
	}

	private static c newCacheDataSource(
			o upstreamFactory, com.google.android.exoplayer2.l.a.a cache) {
		return new c(
				cache,
				upstreamFactory,
				new s(),
				null,
				2,
				null);
	}

	public boolean isUsingExtensions() {
		return "withExtensions".equals("");
	}



	/**
	 * Synchronized so concurrent callers share one instance for the downloads directory.
	 */
	private synchronized com.google.android.exoplayer2.l.a.a getDownloadCache() {
		if (downloadCache == null) {
			File downloadContentDirectory = new File(getStorageDir(), "downloads");
			downloadCache =
					new n(downloadContentDirectory, new m());
		}
		return downloadCache;
	}

	/**
	 * Falls back to internal storage when getExternalFilesDir returns null; only called from the
	 * synchronized getDownloadCache.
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
	 * Every factory built here shares the one instance from getDownloadCache.
	 */
	public h.a buildDataSourceFactory(z<? super h> listener) {
		o upstreamFactory =
				new o(this, listener, buildHttpDataSourceFactory(listener));
		return newCacheDataSource(upstreamFactory, getDownloadCache());
	}

	public t.b buildHttpDataSourceFactory(z<? super h> listener) {
		return new q(userAgent, listener);
	}
}
