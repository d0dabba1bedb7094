/*
 * Shows a bottom-sheet dialog that checks a typed promo code against Firestore in three chained
 * asynchronous steps. fetchPromoCode finds an active code with status 1 and that exact text.
 * verifyPromoUsage then looks for any order of the current user that already used the code's id.
 * validatePromoDate last checks that today lies strictly between the code's start and end dates.
 * Only a code passing all three reaches the listener, with request code 1. Any failure stops the
 * chain, hides the progress bar and shows a message. The close button reports request code 2 with
 * no code.
 */
package www.mwt.com.mamulkart.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.newbiriyanicentre.app.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Date;

import www.mwt.com.mamulkart.listener.PromoCodeListener;
import www.mwt.com.mamulkart.model.PromoCode;
import www.mwt.com.mamulkart.service.ServiceLocator;

public class PromoCodeDialogFragment extends BottomSheetDialogFragment {

    EditText promoEditText;
    ProgressBar progressBar;
    TextView messageText;
    Button applyButton;

    PromoCodeListener listener;
    String title;
    ServiceLocator locator;

    public PromoCodeDialogFragment(String title, ServiceLocator locator, PromoCodeListener listener) {
        this.title = title;
        this.locator = locator;
        this.listener = listener;
    }

    // The framework re-creates a shown dialog (after rotation or a restart) through this one.
    public PromoCodeDialogFragment() {
    }

    /**
     * Set to 2 when the code was already used and to 3 when no active code matched.
     */
    int state;
    /**
     * Trimmed text of the edit field, captured when Apply is pressed and read by fetchPromoCode.
     */
    String promoCode;

    /**
     * Filled by fetchPromoCode before verifyPromoUsage runs, then handed to the date check.
     */
    PromoCode promoCodeModel = null;

    private void verifyPromoUsage(String promoId) {

        // Queries the ORDER subcollection of the current user's document for orders whose
        // promo_CODE_ID equals the code's document id.
        locator.getFirestore().collection("USER").document(locator.getPrefs().getUserId()).collection("ORDER")
                .whereEqualTo("promo_CODE_ID",promoId).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {

                    // Any matching order means the code was already used, so the date check is
                    // skipped.
                    if(task.getResult().size()>0){
                        for (QueryDocumentSnapshot document : task.getResult()) {
                            progressBar.setVisibility(View.GONE);
                            state = 2;
                            messageText.setText("You already used this promo code. Please use some other promo code");
                        }
                    }else{
                        // The chain goes on to the date check only when the user has no earlier
                        // order with this code.
                        validatePromoDate(promoCodeModel);
                    }

                } else {
                    Log.d("TAG", "Error getting documents: ", task.getException());
                    progressBar.setVisibility(View.GONE);
                    messageText.setText("Something went wrong. Please try again.");
                }
            }
        });
    }

    private void validatePromoDate(PromoCode promoCode) {
        System.out.println("promo issues veryfy");
        Date today = new Date();

        // Both bounds are exclusive, so a code counts as expired at exactly its start or end
        // instant. For a ten-day range, a moment on the fifth day passes, while any moment after
        // the end fails.
        if (today.after(promoCode.getFromDate()) && today.before(promoCode.getToDate())) {

            // The progress bar and message are left as they were. The listener receives the model
            // with its id set and an empty message.
            listener.onPromoApplied(1, promoCode, "");

        } else {

            progressBar.setVisibility(View.GONE);
            messageText.setText("Promo code is expired");
        }
    }

    private void fetchPromoCode() {
        System.out.println("promo issues  1 "+promoCode);
        // Matching is on the exact code text and status 1. An inactive code, or text in different
        // letter case, ends up as "Invalid Promo code".
        locator.getFirestore().collection("PROMO_CODE").whereEqualTo("promoCode", promoCode)
                .whereEqualTo("status", 1).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    if(task.getResult().size()>0){

                        for (QueryDocumentSnapshot document : task.getResult()) {
                            // The document id is copied into the model; it is also the value the
                            // usage query compares with.
                            promoCodeModel = document.toObject(PromoCode.class);
                            promoCodeModel.setId(document.getId());
                            verifyPromoUsage(document.getId());
                        }
                    }else{

                        progressBar.setVisibility(View.GONE);
                        state = 3;
                        messageText.setText("Invalid Promo code");

                    }

                } else {
                    Log.d("TAG", "Error getting documents: ", task.getException());
                    progressBar.setVisibility(View.GONE);
                    messageText.setText("Something went wrong. Please try again.");
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-created without its title, store and listener: closed, the user opens it again.
        if (listener == null)
            dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_apply_promo_code, container, false);

        progressBar = (ProgressBar) view.findViewById(R.id.progress);

        messageText = (TextView) view.findViewById(R.id.tvMsg);
        promoEditText = (EditText) view.findViewById(R.id.edPromoCode);

        applyButton = (Button) view.findViewById(R.id.btnApply);
        applyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Empty input shows a field error and starts no query. Input made only of spaces
                // passes this check and is then trimmed to empty text.
                if (!TextUtils.isEmpty(promoEditText.getText().toString())) {

                    progressBar.setVisibility(View.VISIBLE);
                    messageText.setText("Please wait...");
                    messageText.setVisibility(View.VISIBLE);
                    promoCode = promoEditText.getText().toString().trim();
                    fetchPromoCode();
                    // Clears any error left by an earlier empty attempt.
                    promoEditText.setError(null);
                } else {
                    promoEditText.setError("Enter promo code");
                }
            }
        });


        TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvTitle.setText(this.title);

        ImageButton btnClose = (ImageButton) view.findViewById(R.id.imgCancel);
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Request code 2, with a null code and null message, reports that the dialog was
                // closed.
                listener.onPromoApplied(2, null, null);
            }
        });

        return view;
    }
}
