package com.altarel.musical.tabla.pcpe;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Caches the views of a saved recording row.
 */
class RecordViewHolder
{
	/**
	 * These are set once for each row view, so later binds reuse the same widgets.
	 */
	TextView titleText;
	ImageButton deleteButton;
	ImageButton playButton;
}
