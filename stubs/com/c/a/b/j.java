// Stands in for the image loader's configuration builder; each call is handed on to Universal Image
// Loader's ImageLoaderConfiguration.Builder.
package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class j {
	private final ImageLoaderConfiguration.Builder builder;

	public j(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	public j a(int threadPriority) {
		builder.threadPriority(threadPriority);
		return this;
	}

	// One size per image in memory.
	public j a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	public j a(com.c.a.a.a.b.c fileNameGenerator) {
		builder.diskCacheFileNameGenerator(fileNameGenerator);
		return this;
	}

	public j b(int diskCacheSize) {
		builder.diskCacheSize(diskCacheSize);
		return this;
	}

	public j a(com.c.a.b.a.h order) {
		builder.tasksProcessingOrder(order.type);
		return this;
	}

	public j b() {
		builder.writeDebugLogs();
		return this;
	}

	public h c() {
		return new h(builder.build());
	}
}
