/*
 * Caches the three views of a built-in track row so recycled rows skip findViewById.
 */
package com.altarel.musical.tabla.pcpe;

import android.widget.ImageButton;
import android.widget.TextView;

class RawMusicViewHolder
{
	ImageButton recordButton;
	ImageButton playButton;
	TextView titleText;
}
