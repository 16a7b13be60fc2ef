/*
 * Turns a millisecond count into h:m:ss text, leaving out hours when they are zero and padding
 * only the seconds to two digits.
 */
package com.altarel.musical.tabla.pcpe;

public class TimeFormatter {

	public static String formatDuration(long duration) {
		int durationHours = (int) (duration / (1000 * 60 * 60));
		int durationMinutes = (int) (duration % (1000 * 60 * 60)) / (1000 * 60);
		int durationSeconds = (int) ((duration % (1000 * 60 * 60)) % (1000 * 60) / 1000);
		String seconds;
		if (durationSeconds < 10) {
			seconds = "0" + durationSeconds;
		} else {
			seconds = "" + durationSeconds;
		}
		// Example: 3,725,000 ms gives 1 h, 2 min and 5 s, so "1:2:05"; 65,000 ms gives "1:05".
		return (durationHours > 0 ? durationHours + ":" : "")+ durationMinutes + ":" + seconds;
	}
}
