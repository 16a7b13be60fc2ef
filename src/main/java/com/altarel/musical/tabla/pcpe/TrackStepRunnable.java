package com.altarel.musical.tabla.pcpe;

/**
 * Plays one stored hit on the UI thread, and starts its backing track on the first step.
 */
class TrackStepRunnable implements Runnable {
    final PlaybackThread playbackThread;
    private final int              index;

    TrackStepRunnable(PlaybackThread playbackThread, int index) {
        this.playbackThread = playbackThread;
        this.index = index;
    }

    public void run() {
    	int instVoice = Integer.parseInt(
    			playbackThread.activity.tempRecords.get(index).getVoiceNumber());
        AppLog.log("tag1", "instVoice voice : "+instVoice);
        String har = playbackThread.activity.tempRecords.get(index).getHigh();
        int[] tempSound;
        // Any value other than "H" selects lowTones.
        if(har.equals("H")){
        	tempSound = playbackThread.activity.highSounds;
        }else
        	tempSound = playbackThread.activity.lowTones;
        String trackPath = playbackThread.activity.tempRecords.get(index).getTrackSongId();
        AppLog.log("tag1", "trackId : "+trackPath);
        // "n" is RecordingItem's default and means the hit has no track.
        if(!trackPath.equals("n")){
        // firstLaunch makes the track start only once per playback; PlaybackFinishedRunnable
        // resets it.
        if(playbackThread.activity.firstLaunch){
        playbackThread.activity.firstLaunch = false;
        	if(trackPath.equals("a")){
        		playbackThread.activity.stopTrack();
	            playbackThread.activity.playTrackResource(playbackThread.activity.highTones[0]);
	            
        	}else if(trackPath.equals("b")) {
        		playbackThread.activity.stopTrack();
	            playbackThread.activity.playTrackResource(playbackThread.activity.highTones[1]);
	           
			}else if (trackPath.equals("c")) {
				playbackThread.activity.stopTrack();
	            playbackThread.activity.playTrackResource(playbackThread.activity.highTones[2]);
	            
			}else if (!trackPath.equals(" ")) {
				playbackThread.activity.playTrackPath(trackPath);
			}
        }
        }
		// Voices 11 to 22 map to sound indices 0 to 11; other values are ignored.
		switch (instVoice) {
		case 11:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					tempSound[0]);
			playbackThread.activity.dholkuImage.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 12:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					tempSound[1]);
			playbackThread.activity.gitarImage.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 13:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					tempSound[2]);
			playbackThread.activity.panjabidhalImage.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 14:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					tempSound[3]);
			playbackThread.activity.asdcfImage.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 15:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					tempSound[4]);
			playbackThread.activity.dsfdfsdImage.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 16:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					tempSound[5]);
			playbackThread.activity.sffsdfaImage.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 17:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					tempSound[6]);
			playbackThread.activity.papudoButton.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 18:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					tempSound[7]);
			playbackThread.activity.gitaraButton.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 19:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					tempSound[8]);
			playbackThread.activity.tajjibdraButton.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 20:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					tempSound[9]);
			playbackThread.activity.panjabidholaButton.startAnimation(playbackThread.activity.tablaScaleAnim);
			
			break;
		case 21:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					tempSound[10]);
			playbackThread.activity.dholkuaButton.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;
		case 22:
			playbackThread.activity.stopInstrument();
			playbackThread.activity.playInstrument(
					tempSound[11]);
			playbackThread.activity.manjiraButton.startAnimation(playbackThread.activity.tablaScaleAnim);
			break;

		default:
			break;
		}
		
        
    }
}
