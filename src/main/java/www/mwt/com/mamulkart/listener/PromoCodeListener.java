/*
 * Receives a promo code dialog's outcome together with its request code.
 */
package www.mwt.com.mamulkart.listener;

import www.mwt.com.mamulkart.model.PromoCode;

public interface PromoCodeListener {

	    void onPromoApplied(int requestCode, PromoCode promoCode, String message);

	}
