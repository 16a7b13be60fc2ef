/*
 * Lists SongItem tracks from the caller's list, showing each title and formatted duration with two
 * buttons per row. Rows are recycled through a TrackViewHolder stored in the row tag. Each
 * button's tag holds its row position, so the two caller-supplied listeners can find the track
 * with getTrack.
 */
package com.altarel.musical.tabla.pcpe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class TrackAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private ArrayList tracks;
	Context context;
	private View.OnClickListener playButtonListener;
	private View.OnClickListener trackPlayButtonListener;

	public TrackAdapter(Context context, ArrayList tracks,
			View.OnClickListener playButtonListener,
			View.OnClickListener trackPlayButtonListener)
	{
		this.context = context;
		this.tracks = tracks;
		// The inflater is fetched once here rather than on each getView call.
		inflater = LayoutInflater.from(context);
		this.playButtonListener = playButtonListener;
		this.trackPlayButtonListener = trackPlayButtonListener;
	}

	@Override
	public int getCount()
	{
		return tracks.size();
	}

	/**
	 * Casts the raw list entry, so the list must hold only SongItem objects.
	 */
	public SongItem getTrack(int position)
	{
		return (SongItem) tracks.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		View row = view;
		TrackViewHolder holder = null;

		// A null view means nothing to recycle, so the holder is built and its views looked up
		// once; otherwise the holder in the tag is reused.
		if (row == null)
		{
			holder = new TrackViewHolder(this);

			row = inflater.inflate(R.layout.pcpe_tabla_txtfile_j, null);
			holder.titleText = (TextView) row.findViewById(
					R.id.pcpe_tabla_track_song_txt_item);
			holder.durationText = (TextView) row.findViewById(
					R.id.pcpe_tabla_track_song_time_duration_txt);
			holder.playButton = (ImageButton) row.findViewById(
					R.id.pcpe_tabla_record_play_btn);
			holder.trackPlayButton = (ImageButton) row.findViewById(
					R.id.pcpe_tabla_track_item_play);

			row.setTag(holder);
		} else
		{
			holder = (TrackViewHolder) row.getTag();
		}

		holder.titleText.setText(getTrack(position).getTitle());
		// The duration must be a decimal whole-number string such as "180000"; anything else makes
		// parseLong throw NumberFormatException.
		holder.durationText.setText(TimeFormatter.formatDuration(
				Long.parseLong(getTrack(position).getDuration())));
		// Tags are reset on every bind because a recycled row's buttons keep the position it last
		// showed.
		holder.playButton.setTag(position);
		holder.playButton.setOnClickListener(playButtonListener);
		holder.trackPlayButton.setTag(position);
		holder.trackPlayButton.setOnClickListener(trackPlayButtonListener);

		return row;
	}

	@Override
	public Object getItem(int arg0)
	{
		// Returns the same SongItem as getTrack.
		return getTrack(arg0);
	}
}
