/*
 * Feeds image download progress from the image loader into a grid cell's progress bar as a whole
 * percentage.
 */
package com.altarel.musical.tabla.pcpe;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class DownloadProgressListener implements ImageLoadingProgressListener
{
	final AppGridAdapter adapter;
	private final ProgressBar progressBar;

	DownloadProgressListener(AppGridAdapter adapter, ProgressBar progressBar)
	{
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total)
	{
		// Multiplying as float first keeps the fraction that integer division would drop; for
		// example 37 of 120 gives 30.83, shown as 31.
		progressBar.setProgress(Math.round(100.0f * current / total));
	}
}
