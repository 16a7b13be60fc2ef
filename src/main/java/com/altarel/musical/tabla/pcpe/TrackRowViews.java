package com.altarel.musical.tabla.pcpe;

import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Holds the views of one track row together.
 */
class TrackRowViews {
    /**
     * Play button in a track row
     */
    ImageButton playButton;

    /**
     * Stop button in a track row
     */
    ImageButton stopButton;

    /**
     * Duration label in a track row
     */
    TextView durationText;
}
