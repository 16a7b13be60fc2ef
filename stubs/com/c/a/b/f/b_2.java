// Stands in for the image loader's download progress listener (Universal Image Loader's
// ImageLoadingProgressListener); com.c.a.b.g_2 hands UIL's calls on to it.
package com.c.a.b.f;

import android.view.View;

public interface b_2 {
	void a(String imageUri, View view, int current, int total);
}
