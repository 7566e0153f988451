/*
 * Static helpers used across the game. They cover random numbers from one shared Random, small
 * math helpers, a device identifier with a fallback kept in the preferences, and saving and
 * loading files under the game's document path. getUDID, saveFile and loadFile reach the running
 * game through MyGame.getInstance(), so that instance and its engine context must already exist.
 * haveIMEI takes its Context as an argument instead.
 */
package dalbelio.doodlegod_free.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.moregames.utils.IMyPoint;

import org.forcas.engine.util.Debug;

public class Utils {
	/**
	 * val must be positive, because Random.nextInt throws IllegalArgumentException otherwise; the
	 * result lies in 0 to val - 1.
	 */
	public static int rand(int val) {
		return rand.nextInt(val);
	}
	/**
	 * One generator, seeded when the class loads, serves every random helper here.
	 */
	private static Random rand = new Random();	
	
	public static int rand()				{
		return rand(65535);
	}
	
	public static float ofRandomuf() {
		return rand.nextFloat();
	}
	
	/**
	 * The magnitude comes from nextFloat in [0, 1) and the sign from an independent coin flip,
	 * giving a value in (-1, 1).
	 */
	public static float ofRandomf() {
		float res = rand.nextFloat();
		boolean neg = rand.nextBoolean();
		if(neg)
			res *= -1;
		return res;
	}
	
	
	public static float getPI() {
		return (float)Math.PI;
	}	
	
	public static float min(float f1, float f2) {
		if(f1 < f2)
			return f1;
		return f2;
	}
	
	public static float min(double f1, float f2) {
		float f1_f = (float)f1;
		if(f1_f < f2)
			return f1_f;
		return f2;
	}	
	
	public static int min(int n1, int n2) {
		if(n1 < n2)
			return n1;
		return n2;
	}
	
	public static float ofDist(float x1, float y1, float x2, float y2) {
		return (float)Math.sqrt((x1-x2)*(x1-x2)+(y1-y2)*(y1-y2));
	}
	
	/**
	 * Each byte is cast straight to char, so bytes 0 to 127 come out as the same ASCII characters.
	 */
	public static String byte2String(byte[] buf) {
		String res = "";
		for (int i=0; i<buf.length; i++)
			res +=(char)buf[i];
		return res;
	}
	
	/**
	 * Returns true only when getDeviceId gives a value that is non-null, non-empty and not one of
	 * the two rejected strings below. A missing telephony service leaves the id empty, and any
	 * exception also gives false.
	 */
	public static boolean haveIMEI(Context context) {
		String deviceID = "";
		boolean error = true;
		SharedPreferences settings;

		settings = PreferenceManager.getDefaultSharedPreferences(context);
		
		try {
			error = false;
			TelephonyManager telephonyManager = (TelephonyManager) ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
			if (telephonyManager != null) {
				deviceID = telephonyManager.getDeviceId();
			}
			
			Debug.i("deviceID: " + deviceID);
			
			if (error == false) {
				if (deviceID == null) {
					Debug.i("Device id is null.");
					error = true;
				} else if (deviceID.length() == 0
						|| deviceID.equals("000000000000000")
						|| deviceID.equals("0")) {
					Debug.i("Device id is empty or an emulator.");
					error = true;
				}
			}
		} catch (Exception e) {
			error = true;
		}
	
		return !error;
	}	
	
	// Returns the device id, or a generated id stored in the preferences when none is available
	public static String getUDID() {
		String deviceID = "";
		boolean error = true;
		SharedPreferences settings;

		settings = PreferenceManager.getDefaultSharedPreferences(MyGame.getInstance().getEngine().getContext());
		
		try {
			error = false;
			TelephonyManager telephonyManager = (TelephonyManager) MyGame.getInstance().getEngine().getContext().getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null) {
				deviceID = telephonyManager.getDeviceId();
			}
			
			Debug.i("deviceID: " + deviceID);
			
			// If we got an error or imei is empty, generate own UDID
			if (error == false) {
				if (deviceID == null) {
					Debug.i("Device id is null.");
					error = true;
				} else if (deviceID.length() == 0
						|| deviceID.equals("000000000000000")
						|| deviceID.equals("0")) {
					Debug.i("Device id is empty or an emulator.");
					error = true;
				} else {
					deviceID = deviceID.toLowerCase();
				}
			}
			// The fallback reuses the id saved under "device_uid". When none exists, the current
			// time in milliseconds is stored and committed, so later calls return that same
			// string.
			if (error) {
				deviceID = settings.getString("device_uid", "");
				if (deviceID == null || deviceID.length() == 0) {
					deviceID = System.currentTimeMillis() + "";
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("device_uid", deviceID);
					editor.commit();
				}
			}
		} catch (Exception e) {
			Debug.i("Error getting deviceID. e: " + e.toString());
			// Any exception, including one from the preferences, gives an empty string rather than
			// an id.
			return "";
		}
		return deviceID;

	}
	
  public static boolean ifFileExist(String path) {
     File file = new File(path);
     return file.exists();
  }	
	
  /**
   * Example: clamp(5, 0, 3) gives 3, and clamp(-2, 0, 3) gives 0.
   */
  public static int clamp(int aValue,int aMin,int aMax) {
      return aValue < aMin ? aMin : (aValue > aMax ? aMax : aValue);
  }

  public static float clamp(float aValue,float aMin,float aMax) {
      return aValue < aMin ? aMin : (aValue > aMax ? aMax : aValue);
  } 
  
  /**
   * Appends a new IMyPoint built from each point of src to dst. dst is not cleared first.
   */
  public static void copyVector(Vector <IMyPoint> dst, Vector <IMyPoint> src) {
		int s = src.size();
		for(int i=0; i<s; i++) {
			IMyPoint p = src.elementAt(i);
			IMyPoint p_n = new IMyPoint(p);
			
			dst.add(p_n);
		}  	
  }
  
  /**
   * A linear scan calls equals on each element, so elements must be non-null; it returns the first
   * matching index or -1.
   */
  public static <T> int findInVector(Vector <T> vec, T key) {
		int s = vec.size();
		for(int i=0; i<s; i++) {
			if(vec.elementAt(i).equals(key) ) {
				return i;
			}
		}
		return -1;
  }
  
  public static long time(int i_offs)  {
  	return System.currentTimeMillis();
  }
  
  public static boolean saveFile(byte []buf, String filename) {
  	boolean ok = true;
  	String fullPath = MyGame.getInstance().getDocPath() + filename;
      // The stream opens with append false, so an existing file is overwritten. filename is joined
      // to getDocPath() with no separator added, and try-with-resources closes the stream.
      try (FileOutputStream out = new FileOutputStream(fullPath, false)) {
          out.write(buf, 0, buf.length);

      } catch (Exception e) {
              e.printStackTrace();
              ok = false;
      }
      return ok;

  }
  
  /**
   * Reads a file that saveFile wrote and appends its text to str. The buffer is sized from
   * file.length() and filled by a single read. A failure to open, read or close gives false.
   */
  public static boolean loadFile(StringBuffer str, String filename) {
  	String fullPath = MyGame.getInstance().getDocPath() + filename;
  	
  	File file = new File(fullPath);
  	// A missing file has length 0, giving an empty buffer; the FileInputStream below then throws
  	// and the method returns false.
  	byte buf[] = new byte[(int)file.length()];
  	BufferedInputStream inputReader = null;
  	
  	try {
  		inputReader = new BufferedInputStream(new FileInputStream(fullPath));
  		inputReader.read(buf);
  	} catch (Exception e) {
  		e.printStackTrace();
  		return false;
  	} finally {
  		if (inputReader != null) {
  			try {
  				inputReader.close();
  			} catch (IOException e) {
  				// A return inside finally replaces the normal outcome, so a close failure yields
  				// false even after a good read.
  				return false;
  			}
  		}
  	}
  	String data = byte2String(buf);
  	str.append(data);
  	return true;
  }  
  
  public static String convertWebPath(String img) {
  	// Only text containing "http:" is cut down to what follows its last '/', for example
  	// "http:x/y/pic.png" becomes "pic.png". Other strings come back unchanged.
  	if(img.contains("http:")) {
  		int off = img.lastIndexOf('/');
  		img = img.substring(off+1);
  	}
  	
  	return img;
  }  
}
