// Stand-in for the OpenFeint achievements SDK (an outside sign-in service, not rebuilt): an unlock
// is answered at once as a new unlock.
package com.openfeint.api.resource;

public class Achievement
{
	public final String resourceID;

	public Achievement(String id)
	{
		resourceID = id;
	}

	public void unlock(UnlockCB cb)
	{
		cb.onSuccess(true);
	}

	public static abstract class UnlockCB
	{
		public abstract void onSuccess(boolean newUnlock);

		public void onFailure(String exceptionMessage)
		{
		}
	}
}
