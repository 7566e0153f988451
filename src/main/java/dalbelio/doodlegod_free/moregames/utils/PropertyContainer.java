package dalbelio.doodlegod_free.moregames.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Int-keyed string properties. Values are returned as the very references stored, since callers
 * compare some of them with ==.
 */
public class PropertyContainer {
	Map<Integer, String> mProps = new HashMap<Integer, String>();

	public void AddProperty(int id, String value) {
		mProps.put(id, value);
	}

	public String GetPropertyRef(int id) {
		return mProps.get(id);
	}

	public boolean HasProperty(int id) {
		return mProps.containsKey(id);
	}

	public void RemoveAllProps() {
		mProps.clear();
	}

	// Overwrites an existing property; a missing one is created only when bCreate is set.
	public void SetProperty(int id, String value, boolean bCreate) {
		if (bCreate || HasProperty(id))
			mProps.put(id, value);
	}
}
