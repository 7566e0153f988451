package dalbelio.doodlegod_free.billing;

/**
 * Billing constants. The ordinals are the market's codes (ResponseCode.values()[code]).
 */
public class Consts {

	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED
	}

	public enum PurchaseState {
		PURCHASED
	}
}
