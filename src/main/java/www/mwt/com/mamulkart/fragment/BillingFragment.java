/*
 * Shows the delivery-address step of the cart flow and gates the move to payment on having an
 * address. A live Firestore listener on the user's USER document turns each snapshot into a User
 * and hands it to showAddress, which fills or hides the address block and sets addressSelected.
 * The payment button reads that flag, so payment is reachable only after a snapshot with a saved
 * address has arrived. The host must be a MainCartActivity, whose appData supplies Firestore and
 * the prefs that hold the user id, the route and the saved delivery address.
 */
package www.mwt.com.mamulkart.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.newbiriyanicentre.app.R;

import java.util.ArrayList;

import www.mwt.com.mamulkart.LocateAddressActivity;
import www.mwt.com.mamulkart.MainCartActivity;
import www.mwt.com.mamulkart.listener.MarkerListener;
import www.mwt.com.mamulkart.model.User;
import www.mwt.com.mamulkart.util.AppUtils;

public class BillingFragment extends Fragment implements MarkerListener {
    Context context;
    MainCartActivity cartActivity;
    View rootView;
    String logTag = "BillingFragment";
    TextView cartButton;
    TextView paymentButton;
    TextView addAddressButton;
    LinearLayout addressDetailsLayout;
    /**
     * Latest User from the snapshot listener. It is null until the first snapshot, after a
     * listener error, or when the document does not exist.
     */
    User user = null;
    /**
     * Written only by showAddress. The payment click handler refuses to continue while it is
     * false.
     */
    boolean addressSelected = false;
    /**
     * Assigned in loadUser so the listener can be detached later.
     */
    ListenerRegistration userListener;

    public BillingFragment() {
        new ArrayList<>();
    }

    public static BillingFragment newInstance() {
        return new BillingFragment();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Casts the host activity, so attaching to any other activity throws ClassCastException
        // here. All later clicks and data access go through this reference.
        cartActivity = (MainCartActivity)this.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.billing_fragment, container, false);
        // Views and click handlers must be set before loadUser, because its snapshot callback
        // calls showAddress, which writes to these fields.
        bindViews(rootView);
        setClickListeners();
        loadUser();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // The USER listener that onCreateView started stops with the view.
    @Override
    public void onDestroyView() {
        userListener.remove();
        super.onDestroyView();
    }

    private void bindViews(View rootView) {
        cartButton = rootView.findViewById(R.id.tv_btn_cart);
        paymentButton = rootView.findViewById(R.id.tv_btn_payment);
        addAddressButton = rootView.findViewById(R.id.tvAdd);
        TextView tvSlotMsg = rootView.findViewById(R.id.tvSlotMsg);
        TextView selSlot = rootView.findViewById(R.id.edSlot);
        this.addressDetailsLayout = rootView.findViewById(R.id.layout_address_details);
        AppUtils.getInstance();

        this.addAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is read back from this activity. An address change reaches this screen
                // only through the USER snapshot listener.
                Intent in = new Intent(BillingFragment.this.cartActivity, LocateAddressActivity.class);
                BillingFragment.this.startActivity(in);
            }
        });
    }

    /**
     * Fills the address block from user and sets addressSelected, which the payment button checks;
     * without an address it is cleared again.
     * The same address, location and contact are then stored in prefs.
     */
    private void showAddress() {
        System.out.println("Add address ");
        // An ADDRESS1 of "NDF" marks a user without a saved delivery address
        if(this.user != null && !this.user.getADDRESS1().equals("NDF")) {
            this.addressSelected = true;
            this.addressDetailsLayout.setVisibility(View.VISIBLE);
            ((TextView)this.rootView.findViewById(R.id.tvMsg)).setVisibility(View.GONE);
            // The label switches between Change and Add, so the one click handler serves both
            // cases.
            this.addAddressButton.setText("Change");
            ((TextView)this.rootView.findViewById(R.id.tvContactDetails)).setText(this.user.getDELIVERY_NAME() + " " + this.user.getDELIVERY_CONTACT_NO());
            ((TextView)this.rootView.findViewById(R.id.tvAddress1)).setText(this.user.getFLAT_NO() + ", " + this.user.getADDRESS1() + "-" + this.user.getPINCODE());
            TextView landmarkView;
            // An empty landmark shows a fixed placeholder text, but the raw empty value is still
            // what gets saved to prefs below.
            if(this.user.getLANDMARK().equals("")) {
                landmarkView = (TextView)this.rootView.findViewById(R.id.tvAddress2);
                String landmark = "Landmark not given";
                landmarkView.setText(landmark);
            } else {
                landmarkView = (TextView)this.rootView.findViewById(R.id.tvAddress2);
                String landmark = this.user.getLANDMARK();
                landmarkView.setText(landmark);
            }

            // Runs on every snapshot that has an address, so prefs always follow the latest local
            // or server value, including the LOCATION coordinates.
            this.cartActivity.appData.getPrefs().saveDeliveryAddress(this.user.getFLAT_NO(), this.user.getADDRESS1(), this.user.getLANDMARK(), this.user.getPINCODE(), this.user.getLOCATION().getLatitude(), this.user.getLOCATION().getLongitude(), this.user.getDELIVERY_NAME(), this.user.getDELIVERY_CONTACT_NO());
        } else {
            System.out.println("Add address NDF");
            // Clearing the flag means that a later snapshot without an address blocks payment
            // again.
            this.addressSelected = false;
            this.addressDetailsLayout.setVisibility(View.GONE);
            ((TextView)this.rootView.findViewById(R.id.tvMsg)).setVisibility(View.VISIBLE);
            this.addAddressButton.setText("Add");
        }

    }

    private void loadUser() {
        EventListener<DocumentSnapshot> firestoreListener = new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                // On a listener error the user is dropped but showAddress is not called, so the
                // screen and addressSelected keep their previous state.
                if(e != null) {
                    BillingFragment.this.user = null;
                } else {
                    // hasPendingWrites is true when the snapshot includes local changes not yet
                    // confirmed by the server. The label is used only in the debug log.
                    String source = snapshot != null && snapshot.getMetadata().hasPendingWrites()?"Local":"Server";
                    if(snapshot != null && snapshot.exists()) {
                        Log.d(BillingFragment.this.logTag, source + " data1: " + snapshot.getData());
                        BillingFragment.this.user = snapshot.toObject(User.class);
                        // The route is copied to prefs only when present, so a stored route
                        // survives a document that has none.
                        if(BillingFragment.this.user.getRoute() != null) {
                            BillingFragment.this.cartActivity.appData.getPrefs().setRoute(BillingFragment.this.user.getRoute());
                        }
                    } else {
                        BillingFragment.this.user = null;
                        Log.d(BillingFragment.this.logTag, source + " data2: null");
                    }

                    BillingFragment.this.showAddress();
                }
            }
        };
        // The document id is the user id from prefs. The listener fires once with the current
        // state and again on every later change until it is removed.
        userListener = this.cartActivity.appData.getFirestore().collection("USER").document(this.cartActivity.appData.getPrefs().getUserId()).addSnapshotListener(firestoreListener);
    }

    private void setClickListeners() {
        this.cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BillingFragment.this.cartActivity.showScreen(13, 14);
            }
        });
        this.paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Payment is gated on addressSelected, and only showAddress sets that flag.
                if(!BillingFragment.this.addressSelected) {
                    Toast.makeText(BillingFragment.this.context, "Please add the delivery location", Toast.LENGTH_LONG).show();
                } else {
                    BillingFragment.this.cartActivity.showScreen(15, 14);
                }

            }
        });
    }
}
