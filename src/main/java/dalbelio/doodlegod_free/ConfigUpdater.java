/*
 * Fetches the remote config and banner files, saves them under the game's document path and
 * reloads them in the game; it also reports banner clicks. Every request goes through request,
 * which POSTs on a new Request and passes the body on only for status 200, and null otherwise.
 * save returns false for that null, so a reload is posted only when a body arrived and saveFile
 * succeeded. The reloads are posted to the main Looper instead of running in the network callback.
 * Start's two downloads are independent, so either may finish first.
 */
package dalbelio.doodlegod_free;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

import dalbelio.doodlegod_free.feature.Feature;
import dalbelio.doodlegod_free.moregames.NetHandler;
import dalbelio.doodlegod_free.moregames.Request;
import dalbelio.doodlegod_free.utils.Utils;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Downloads the server config and the featured-banner XML, records and reports banner clicks and
 * downloads web banner images. The readers run on the game's thread (main Looper).
 */
public class ConfigUpdater {

	String URL_PATH = "http://config.example/static/";
	Handler mHandler = new Handler(Looper.getMainLooper());

	public void Start(String extraQuery) {
		MyGame game = MyGame.getInstance();
		// extraQuery is appended as is, right after the version value, so each extra parameter
		// needs its own leading &.
		String query = "?udid=" + Utils.getUDID() + "&version=" + game.getEngine().getContext().m_versionName + extraQuery;
		request(URL_PATH + game.m_config.SERVER_CONFIG_FILE + query, (res, status) -> {
			if (save(game.getDocPath() + "featuredImage/" + game.m_config.SERVER_CONFIG_FILE, res))
				mHandler.post(() -> game.m_config.LoadConfigSrv(game.m_config.SERVER_CONFIG_FILE));
		});
		request(URL_PATH + "feature_server.xml" + query, (res, status) -> {
			if (save(game.getDocPath() + Feature.SERVER_FEATURE_XML, res))
				mHandler.post(() -> game.m_feature.UpdateFeatureXML());
		});
	}

	public void ClickBanner(String bannerId) {
		MyGame.getInstance().m_feature.FeatureClick(bannerId);
		request("http://config.example/click?udid=" + Utils.getUDID() + "&banner=" + bannerId, (res, status) -> {});
	}

	// When the image is saved, the current banner's sprite is reloaded.
	public void loadFeaturedImage(String httpUrl) {
		String path = Config.convertWebPath(httpUrl);
		MyGame game = MyGame.getInstance();
		request(httpUrl, (res, status) -> {
			if (save(path, res))
				mHandler.post(() -> game.m_feature.LoadFeaturedImage());
		});
	}

	void request(String url, NetHandler handler) {
		Request request = new Request(new DefaultHttpClient());
		request.setUrl(url);
		request.setMethod("POST");
		request.setHandler((res, status) -> handler.newResponse(status == 200 ? res : null, status));
		request.start();
	}

	boolean save(String fileName, byte[] buf) {
		if (buf == null)
			return false;
		// The folder may not exist on the first download, so it is created before writing.
		new File(fileName).getParentFile().mkdirs();
		return MyGame.getInstance().saveFile(fileName, buf);
	}
}
