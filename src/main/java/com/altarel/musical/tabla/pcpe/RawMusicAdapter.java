/*
 * Lists built-in tabla tracks by name, one row per entry in the names array, each row with a play
 * button and a record button. Rows are inflated once and then recycled, with a RawMusicViewHolder
 * kept in the row tag. Each button's tag carries its row position, so the two shared listeners
 * from the caller tell rows apart by reading that tag.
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

public class RawMusicAdapter extends BaseAdapter
{
	Context context;
	String[] names;
	int[] musicRawIds = {R.raw.tabla_raw_music_23, R.raw.tabla_raw_music_24,
			R.raw.tabla_raw_music_25};
	View.OnClickListener playButtonListener;
	View.OnClickListener recordButtonListener;

	public RawMusicAdapter(Context context,
			View.OnClickListener playButtonListener,
			View.OnClickListener recordButtonListener, String[] names)
	{
		this.context = context;
		this.playButtonListener = playButtonListener;
		this.recordButtonListener = recordButtonListener;
		this.names = names;
	}

	@Override
	public int getCount()
	{
		// The row count comes from names alone.
		return names.length;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View view, ViewGroup parent)
	{
		View row = view;
		RawMusicViewHolder holder = null;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// A null view means no recycled row is available, so the layout is inflated and its views
		// looked up once; otherwise the holder saved in the tag is reused.
		if (row == null)
		{
			row = inflater.inflate(R.layout.pcpe_tabla_txtfile_n, null);
			holder = new RawMusicViewHolder();
			holder.titleText = (TextView) row.findViewById(
					R.id.pcpe_tabla_list_item_record);
			holder.playButton = (ImageButton) row.findViewById(
					R.id.pcpe_tabla_record_play_btn);
			holder.recordButton = (ImageButton) row.findViewById(
					R.id.pcpe_tabla_recording_track_imgbtn);
			row.setTag(holder);
		}
		else
		{
			holder = (RawMusicViewHolder) row.getTag();
		}
		String title = names[position];
		holder.titleText.setText(title);
		// Tags are set on every bind because a recycled row's buttons still carry the position of
		// the row they showed before.
		holder.playButton.setTag(position);
		holder.playButton.setOnClickListener(playButtonListener);
		holder.recordButton.setTag(position);
		holder.recordButton.setOnClickListener(recordButtonListener);
		return row;
	}

}
