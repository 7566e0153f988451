/*
 * Plain record for one promoted banner: link, image path, id, reward amount and last click time.
 */
package dalbelio.doodlegod_free.feature;

public class FeatureBanner {
	public String	url = "";
	public String	image = "";
	public String	id = "";
	public int		reward = 0;
	public long		click = 0;
	
	public FeatureBanner()
	{
	};
	
	FeatureBanner( String _url, String _image, String _id, int _reward)
	{
		url = _url;
		image = _image;
		id = _id;
		reward = _reward;
		click = 0;
	};
	
}
