/*
 * Turns an XML file into lists of FeatureBanner and FeatureInstall objects. parse pulls events
 * from XMLParser. A banner or install start tag, matched without regard to case, creates the
 * current object and copies its known attributes into the shared string fields. The matching end
 * tag writes those fields into the object and adds it to its vector. The getters return null until
 * parse has run.
 */
package dalbelio.doodlegod_free.xmlparser;

import java.util.Vector;

import dalbelio.doodlegod_free.feature.FeatureBanner;
import dalbelio.doodlegod_free.feature.FeatureInstall;

public class LevelObjectParser {
	private Vector <FeatureBanner> m_featureBanners = null;
	private Vector <FeatureInstall> m_featureInstalls = null;
	
	private FeatureBanner m_currBanner = null;
	private FeatureInstall m_currInstall = null;
	
	private StringBuilder builder;
	
	private String m_currTag;
	
	/**
	 * These fields are not reset between elements, so an attribute missing from one element keeps
	 * the value read from an earlier one; banners and installs share id.
	 */
	private String url;
	private String image;
	private String click;
	private String reward;
	private String id;
	//for install
	static final String From = "from";
	private String from;
	
	static final String Url = "url";
	static final String Image = "image";
	static final String Click = "click";
	static final String Reward = "reward";
	static final String Id = "id";
	static final String Banner =  "banner";
	static final String Install =  "install";
	
	public LevelObjectParser() { 
	}
	
	public Vector <FeatureBanner> getFeatureBanners() {
		return m_featureBanners;
	}
	
	public Vector <FeatureInstall> getFeatureInstalls() {
		return m_featureInstalls;
	}
	
	public void parse(String path) {
		// Each call starts fresh vectors, discarding the results of an earlier parse.
		m_featureBanners = new Vector <FeatureBanner>();
		m_featureInstalls = new Vector <FeatureInstall>();
		builder = new StringBuilder();
		
		boolean doJob = true;
		
		XMLParser myparser = new XMLParser();
		// initParser does not open the file. If the file is missing, the first read fails,
		// nextEvent returns END_DOCUMENT at once and both vectors stay empty.
		myparser.initParser(path);
		int event;
		try {
			while(doJob){
				event = myparser.nextEvent();
				switch (event) {
				case XMLParser.END_TEG:
					// For a self-closing tag such as <banner .../>, XMLParser also reports
					// END_TEG, with the name popped from its tag stack.
					String name = myparser.m_tagNameS;
					if(name.toLowerCase().equals(Banner)) {
						if(m_currBanner != null) {
							try {
								m_currBanner.url = url;
								m_currBanner.id = id;
								m_currBanner.image = image;
								// If click or reward is absent or not a number, the parse throws
								// and the exception is ignored. For example, click="abc" leaves
								// url, id and image set but reward not, and the banner is still
								// added.
								m_currBanner.click = Long.parseLong(click);
								m_currBanner.reward = Integer.parseInt(reward);
							} catch (Exception e) {
							}
							m_featureBanners.add(m_currBanner);
						}
						
						m_currBanner = null;
					}
					else if(name.toLowerCase().equals(Install)) {
						if(m_currInstall != null) {
							m_currInstall.id = id;
							m_currInstall.from = from;
							m_featureInstalls.add(m_currInstall);
						}
						
						m_currInstall = null;
					}
					break;
				case XMLParser.START_TEG:
					name = myparser.m_tagNameS;
					if(name.toLowerCase().equals(Banner)) {
						m_currBanner = new FeatureBanner();
						int atribCount = myparser.m_attr.size();
						for(int i=0; i<atribCount; i++) {
							String atrName = myparser.getAttributeName(i).toLowerCase();
							String atrVal = myparser.getAttributeValue(i);
							if(atrName.equals(Url)) {
								url = atrVal;
							}
							else if(atrName.equals(Image)) {
								image = atrVal;
							}
							else if(atrName.equals(Id)) {
								id = atrVal;
							} else if(atrName.equals(Reward)) {
								reward = atrVal;
							} else if(atrName.equals(Click)) {
								click = atrVal;
							}
						}
					} else if(name.toLowerCase().equals(Install)) {
						m_currInstall = new FeatureInstall();
						int atribCount = myparser.m_attr.size();
						for(int i=0; i<atribCount; i++) {
							String atrName = myparser.getAttributeName(i).toLowerCase();
							String atrVal = myparser.getAttributeValue(i);
							if(atrName.equals(Id)) {
								id = atrVal;
							} else if(atrName.equals(From)) {
								from = atrVal;
							}
						}
					}
					break;
				case XMLParser.TEXT:
					break;
				case XMLParser.END_DOCUMENT:
					doJob = false;
					break;
				}
			}
			
		} catch (Exception e1) {
			e1.printStackTrace();
		}		
	}
}
