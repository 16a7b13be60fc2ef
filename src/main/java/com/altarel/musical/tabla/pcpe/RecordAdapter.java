/*
 * Lists saved recordings from RecordDatabase, showing each item's list name with play and delete
 * buttons. items stays null until reload runs, so reload must be called before the list asks for
 * its count. reload opens the database, replaces items with every stored entry, notifies the view
 * and closes the database again. Each button's tag holds its row position, so the caller's shared
 * listeners can tell which recording was tapped.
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

public class RecordAdapter extends BaseAdapter
{

	private Context context;
	ArrayList items;
	RecordDatabase dbHelper;

	public RecordAdapter(Context context,
			View.OnClickListener playButtonListener,
			View.OnClickListener deleteButtonListener)
	{
		this.context = context;
		dbHelper = new RecordDatabase(context);
		this.playButtonListener = playButtonListener;
		this.deleteButtonListener = deleteButtonListener;
	}

	private void setItems(ArrayList items)
	{
		this.items = items;
		// Makes the attached list redraw with the new items.
		this.notifyDataSetChanged();
	}

	public void reload()
	{
		// The database is opened only for this read and closed right after, so no connection stays
		// open between reloads.
		dbHelper.open();
		items = dbHelper.getAllLists();
		setItems(items);
		dbHelper.close();
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	View.OnClickListener playButtonListener;
	View.OnClickListener deleteButtonListener;

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View view, ViewGroup parent)
	{
		View row = view;
		RecordViewHolder holder = null;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		// A null view means nothing to recycle, so the layout is inflated and the holder built
		// once; recycled rows reuse the holder from their tag.
		if (row == null)
		{
			row = inflater.inflate(R.layout.pcpe_tabla_txtfile_i, null);
			holder = new RecordViewHolder();
			holder.titleText = (TextView) row.findViewById(
					R.id.pcpe_tabla_list_item_record);
			holder.deleteButton = (ImageButton) row.findViewById(
					R.id.pcpe_tabla_record_delete_btn);
			holder.playButton = (ImageButton) row.findViewById(
					R.id.pcpe_tabla_record_play_btn);
			row.setTag(holder);
		}
		else
		{
			holder = (RecordViewHolder) row.getTag();
		}

		// Items are cast to RecordingItem, so getAllLists must return only that type.
		RecordingItem currentItem = (RecordingItem) items.get(position);
		holder.titleText.setText(currentItem.getListName());
		// Tags are rewritten on every bind because recycled rows keep the position they last
		// showed.
		holder.playButton.setTag(position);
		holder.playButton.setOnClickListener(playButtonListener);
		holder.deleteButton.setTag(position);
		holder.deleteButton.setOnClickListener(deleteButtonListener);
		return row;
	}

}
