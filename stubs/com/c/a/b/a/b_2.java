// Stands in for the image loader's reason for a failed load; it wraps Universal Image Loader's
// FailReason, which the app only passes through.
package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b_2 {
	final FailReason reason;

	public b_2(FailReason reason) {
		this.reason = reason;
	}
}
