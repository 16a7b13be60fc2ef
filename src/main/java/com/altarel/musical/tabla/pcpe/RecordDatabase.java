/*
 * Stores saved recordings in SQLite as two tables: one row per saved recording in pcpelistsaved,
 * with an autoincrement _id and a name, and one row per hit in pcpetablarecord whose v_id holds
 * that _id as text. open() must come before any insert, query or delete, since database stays null
 * until then, and callers bracket their calls with open() and close(). Saving inserts the name,
 * looks its _id up by name, then inserts each hit under it; deleting removes both sides by the
 * same id.
 */
package com.altarel.musical.tabla.pcpe;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class RecordDatabase {

	private final Context context;

	private RecordDatabaseHelper helper;
	private SQLiteDatabase database;

	

	public RecordDatabase(Context context) {
		this.context = context;
		helper = new RecordDatabaseHelper(this.context);
	}

	public RecordDatabase open() {
		database = helper.getWritableDatabase();
		return this;
	}

	public void close() {
		helper.close();
	}


	/**
	 * Returns the new row id, or -1 from SQLiteDatabase.insert when the row cannot be added. A
	 * failure while filling the values is only printed, and the insert still runs.
	 */
	public long insertList(String arrayName) {
		ContentValues cv = new ContentValues();
		
		try {
			cv.put("array_name", arrayName);
		
		} catch (Exception ex) {
			System.out.println("Erro : " + ex.getMessage());
		}
		return database.insert("pcpelistsaved", null, cv);
	}

	/**
	 * The hit's start time goes into timeinterval and its voice into instrumentvoice; getRecords
	 * reads them back as duration and voice number.
	 */
	public long insertRecord(RecordingItem recordingItem, String arrayId) {
		ContentValues cv = new ContentValues();
		
		try {
			cv.put("v_id", arrayId);
			cv.put("timeinterval", recordingItem.getStartTime());
			cv.put("instrumentvoice", recordingItem.getInstrumentVoice());
			cv.put("is_high", recordingItem.getHigh());
			cv.put("track_song_id",recordingItem.getTrackSongId());
		} catch (Exception ex) {
			System.out.println("Erro : " + ex.getMessage());
		}
		return database.insert("pcpetablarecord", null, cv);
	}

	
	/**
	 * Returns the _id of the first row with this name as a string, or the empty string when no row
	 * matches or the query throws.
	 */
	public String findListId(String arrayName){
		
		String listId = "";
		try {
			String sql = "select _id from pcpelistsaved WHERE array_name = ?";
			Cursor cursor = this.database.rawQuery(sql, new String[] { arrayName });

			if (cursor != null) {
				cursor.moveToFirst();
				AppLog.log("tag", "cursor1" + cursor.getCount());
				if (cursor.getCount() > 0) {
					listId = cursor.getString(0);
					AppLog.logValue("tag", "Recoring Id  : " + listId );
				
				}
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listId;
		
	}
	
	/**
	 * Builds RecordingItems holding only listId and listName, walking the cursor from its last row
	 * back to its first, so rows come out in reverse of the query's order.
	 */
	public ArrayList getAllLists() {
		ArrayList mArrayList = new ArrayList();
		try {

			String sql = "select * FROM pcpelistsaved ";
			Cursor cursor = this.database.rawQuery(sql, null);
			AppLog.log("tag", "cursor : " + cursor.getCount());
			if (cursor != null) {
				cursor.moveToLast();
				AppLog.log("tag", "move after cursor" + cursor.getCount());
				if (cursor.getCount() > 0) {
					for (int i = 0; i < cursor.getCount(); ++i) {
						RecordingItem mRecordingItem = new RecordingItem();
						mRecordingItem.setListId(cursor.getString(0));
						mRecordingItem.setListName(cursor.getString(1));
						mArrayList.add(mRecordingItem);
						cursor.moveToPrevious();
					}
				}
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mArrayList;
	}
	
	/**
	 * Reads columns by position, 1 as timeinterval and 2 as instrumentvoice, so the column order
	 * set in RecordDatabaseHelper must stay as it is. An unknown id gives an empty list.
	 */
	public ArrayList getRecords(String id) {
		ArrayList mArrayList = new ArrayList();
		try {

			String sql = "select * FROM pcpetablarecord WHERE v_id = ?";
			Cursor cursor = this.database.rawQuery(sql, new String[] { id });
			AppLog.log("tag", "cursor : " + cursor.getCount());
			if (cursor != null) {
				cursor.moveToFirst();
				AppLog.log("tag", "move after cursor :" + cursor.getCount());
				if (cursor.getCount() > 0) {
					for (int i = 0; i < cursor.getCount(); ++i) {
						RecordingItem mRecordingItem = new RecordingItem();
						mRecordingItem.setDuration(cursor.getString(1));
						mRecordingItem.setVoiceNumber(cursor.getString(2));
						mRecordingItem.setHigh(cursor.getString(cursor.getColumnIndex("is_high")));
						mRecordingItem.setTrackSongId(cursor.getString(cursor.getColumnIndex("track_song_id")));
						mArrayList.add(mRecordingItem);
						cursor.moveToNext();
						}
					}
				cursor.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mArrayList;
	}
	
	/**
	 * True when at least one row was removed; deleteRecords returns the same for the hit rows.
	 */
	public boolean deleteList(String id) {
		return database.delete("pcpelistsaved", "_id=?", new String[] { id }) > 0;
	}

	public boolean deleteRecords(String id) {
		return database.delete("pcpetablarecord", "v_id=?", new String[] { id }) > 0;
	}



}
