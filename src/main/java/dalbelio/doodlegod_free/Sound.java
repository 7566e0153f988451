/*
 * Plays short effects and voice lines through one SoundPool, and looping music through a
 * MediaPlayer. InitSounds must run first, because it creates the pool and both id maps that the
 * Play methods read. Each id maps to a list of variants, and a play call picks one at random. The
 * game's mSound, mVoice and mMusic flags gate playback. Effects and music are also suppressed
 * while m_isMusicActive is true; that flag records whether other audio was already playing.
 */
package dalbelio.doodlegod_free;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalbelio.doodlegod_free.utils.Constants;
import dalbelio.doodlegod_free.utils.Utils;

import org.forcas.engine.util.Debug;

public class Sound implements Constants
{
	/**
	 * Static, so these counts of started voice clips are shared by every Sound instance.
	 */
	static int next_voice = 0;
	static int next_special = 0;
	MediaPlayer[] mp;
	MyGame m_game;
	MediaPlayer m_player;
	/**
	 * Captured at InitSounds and refreshed only by isAudioPlaying_; while true, PlaySnd and
	 * StartMusic stay silent.
	 */
	public boolean m_isMusicActive = false;
	
	private SoundPool soundPool;
	private Map<Integer, List<SndData>> soundPoolMap;
	private Map<String, List<SndData>> mapSpecial;

	public Sound(MyGame _game)
	{
		m_game = _game;
	}
	
	public void PlaySnd(int id)
	{
		if(m_game.mSound && !m_isMusicActive)
		{
			List<SndData> l = soundPoolMap.get(id);
			if(l == null) return;
			int s = l.size();
			if(s > 0)
			{
				// For any non-negative value rand returns, the % s keeps the index within 0..s-1;
				// three variants give 0, 1 or 2.
				int s_id = Utils.rand(s)%s;
				SndData snd = l.get(s_id);
				if(snd != null)
					soundPool.play(snd.m_sndId, snd.m_volume, snd.m_volume, 1, 0, 1f);
			}
		}
	}
	
	/**
	 * Gated only on mVoice, so voices still play when m_isMusicActive is true.
	 */
	public void PlayVoice(int v)
	{
		if(!m_game.mVoice) 
			return;
		
		List<SndData> l = soundPoolMap.get(v);
		if(l == null) return;
		int s = l.size();
		if(s > 0)
		{
			int s_id = Utils.rand(s)%s;
			SndData snd = l.get(s_id);
			if(snd != null) 
			{
				soundPool.play(snd.m_sndId, snd.m_volume, snd.m_volume, 1, 0, 1f);
				// Counts only clips actually started.
				next_voice++;
			}
		}
	}
	
	
	/**
	 * Returns true only when a clip was started, letting callers react when no special voice
	 * exists for the id.
	 */
	public boolean PlaySpecialVoice(String id)
	{
		if(!m_game.mVoice) 
			return false;
		
		List<SndData> l = mapSpecial.get(id);
		if(l == null) return false;
		int s = l.size();
		if(s > 0)
		{
			int s_id = Utils.rand(s)%s;
			SndData snd = l.get(s_id);
			if(snd != null) 
			{
				soundPool.play(snd.m_sndId, snd.m_volume, snd.m_volume, 1, 0, 1f);
				next_special++;
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Appends rather than replaces, so repeated ids build a variant list; SOUND_NEW_ELEMENT ends
	 * with three entries.
	 */
	void addSound(int id, SndData snd)
	{
	    List<SndData> l = soundPoolMap.get(id);
	    if(l == null)
	    {
	    	l = new ArrayList<SndData>();
	    	soundPoolMap.put(id, l);
	    }
	    l.add(snd);
	}
	
	void AddSpecial(String id, SndData snd)
	{
	    List<SndData> l = mapSpecial.get(id);
	    if(l == null)
	    {
	    	l = new ArrayList<SndData>();
	    	mapSpecial.put(id, l);
	    }
	    l.add(snd);
	}
	
	public void InitSounds()
	{
		AudioManager mAudioManager = (AudioManager) m_game.getEngine().getContext().getSystemService(Context.AUDIO_SERVICE);
		m_isMusicActive = mAudioManager.isMusicActive();
		// Up to 81 simultaneous streams on the music stream.
		soundPool = new SoundPool(81, AudioManager.STREAM_MUSIC, 0);
		soundPoolMap = new HashMap<Integer, List<SndData>>();
		mapSpecial = new HashMap<String, List<SndData>>();
		
		// If any fixed asset fails to open, control jumps to the catch below and every later sound
		// stays unregistered.
		try
		{
			AssetManager asset = m_game.getEngine().getContext().getAssets();
			AssetFileDescriptor descriptor;
			SndData snd;
			descriptor = asset.openFd("sounds/match_blast.ogg");
			snd = new SndData(1.0f, soundPool.load(descriptor, 1));
			addSound(SOUND_MATCH_BLAST, snd);
			
			descriptor = asset.openFd("sounds/click.ogg");
			snd = new SndData(0.6f, soundPool.load(descriptor, 1));
			addSound(SOUND_CLICK, snd);
			
			descriptor = asset.openFd("sounds/hint.ogg");
			snd = new SndData(0.8f, soundPool.load(descriptor, 1));
			addSound(SOUND_HINT, snd);
			
			descriptor = asset.openFd("sounds/hint_recharged.ogg");
			snd = new SndData(0.8f, soundPool.load(descriptor, 1));
			addSound(SOUND_HINT_RECHARGED, snd);
			
			descriptor = asset.openFd("sounds/new_element_v1.ogg");
			snd = new SndData(0.5f, soundPool.load(descriptor, 1));
			addSound(SOUND_NEW_ELEMENT, snd);
			
			descriptor = asset.openFd("sounds/new_element_v2.ogg");			
			snd = new SndData(0.5f, soundPool.load(descriptor, 1));
			addSound(SOUND_NEW_ELEMENT, snd);
			
			descriptor = asset.openFd("sounds/new_element_v3.ogg");			
			snd = new SndData(0.5f, soundPool.load(descriptor, 1));
			addSound(SOUND_NEW_ELEMENT, snd);
			
			descriptor = asset.openFd("sounds/old_element_v1.ogg");			
			snd = new SndData(0.5f, soundPool.load(descriptor, 1));
			addSound(SOUND_OLD_ELEMENT, snd);
			
			descriptor = asset.openFd("sounds/old_element_v2.ogg");			
			snd = new SndData(0.5f, soundPool.load(descriptor, 1));
			addSound(SOUND_OLD_ELEMENT, snd);
			
			descriptor = asset.openFd("sounds/no.ogg");
			snd = new SndData(1.0f, soundPool.load(descriptor, 1));
			addSound(SOUND_NO, snd);
			
			descriptor = asset.openFd("sounds/element_click.ogg");
			snd = new SndData(0.8f, soundPool.load(descriptor, 1));
			addSound(SOUND_ELEMENT_CLICK, snd);
			
			descriptor = asset.openFd("sounds/flight.ogg");
			snd = new SndData(0.9f, soundPool.load(descriptor, 1));
			addSound(SOUND_FLIGHT, snd);
			
			descriptor = asset.openFd("sounds/flash_v1.ogg");
			snd = new SndData(0.5f, soundPool.load(descriptor, 1));
			addSound(SOUND_EXPL, snd);
			
			descriptor = asset.openFd("sounds/flash_v2.ogg");
			snd = new SndData(0.5f, soundPool.load(descriptor, 1));
			addSound(SOUND_EXPL, snd);
			
			descriptor = asset.openFd("sounds/flash_v4.ogg");
			snd = new SndData(0.5f, soundPool.load(descriptor, 1));
			addSound(SOUND_EXPL, snd);
			
			descriptor = asset.openFd("sounds/wrong_click.ogg");
			snd = new SndData(0.5f, soundPool.load(descriptor, 1));
			addSound(SOUND_WRONG_CLICK, snd);
			
			descriptor = asset.openFd("sounds/move.ogg");
			snd = new SndData(0.1f, soundPool.load(descriptor, 1));
			addSound(SOUND_MOVE, snd);
			
			String buf;
			// Probes numbered files 1 to 25; each missing number is skipped by its own inner catch
			// without stopping the loop.
			for(int i=1;i<=25;++i)
			{
				buf = "voice/god_thanks_v"+i+".ogg";
				Debug.i(buf);
				// a missing file must not re-add the previous descriptor
				descriptor = null;
				try { descriptor = asset.openFd(buf); } catch(Exception nullex) {};
				if(descriptor != null)
				{
					snd = new SndData(0.5f, soundPool.load(descriptor, 1));
					addSound(VOICE_THANKS, snd);
				}
			}
			
			// Same probing for up to 22 new-element voice lines.
			for(int i=1;i<=22;++i)
			{
				buf = "voice/match3_new_element_v"+i+".ogg";
				descriptor = null;
				try { descriptor = asset.openFd(buf); } catch(Exception nullex) {};
				if(descriptor != null)
				{
					snd = new SndData(0.5f, soundPool.load(descriptor, 1));
					addSound(VOICE_NEW, snd);
				}
			}
		}
		catch(Exception ex)
		{
			return;
		}
	}
	
	public void StartMusic(int mus)
	{
		if(m_game == null || !m_game.mMusic) return;
		// Releasing the old player leaves m_player null, so a fresh player for the requested track
		// is always created below.
		StopMusic();
		
		try
		{
			Context context = m_game.getEngine().getContext();
			AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			
			if(!m_isMusicActive)
				if(m_player == null)
					switch(mus)
					{
						case MUSIC_MAIN:
							m_player = MediaPlayer.create(context, R.raw.music);
							break;
						case MUSIC_INTRO:
							m_player = MediaPlayer.create(context, R.raw.intro_1);
							break;
						case MUSIC_EP2:
							m_player = MediaPlayer.create(context, R.raw.intro_2);
							break;
						case MUSIC_EP3:
							m_player = MediaPlayer.create(context, R.raw.intro_3);
							break;
						case MUSIC_EP4:
							m_player = MediaPlayer.create(context, R.raw.intro_4);
							break;
						// Any unknown id falls back to the main track.
						default:
							m_player = MediaPlayer.create(context, R.raw.music);
							break;
					}
			
			// MediaPlayer.create returns null when it fails; the start call then throws, and the
			// catch ends the method silently.
			if(!m_isMusicActive)
			{
				m_player.setVolume(1.0f, 1.0f);
				m_player.start();
				m_player.setLooping(true);
			}
			
			return;
		}
		catch(Exception ex) 
		{
			return;
		}
	}
	
	/**
	 * Nulling after release lets the next StartMusic create a new player.
	 */
	public void StopMusic()
	{
		if(m_player != null)
		{
			m_player.stop();
			m_player.release();
			m_player = null;
		}
	}

	public void musicPause()
	{
		// Keeps the player allocated, unlike StopMusic.
		if(m_player != null) m_player.pause();
	}
	
	public boolean isAudioPlaying()
	{
		// Returns the cached value without querying the system.
		return m_isMusicActive;
	}
	
	/**
	 * Re-queries the system and updates the cache; if the query throws, the old value is returned.
	 */
	public boolean isAudioPlaying_()
	{
		try
		{
			AudioManager mAudioManager = (AudioManager) m_game.getEngine().getContext().getSystemService(Context.AUDIO_SERVICE);
			m_isMusicActive = mAudioManager.isMusicActive();
		}
		catch(Exception nullex) {}
		return m_isMusicActive;
	}
	
	/**
	 * Pairs a playback volume with the sample id returned by SoundPool.load.
	 */
	private class SndData 
	{
		public SndData(float vol, int id)
		{
			m_volume = vol;
			m_sndId = id;
		}
		float m_volume;
		int m_sndId;
	}
	
}
