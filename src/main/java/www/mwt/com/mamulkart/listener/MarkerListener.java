/*
 * Declares an interface with no methods; implementing it requires nothing.
 */
package www.mwt.com.mamulkart.listener;

public interface MarkerListener {
	}
