/*
 * Static sound helper: short effects go through a SoundPool indexed by IDs handed out by addSound,
 * while one looping MediaPlayer carries background music. initSounds must run first, since the
 * effect methods use the pool, map and context it sets.
 */
package engine;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager
{
	private static SoundPool soundPool;
	private static HashMap<Integer, Integer> soundPoolMap;
	private static AudioManager  audioManager;
	private static int ID;
	private static Context context;
		
	private static MediaPlayer player;
	
	protected SoundManager()
	{
	}
	
	public static void initSounds(Context theContext) 
	{ 
		context = theContext;
		// At most four effect streams play at once.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC , 0);
		soundPoolMap = new HashMap<Integer, Integer>(); 
		audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		ID = 0;
	} 
	
	public static int addSound(int resId)
	{
		// IDs start at 1 and increase with each call; an ID not issued by addSound makes get
		// return null, and unboxing it throws.
		ID++;
		soundPoolMap.put(ID, soundPool.load(context, resId, 1));
		return ID;
	}

	public static void playSound(int index) 
	{
		float streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundPool.play(soundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
	}
	
	public static void playLoopedSound(int index)
	{
		float streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		// Loop -1 repeats the effect until stopped, whereas playSound passes 0 to play it once.
		soundPool.play(soundPoolMap.get(index), streamVolume, streamVolume, 1, -1, 1f);
	}	
	
	public static void playMusic(int resId) {
		player = MediaPlayer.create(context, resId);
			
		player.setLooping(true);
		
		player.start();
	}
	
	public static void pauseMusic() {
	  if (player != null) {
	   player.pause();
	  }
	}
	 
	public static void resumeMusic() {
	  if (player != null) {
	   player.start();
	  }
	}
	
	public static void onDestroy() {
		if(player != null) {
		  	player.stop();
		  	player.release();
		  	// a released player must not be resumed or paused again
		  	player = null;
		}
	}
}
