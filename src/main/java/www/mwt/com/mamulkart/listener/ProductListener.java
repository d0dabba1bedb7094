package www.mwt.com.mamulkart.listener;

import www.mwt.com.mamulkart.model.Product;

public interface ProductListener {

	    void onProductAdded(Product product);

	    void onProductRemoved(Product product);
	}
