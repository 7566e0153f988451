// Stand-in for the Tapjoy SDK (an outside ad service, not rebuilt): it keeps the player's points
// total and answers getTapPoints through the notifier; the offer wall shows nothing.
package com.tapjoy;

public class TapjoyConnect
{
	static TapjoyConnect s_instance = new TapjoyConnect();
	public int m_pointTotal;

	public static TapjoyConnect getTapjoyConnectInstance()
	{
		return s_instance;
	}

	public void showOffers()
	{
	}

	public void getTapPoints(TapjoyNotifier notifier)
	{
		notifier.getUpdatePoints("points", m_pointTotal);
	}
}
