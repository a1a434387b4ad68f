package com.cydevan.indianmxlayer.media;

import android.graphics.Bitmap;

import com.a.a.b.a.f;
import com.a.a.b.c_2;

public enum ImageOptions {

	/**
	 * Gallery thumbnail settings; RGB_565 stores two bytes per pixel, half of ARGB_8888.
	 */
	GALLERY_OPTIONS(new c_2.a().a(f.EXACTLY)
			.a(Bitmap.Config.RGB_565).b(false).a(true).a()), ;

	private c_2 options;

	private ImageOptions(c_2 options) {
		this.options = options;
	}

	public c_2 getOptions() {
		return options;
	}

}
