package dalbelio.doodlegod_free.billing;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.android.vending.billing.Market;

/**
 * Sends billing requests to the market and passes its answers to the registered observer, on the
 * observer's Handler.
 */
public class BillingService extends Service {

	public class RequestPurchase {
		public String mProductId;

		RequestPurchase(String productId) {
			mProductId = productId;
		}
	}

	public class RestoreTransactions {
	}

	PurchaseObserver mObserver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public boolean checkBillingSupported() {
		boolean supported = Market.checkBillingSupported();
		return mObserver.mHandler.post(() -> mObserver.onBillingSupported(supported));
	}

	public boolean restoreTransactions() {
		Consts.ResponseCode code = Consts.ResponseCode.values()[Market.restoreTransactions()];
		return mObserver.mHandler.post(() -> mObserver.onRestoreTransactionsResponse(new RestoreTransactions(), code));
	}

	// The request is answered first; a paid one is followed by its PURCHASED state change.
	public boolean requestPurchase(String productId, String developerPayload) {
		RequestPurchase request = new RequestPurchase(productId);
		Consts.ResponseCode code = Consts.ResponseCode.values()[Market.requestPurchase(productId)];
		return mObserver.mHandler.post(() -> {
			mObserver.onRequestPurchaseResponse(request, code);
			if (code == Consts.ResponseCode.RESULT_OK)
				mObserver.onPurchaseStateChange(Consts.PurchaseState.PURCHASED, productId, 1,
						System.currentTimeMillis(), developerPayload);
		});
	}
}
