/*
 * Shared compile-time constants: a half-pi value, a rate of 60 frames per second, two game-state
 * codes, layout sizes, and integer ids for sound effects, voice lines and music. A class that
 * implements this interface can use them without qualification.
 */
package dalbelio.doodlegod_free.utils;

public interface Constants {
	/**
	 * Same value as Math.PI / 2, kept as a double literal.
	 */
	public final static double HALF_PI = 1.5707963267948966;
	public final static int FPS = 60;

	public final static int GS_MAIN_LOAD = 0;
	public final static int GS_GAME = 1;
	
	public final static int ELEMENT_SZ = 64;
	
	public static final int status_bar = 16;
	public static final int tool_bar = 40;
	
	/**
	 * Twice ELEMENT_SZ: 128 against 64.
	 */
	public static final int GROUP_SZ = 128;
	
	// Musics
	public static final int MUSIC_MAIN = 17;
	public static final int MUSIC_MAIN2 = 18;
	public static final int MUSIC_INTRO = 19;
	public static final int MUSIC_EP2 = 20;
	public static final int MUSIC_EP3 = 21;
	public static final int MUSIC_EP4 = 22;
	public static final int MUSIC_PRINCESS = 23;
	public static final int MUSIC_PRINCESS_END = 24;

	
	public static final int SOUND_CLICK			= 0;
	public static final int SOUND_HINT			= 1;
	public static final int SOUND_HINT_RECHARGED= 3;
	public static final int SOUND_NEW_ELEMENT	= 4;
	public static final int SOUND_OLD_ELEMENT	= 5;
	public static final int SOUND_NO			= 6;
	public static final int SOUND_ELEMENT_CLICK	= 7;
	public static final int SOUND_FLIGHT		= 8;
	public static final int SOUND_EXPL			= 9;
	public static final int SOUND_TETRIX_REACTION	= 9;
	public static final int SOUND_WRONG_CLICK	= 11;
	public static final int SOUND_MOVE			= 12;
	public static final int SOUND_MATCH_BLAST	= 13;
	
	/**
	 * Voice ids 14 to 16 sit between the sound ids below 14 and the music ids 17 to 24, so these
	 * three ranges do not overlap.
	 */
	public static final int VOICE_THANKS = 14;
	public static final int VOICE_MISS = 15;
	public static final int VOICE_NEW = 16;
	
	/**
	 * 80 is larger than every id declared in this interface.
	 */
	public static final int SOUND_MAX		    = 80;
	
}
