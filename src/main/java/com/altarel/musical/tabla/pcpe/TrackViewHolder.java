/*
 * Caches a track row's title, duration and two button views so recycled rows skip lookups, and
 * keeps a reference to its adapter.
 */
package com.altarel.musical.tabla.pcpe;

import android.widget.ImageButton;
import android.widget.TextView;

class TrackViewHolder
{
	final TrackAdapter adapter;

	TrackViewHolder(TrackAdapter adapter)
	{
		this.adapter = adapter;
	}

	ImageButton playButton;
	TextView titleText;
	TextView durationText;
	ImageButton trackPlayButton;
}
