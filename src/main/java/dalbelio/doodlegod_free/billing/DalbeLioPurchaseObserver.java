/*
 * Receives in-app billing callbacks and turns them into game actions for two product ids, a
 * donation and a hint pack. When billing is supported it asks the billing wrapper to restore its
 * transaction database; otherwise it shows dialog 2. Purchase-state changes are logged through the
 * same wrapper, and only a PURCHASED state grants the reward for a known id. Purchase-request
 * results either log the sent request or report a cancel or failure to Flurry, ending the donation
 * flow when the product was the donation. A successful restore sets a preference flag marking the
 * database as initialized.
 */
package dalbelio.doodlegod_free.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.flurry.android.FlurryAgent;

import dalbelio.doodlegod_free.MyGame;

import org.forcas.engine.util.Debug;

public class DalbeLioPurchaseObserver extends PurchaseObserver {

	/**
	 * Product ids matched against the item ids that billing callbacks report; any other id gets
	 * logged but never rewarded.
	 */
	public static String IN_APP_DONATE = "donate_3";
	public static String IN_APP_HINTS_1 = "hints_1";

	Activity m_activity;
	DalbeLioBilling m_billing;

	public DalbeLioPurchaseObserver(Activity activity,
			DalbeLioBilling billingService, Handler handler) {
		super(activity, handler);
		m_activity = activity;
		m_billing = billingService;
	}

	@Override
	public void onBillingSupported(boolean supported) {
		Debug.i("supported: " + supported);
		if (supported) {
			m_billing.restoreDatabase();
		} else {
			m_activity.showDialog(2);
		}
	}

	@Override
	public void onPurchaseStateChange(Consts.PurchaseState purchaseState,
			String itemId, int quantity, long purchaseTime,
			String developerPayload) {
		Debug.i("onPurchaseStateChange() itemId: " + itemId + " "
				+ purchaseState);

		// The payload is added to the activity log on a tab-indented second line only when the
		// request carried one.
		if (developerPayload == null) {
			m_billing.logProductActivity(itemId, purchaseState.toString());
		} else {
			m_billing.logProductActivity(itemId, purchaseState + "\n\t"
					+ developerPayload);
		}

		// States other than PURCHASED are only logged here, so nothing is granted for them.
		if (purchaseState == Consts.PurchaseState.PURCHASED) {
			Debug.i("******************");
			Debug.i("PurchaseState.PURCHASED");
			Debug.i("itemId");
			if (IN_APP_DONATE.equals(itemId)) {
				MyGame.getInstance().successDonate();
			} else if (IN_APP_HINTS_1.equals(itemId)) {
				MyGame.getInstance().m_config.AwardInApp();
			}
		}
	}



	@Override
	public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode) {
		Debug.i("onRequestPurchaseResponse: request: " + request);
		Debug.i(request.mProductId + ": " + responseCode);
		if (responseCode == Consts.ResponseCode.RESULT_OK) {
			Debug.i("purchase was successfully sent to server");
			m_billing.logProductActivity(request.mProductId,
					"sending purchase request");

		} else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
			Debug.i("user canceled purchase");
			// Cancel and failure both call stopProcessDonate for the donation, so the game leaves
			// its donation flow whichever way the request ends.
			if (request != null) {
				if (request.mProductId.equals(IN_APP_DONATE)) {					
					FlurryAgent.logEvent("DonateCancel");
					MyGame.getInstance().stopProcessDonate();
				}else if (request.mProductId.equals(IN_APP_HINTS_1)) {
					FlurryAgent.logEvent("BuyExtraHintsCancel");
				}
			}
		} else {
			Debug.i("purchase failed");
			if (request != null) {
				if (request.mProductId.equals(IN_APP_DONATE)) {
					FlurryAgent.logEvent("DonateFailed");
					MyGame.getInstance().stopProcessDonate();
				}else if (request.mProductId.equals(IN_APP_HINTS_1)) {
					FlurryAgent.logEvent("BuyExtraHintsFailed");
				}
			}
		}
		
		
	}

	@Override
	public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
			Consts.ResponseCode responseCode) {
		if (responseCode == Consts.ResponseCode.RESULT_OK) {
			Debug.i("completed RestoreTransactions request");
			// Mark the transaction database as initialized.
			SharedPreferences prefs = m_activity.getPreferences(Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = prefs.edit();
			edit.putBoolean("db_initialized", true);
			// commit writes the flag synchronously before this callback returns.
			edit.commit();
		} else {
			Debug.i("RestoreTransactions error: " + responseCode);
		}
	}
}
