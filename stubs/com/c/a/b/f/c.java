// Stands in for the image loader's loading listener with empty defaults (Universal Image Loader's
// SimpleImageLoadingListener); com.c.a.b.g_2 hands UIL's calls on to it.
package com.c.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

public abstract class c {
	// Loading started.
	public void a(String imageUri, View view) {
	}

	// Loading failed.
	public void a(String imageUri, View view, com.c.a.b.a.b_2 failReason) {
	}

	// Loading done.
	public void a(String imageUri, View view, Bitmap loadedImage) {
	}
}
