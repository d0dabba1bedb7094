/*
 * Callback for a yes/no choice identified by request and result codes.
 */
package www.mwt.com.mamulkart.listener;

public interface ConfirmListener {
	    void onConfirm(int requestCode, int resultCode, String opId);
	}
