package com.cydevan.indianmxlayer;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Readies the image loader, which thumbnails use, before the app does anything else.
 */
public class BaseApplication extends Application {

  @Override
  public void onCreate() {
    super.onCreate();
    ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
  }
}
