/*
 * Runs a tabla pad screen. Each pad tap plays one short raw sound at high or low pitch through one
 * instrument player, while a second player loops either a bundled backing track or a device song
 * found through MediaStore. While recording is on, each tap is stored as a RecordingItem holding
 * the milliseconds since the previous tap, the pad id and the pitch, and stopping the recording
 * opens a save dialog. Saved taps come back from RecordDatabase and replay on a background thread
 * that sleeps each stored gap and then plays the sound on the UI thread. One dialog builder shows
 * the track, song and recording lists in turn, and an interstitial ad is requested at start.
 */
package com.altarel.musical.tabla.pcpe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype;
import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

/**
 * Acts as the click listener for every pad and control, dispatching on view id in onClick; list
 * rows use the listener fields below and separate listener classes that receive this activity.
 */
public class PCPE_ACTIVITY_TABLA_F extends Activity implements View.OnClickListener {

	List tracks;
	RecordAdapter listAdapter;
	/**
	 * Taps captured during the current recording, in tap order; recordClick adds to it only while
	 * recording is true.
	 */
	ArrayList<RecordingItem> recordedClicks = new ArrayList<RecordingItem>();
	/**
	 * Saved recording lists shown in the recording dialog; row tags index into it, and while it is
	 * empty that dialog does not open.
	 */
	ArrayList<RecordingItem> recordings = new ArrayList<RecordingItem>();
	ArrayList<RecordingItem> tempRecords = new ArrayList<RecordingItem>();
	QuickAction popupMenu;
	ArrayList<SongItem> songs;
	private ArrayList songListBackup;
	long recordStartTime;
	long timestamp;
	/**
	 * startRecording and stopRecording always set these two as opposites; the record button tests
	 * notRecording and recordClick tests recording.
	 */
	boolean recording = false;
	boolean notRecording = true;
	/**
	 * Chooses highSounds or lowSounds for pad taps, and is stored with each recorded tap as H or
	 * L.
	 */
	boolean highPitch = true;
	/**
	 * Set by back presses and onPause to keep the track's completion listener from restarting it;
	 * starting a track or playing a pad clears it, which also resets the two-press back exit.
	 */
	boolean stopRequested = false;
	boolean firstLaunch = true;
	// backing track resources, paired with trackNames
	int[] trackSounds = { R.raw.tabla_raw_music_23, R.raw.tabla_raw_music_24,
			R.raw.tabla_raw_music_25 };
	ImageButton papudoButton, gitaraButton, tajjibdraButton,
			panjabidholaButton;
	ImageButton manjiraButton, dholkuaButton, recordButton;
	private ImageButton highLowButton;
	ImageView dholkuImage, panjabidhalImage, gitarImage, dsfdfsdImage,
			asdcfImage, sffsdfaImage;
	private ImageButton settingsButton;
	String[] trackNames = { "Tack_1", "Track_2", "Track_3" };
	/**
	 * Indexed by pad id minus 11, so ids 11 to 22 give indexes 0 to 11; indexes 7, 8, 9 and 11
	 * hold the same resource as in lowSounds, so those four pads sound alike at both pitches.
	 */
	int[] highSounds = { R.raw.tabla_raw_music_20, R.raw.tabla_raw_music_21,
			R.raw.tabla_raw_music_22, R.raw.tabla_raw_music_17,
			R.raw.tabla_raw_music_18, R.raw.tabla_raw_music_19,
			R.raw.tabla_raw_music_7, R.raw.tabla_raw_music_9,
			R.raw.tabla_raw_music_6, R.raw.tabla_raw_music_1,
			R.raw.tabla_raw_music_a, R.raw.tabla_raw_music_4, };
	int[] lowSounds = { R.raw.tabla_raw_music_12, R.raw.tabla_raw_music_11,
			R.raw.tabla_raw_music_10, R.raw.tabla_raw_music_16,
			R.raw.tabla_raw_music_15, R.raw.tabla_raw_music_13,
			R.raw.tabla_raw_music_8, R.raw.tabla_raw_music_9,
			R.raw.tabla_raw_music_6, R.raw.tabla_raw_music_1,
			R.raw.tabla_raw_music_2, R.raw.tabla_raw_music_4, };
	NiftyDialogBuilder dialogBuilder;
	private RelativeLayout topLayout;
	private RelativeLayout bottomLayout;
	private long currentClickTime;
	/**
	 * Holds the time of the previous tap, or of the recording start, so recordClick can store gaps
	 * rather than absolute times.
	 */
	private long lastClickTime = 0;
	private RawMusicAdapter trackAdapter;
	private Animation fadeInAnim;
	private Animation leftScaleAnim;
	private Animation rightScaleAnim;
	private Animation recordingAlphaAnim;
	Animation tablaScaleAnim;
	private Animation otherBtnScaleAnim;
	private Effectstype dialogAnimation;
	Thread playbackThread;
	Handler handler;
	/**
	 * Song title or recording list id attached to each recorded tap; "n" means none, and
	 * stopRecording puts it back.
	 */
	String currentSongId = "n";
	RecordDatabase helper;
	private TrackAdapter songAdapter;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pcpe_tabla_txtfile_m);

		// Raises the music stream to its maximum at start; with flags 0 the change is made without
		// showing the system volume bar.
		AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
				audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

		// The ad object must exist before loadAd runs, since loadAd calls isLoaded on it.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new InterstitialCloseListener(this));

		loadAd();
		// Order matters: the lists must exist before loadSongs fills them, and bindViews must find
		// the views and build popupMenu before setListeners and loadAnimations use them.
		initObjects();
		bindViews();
		setListeners();
		loadAnimations();
		loadSongs();
	}

	private void initObjects() {
		helper = new RecordDatabase(this);
		tracks = new ArrayList();
		handler = new Handler();
		songs = new ArrayList();
		songListBackup = new ArrayList();
	}

	private void bindViews() {
		highLowButton = (ImageButton) findViewById(R.id.tabla_pcpe_act_high_low);
		// highPitch starts true, so the button first shows the high-pitch image; onClick swaps the
		// images in the same pairing.
		if (highPitch)
			highLowButton.setImageResource(R.drawable.pcpe_image_5);
		else
			highLowButton.setImageResource(R.drawable.pcpe_image_14);
		settingsButton = (ImageButton) findViewById(R.id.pcpe_tabla_act_settting);
		recordButton = (ImageButton) findViewById(R.id.tabla_pcpe_act_recording);
		dholkuImage = (ImageView) findViewById(R.id.tabla_pcpe_act_dholku);
		gitarImage = (ImageView) findViewById(R.id.tabla_pcpe_act_gitar);
		panjabidhalImage = (ImageView) findViewById(R.id.tabla_pcpe_act_panjabidhoal);
		asdcfImage = (ImageView) findViewById(R.id.tabla_pcpe_act_asdcf);
		dsfdfsdImage = (ImageView) findViewById(R.id.tabla_pcpe_act_dsfdfsd);
		sffsdfaImage = (ImageView) findViewById(R.id.tabla_pcpe_act_sffsdfa);
		papudoButton = (ImageButton) findViewById(R.id.tabla_pcpe_act_papudo);
		gitaraButton = (ImageButton) findViewById(R.id.tabla_pcpe_act_gitara);
		tajjibdraButton = (ImageButton) findViewById(R.id.tabla_pcpe_act_tajjibdra);
		panjabidholaButton = (ImageButton) findViewById(R.id.tabla_pcpe_act_panjabidhola);
		manjiraButton = (ImageButton) findViewById(R.id.tabla_pcpe_act_manjira);
		dholkuaButton = (ImageButton) findViewById(R.id.tabla_pcpe_act_dholkua);
		topLayout = (RelativeLayout) findViewById(R.id.rlTablaFirstTop);
		bottomLayout = (RelativeLayout) findViewById(R.id.rlTablaSecoundBottom);

		// Ids 1 and 2 tell the two popup entries apart for the RecordingMenuListener attached in
		// setListeners.
		ActionItem item1 = new ActionItem(1, "RECORDING LIST");
		ActionItem item2 = new ActionItem(2, "MUSIC LIST");

		popupMenu = new QuickAction(this, 1);

		// Add menu items
		popupMenu.addActionItem(item1);
		popupMenu.addActionItem(item2);
	}

	private void setListeners() {
		highLowButton.setOnClickListener(this);
		recordButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		dholkuImage.setOnClickListener(this);
		gitarImage.setOnClickListener(this);
		panjabidhalImage.setOnClickListener(this);
		asdcfImage.setOnClickListener(this);
		dsfdfsdImage.setOnClickListener(this);
		sffsdfaImage.setOnClickListener(this);
		papudoButton.setOnClickListener(this);
		gitaraButton.setOnClickListener(this);
		tajjibdraButton.setOnClickListener(this);
		panjabidholaButton.setOnClickListener(this);
		manjiraButton.setOnClickListener(this);
		dholkuaButton.setOnClickListener(this);

		popupMenu.setOnActionItemClickListener(new RecordingMenuListener(this));
	}

	private void loadAnimations() {
		tablaScaleAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.tabla_scale);
		recordingAlphaAnim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.recording_alpha_anim);
		otherBtnScaleAnim = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.other_btn_scale);
		fadeInAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.fade_in);
		// The left and right scale animations are separate objects loaded from the same resource;
		// each one is started on two buttons, so the buttons in a pair animate together.
		leftScaleAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.tabla_scale);
		rightScaleAnim = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.tabla_scale);
		topLayout.setVisibility(View.VISIBLE);
		topLayout.startAnimation(fadeInAnim);
		bottomLayout.setVisibility(View.VISIBLE);
		bottomLayout.startAnimation(fadeInAnim);
		papudoButton.startAnimation(leftScaleAnim);
		gitaraButton.startAnimation(rightScaleAnim);
		tajjibdraButton.startAnimation(rightScaleAnim);
		panjabidholaButton.startAnimation(leftScaleAnim);
	}

	/**
	 * Both times start at now, so the first tap's stored gap is measured from the moment recording
	 * began; hiding settings keeps the list popup out of reach while taps are captured.
	 */
	public void startRecording() {
		recordButton.setImageResource(R.drawable.pcpe_image_35);
		recordButton.startAnimation(recordingAlphaAnim);
		notRecording = false;
		recording = true;
		lastClickTime = System.currentTimeMillis();
		recordStartTime = System.currentTimeMillis();
		settingsButton.setVisibility(View.INVISIBLE);
	}

	/**
	 * Stops both players before the save dialog opens, and resets the song tag so the next
	 * recording does not inherit this one's song.
	 */
	public void stopRecording() {
		recordButton.setImageResource(R.drawable.pcpe_image_37);
		recordButton.clearAnimation();
		notRecording = true;
		recording = false;
		// Clearing the flag here means a back press that ended a recording does not count as the
		// first of the two presses needed to leave.
		stopRequested = false;
		stopTrack();
		stopInstrument();
		currentSongId = "n";
		showSaveDialog();
		settingsButton.setVisibility(View.VISIBLE);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// The sound set is read before the switch, so tapping the pitch button only affects later
		// taps. Each pad plays index n and records id n + 11, which the playback thread turns back
		// into n by subtracting 11.
		int[] instrumentSounds = highSounds;
		if (highPitch)
			instrumentSounds = highSounds;
		else
			instrumentSounds = lowSounds;
		switch (v.getId()) {
		case R.id.pcpe_tabla_act_settting:
			popupMenu.show(v);
			break;
		case R.id.tabla_pcpe_act_recording:
			// notRecording drives this toggle: one tap starts capture, and the next stops it and
			// opens the save dialog.
			if (notRecording)
				startRecording();
			else
				stopRecording();
			break;
		case R.id.tabla_pcpe_act_high_low: {
			if (highPitch) {
				highLowButton.setImageResource(R.drawable.pcpe_image_14);
				highPitch = false;
			} else {
				highLowButton.setImageResource(R.drawable.pcpe_image_5);
				highPitch = true;
			}
		}
			break;
		case R.id.tabla_pcpe_act_manjira: {
			// Every pad stops the previous sound first, so a new tap cuts off the one still
			// ringing and playInstrument always builds a fresh player.
			stopInstrument();
			playInstrument(instrumentSounds[11]);
			manjiraButton.startAnimation(otherBtnScaleAnim);
			recordClick(22);
		}
			break;
		case R.id.tabla_pcpe_act_papudo: {
			stopInstrument();
			playInstrument(instrumentSounds[6]);
			papudoButton.startAnimation(otherBtnScaleAnim);
			recordClick(17);
		}
			break;
		case R.id.tabla_pcpe_act_tajjibdra: {
			stopInstrument();
			playInstrument(instrumentSounds[8]);
			tajjibdraButton.startAnimation(otherBtnScaleAnim);
			recordClick(19);
		}
			break;
		case R.id.tabla_pcpe_act_dholku: {
			stopInstrument();
			playInstrument(instrumentSounds[0]);
			dholkuImage.startAnimation(tablaScaleAnim);
			recordClick(11);
		}
			break;
		case R.id.tabla_pcpe_act_gitar: {
			stopInstrument();
			playInstrument(instrumentSounds[1]);
			gitarImage.startAnimation(tablaScaleAnim);
			recordClick(12);
		}
			break;
		case R.id.tabla_pcpe_act_panjabidhoal: {
			stopInstrument();
			playInstrument(instrumentSounds[2]);
			panjabidhalImage.startAnimation(tablaScaleAnim);
			recordClick(13);
		}
			break;
		case R.id.tabla_pcpe_act_asdcf: {
			stopInstrument();
			playInstrument(instrumentSounds[3]);
			asdcfImage.startAnimation(tablaScaleAnim);
			recordClick(14);
		}
			break;
		case R.id.tabla_pcpe_act_dsfdfsd: {
			stopInstrument();
			playInstrument(instrumentSounds[4]);
			dsfdfsdImage.startAnimation(tablaScaleAnim);
			recordClick(15);
		}
			break;
		case R.id.tabla_pcpe_act_sffsdfa: {
			stopInstrument();
			playInstrument(instrumentSounds[5]);
			sffsdfaImage.startAnimation(tablaScaleAnim);
			recordClick(16);
		}
			break;
		case R.id.tabla_pcpe_act_dholkua: {
			stopInstrument();
			playInstrument(instrumentSounds[10]);
			dholkuaButton.startAnimation(otherBtnScaleAnim);
			recordClick(21);
		}
			break;
		case R.id.tabla_pcpe_act_gitara: {
			stopInstrument();
			playInstrument(instrumentSounds[7]);
			gitaraButton.startAnimation(otherBtnScaleAnim);
			recordClick(18);
		}
			break;
		case R.id.tabla_pcpe_act_panjabidhola: {
			stopInstrument();
			playInstrument(instrumentSounds[9]);
			panjabidholaButton.startAnimation(otherBtnScaleAnim);
			recordClick(20);
		}
			break;
		}
	}

	/**
	 * Two players let a pad sound play over a backing track; each one is null whenever it has been
	 * released.
	 */
	private MediaPlayer instrumentPlayer, trackPlayer;

	void playTrackPath(String path) {
		// The first call creates a prepared player. Later calls reset the existing player, set the
		// new data source and prepare it again, and any failure is only printed.
		if (trackPlayer == null)
			trackPlayer = MediaPlayer.create(this, Uri.parse(path));
		else {
			try {
				trackPlayer.reset();
				trackPlayer.setDataSource(path);
				trackPlayer.prepare();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Starting a track also hides the record button; onBackPressed shows it again.
		trackPlayer.start();
		recordButton.setVisibility(View.INVISIBLE);
		// The completion listener restarts the same player, looping the song until a back press or
		// onPause sets stopRequested.
		trackPlayer.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (!PCPE_ACTIVITY_TABLA_F.this.stopRequested) {
					mp.start();
				}
			}
		});
		// Cleared after the start, so a flag left by an earlier back press does not stop the new
		// track from looping.
		stopRequested = false;
	}

	/**
	 * Same flow as playTrackPath but for a raw resource; when called from trackSelectListener the
	 * player has just been released, so create takes the first branch and returns a prepared
	 * player.
	 */
	void playTrackResource(int res) {
		if (trackPlayer == null)
			trackPlayer = MediaPlayer.create(this, res);
		else {
			AssetFileDescriptor afd = getResources().openRawResourceFd(res);
			try {
				trackPlayer.setDataSource(afd.getFileDescriptor(),
						afd.getStartOffset(), afd.getLength());
				afd.close();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		trackPlayer.start();
		recordButton.setVisibility(View.INVISIBLE);
		trackPlayer.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				if (!PCPE_ACTIVITY_TABLA_F.this.stopRequested) {
					mp.start();
				}
			}
		});
		stopRequested = false;
	}

	/**
	 * Releasing and nulling the player, rather than only stopping it, is what sends playInstrument
	 * down its create branch next time.
	 */
	final void stopInstrument() {
		if (this.instrumentPlayer != null) {
			instrumentPlayer.stop();
			instrumentPlayer.release();
			instrumentPlayer = null;
		}
	}

	final void stopTrack() {
		if (trackPlayer != null) {
			trackPlayer.stop();
			trackPlayer.release();
			trackPlayer = null;
		}
	}

	/**
	 * Plays a raw resource id taken from highSounds or lowSounds; every caller here calls
	 * stopInstrument first.
	 */
	final void playInstrument(int res) {
		if (instrumentPlayer == null)
			instrumentPlayer = MediaPlayer.create(this, res);
		else {
			AssetFileDescriptor afd = getResources().openRawResourceFd(res);
			try {
				instrumentPlayer.setDataSource(afd.getFileDescriptor(),
						afd.getStartOffset(), afd.getLength());
				afd.close();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		instrumentPlayer.start();
		stopRequested = false;
	}

	/**
	 * Stores gaps, not absolute times: with recording started at 1000 ms, taps at 1450 and 1700
	 * store 450 and 250 as strings, and playback sleeps those gaps in turn. Taps made while not
	 * recording are ignored.
	 */
	final void recordClick(int soundId) {
		if (recording) {
			currentClickTime = System.currentTimeMillis();
			long time = currentClickTime - lastClickTime;

			lastClickTime = currentClickTime;

			AppLog.log("tag", "List OF Click Time : " + time);
			RecordingItem item = new RecordingItem(String.valueOf(time),
					String.valueOf(soundId));
			// Pitch is stored per tap, so playback can switch sound sets in the middle of a
			// recording.
			if (highPitch)
				item.setHigh("H");
			else
				item.setHigh("L");
			item.setTrackSongId(currentSongId);
			this.recordedClicks.add(item);
		}
	}

	public void showTrackDialog() {

		// getInstance makes a new dialog on every call, so the screen keeps its first: a later
		// list replaces what it shows, and dismiss() closes the one on screen.
		if (dialogBuilder == null)
			dialogBuilder = NiftyDialogBuilder.getInstance(this);
		dialogAnimation = Effectstype.Flipv;
		dialogBuilder.setCustomView(R.layout.pcpe_tabla_txtfile_f, this);

		RelativeLayout rtsonglist = (RelativeLayout) dialogBuilder
				.findViewById(R.id.pcpe_tabla_rel_select_song);

		ImageView select_song = (ImageView) dialogBuilder
				.findViewById(R.id.pcpe_tabla_imgbtn_select_song);

		trackAdapter = new RawMusicAdapter(this, new TrackButtonClickListener(this),
				new RecordButtonClickListener(this), trackNames);

		ListView lv = (ListView) dialogBuilder
				.findViewById(R.id.pcpe_tabla_list_for_mine_song);

		lv.setAdapter(trackAdapter);

		dialogBuilder

		.withTitle(getString(R.string.pcpe_tracklist))
				.withDividerColor(getResources().getColor(R.color.divider))
				.withDividerColor(getResources().getColor(R.color.red))
				.withIcon(getResources().getDrawable(R.drawable.appicon))
				.isCancelableOnTouchOutside(true)
				.withDuration(700)
				.withEffect(dialogAnimation)
				.show();

		// Both the song row and its icon open the device song list in the same dialog.
		rtsonglist.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showSongList();
			}
		});

		select_song.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showSongList();
			}
		});

	}

	public void showRecordingDialog() {
		if (dialogBuilder == null)
			dialogBuilder = NiftyDialogBuilder.getInstance(this);
		// With no saved recordings it dismisses the shared dialog instead of opening an empty
		// list.
		if (this.recordings.size() > 0) {
			dialogAnimation = Effectstype.Flipv;
			dialogBuilder.setCustomView(R.layout.pcpe_tabla_txtfile_e, this);

			listAdapter = new RecordAdapter(this, new PlayListClickListener(this),
					new TrackRowClickListener(this));
			ListView lv = (ListView) dialogBuilder
					.findViewById(R.id.pcpe_tabla_list_for_mine_song);
			listAdapter.reload();
			lv.setAdapter(listAdapter);
			
			dialogBuilder
			.withTitle(getString(R.string.hb)).withDividerColor(getResources().getColor(R.color.divider))
					.withDividerColor(getResources().getColor(R.color.red))
					.withIcon(getResources().getDrawable(R.drawable.appicon))
					.isCancelableOnTouchOutside(true).withDuration(700).withEffect(dialogAnimation).show();
			
		} else {
			dialogBuilder.dismiss();
		}
	}

	/**
	 * Playing a device song also starts recording, and the song title becomes the tag stored on
	 * each tap; the view tag is the row position in songs.
	 */
	View.OnClickListener songPlayListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int pos = Integer.parseInt(v.getTag().toString());
			currentSongId = songs.get(pos).getTitle();
			startRecording();
			playTrackPath(songs.get(pos).getPath());
		}
	};

	/**
	 * requestFeature must come before setContentView, because Android rejects window feature
	 * requests once content is set; the yes button's listener receives the list id, the position
	 * and the dialog.
	 */
	final void confirmDelete(final String listId, final int pos) {
		final Dialog dialog = new Dialog(this, R.style.pcpeeffect);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pcpe_tabla_txtfile_g);
		dialog.show();
		Button YesBtn = (Button) dialog
				.findViewById(R.id.pcpe_tabla_yes_for_delete);
		YesBtn.setOnClickListener(new DeleteListClickListener(this, listId, pos, dialog));

		Button NoBtn = (Button) dialog
				.findViewById(R.id.pcpe_tabla_no_for_delete);
		NoBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	View.OnClickListener songDeleteListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int pos = Integer.parseInt(v.getTag().toString());
			// The song title serves as the list id passed to confirmDelete, the same value
			// songPlayListener attaches to recorded taps.
			final String songTitle = songs.get(pos).getTitle();
			confirmDelete(songTitle, pos);
		}
	};

	View.OnClickListener trackSelectListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int position = Integer.parseInt(v.getTag().toString());
			dialogBuilder.dismiss();
			stopTrack();
			// The tag position indexes trackSounds, which is parallel to trackNames, so both arrays
			// must stay the same length.
			playTrackResource(trackSounds[position]);
		}
	};

	View.OnClickListener trackRemoveListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int pos = Integer.parseInt(v.getTag().toString());
			tracks.remove(pos);
			trackAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * Loads the stored taps for the chosen list and replays them on a new thread, so the sleeps
	 * between sounds never block the UI thread.
	 */
	View.OnClickListener recordingSelectListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int position = Integer.parseInt(v.getTag().toString());
			String listId = recordings.get(position).getListId();

			final ArrayList<RecordingItem> clicks = helper.getRecords(listId);
			// The list id becomes the current tag, so any taps recorded while this plays are
			// tagged with it.
			currentSongId = listId;
			playbackThread = new Thread() {
				@Override
				public void run() {
					for (int i = 0; i < clicks.size(); i++) {
						final RecordingItem item = clicks.get(i);
						// Each sleep is the gap before this tap, so the sounds land at the same
						// offsets as when they were recorded; an interrupt only cuts the wait
						// short and the loop carries on. A duration that is not a number throws
						// NumberFormatException and ends the thread.
						try {
							AppLog.log("tag", "Thread Sleep Time " + i + ": " + item.getDuration());
							Thread.sleep(Long.parseLong(item.getDuration()));
						} catch (InterruptedException ie) {
							ie.printStackTrace();
						}
						// recorded pad ids start at 11 and the pitch picks the sound set
						final int[] sounds = "H".equals(item.getHigh()) ? highSounds : lowSounds;
						// The player is only touched on the UI thread, where the pads use it too.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								stopInstrument();
								// Recorded ids 11 to 22 map to array indexes 0 to 11; for example, id 17
								// minus 11 gives index 6, the same sound the papudo button plays. An id
								// outside 11 to 22 would throw ArrayIndexOutOfBoundsException.
								playInstrument(sounds[Integer.parseInt(item.getVoiceNumber()) - 11]);
							}
						});
					}
				}
			};
			playbackThread.start();
		}
	};

	View.OnClickListener recordingDeleteListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int position = Integer.parseInt(v.getTag().toString());
			String recordingName = recordings.get(position).getListId();
			// Removes the row from memory, then deletes the list entry and its tap records from
			// the database under the same name, so the list and its taps go together before the
			// adapter reloads.
			recordings.remove(position);

			helper.deleteList(recordingName);
			helper.deleteRecords(recordingName);
			listAdapter.reload();
		}
	};

	protected void showSongList() {
		if (dialogBuilder == null)
			dialogBuilder = NiftyDialogBuilder.getInstance(this);
		// Reuses the shared dialog builder with a horizontal flip; the adapter gets the live songs
		// list, not songListBackup.
		dialogAnimation = Effectstype.Fliph;
		dialogBuilder.setCustomView(R.layout.pcpe_tabla_txtfile_d, this);
		songAdapter = new TrackAdapter(this, songs, new TrackItemClickListener(this),
				new SelectListClickListener(this));
		ListView lv = (ListView) dialogBuilder
				.findViewById(R.id.pcpe_tabla_list_for_song);
		lv.setAdapter(songAdapter);
		dialogBuilder
				.withTitle(getString(R.string.pcpe_songlist))
				.withDividerColor(getResources().getColor(R.color.divider))
				.withDividerColor(getResources().getColor(R.color.red))
				.withIcon(getResources().getDrawable(R.drawable.appicon)).isCancelableOnTouchOutside(true)
				.withDuration(700).withEffect(dialogAnimation).show();
	}

	private void showSaveDialog() {
		final Dialog dialog = new Dialog(this, R.style.pcpeeffect);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pcpe_tabla_txtfile_h);
		dialog.show();

		TextView saverecoading = (TextView) dialog
				.findViewById(R.id.pcpe_tabla_save_for_recording_bottom_txt);
		saverecoading.setText(getString(R.string.pcpe_save_recoarding));

		Button YesBtn = (Button) dialog
				.findViewById(R.id.pcpe_tabla_yes_for_recording);
		// Opened by stopRecording; the yes and no buttons get separate listeners, and each one
		// receives this dialog.
		YesBtn.setOnClickListener(new SaveRecordingClickListener(this, dialog));
		Button NoBtn = (Button) dialog
				.findViewById(R.id.pcpe_tabla_no_for_recording);
		NoBtn.setOnClickListener(new ClearRecordingClickListener(this, dialog));
	}

	private void loadSongs() {
		ContentResolver cr = getContentResolver();

		String selection = "is_music != 0";

		// Columns are read by projection index: 2 is TITLE, 3 is DATA (the file path) and 5 is
		// DURATION, so reordering the projection changes what each SongItem gets. Only rows with
		// is_music not 0 are kept, sorted by title.
		String[] projection = { MediaStore.Audio.Media._ID,
				MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.TITLE,
				MediaStore.Audio.Media.DATA,
				MediaStore.Audio.Media.DISPLAY_NAME,
				MediaStore.Audio.Media.DURATION };
		String sortOrder = MediaStore.Audio.Media.TITLE + " ASC";
		Cursor cur = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				projection, selection, null, sortOrder);

		while (cur.moveToNext()) {
			this.songs.add(new SongItem(cur.getString(2), cur
					.getString(3), cur.getString(5)));

			// songListBackup gets its own SongItem objects built from the same row, separate from
			// the ones in songs.
			this.songListBackup.add(new SongItem(cur.getString(2), cur
					.getString(3), cur.getString(5)));
		}
		cur.close();

	}

	@Override
	public void onBackPressed() {
		// Two-press exit: the first press sets stopRequested, stops the track and ends any
		// recording; a second press while the flag is still true finishes the activity.
		// stopRecording and any pad tap clear the flag, so after them another first press is
		// needed.
		if (stopRequested) {
			super.onBackPressed();
			finish();
			stopInstrument();
			stopTrack();
		} else {
			stopRequested = true;
			stopTrack();
			if (recording)
				stopRecording();
		}
		// Shows the record button again, since starting a track hid it.
		recordButton.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Setting the flag before the release keeps the completion listener from restarting the
		// track.
		stopRequested = true;
		if (trackPlayer != null) {
			trackPlayer.stop();
			trackPlayer.release();
			trackPlayer = null;
			super.onPause();
		}
	}

	final void showInterstitial() {
		// Shows the ad only once it has loaded; otherwise it asks for another load, so a later
		// call can show it.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadAd();
		}
	}

	final void loadAd() {
		// Skips a new request while an ad is already loaded; the request is marked for
		// child-directed treatment.
		if (!interstitialAd.isLoaded()) {
			AdRequest ad = new AdRequest.Builder()
					.tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(ad);
		}
	}

}
