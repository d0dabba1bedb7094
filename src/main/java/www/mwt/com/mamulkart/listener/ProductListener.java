/*
 * Callbacks for updating a product in the cart or removing it.
 */
package www.mwt.com.mamulkart.listener;

import www.mwt.com.mamulkart.model.Product;

public interface ProductListener {

	    void updateCart(Product product);

	    void removeFromCart(Product product);
	}
