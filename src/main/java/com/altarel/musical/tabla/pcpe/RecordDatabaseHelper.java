/*
 * Creates the two recording tables under database version 2. On any version change both tables are
 * dropped and rebuilt, so every saved recording is lost.
 */
package com.altarel.musical.tabla.pcpe;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class RecordDatabaseHelper extends SQLiteOpenHelper {


	RecordDatabaseHelper(Context context) {
		super(context, "pcpedatabasename", null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table pcpelistsaved (_id integer primary key autoincrement ,  array_name text );");
		
		// is_high and track_song_id are declared without a type, which SQLite accepts.
		db.execSQL("create table pcpetablarecord (v_id text,  timeinterval text  , instrumentvoice text, is_high , track_song_id);");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS pcpelistsaved");
		db.execSQL("DROP TABLE IF EXISTS pcpetablarecord");
		onCreate(db);
	}

}
