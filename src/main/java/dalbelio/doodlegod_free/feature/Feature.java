/*
 * Keeps a rotating list of cross-promotion banners and a list of known installs, loaded from an
 * XML file and written back after changes. LoadFeatureXML fills both lists, or falls back to
 * built-in default banners when parsing fails. SetNextBanner steps through the banners, skipping
 * any clicked in the last half hour or listed as installed, and loads the chosen banner's image
 * sprite through LoadFeaturedImage. FeatureClick stamps the click time and saves, and that time is
 * what makes SetNextBanner skip the banner. UpdateFeatureXML merges the server file into the
 * current state and then persists it.
 */
package dalbelio.doodlegod_free.feature;

import java.util.Vector;

import dalbelio.doodlegod_free.GameConfig;
import dalbelio.doodlegod_free.MyGame;
import dalbelio.doodlegod_free.utils.Utils;
import dalbelio.doodlegod_free.xmlparser.LevelObjectParser;

import org.forcas.engine.sprite.Sprite;
import org.forcas.engine.util.Debug;

public class Feature implements GameConfig {

	public static String SERVER_FEATURE_XML = "featured/feature_server.xml";
	public static String SAVE_FEATURE_XML = "featured/feature.xml";
	
	int MAX_BANNERS = 4;
	
	MyGame m_game;
	public FeatureBanner mFeatureBanner;
	public Sprite imageBanner;
	boolean mChangeBanner;
	String mLoadedFeaturedImage;

	/**
	 * Fallback banners, used only when the feature XML cannot be parsed; they are the same objects
	 * on every fallback, so click times set on them stay.
	 */
	FeatureBanner gDefaultBanners[] = new FeatureBanner[] { new FeatureBanner("market://details?id=com.example.gamea", "featured/df3.png", "dfa", 50), new FeatureBanner("market://details?id=com.example.gameb", "featured/dd3.png", "dda", 50), };


	Vector<FeatureBanner> gBanners = new Vector<FeatureBanner>();
	Vector<FeatureInstall> gInstalls = new Vector<FeatureInstall>();
	/**
	 * Index of the shown banner in gBanners; SetNextBanner advances it before checking, so the
	 * first call looks at index 1, not 0.
	 */
	int				mCurBanner = 0;

	public Feature(MyGame game) {
		m_game = game;
	}

	public boolean SetNextBanner() {
		if (gBanners.size() != 0) {
			int count = 0;
			do {
				boolean found = true;
				// Wraps around the list, e.g. with 3 banners the index goes 1, 2, 0, 1.
				mCurBanner = (mCurBanner+1)%gBanners.size();
				mFeatureBanner = gBanners.elementAt(mCurBanner);

			count++;
			
			
				// clicked within the last half hour
				if (Utils.time(0) - mFeatureBanner.click < 1800000L) {
					found = false;
				}
				// installed already
				for (int i = 0; i < gInstalls.size(); i++) {
					if (gInstalls.elementAt(i).id.equals(mFeatureBanner.id)) {
						found = false;
						break;
					}
				}

				// count bounds the search: with 3 banners all skipped, count reaches 4 after one
				// position has been checked twice, and the search gives up with an empty banner
				// and no image instead of looping forever.
				if (count > gBanners.size() || found) {
					if (found) {
						return LoadFeaturedImage();
					} else {
						mFeatureBanner = new FeatureBanner();
						if ( imageBanner != null)
							m_game.getEngine().deleteSprite(imageBanner);
						return true;
					}
				}
			} while (true);
		} else {
			mFeatureBanner = new FeatureBanner();
			if ( imageBanner != null)
				m_game.getEngine().deleteSprite(imageBanner);
			return true;
		}
	}

	public synchronized boolean LoadFeaturedImage() {
		Debug.i("LoadFeaturedImage()");
		boolean bResult = true;
		// load new feature image
		if (mFeatureBanner == null) {
			bResult = false;
		} else {
				if ( imageBanner != null)
					m_game.getEngine().deleteSprite(imageBanner);
				String path;
				// An image naming an http address is read from a local copy under getDocPath2, at
				// the path convertWebPath derives from it, while any other value is loaded as a
				// bundled sprite.
				if (mFeatureBanner.image.contains("http")) {
					path = m_game.getDocPath2() + Utils.convertWebPath(mFeatureBanner.image);
					imageBanner = m_game.getEngine().SpriteFromFS(path);
				} else {
					path = mFeatureBanner.image;
					imageBanner = m_game.getEngine().createSprite(path);
				}
				Debug.i("Feature: load image: " +  path);
		}
		return bResult;
	}

	public void LoadFeatureXML(String path) {
		boolean loadSuccess = false;
		
		// An empty path means the locally saved file; either way the path is taken relative to
		// getDocPath.
		if( "".equals(path)) path = SAVE_FEATURE_XML;
		
		path = m_game.getDocPath() + path;

		LevelObjectParser handler = new LevelObjectParser();
		try {
			handler.parse(path);
			loadSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (loadSuccess) {
			Vector<FeatureBanner> prevBanners = new Vector<FeatureBanner>();
			for (int i = 0; i < gBanners.size(); i++) {
				prevBanners.add(gBanners.elementAt(i));
			}
			gBanners.clear();

			Vector<FeatureBanner> v = handler.getFeatureBanners();
			for (int i = 0; i < v.size(); i++) {
				FeatureBanner f = v.elementAt(i);

				// Banners missing a url, image or id are dropped.
				if (f.url.length() > 0 && f.image.length() > 0
						&& f.id.length() > 0) {
					for (int j = 0; j < prevBanners.size(); j++) {
						// Keeps the later click time of the old and new entry with the same id, so
						// reloading does not reset a banner's half-hour pause.
						if (prevBanners.elementAt(j).id.equals(f.id))
							f.click = Math.max(f.click,
									prevBanners.elementAt(j).click);
					}																												
					gBanners.add(f);
					// Each kept banner's image is handed to the config check as it is accepted.
					m_game.m_config.CheckFeaturedImage(f.image);
				}

			}

			Vector<FeatureInstall> installs = handler.getFeatureInstalls();
			for (int i = 0; i < installs.size(); i++) {
				FeatureInstall app = installs.elementAt(i);
				if (app.id.length() > 0) {
					boolean bAlreadyInstalled = false;
					// Installs are only ever added, never removed, and duplicates by id are
					// ignored.
					for (int j = 0; j < gInstalls.size(); j++) {
						if (app.id.equals(gInstalls.elementAt(j).id)) {
							bAlreadyInstalled = true;
							break;
						}
					}
					if (!bAlreadyInstalled) {
						gInstalls.add(app);
					}
				}
			}

			// If the file parsed but held no valid banners, the previous current banner is kept.
			if (gBanners.size() > 0) {
				mFeatureBanner = gBanners.firstElement();
			}
				

		} else {
			gBanners.clear();
						
			for (int i = 0; i < gDefaultBanners.length; i++) {
				gBanners.add(gDefaultBanners[i]);
			}
			mFeatureBanner = gBanners.firstElement();
		}
	}

	// Escapes a value for use inside an XML attribute.
	private static String escapeXml(String s) {
		// Ampersands are replaced first so the entities added by the later replacements are not
		// escaped again; a null value is written as the text "null".
		return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;");
	}

	void SaveFeatureXML() {
		// Elements are written one per line with no enclosing root element; click holds the stored
		// time value.
		StringBuffer buffer = new StringBuffer(500);		
		for (int i = 0; i < gBanners.size(); i++) {
			FeatureBanner f = gBanners.elementAt(i);
			buffer.append("<Banner ");
			buffer.append("url=\"" + escapeXml(f.url) + "\" ");
			buffer.append("image=\"" + escapeXml(f.image) + "\" ");
			buffer.append("id=\"" + escapeXml(f.id) + "\" ");
			buffer.append("reward=\"" + f.reward + "\" ");
			buffer.append("click=\"" + f.click + "\" ");
			buffer.append("></Banner>");
			buffer.append("\n");
		}
		for (int i = 0; i < gInstalls.size(); i++) {
			FeatureInstall app = gInstalls.elementAt(i);
			buffer.append("<Install ");
			buffer.append("id=\"" + escapeXml(app.id) + "\" ");
			buffer.append("from=\"" + escapeXml(app.from) + "\" ");
			buffer.append("></Install>");
			buffer.append("\n");
		}
		Utils.saveFile(buffer.toString().getBytes(), SAVE_FEATURE_XML );
	}
	
	public void UpdateFeatureXML() {
		// Loading must come first so the merged state, or the default banners if the server file
		// fails to parse, is what gets saved.
		LoadFeatureXML(SERVER_FEATURE_XML);
		SaveFeatureXML();
	}

	public void FeatureClick(String id) {
		for (int i = 0; i < gBanners.size(); i++) {
			FeatureBanner b = gBanners.elementAt(i);
			if (b.id.equals(id)) {
				// Stamps every banner with this id; taking the max keeps a stored time that is
				// later than now.
				b.click = Math.max(Utils.time(0), b.click);
			}
		}
		SaveFeatureXML();
	}
}
