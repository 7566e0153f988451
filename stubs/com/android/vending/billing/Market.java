// Stands in for the Android Market's in-app billing service (v1), which can't be had. It answers
// unpaid: billing is supported, nothing is restored, and every purchase is answered
// RESULT_USER_CANCELED. Only test code may set `paid`; then purchases are answered RESULT_OK
// (and BillingService reports their PURCHASED state change).
package com.android.vending.billing;

public class Market {

	// For tests only: when true, purchases are paid.
	public static boolean paid = false;

	public static boolean checkBillingSupported() {
		return true;
	}

	// Response codes: 0 RESULT_OK, 1 RESULT_USER_CANCELED.
	public static int restoreTransactions() {
		return 0;
	}

	public static int requestPurchase(String productId) {
		return paid ? 0 : 1;
	}
}
