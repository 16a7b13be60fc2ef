package com.altarel.musical.tabla.pcpe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** What the phone holds for the tests: its media, its songs, and waiting for background work. */
class Host {

	static final ArrayList<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();

	/** The host knows every media file and keeps each player made, and the device has two songs. */
	static void phone(Context context) {
		// Every data source reports 1000 ms long with no prepare delay, so any resource or song
		// path can be set and played.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// The list is static and shared between tests. Clearing it before hooking the listener
		// makes played() list only the players made since this call.
		players.clear();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// Durations are in ms. 185000 is 3 min 5 s, shown as "3:05", and 3723000 is 1 h 2 min 3 s.
		String[][] songs = { { "Raga", "raga.mp3", "185000" }, { "Tala", "tala.mp3", "3723000" } };
		for (String[] song : songs) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Audio.Media.TITLE, song[0]);
			values.put(MediaStore.Audio.Media.DISPLAY_NAME, song[1]);
			values.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/");
			values.put(MediaStore.Audio.Media.DURATION, song[2]);
			values.put(MediaStore.Audio.Media.IS_MUSIC, 1);
			context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
		}
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// This tries at most 400 rounds of 25 ms, about 10 s. Each round idles the main looper, so
		// results that background threads post get run.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// The condition is checked once more, so a timeout fails here and not in a later
		// assertion.
		assertTrue(done.getAsBoolean());
	}

	/** The source of the tabla screen's instrument or track player; null when none plays. */
	static DataSource playing(Activity activity, String player) {
		// The private field is read by name, so renaming it breaks these tests.
		MediaPlayer mediaPlayer = ReflectionHelpers.getField(activity, player);
		return mediaPlayer == null ? null : shadowOf(mediaPlayer).getDataSource();
	}

	/** The sources played since the screen opened, in order. */
	static ArrayList<DataSource> played() {
		ArrayList<DataSource> sources = new ArrayList<DataSource>();
		for (ShadowMediaPlayer player : players)
			sources.add(player.getDataSource());
		return sources;
	}

	/**
	 * The source must equal exactly the form the player was given: this package's resource URI
	 * plus the raw id.
	 */
	static DataSource sound(int res) {
		return DataSource.toDataSource("android.resource://com.altarel.musical.tabla.pcpe/" + res);
	}
}
