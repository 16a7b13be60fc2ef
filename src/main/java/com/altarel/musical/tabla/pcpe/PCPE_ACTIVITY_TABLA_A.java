/*
 * Sets up the shared Universal Image Loader when the app process starts. It uses an MD5-named disk
 * cache capped at 50 MB, keeps one cached size per image in memory, runs the newest tasks first
 * and writes debug logs.
 */
package com.altarel.musical.tabla.pcpe;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class PCPE_ACTIVITY_TABLA_A extends Application {

	  @Override
	  public void onCreate() {
	        super.onCreate();

	        // Application.onCreate runs before any activity is created, so the loader is ready
	        // before any screen asks it for an image.
	        initImageLoader(getApplicationContext());
    }
	
    public static void initImageLoader(Context context) {
    	 // Configures the shared image loader once per process.
    	 ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
            .threadPriority(3)
            .denyCacheImageMultipleSizesInMemory()
            .diskCacheFileNameGenerator(new Md5FileNameGenerator())
            .diskCacheSize(50 * 1024 * 1024) // 50 Mb
            .tasksProcessingOrder(QueueProcessingType.LIFO)
            .writeDebugLogs()
            .build();
        ImageLoader.getInstance().init(config);
    }

	public static String fallbackKey="k";
}
