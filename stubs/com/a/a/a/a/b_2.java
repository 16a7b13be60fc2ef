// Stands in for the animated dialog builder the tabla screen's lists open in; each call is handed on
// to NiftyDialogBuilder (com.github.sd6352051:niftydialogeffects).
package com.a.a.a.a;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;

public class b_2 {
	// NiftyDialogBuilder.getInstance makes a new dialog on every call, so the one dialog of a context
	// is kept here: a later a(Context) then replaces what it shows, and dismiss() closes the one on
	// screen.
	private static b_2 current;

	private final Context context;
	private final NiftyDialogBuilder dialog;

	private b_2(Context context) {
		this.context = context;
		this.dialog = NiftyDialogBuilder.getInstance(context);
	}

	public static b_2 a(Context context) {
		if (current == null || current.context != context)
			current = new b_2(context);
		return current;
	}

	public b_2 a(int layout, Context context) {
		dialog.setCustomView(layout, context);
		return this;
	}

	public View findViewById(int id) {
		return dialog.findViewById(id);
	}

	public b_2 a(String title) {
		dialog.withTitle(title);
		return this;
	}

	// The divider colour. The app chains this twice (divider, then red), so the later colour wins.
	public b_2 a(int color) {
		dialog.withDividerColor(color);
		return this;
	}

	public b_2 a(Drawable icon) {
		dialog.withIcon(icon);
		return this;
	}

	public b_2 a(boolean cancelableOnTouchOutside) {
		dialog.isCancelableOnTouchOutside(cancelableOnTouchOutside);
		return this;
	}

	public b_2 b(int duration) {
		dialog.withDuration(duration);
		return this;
	}

	public b_2 a(a_2 effect) {
		dialog.withEffect(effect.type);
		return this;
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
