package dalbelio.doodlegod_free.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.forcas.engine.util.Debug;

/**
 * Owns the BillingService and registers the game's purchase observer with it; answers arrive on
 * the main Looper.
 */
public class DalbeLioBilling {

	public BillingService mBillingService = new BillingService();
	Activity m_activity;

	public DalbeLioBilling(Activity activity) {
		m_activity = activity;
		mBillingService.mObserver = new DalbeLioPurchaseObserver(activity, this,
				new Handler(Looper.getMainLooper()));
		mBillingService.checkBillingSupported();
	}

	// Restores the transactions once, until the observer marks the database initialised.
	public void restoreDatabase() {
		if (!m_activity.getPreferences(Context.MODE_PRIVATE).getBoolean("db_initialized", false))
			mBillingService.restoreTransactions();
	}

	public void logProductActivity(String product, String activity) {
		Debug.i(product + ": " + activity);
	}
}
