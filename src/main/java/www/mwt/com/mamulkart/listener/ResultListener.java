/*
 * Generic callback delivering a result object with request code and operation id.
 */
package www.mwt.com.mamulkart.listener;

public interface ResultListener {

	    void onResult(int requestCode, int resultCode, Object result, String operationId);

	}
