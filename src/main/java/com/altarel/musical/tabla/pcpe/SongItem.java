/*
 * Holds a track's title, path and duration, all as strings, with no setters; TrackAdapter parses
 * the duration as a long.
 */
package com.altarel.musical.tabla.pcpe;

public class SongItem
{
	private String title;
	private String path;
	private String duration;

	public SongItem(String title, String path, String duration)
	{
		this.title = title;
		this.path = path;
		this.duration = duration;
	}

	public String getTitle()
	{
		return title;
	}

	public String getPath()
	{
		return path;
	}

	public String getDuration()
	{
		return duration;
	}
}
