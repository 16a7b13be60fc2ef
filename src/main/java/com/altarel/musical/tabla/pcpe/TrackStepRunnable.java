/*
 * Plays one recorded hit on the handler's thread, looked up by index in the activity's
 * tempRecords. The voice number picks one of twelve sounds and a view to animate, the pitch flag
 * picks the high or low sound set, and the track id may start the backing track. It reads
 * tempRecords when it runs, not when PlaybackThread queued it.
 */
package com.altarel.musical.tabla.pcpe;

class TrackStepRunnable implements Runnable {
    final PlaybackThread playbackThread;
    private final int              index;

    TrackStepRunnable(PlaybackThread playbackThread, int index) {
        this.playbackThread = playbackThread;
        this.index = index;
    }

    public void run() {
    	// The stored voice must be a decimal integer, or Integer.parseInt throws
    	// NumberFormatException.
    	int instVoice = Integer.parseInt(
    			playbackThread.activity.tempRecords.get(index).getVoiceNumber());
        AppLog.log("tag1", "instVoice voice : "+instVoice);
        String pitch = playbackThread.activity.tempRecords.get(index).getHigh();
        int[] sounds;
        // Only the exact string "H" selects highSounds; any other value falls to lowSounds.
        if(pitch.equals("H")){
        	sounds = playbackThread.activity.highSounds;
        }else
        	sounds = playbackThread.activity.lowSounds;
        String trackId = playbackThread.activity.tempRecords.get(index).getTrackSongId();
        AppLog.log("tag1", "trackId : "+trackId);
        // Hits stored with "n" never touch firstLaunch. So if a take's early hits carry "n" and a
        // later hit carries a track id, the track starts at that later hit.
        if(!trackId.equals("n")){
        // The first hit that passes clears firstLaunch, so later hits of the same replay never
        // restart the track; PlaybackFinishedRunnable sets it back.
        if(playbackThread.activity.firstLaunch){
        playbackThread.activity.firstLaunch = false;
        	if(trackId.equals("a")){
        		playbackThread.activity.stopTrack();
	            playbackThread.activity.playTrackResource(playbackThread.activity.trackSounds[0]);
	            
        	}else if(trackId.equals("b")) {
        		playbackThread.activity.stopTrack();
	            playbackThread.activity.playTrackResource(playbackThread.activity.trackSounds[1]);
	           
			}else if (trackId.equals("c")) {
				playbackThread.activity.stopTrack();
	            playbackThread.activity.playTrackResource(playbackThread.activity.trackSounds[2]);
	            
			}else if (!trackId.equals(" ")) {
				playbackThread.activity.playTrackPath(trackId);
			}
        }
        }
		// Each case stops the current instrument sound before playing the new one. For example,
		// voice "13" with a flag other than "H" plays lowSounds[2] and animates panjabidhalImage.
		switch (instVoice) {
		case 11:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					sounds[0]);
			playbackThread.activity.dholkuImage.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 12:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					sounds[1]);
			playbackThread.activity.gitarImage.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 13:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					sounds[2]);
			playbackThread.activity.panjabidhalImage.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 14:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					sounds[3]);
			playbackThread.activity.asdcfImage.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 15:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					sounds[4]);
			playbackThread.activity.dsfdfsdImage.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 16:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					sounds[5]);
			playbackThread.activity.sffsdfaImage.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 17:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					sounds[6]);
			playbackThread.activity.papudoButton.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 18:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					sounds[7]);
			playbackThread.activity.gitaraButton.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 19:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					sounds[8]);
			playbackThread.activity.tajjibdraButton.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 20:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					sounds[9]);
			playbackThread.activity.panjabidholaButton.startAnimation(playbackThread.activity.tablaScaleAnim);
			
			break;
		case 21:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					sounds[10]);
			playbackThread.activity.dholkuaButton.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 22:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					sounds[11]);
			playbackThread.activity.manjiraButton.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;

		// Voice numbers outside 11 to 22 play and animate nothing.
		default:
			break;
		}
		
        
    }
}
