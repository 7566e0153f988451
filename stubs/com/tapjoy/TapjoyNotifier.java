// Stand-in for the Tapjoy SDK's points callback (an outside ad service, not rebuilt).
package com.tapjoy;

public interface TapjoyNotifier
{
	void getUpdatePoints(String currencyName, int pointTotal);

	void getUpdatePointsFailed(String error);
}
