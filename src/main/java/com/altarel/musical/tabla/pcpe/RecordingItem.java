/*
 * Carries either a saved-recording entry (listId, listName) or one hit. A new hit holds startTime
 * and instrumentVoice, while a hit read from the database holds duration and voiceNumber instead,
 * all as strings.
 */
package com.altarel.musical.tabla.pcpe;

public class RecordingItem {

    String startTime;
    String instrumentVoice;
    String voiceNumber;
    String duration;
    String listId;
    String listName;
	/**
	 * "H" makes TrackStepRunnable use the high sound set; any other value picks the low one.
	 */
	private String high  = "H";
	/**
	 * "n" marks a hit with no backing track, which TrackStepRunnable skips.
	 */
	private String trackSongId = "n";


    public RecordingItem (String startTime,String instrumentVoice){
        this.startTime = startTime;
        this.instrumentVoice = instrumentVoice;
    }
public RecordingItem(){
	
}
	public String getHigh() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}
	  public String getListId() {
		return listId;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	
	public String getDuration() {
		return duration;
	}
	
	public void setVoiceNumber(String voiceNumber) {
		this.voiceNumber = voiceNumber;
	}
	
	public String getVoiceNumber() {
		return voiceNumber;
	}
	
	public void setListId(String listId) {
		this.listId = listId;
	}
	
	public String getListName() {
		return listName;
	}

	public void setListName(String listName) {
		this.listName = listName;
	}
	
    public String getStartTime() {
        return startTime;
    }

    public void setTrackSongId(String trackSongId) {
        this.trackSongId = trackSongId;
    }
    
    public String getInstrumentVoice() {
        return instrumentVoice;
    }
    public String getTrackSongId() {
		return trackSongId;
	}
}
