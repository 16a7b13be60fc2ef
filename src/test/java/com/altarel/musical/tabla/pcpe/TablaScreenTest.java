/*
 * Robolectric tests for the tabla screen: the pads and the pitch toggle, recording and saving
 * hits, the popup's recording and music lists, replay, and stopping the track on back or pause.
 * open() builds the activity, calls Host.phone on it before setup so the two songs and the player
 * hook exist, then sets it up. The helpers tap views and drain the main looper; menu() picks a
 * popup entry by position and returns the newest dialog; saved() and hits() read the database
 * through a new RecordDatabase on each call. Replay runs on a background thread, so those tests
 * poll with Host.waitFor or sleep in real time.
 */
package com.altarel.musical.tabla.pcpe;

import static com.altarel.musical.tabla.pcpe.Host.playing;
import static com.altarel.musical.tabla.pcpe.Host.sound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TablaScreenTest {

	// In the order of the sound arrays' indexes, as onClick plays them.
	static final int[] PADS = { R.id.tabla_pcpe_act_dholku, R.id.tabla_pcpe_act_gitar, R.id.tabla_pcpe_act_panjabidhoal,
			R.id.tabla_pcpe_act_asdcf, R.id.tabla_pcpe_act_dsfdfsd, R.id.tabla_pcpe_act_sffsdfa,
			R.id.tabla_pcpe_act_papudo, R.id.tabla_pcpe_act_gitara, R.id.tabla_pcpe_act_tajjibdra,
			R.id.tabla_pcpe_act_panjabidhola, R.id.tabla_pcpe_act_dholkua, R.id.tabla_pcpe_act_manjira };

	/**
	 * Kept so a test can drive later lifecycle steps, as leavingTheScreenStopsTheTrack does with
	 * pause().
	 */
	ActivityController<PCPE_ACTIVITY_TABLA_F> controller;
	PCPE_ACTIVITY_TABLA_F activity;

	@Before
	public void open() {
		controller = Robolectric.buildActivity(PCPE_ACTIVITY_TABLA_F.class);
		activity = controller.get();
		// Called between get() and setup(), so the media info provider, the player listener and
		// the songs are in place when the activity is created.
		Host.phone(activity);
		controller.setup();
	}

	void tap(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Advances the main looper's clock and runs the delayed work that falls due, such as a track's
	 * loop, with no real sleep.
	 */
	void wait(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	void tapIn(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	PopupMenu popup() {
		tap(R.id.pcpe_tabla_act_settting);
		return ShadowPopupMenu.getLatestPopupMenu();
	}

	/** Picks a popup entry, then returns the dialog it opened. */
	Dialog menu(int position) {
		PopupMenu popup = popup();
		// The popup's click listener is called directly with the item at that position: 0 opens
		// the recording list and 1 the music list.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(position));
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	/** Taps a button of a row of the list in the dialog. */
	void tapRow(Dialog dialog, int list, int row, int button) {
		ListView listView = (ListView) dialog.findViewById(list);
		// The row is taken straight from the adapter with a null convertView, and clicking its
		// button runs that row's handler; idling then lets any dialog or toast appear.
		listView.getAdapter().getView(row, null, listView).findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Starts recording, taps the given pad indexes, stops, and answers Yes to save, adding one
	 * saved list per call.
	 */
	void recordAndSave(int... pads) {
		tap(R.id.tabla_pcpe_act_recording);
		for (int pad : pads)
			tap(PADS[pad]);
		tap(R.id.tabla_pcpe_act_recording);
		tapIn(ShadowDialog.getLatestDialog(), R.id.pcpe_tabla_yes_for_recording);
	}

	ArrayList<RecordingItem> saved() {
		// Opens and closes its own connection on each call; the lists come back newest first.
		RecordDatabase db = new RecordDatabase(activity).open();
		ArrayList<RecordingItem> lists = db.getAllLists();
		db.close();
		return lists;
	}

	ArrayList<RecordingItem> hits(RecordingItem list) {
		RecordDatabase db = new RecordDatabase(activity).open();
		ArrayList<RecordingItem> hits = db.getRecords(list.getListId());
		db.close();
		return hits;
	}

	@Test
	public void padsPlayTheirSoundsAndAnimateAndHighLowSwapsTheSet() {
		for (int i = 0; i < PADS.length; i++) {
			// No idling here: the instrument player is read straight after each click.
			activity.findViewById(PADS[i]).performClick();
			assertEquals(sound(activity.highSounds[i]), playing(activity, "instrumentPlayer"));
			assertNotNull(activity.findViewById(PADS[i]).getAnimation());
		}
		// After the toggle the button shows pcpe_image_14 and the pads play from lowSounds.
		tap(R.id.tabla_pcpe_act_high_low);
		ImageButton highLow = (ImageButton) activity.findViewById(R.id.tabla_pcpe_act_high_low);
		assertEquals(R.drawable.pcpe_image_14, shadowOf(highLow.getDrawable()).getCreatedFromResId());
		tap(PADS[0]);
		assertEquals(sound(activity.lowSounds[0]), playing(activity, "instrumentPlayer"));
	}

	@Test
	public void recordingKeepsEachHitWithItsGapPitchAndTrackAndYesSavesNoDrops() throws Exception {
		ImageButton record = (ImageButton) activity.findViewById(R.id.tabla_pcpe_act_recording);
		tap(R.id.tabla_pcpe_act_recording);
		assertEquals(R.drawable.pcpe_image_35, shadowOf(record.getDrawable()).getCreatedFromResId());
		tap(PADS[0]);
		tap(R.id.tabla_pcpe_act_recording);
		// No drops the take, so nothing is saved and the next recording starts empty.
		tapIn(ShadowDialog.getLatestDialog(), R.id.pcpe_tabla_no_for_recording);
		assertTrue(saved().isEmpty());

		tap(R.id.tabla_pcpe_act_recording);
		// Real sleeps, since gaps are measured in wall time: about 600 ms before the first hit and
		// 100 ms between hits, checked as ranges.
		Thread.sleep(600);
		tap(PADS[6]);
		// Switching to low between the hits makes the second stored hit L while the first stays H.
		tap(R.id.tabla_pcpe_act_high_low);
		Thread.sleep(100);
		tap(PADS[11]);
		tap(R.id.tabla_pcpe_act_recording);
		Dialog save = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.pcpe_save_recoarding),
				((TextView) save.findViewById(R.id.pcpe_tabla_save_for_recording_bottom_txt)).getText().toString());
		tapIn(save, R.id.pcpe_tabla_yes_for_recording);

		assertFalse(save.isShowing());
		assertEquals(R.drawable.pcpe_image_37, shadowOf(record.getDrawable()).getCreatedFromResId());
		ArrayList<RecordingItem> lists = saved();
		assertEquals(1, lists.size());
		assertTrue(lists.get(0).getListName().startsWith("Rec_"));
		// The hit dropped by No is gone; the first gap counts from the start, the next from the hit before.
		ArrayList<RecordingItem> hits = hits(lists.get(0));
		assertEquals(2, hits.size());
		long first = Long.parseLong(hits.get(0).getDuration());
		long second = Long.parseLong(hits.get(1).getDuration());
		assertTrue(first >= 600 && first < 10000);
		assertTrue(second >= 100 && second < first);
		// The test expects voice 17 for pad 6 and voice 22 for pad 11; with no track playing, the
		// track id is n.
		assertEquals("17", hits.get(0).getVoiceNumber());
		assertEquals("H", hits.get(0).getHigh());
		assertEquals("22", hits.get(1).getVoiceNumber());
		assertEquals("L", hits.get(1).getHigh());
		assertEquals("n", hits.get(1).getTrackSongId());
	}

	@Test
	public void menuButtonShowsTheTwoLists() {
		Menu menu = popup().getMenu();
		assertEquals(2, menu.size());
		assertEquals("RECORDING LIST", menu.getItem(0).getTitle().toString());
		assertEquals("MUSIC LIST", menu.getItem(1).getTitle().toString());
	}

	@Test
	public void recordingListWithNothingSavedToasts() {
		menu(0);
		assertEquals(activity.getString(R.string.pcpe_suggestion), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void recordingListPlaysAndDeletesNewestFirst() throws Exception {
		recordAndSave(0);
		recordAndSave(3, 4);
		Dialog list = menu(0);
		assertTrue(list.isShowing());
		ListAdapter rows = ((ListView) list.findViewById(R.id.pcpe_tabla_list_for_mine_song)).getAdapter();
		assertEquals(2, rows.getCount());
		assertEquals(saved().get(0).getListName(), ((RecordingItem) rows.getItem(0)).getListName());

		// Players made before the replay are skipped, so the slice below holds only what the
		// replay played.
		int before = Host.players.size();
		tapRow(list, R.id.pcpe_tabla_list_for_mine_song, 0, R.id.pcpe_tabla_record_play_btn);
		assertFalse(list.isShowing());
		// The newest list's hits replay on their pads, then the record button comes back.
		Host.waitFor(() -> activity.recordButton.getVisibility() == View.VISIBLE);
		// recordAndSave(3, 4) made the newer list, so row 0 plays highSounds 3 and then 4.
		assertEquals(Arrays.asList(sound(activity.highSounds[3]), sound(activity.highSounds[4])),
				Host.played().subList(before, Host.players.size()));

		list = menu(0);
		rows = ((ListView) list.findViewById(R.id.pcpe_tabla_list_for_mine_song)).getAdapter();

		RecordingItem newest = saved().get(0);
		// Delete asks first; after Yes the list and its hits are gone and the adapter shrinks
		// while the dialog stays open.
		tapRow(list, R.id.pcpe_tabla_list_for_mine_song, 0, R.id.pcpe_tabla_record_delete_btn);
		tapIn(ShadowDialog.getLatestDialog(), R.id.pcpe_tabla_yes_for_delete);
		assertEquals("Delete", ShadowToast.getTextOfLatestToast());
		assertEquals(1, saved().size());
		assertTrue(hits(newest).isEmpty());
		assertEquals(1, rows.getCount());
		assertTrue(list.isShowing());
		// Deleting the last one closes the list.
		tapRow(list, R.id.pcpe_tabla_list_for_mine_song, 0, R.id.pcpe_tabla_record_delete_btn);
		tapIn(ShadowDialog.getLatestDialog(), R.id.pcpe_tabla_yes_for_delete);
		assertTrue(saved().isEmpty());
		assertFalse(list.isShowing());
	}

	@Test
	public void playingAListDuringAReplayReplacesThatReplay() throws Exception {
		// The older list gets a 1000 ms gap before its one hit, so its replay is still waiting
		// when the newer list's replay starts.
		tap(R.id.tabla_pcpe_act_recording);
		Thread.sleep(1000);
		tap(PADS[0]);
		tap(R.id.tabla_pcpe_act_recording);
		tapIn(ShadowDialog.getLatestDialog(), R.id.pcpe_tabla_yes_for_recording);
		recordAndSave(5);
		tapRow(menu(0), R.id.pcpe_tabla_list_for_mine_song, 1, R.id.pcpe_tabla_record_play_btn);
		// Row 1 is the older list; its replay thread is kept to check below that it has ended.
		Thread oldReplay = activity.playbackThread;
		Dialog list = menu(0);
		int before = Host.players.size();
		tapRow(list, R.id.pcpe_tabla_list_for_mine_song, 0, R.id.pcpe_tabla_record_play_btn);
		// Only the newer list's one hit plays: the older replay neither goes on nor reads its records.
		Host.waitFor(() -> !oldReplay.isAlive() && !activity.playbackThread.isAlive());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList(sound(activity.highSounds[5])), Host.played().subList(before, Host.players.size()));
	}

	@Test
	public void musicListPlaysLoopsAndRecordsWithATrack() {
		// The music list has three built-in track rows, and row 1 plays trackSounds[1].
		Dialog list = menu(1);
		assertEquals(3, ((ListView) list.findViewById(R.id.pcpe_tabla_list_for_mine_song)).getAdapter().getCount());
		tapRow(list, R.id.pcpe_tabla_list_for_mine_song, 1, R.id.pcpe_tabla_record_play_btn);
		assertEquals(sound(activity.trackSounds[1]), playing(activity, "trackPlayer"));
		assertFalse(list.isShowing());
		// Host.phone gives each media 1000 ms, so 1500 ms of looper time passes the end and the
		// loop must have started the track again.
		wait(1500);
		// Past its end the track starts again.
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf((MediaPlayer) ReflectionHelpers.getField(activity, "trackPlayer")).getState());

		list = menu(1);
		// This row's record button starts track c and recording together, so the first entry in
		// recordedClicks carries c.
		tapRow(list, R.id.pcpe_tabla_list_for_mine_song, 2, R.id.pcpe_tabla_recording_track_imgbtn);
		assertEquals(sound(activity.trackSounds[2]), playing(activity, "trackPlayer"));
		assertTrue(activity.recording);
		assertEquals("c", activity.recordedClicks.get(0).getTrackSongId());
	}

	@Test
	public void songButtonListsTheDeviceSongsToPlayOrRecordWith() {
		Dialog list = menu(1);
		// No idling here: the click shows the device songs in the same dialog.
		list.findViewById(R.id.pcpe_tabla_imgbtn_select_song).performClick();
		ListView songs = (ListView) list.findViewById(R.id.pcpe_tabla_list_for_song);
		View row = songs.getAdapter().getView(0, null, songs);
		assertEquals("Raga", ((TextView) row.findViewById(R.id.pcpe_tabla_track_song_txt_item)).getText().toString());
		// The first song, Raga, lasts 185000 ms, shown as 3:05.
		assertEquals("3:05", ((TextView) row.findViewById(R.id.pcpe_tabla_track_song_time_duration_txt)).getText().toString());
		String path = activity.songs.get(0).getPath();
		DataSource song = DataSource.toDataSource(activity, Uri.parse(path));

		// This play button plays the song without recording; the track-item play button below
		// plays it and starts recording with the song's path as the track id.
		row.findViewById(R.id.pcpe_tabla_record_play_btn).performClick();
		assertEquals(song, playing(activity, "trackPlayer"));
		assertFalse(activity.recording);

		tapRow(list, R.id.pcpe_tabla_list_for_song, 0, R.id.pcpe_tabla_track_item_play);
		assertEquals(song, playing(activity, "trackPlayer"));
		assertTrue(activity.recording);
		assertEquals(path, activity.recordedClicks.get(0).getTrackSongId());
	}

	@Test
	public void backStopsTheTrackAndRecordingFirstThenLeaves() {
		tap(R.id.tabla_pcpe_act_recording);
		// The first back only stops the recording and brings up the save question, which is
		// answered No.
		activity.onBackPressed();
		assertFalse(activity.recording);
		tapIn(ShadowDialog.getLatestDialog(), R.id.pcpe_tabla_no_for_recording);

		menu(1);
		tapRow(ShadowDialog.getLatestDialog(), R.id.pcpe_tabla_list_for_mine_song, 0, R.id.pcpe_tabla_record_play_btn);
		// With a track playing, back stops the track and the screen stays; the next back, with
		// nothing playing, finishes the screen.
		activity.onBackPressed();
		assertNull(playing(activity, "trackPlayer"));
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void leavingTheScreenStopsTheTrack() {
		menu(1);
		tapRow(ShadowDialog.getLatestDialog(), R.id.pcpe_tabla_list_for_mine_song, 0, R.id.pcpe_tabla_record_play_btn);
		// Pausing alone leaves the track player field null.
		controller.pause();
		assertNull(playing(activity, "trackPlayer"));
	}
}
