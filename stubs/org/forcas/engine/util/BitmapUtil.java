// Stand-in for the engine's bitmap helper: decodes an asset into a Bitmap.
package org.forcas.engine.util;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil
{
	public static Bitmap getBitmapFromAsset(String path, Context ctx)
	{
		try (InputStream in = ctx.getAssets().open(path))
		{
			return BitmapFactory.decodeStream(in);
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
