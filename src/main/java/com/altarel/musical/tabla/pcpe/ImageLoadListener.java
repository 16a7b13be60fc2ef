/*
 * Shows a grid cell's progress bar while its icon loads and hides it once loading ends, whether it
 * succeeded or failed.
 */
package com.altarel.musical.tabla.pcpe;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener
{
	final AppGridAdapter adapter;
	private final ProgressBar progressBar;

	ImageLoadListener(AppGridAdapter adapter, ProgressBar progressBar)
	{
		this.adapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view)
	{
		// Reset to zero before showing so the bar starts empty; DownloadProgressListener then
		// advances it.
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason)
	{
		// Hidden on failure as well, so a failed load does not leave the bar on screen over the
		// fail image.
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
		progressBar.setVisibility(View.GONE);
	}

}
