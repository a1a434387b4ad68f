/*
 * Enum constants each hold one prebuilt Universal Image Loader options object, shared by every
 * caller of getOptions.
 */
package com.cydevan.indianmxlayer.media;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public enum ImageOptions {

	/**
	 * Exact scaling to the target size, two-byte RGB_565 pixels, and a memory cache with no disk
	 * cache.
	 */
	GALLERY_OPTIONS(new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(false).cacheInMemory(true).build()), ;

	private DisplayImageOptions options;

	private ImageOptions(DisplayImageOptions options) {
		this.options = options;
	}

	public DisplayImageOptions getOptions() {
		return options;
	}

}
