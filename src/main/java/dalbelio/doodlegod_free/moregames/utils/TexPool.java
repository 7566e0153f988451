package dalbelio.doodlegod_free.moregames.utils;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;

import dalbelio.doodlegod_free.MyGame;

import org.forcas.engine.Engine;
import org.forcas.engine.sprite.Sprite;

/**
 * Sprites by key. Paths in the documents folder load from the file system, others from assets.
 * Adding a key again replaces its sprite.
 */
public class TexPool {
	public static TexPool pool;
	Map<String, Sprite> mTextures = new HashMap<String, Sprite>();

	public static TexPool GetInstance() {
		if (pool == null)
			pool = new TexPool();
		return pool;
	}

	public void AddTexture(Context ctx, String key, String path) {
		MyGame game = MyGame.getInstance();
		Engine e = game.getEngine();
		mTextures.put(key, path.startsWith(game.getDocPath()) ? e.SpriteFromFS(path) : e.createSprite(path));
	}

	public void AddTexture(String key, String path, Context ctx) {
		AddTexture(ctx, key, path);
	}

	public Sprite GetTexture(String key) {
		return mTextures.get(key);
	}

	public void UnloadAll() {
		mTextures.clear();
	}
}
