// Stands in for the image loader: hands on to Universal Image Loader's ImageLoader, and its
// listeners' calls on to the app's.
package com.c.a.b;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class g_2 {
	private static g_2 instance;

	private final ImageLoader loader = ImageLoader.getInstance();

	public static synchronized g_2 a() {
		if (instance == null)
			instance = new g_2();
		return instance;
	}

	public void a(h config) {
		loader.init(config.configuration);
	}

	public void a(String uri, ImageView view, d_2 options, final com.c.a.b.f.c listener,
			final com.c.a.b.f.b_2 progressListener) {
		loader.displayImage(uri, view, options.options, new ImageLoadingListener() {
			public void onLoadingStarted(String imageUri, View v) {
				listener.a(imageUri, v);
			}

			public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
				listener.a(imageUri, v, new com.c.a.b.a.b_2());
			}

			public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
				listener.a(imageUri, v, loadedImage);
			}

			// The app's listener has no call for a cancelled load.
			public void onLoadingCancelled(String imageUri, View v) {
			}
		}, new ImageLoadingProgressListener() {
			public void onProgressUpdate(String imageUri, View v, int current, int total) {
				progressListener.a(imageUri, v, current, total);
			}
		});
	}
}
