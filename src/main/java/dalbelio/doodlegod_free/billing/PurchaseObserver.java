/*
 * Base class for billing callbacks, with one abstract method for each market answer.
 * BillingService posts every call to the Handler given here, so the callbacks run on that
 * Handler's thread.
 */
package dalbelio.doodlegod_free.billing;

import android.app.Activity;
import android.os.Handler;

/**
 * Receives the market's answers; BillingService calls these on the observer's Handler.
 */
public abstract class PurchaseObserver {

	/**
	 * Package-private so that BillingService in the same package can post to it.
	 */
	Handler mHandler;

	public PurchaseObserver(Activity activity, Handler handler) {
		mHandler = handler;
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState,
			String itemId, int quantity, long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
			Consts.ResponseCode responseCode);
}
