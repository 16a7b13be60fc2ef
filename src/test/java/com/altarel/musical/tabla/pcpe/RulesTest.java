/*
 * Tests rules that sit below the screens: how RecordDatabase orders and deletes what it stores,
 * which track a replayed first hit starts, TimeFormatter's duration text, and how LoadAppsTask
 * parses the promo list. The replay check runs a TrackStepRunnable by hand on a fresh tabla
 * activity rather than through the UI, and the promo check reuses MainMenuTest's local server.
 */
package com.altarel.musical.tabla.pcpe;

import static com.altarel.musical.tabla.pcpe.Host.playing;
import static com.altarel.musical.tabla.pcpe.Host.sound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.pcpe.adnetwork.fast.PromoApps;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	/**
	 * gap is stored as the item's duration and voice as its voice number; the pitch letter and
	 * track id are then set on it.
	 */
	static RecordingItem hit(String gap, String voice, String pitch, String track) {
		RecordingItem item = new RecordingItem(gap, voice);
		item.setHigh(pitch);
		item.setTrackSongId(track);
		return item;
	}

	@Test
	public void databaseKeepsHitsInOrderListsNewestFirstAndDeletesAListWithItsHits() {
		RecordDatabase db = new RecordDatabase(RuntimeEnvironment.getApplication()).open();
		db.insertList("Rec_old");
		String old = db.findListId("Rec_old");
		db.insertRecord(hit("40", "11", "H", "a"), old);
		db.insertRecord(hit("25", "22", "L", "a"), old);
		db.insertList("Rec_new");
		String newer = db.findListId("Rec_new");
		db.insertRecord(hit("10", "15", "H", "n"), newer);

		ArrayList<RecordingItem> lists = db.getAllLists();
		assertEquals("Rec_new", lists.get(0).getListName());
		assertEquals("Rec_old", lists.get(1).getListName());
		ArrayList<RecordingItem> hits = db.getRecords(old);
		assertEquals(2, hits.size());
		assertEquals(Arrays.asList("40", "11", "H", "a", "25", "22", "L", "a"),
				Arrays.asList(hits.get(0).getDuration(), hits.get(0).getVoiceNumber(), hits.get(0).getHigh(),
						hits.get(0).getTrackSongId(), hits.get(1).getDuration(), hits.get(1).getVoiceNumber(),
						hits.get(1).getHigh(), hits.get(1).getTrackSongId()));

		// deleteList removes only the list row and deleteRecords its hits; the other list and its
		// one hit stay.
		assertTrue(db.deleteList(old));
		assertTrue(db.deleteRecords(old));
		assertEquals(1, db.getAllLists().size());
		assertTrue(db.getRecords(old).isEmpty());
		assertEquals(1, db.getRecords(newer).size());
		db.close();
	}

	/** What replay's first hit starts, for a recording kept with the given track. */
	static DataSource replayStarts(String track) {
		// Host.phone runs on the activity before setup, so the two songs and the player hook are
		// in place when it is created.
		ActivityController<PCPE_ACTIVITY_TABLA_F> controller = Robolectric.buildActivity(PCPE_ACTIVITY_TABLA_F.class);
		Host.phone(controller.get());
		PCPE_ACTIVITY_TABLA_F activity = controller.setup().get();
		// As read back from the database for replay.
		RecordingItem first = new RecordingItem();
		first.setVoiceNumber("11");
		first.setTrackSongId(track);
		activity.tempRecords.add(first);
		// Step 0 plays the first record on the test thread, so both players can be read as soon as
		// run returns.
		new TrackStepRunnable(new PlaybackThread(activity), 0).run();
		assertEquals(sound(activity.highSounds[0]), playing(activity, "instrumentPlayer"));
		return playing(activity, "trackPlayer");
	}

	@Test
	public void replayStartsTheRecordedTrackOnItsFirstHit() {
		PCPE_ACTIVITY_TABLA_F tabla = Robolectric.buildActivity(PCPE_ACTIVITY_TABLA_F.class).get();
		// Track ids a, b and c map to trackSounds 0 to 2, a file path plays that file, and n
		// leaves the track player null.
		assertEquals(sound(tabla.trackSounds[0]), replayStarts("a"));
		assertEquals(sound(tabla.trackSounds[1]), replayStarts("b"));
		assertEquals(sound(tabla.trackSounds[2]), replayStarts("c"));
		String song = "/storage/emulated/0/Music/raga.mp3";
		assertEquals(DataSource.toDataSource(tabla, Uri.parse(song)), replayStarts(song));
		assertNull(replayStarts("n"));
	}

	@Test
	public void timeFormatterShowsHoursOnlyFromAnHour() {
		// 185000 ms is 185 s, 3 min 5 s, shown as 3:05; 3723000 ms is 1 h 2 min 3 s, shown as
		// 1:2:03 with the minutes unpadded.
		assertEquals("3:05", TimeFormatter.formatDuration(185000));
		assertEquals("1:2:03", TimeFormatter.formatDuration(3723000));
	}

	@Test
	public void promoListSwapsInThisAppAndEmptiesWhenTheFetchFails() throws Exception {
		MainMenuTest menu = new MainMenuTest();
		// The second entry's link is the market detail prefix, the entry fetchApps swaps for this
		// app's own link and icon.
		menu.serve("http://apps.example/one", "one.png", TablaApplication.marketDetailPrefix, "own.png");
		try {
			new LoadAppsTask(null).fetchApps();
			assertEquals(2, PromoApps.appLinks.size());
			// The test does not fix the order, so it finds the own entry and checks the other one
			// at 1 - own.
			int own = PromoApps.appLinks.indexOf(TablaApplication.marketLinkPrefix);
			assertEquals(TablaApplication.ownAppIconUrl, PromoApps.appIcons.get(own));
			assertEquals(TablaApplication.serverUrl + "one.png", PromoApps.appIcons.get(1 - own));
			assertEquals("http://apps.example/one", PromoApps.appLinks.get(1 - own));
		} finally {
			menu.stopServer();
		}
		// The server is gone: the fetch fails and leaves both lists empty.
		TablaApplication.serverUrl = "http://127.0.0.1:" + menu.server.getAddress().getPort() + "/";
		new LoadAppsTask(null).fetchApps();
		TablaApplication.serverUrl = MainMenuTest.SERVER;
		assertTrue(PromoApps.appLinks.isEmpty());
		assertTrue(PromoApps.appIcons.isEmpty());
	}
}
