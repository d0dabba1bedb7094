/*
 * Opens the Razorpay checkout for one order as soon as the activity is created. onCreate reads the
 * order id extra, preloads Checkout with the application context and calls openCheckout. That
 * method sets the key and logo, builds the options JSON including the order id, and opens checkout
 * over this activity, which receives the result through PaymentResultListener.
 */
package www.mwt.com.mamulkart;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.newbiriyanicentre.app.R;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import org.json.JSONObject;

public class RazorPayActivity extends AppCompatActivity implements PaymentResultListener {
  /**
   * Read from the "orderId" intent extra and sent to checkout as the order_id option.
   */
  String orderId;
    private static final String logTag = RazorPayActivity.class.getSimpleName();
    public void openCheckout() {
        Checkout checkout = new Checkout();
        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
        checkout.setImage(R.drawable.app_logo_trans);

        try {
            // JSONObject.put can throw JSONException, which the catch below logs along with any
            // failure from checkout.open.
            JSONObject options = new JSONObject();
            options.put("name", "Sample Shop");
            options.put("description", "Reference No. #123456");
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("order_id", orderId);
            options.put("currency", "INR");
            options.put("amount", "100");
            options.put("prefill.name", "Alex Sample");
            options.put("prefill.contact", "9000000000");
            options.put("theme.color", "#6ab118");
            System.out.println(" Order id razor pay "+options.toString());
            // Checkout is opened with this activity as host, so onPaymentSuccess or onPaymentError
            // here receives the outcome.
            checkout.open(this, options);
        } catch (Exception e) {
            Log.e(logTag, "Error in starting Razorpay Checkout", e);
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {

    }

    @Override
    public void onPaymentError(int code, String description) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_razor_pay);
        orderId=getIntent().getStringExtra("orderId");
        // The preload runs before openCheckout within the same onCreate.
        Checkout.preload(getApplicationContext());
        openCheckout();
    }
}
