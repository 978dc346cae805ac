package com.melmenia.minemaster;

import android.app.Application;

import com.melmenia.minemaster.ads.AdManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up the image loader and the ads, whose settings are fetched from the server at each start.
 */
public class MyApplication extends Application {
  private static final DisplayImageOptions imageOptions =
      new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

  @Override
  public void onCreate() {
    super.onCreate();
    ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    AdManager.getInstance(this).initialize(this);
    AdManager.getInstance(this).fetchData();
  }

  public static DisplayImageOptions getImageOptions() {
    return imageOptions;
  }
}
