/*
 * Shows a list of wallet transactions in a RecyclerView. onCreateView binds the views and applies
 * a shared-element transition name taken from the fragment arguments. On each resume, a new
 * adapter is built over the same list, and the list is refilled with a fixed set of eleven
 * entries: ten of type 1 and one of type 2, all with the same date and amount.
 */
package www.mwt.com.mamulkart.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.newbiriyanicentre.app.R;

import java.util.ArrayList;
import java.util.List;

import www.mwt.com.mamulkart.adapter.WalletTransactionAdapter;
import www.mwt.com.mamulkart.model.WalletTransaction;

public class WalletFragment extends Fragment {

    private RecyclerView recyclerView;

    private WalletTransactionAdapter adapter;

    /**
     * One list instance lasts for the fragment's lifetime. Every adapter created in setupRecycler
     * wraps it, so refilling the list and notifying the adapter updates the screen.
     */
    private List<WalletTransaction> transactions = new ArrayList<>();
    RelativeLayout walletLayout;
    /**
     * Taken from getActivity in onCreate. The adapter and the layout manager are built with it.
     */
    private Context context;


    private void bindViews(View view) {

        ProgressBar progressBar = view.findViewById(R.id.progress);
        recyclerView = view.findViewById(R.id.recycler_view);
        walletLayout = view.findViewById(R.id.relative_wallet);

        // The optional transitionName argument lets a shared-element transition match this layout.
        // Without arguments, the layout keeps the name it already has.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String expectedTransitionName = bundle.getString("transitionName");
            walletLayout.setTransitionName(expectedTransitionName);
        }
    }


    /**
     * Runs on every resume and replaces the layout manager and adapter before reloading. The
     * adapter must be set first, because loadTransactions calls notifyDataSetChanged on it.
     */
    private void setupRecycler() {

        adapter = new WalletTransactionAdapter(transactions, context);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        loadTransactions();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wallet_transaction_fragment, container, false);
        bindViews(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is built here rather than in onCreateView, so it is reloaded each time the
        // fragment returns to the foreground.
        setupRecycler();
    }

    /**
     * Each entry's type matches its label: 1 for an amount used on a purchase, 2 for the referral
     * credit.
     */
    private void loadTransactions() {

        // Cleared first so a reload on a later resume does not append duplicate rows.
        transactions.clear();

        WalletTransaction transaction = new WalletTransaction();
        transaction.setDateTime("27 Jan, 2018 12:10 PM");
        transaction.setOrderId("Used while purchase");
        transaction.setType(1);
        // The amount text is "Amount " followed by the rupees string resource and the number 240.
        // For example, with a resource of "₹" it reads "Amount ₹240". getResources needs the
        // fragment to be attached, which holds during onResume.
        transaction.setTotalPrice("Amount " +getResources().getString(R.string.rupees) + 240);
        transactions.add(transaction);

        // The variable is reassigned to a new object for each row, so every element in the list is
        // a distinct object.
        transaction = new WalletTransaction();
        transaction.setDateTime("27 Jan, 2018 12:10 PM");
        transaction.setOrderId("Used while purchase");
        transaction.setType(1);
        transaction.setTotalPrice("Amount " +getResources().getString(R.string.rupees) + 240);
        transactions.add(transaction);

        transaction = new WalletTransaction();
        transaction.setDateTime("27 Jan, 2018 12:10 PM");
        transaction.setOrderId("Earned for refferal");
        transaction.setType(2);
        transaction.setTotalPrice("Amount " +getResources().getString(R.string.rupees) + 240);
        transactions.add(transaction);

        transaction = new WalletTransaction();
        transaction.setDateTime("27 Jan, 2018 12:10 PM");
        transaction.setOrderId("Used while purchase");
        transaction.setType(1);
        transaction.setTotalPrice("Amount " +getResources().getString(R.string.rupees) + 240);
        transactions.add(transaction);

        transaction = new WalletTransaction();
        transaction.setDateTime("27 Jan, 2018 12:10 PM");
        transaction.setOrderId("Used while purchase");
        transaction.setType(1);
        transaction.setTotalPrice("Amount " +getResources().getString(R.string.rupees) + 240);
        transactions.add(transaction);

        transaction = new WalletTransaction();
        transaction.setDateTime("27 Jan, 2018 12:10 PM");
        transaction.setOrderId("Used while purchase");
        transaction.setType(1);
        transaction.setTotalPrice("Amount " +getResources().getString(R.string.rupees) + 240);
        transactions.add(transaction);

        transaction = new WalletTransaction();
        transaction.setDateTime("27 Jan, 2018 12:10 PM");
        transaction.setOrderId("Used while purchase");
        transaction.setType(1);
        transaction.setTotalPrice("Amount " +getResources().getString(R.string.rupees) + 240);
        transactions.add(transaction);

        transaction = new WalletTransaction();
        transaction.setDateTime("27 Jan, 2018 12:10 PM");
        transaction.setOrderId("Used while purchase");
        transaction.setType(1);
        transaction.setTotalPrice("Amount " +getResources().getString(R.string.rupees) + 240);
        transactions.add(transaction);

        transaction = new WalletTransaction();
        transaction.setDateTime("27 Jan, 2018 12:10 PM");
        transaction.setOrderId("Used while purchase");
        transaction.setType(1);
        transaction.setTotalPrice("Amount " +getResources().getString(R.string.rupees) + 240);
        transactions.add(transaction);

        transaction = new WalletTransaction();
        transaction.setDateTime("27 Jan, 2018 12:10 PM");
        transaction.setOrderId("Used while purchase");
        transaction.setType(1);
        transaction.setTotalPrice("Amount " +getResources().getString(R.string.rupees) + 240);
        transactions.add(transaction);

        transaction = new WalletTransaction();
        transaction.setDateTime("27 Jan, 2018 12:10 PM");
        transaction.setOrderId("Used while purchase");
        transaction.setType(1);
        transaction.setTotalPrice("Amount " +getResources().getString(R.string.rupees) + 240);
        transactions.add(transaction);

        // A single full refresh after all rows are added, since the whole list was cleared and
        // refilled.
        adapter.notifyDataSetChanged();
    }
}
