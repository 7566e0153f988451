/*
 * Plain record for one installed app: its id and origin.
 */
package dalbelio.doodlegod_free.feature;

public class FeatureInstall {
	public String id = "";
	public String from = "";

	public FeatureInstall() {
	};

	FeatureInstall(String _id, String _from) {
		id = _id;
		from = _from;
	};
}
