/*
 * Lists the active products of one category, with a sub-category filter strip, a search box and
 * cart updates. onCreate reads the category id, name and store id extras, and initViews starts the
 * Firestore query before setupRecyclerViews creates the adapters. The query result replaces the
 * local product table. The shown list `products` is then always rebuilt from that table, either
 * filtered by selectedSubCategoryId in refreshProducts or matched by the search text through
 * findProducts. Product adapter callbacks (ProductListener) write cart rows through cartDao and
 * refresh the cart count text. Interest buttons record a per-category flag in prefs and a document
 * in Firestore.
 */
package www.mwt.com.mamulkart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.newbiriyanicentre.app.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.mwt.com.mamulkart.adapter.ProductAdapter;
import www.mwt.com.mamulkart.adapter.SubCategoryAdapter;
import www.mwt.com.mamulkart.listener.ProductListener;
import www.mwt.com.mamulkart.listener.ResultListener;
import www.mwt.com.mamulkart.service.ServiceLocator;
import www.mwt.com.mamulkart.util.AppUtils;
import www.mwt.com.mamulkart.model.FilterSubCategory;
import www.mwt.com.mamulkart.model.OrderDetails;
import www.mwt.com.mamulkart.model.Product;

/**
 * Shows the products of a category
 */
public class ProductListActivity extends AppCompatActivity implements ProductListener, ResultListener,View.OnClickListener {
    private ProductAdapter productAdapter;
    RecyclerView productRecyclerView, subCategoryRecyclerView;
    Context context;
    TextView cartCountText, openCartText, noInterestButton, interestButton, messageText;
    /**
     * Holds the id of the chosen sub-category. Null or "-1" means no filter. onResult sets it, and
     * opening or closing search resets it to "-1".
     */
    private String selectedSubCategoryId;
    LinearLayout messageLayout;
    /**
     * This same instance is handed to ProductAdapter, so refreshProducts and the search watcher
     * clear and refill it in place.
     */
    List<Product> products = new ArrayList<>();
    /**
     * Given to SubCategoryAdapter and scanned by updateSubCategorySelection to mark the chosen
     * entry.
     */
    List<FilterSubCategory> subCategories = new ArrayList<>();
    ProgressBar progressBar;
    SubCategoryAdapter subCategoryAdapter;
    private String categoryName, categoryId, storeId;
    /**
     * The count last written to the text view, compared in updateCartCount so the text is only
     * rewritten when the count changes.
     */
    int lastCartCount = 0;
    RelativeLayout transitionsContainer, cartLayout;
    ServiceLocator dataManager;

    private void setupRecyclerViews() {
        try {
            productAdapter = new ProductAdapter(products, dataManager, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            productRecyclerView.setLayoutManager(layoutManager);
            productRecyclerView.setNestedScrollingEnabled(false);
            // RecyclerView throws IllegalStateException when setHasStableIds is called on an
            // adapter that already has observers, so both calls come before setAdapter.
            productAdapter.setHasStableIds(true);
            productRecyclerView.setItemAnimator(new DefaultItemAnimator());
            productRecyclerView.setAdapter(productAdapter);
            subCategoryRecyclerView.setVisibility(View.VISIBLE);
            subCategoryRecyclerView.setHasFixedSize(true);
            subCategoryRecyclerView.setItemViewCacheSize(10);
            // Lays the sub-category chips out in a horizontal, non-reversed row.
            LinearLayoutManager subCategoryLayoutManager = new LinearLayoutManager(dataManager.getApp(), LinearLayoutManager.HORIZONTAL, false);
            subCategoryRecyclerView.setLayoutManager(subCategoryLayoutManager);
            subCategoryRecyclerView.setItemAnimator(new DefaultItemAnimator());
            subCategoryAdapter = new SubCategoryAdapter(dataManager.getApp(), subCategories, this);
            subCategoryAdapter.setHasStableIds(true);
            subCategoryRecyclerView.setAdapter(subCategoryAdapter);
        } catch (Exception e) {
            // Any failure while building either list is only reported as a toast, so the screen
            // stays open without a working list.
            Toast.makeText(context, "Error " + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns true when the app reports a network connection. Otherwise it shows a snackbar and
     * returns false, so callers skip their network work.
     */
    private boolean checkInternetConnection() {
        if (!dataManager.getApp().isNetworkConnected()) {
            Snackbar snackbar = Snackbar.make(transitionsContainer, "Enable internet connection", Snackbar.LENGTH_LONG);
            snackbar.setAction("Settings", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 1 is what onActivityResult checks to retry the product load
                    // when the user comes back from settings.
                    startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), 1);
                }
            });
            // The cart bar is hidden while the snackbar shows, and the posted runnable brings it
            // back after 4000 ms.
            cartLayout.setVisibility(View.GONE);
            snackbar.show();
            // A Handler built with no Looper uses the current thread's looper, here the main
            // thread, so the delayed runnable may touch views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    cartLayout.setVisibility(View.VISIBLE);
                }
            }, 4000);
            return false;
        } else
            return true;
    }

    private void loadProducts() {
        System.out.println(storeId+"-"+categoryId);
        progressBar.setVisibility(View.VISIBLE);
        System.out.println(categoryId + "-");
        // Matches this category, status 1 and the app's product type, ordered by display priority
        // and then by name. Firestore needs a composite index to combine these equality filters
        // with ordering on other fields.
        Query query = dataManager.getFirestore().collection("PRODUCT")
                .whereEqualTo("category_ID", categoryId)
                .whereEqualTo("status", 1).whereEqualTo("product_TYPE", AppUtils.PRODUCT_TYPE)
                .orderBy("display_PRIORITY", Query.Direction.ASCENDING).orderBy("product_NAME", Query.Direction.ASCENDING);
        // This local list shadows the field. The callback fills it only for the database write,
        // and the shown list is refilled later from the table.
        List<Product> products = new ArrayList<>();
        query.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(Task<QuerySnapshot> task) {
                if (task.isSuccessful()) {
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        Product product = document.toObject(Product.class);
                        // The document id is stored both as id and as PRODUCT_ID. Each fetched
                        // product also starts with quantity 0 and an updated price equal to its
                        // price.
                        product.setId(document.getId());
                        product.setPRODUCT_ID(document.getId());
                        product.setREQUIRED_QTY(0);
                        product.setUPDATED_PRICE(product.getPRICE());
                        products.add(product);
                        Log.d("MRP price", "" + product.getMRP_PRICE());
                    }
                    // An empty result empties the stored product table, so search finds no
                    // products of an earlier category, and shows the message layout instead.
                    if (products.size() == 0) {
                        dataManager.getDatabase().productDao().deleteAll();
                        showCategoryStatus();
                        messageLayout.setVisibility(View.VISIBLE);
                    } else {
                        // Deleting before inserting drops the rows of any earlier category, so the
                        // table holds exactly this query's products.
                        dataManager.getDatabase().productDao().deleteAll();
                        dataManager.getDatabase().productDao().insertAll(products);
                        messageLayout.setVisibility(View.GONE);
                        // Reads back the table just written, applying the current sub-category
                        // filter.
                        refreshProducts();
                    }
                    progressBar.setVisibility(View.GONE);
                } else {
                    // Logs the failure to Crashlytics, and the toast appends the exception text to
                    // the message.
                    Crashlytics.logException(task.getException());
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(ProductListActivity.this, "Something went wrong. Please try again." + "\nError " + task.getException(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Binds every view, hooks up the three clickable texts and starts the product load.
     * progressBar and messageLayout must be bound before loadProducts, since its callback uses
     * them.
     */
    private void initViews() {
        messageText = findViewById(R.id.msg);
        cartCountText = findViewById(R.id.tvCount);
        openCartText = findViewById(R.id.tvOpenCart);
        interestButton = findViewById(R.id.tv_btn_intrest);
        noInterestButton = findViewById(R.id.tv_btn_No);
        messageLayout = findViewById(R.id.layoutMsg);
        productRecyclerView = findViewById(R.id.recycler_view);
        subCategoryRecyclerView = findViewById(R.id.rvSubCategory);
        transitionsContainer = findViewById(R.id.mTransitionsContainer);
        cartLayout = findViewById(R.id.layoutCart);
        interestButton.setOnClickListener(this);
        noInterestButton.setOnClickListener(this);
        openCartText.setOnClickListener(this);
        progressBar = findViewById(R.id.progress);
        // The query is started before the adapters exist. Firestore delivers the result later on
        // the main thread, by which time setupRecyclerViews has created productAdapter for
        // refreshProducts.
        loadProducts();
        setupRecyclerViews();
    }

    private void setupListeners() {
        TextView tv = findViewById(R.id.tv_title);
        tv.setText(categoryName);

        ImageView imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        final ImageView imgSearch = findViewById(R.id.imgSearch);
        final ImageView imgClose = findViewById(R.id.imgClose);
        final EditText edSearch = findViewById(R.id.edSearch);
        final RelativeLayout rlTitle = findViewById(R.id.rlTitle);
        final RelativeLayout rlSearch = findViewById(R.id.rlSearch);


        // Entering search hides the sub-category strip and resets the filter to "-1", so the full
        // stored table is shown until text is typed.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlTitle.setVisibility(View.GONE);
                rlSearch.setVisibility(View.VISIBLE);
                edSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_FORCED opens the keyboard for the newly focused search field.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY);
                selectedSubCategoryId = "-1";
                subCategoryRecyclerView.setVisibility(View.GONE);
                refreshProducts();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty box, close leaves search mode and restores the strip with no
                // selection. With text present it only clears the box, which fires onTextChanged
                // with length 0 and shows the full list again. A second tap then leaves search
                // mode.
                if (edSearch.getText().toString().equals("")) {
                    rlTitle.setVisibility(View.VISIBLE);
                    rlSearch.setVisibility(View.GONE);
                    edSearch.setText("");
                    subCategoryRecyclerView.setVisibility(View.VISIBLE);
                    selectedSubCategoryId = "-1";
                    updateSubCategorySelection();
                    refreshProducts();

                } else {
                    edSearch.setText("");
                }
            }
        });

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed text replaces the shown list with the DAO's findProducts matches. Clearing
                // the text falls back to refreshProducts, whose filter is "-1" while searching.
                if (s.length() != 0) {
                    products.clear();
                    List<Product> productList = dataManager.getDatabase().productDao().findProducts(s.toString());
                    products.addAll(productList);
                    productAdapter.notifyDataSetChanged();
                } else
                    refreshProducts();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Marks each sub-category as clicked exactly when its id equals selectedSubCategoryId, so at
     * most the matching entries are highlighted, then redraws the strip.
     */
    private void updateSubCategorySelection() {
        for (FilterSubCategory category : subCategories) {
            category.setClicked(category.getSUB_CATEGORY_ID().equals(selectedSubCategoryId));
        }
        subCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the shown list with the rows in the local product table, only those of the selected
     * subcategory while one is selected.
     */
    private void refreshProducts() {
        products.clear();
        List<Product> productList = dataManager.getDatabase().productDao().getAllProducts();
        for (Product product : productList) {
            // For example, with "S2" selected only rows whose SUB_CATEGORY_ID is "S2" are kept,
            // while null or "-1" keeps every row.
            if (selectedSubCategoryId == null || selectedSubCategoryId.equals("-1") || selectedSubCategoryId.equals(product.getSUB_CATEGORY_ID()))
                products.add(product);
        }
        productAdapter.notifyDataSetChanged();
        System.out.println("Issues 101 product size " + products.size());
        // Jumps back to the top so a newly filtered list is not shown partway down.
        productRecyclerView.scrollToPosition(0);
    }

    /**
     * Chooses the message shown when a category has no products. After either interest button sets
     * the prefs flag for this category name, the buttons are hidden and the launch-soon text is
     * shown instead.
     */
    private void showCategoryStatus() {
        if (dataManager.getPrefs().getFlag(categoryName)) {
            messageText.setText(categoryName + " category will launch soon based on customers feedbacks. Thank you for your patience.");
            interestButton.setVisibility(View.GONE);
            noInterestButton.setVisibility(View.GONE);
        } else {
            interestButton.setVisibility(View.VISIBLE);
            noInterestButton.setVisibility(View.VISIBLE);
            messageText.setText("Are you interested to buy " + categoryName);
        }
    }

    private void saveInterest(String userId, String categoryName, boolean yesNo) {
        Map<String, Object> saveIntrest = new HashMap<>();
        saveIntrest.put("USER_ID", userId);
        saveIntrest.put("NAME", dataManager.getPrefs().getName());
        saveIntrest.put("INTREST", yesNo);
        saveIntrest.put("category", categoryName);
        saveIntrest.put("updatedOn", new Date());
        dataManager.getFirestore().collection("INTRESTS").document().set(saveIntrest);
        System.out.println("Interst cicked");
    }

    /**
     * Reads the cart row count from the local database. For example, going from 2 to 3 sets "3
     * item added" and stores 3. A count of 0 always shows "Your cart is empty".
     */
    public void updateCartCount() {
        int count = dataManager.getDatabase().cartDao().getCartCount();
        if (count != lastCartCount) {
            cartCountText.setText(count + " item added");
            lastCartCount = count;
        }
        if (count == 0) {
            cartCountText.setText("Your cart is empty");
            lastCartCount = count;
        } else
            cartCountText.setVisibility(View.VISIBLE);

    }

    /**
     * Called by SubCategoryAdapter with the tapped entry as data. The cast requires a
     * FilterSubCategory, and id, position and message are ignored.
     */
    @Override
    public void onResult(int id, int position, Object data, String message) {
        FilterSubCategory category = ((FilterSubCategory) data);
        selectedSubCategoryId = category.getSUB_CATEGORY_ID();
        updateSubCategorySelection();
        refreshProducts();
    }


    @Override
    public void removeFromCart(Product product) {
        // Expects at least one cart row for this product id: get(0) on an empty result throws
        // IndexOutOfBoundsException. Only the first matching row is deleted.
        OrderDetails details = dataManager.getDatabase().cartDao().getByProductId(product.getId()).get(0);
        dataManager.getDatabase().cartDao().delete(details);
        updateCartCount();
    }

    /**
     * Stores the product's current quantity and updated price in the cart table. An existing row
     * is deleted and then reinserted with its new total, quantity and price, keeping its other
     * fields. With no existing row, a new one is built from the product's details.
     */
    @Override
    public void updateCart(Product product) {
        OrderDetails details;
        List<OrderDetails> detailsList = dataManager.getDatabase().cartDao().getByProductId(product.getId());
        if (detailsList.size() > 0) {
            details = detailsList.get(0);
            dataManager.getDatabase().cartDao().delete(details);
            // TOTAL_PRICE takes the product's UPDATED_PRICE as set by the adapter, for example 80
            // when two items of price 40 are chosen with quantity 2.
            details.setTOTAL_PRICE(product.getUPDATED_PRICE());
            details.setREQUIRED_QTY(product.getREQUIRED_QTY());
            details.setPRODUCT_PRICE(product.getPRICE());
        } else {
            details = new OrderDetails();
            details.setTOTAL_PRICE(product.getUPDATED_PRICE());
            details.setREQUIRED_QTY(product.getREQUIRED_QTY());
            details.setPRODUCT_ID(product.getId());
            details.setPRODUCT_IMAGE(product.getPRODUCT_IMG());
            details.setPRODUCT_NAME(product.getPRODUCT_NAME());
            details.setPRODUCT_PRICE(product.getPRICE());
            details.setPRODUCT_DESC(product.getPRODUCT_DESC());
            details.setCategoryId(product.getCATEGORY_ID());
        }
        dataManager.getDatabase().cartDao().insert(details);
        updateCartCount();
        // Records when the cart was last changed, as an AppUtils timestamp in prefs.
        dataManager.getPrefs().setCartAddedDt(AppUtils.getTimestamp());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("cart back " + requestCode + "-" + resultCode);
        // Only the return from wireless settings (request 1) matters, and the result code is
        // ignored. The connection is checked again before reloading.
        if (requestCode == 1) {
            if (checkInternetConnection())
                loadProducts();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_intrest:
                saveInterest(dataManager.getPrefs().getUserId(), categoryName, true);
                dataManager.getPrefs().saveFlag(categoryName, true);
                showCategoryStatus();
                break;
            case R.id.tv_btn_No:
                saveInterest(dataManager.getPrefs().getUserId(), categoryName, false);
                dataManager.getPrefs().saveFlag(categoryName, true);
                showCategoryStatus();
                break;
            case R.id.tvOpenCart:
                if (checkInternetConnection()) {
                    // Opening the cart needs a connection, and this screen is finished so back
                    // navigation from the cart does not return here.
                    startActivity(new Intent(this, MainCartActivity.class));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        context = this;
        categoryId = getIntent().getStringExtra("id");
        categoryName = getIntent().getStringExtra("category");
        storeId = getIntent().getStringExtra("storeId");
        // Must be set before initViews, because loadProducts uses it immediately.
        dataManager = ServiceLocator.getInstance(this.getApplication());
        initViews();
        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on resume picks up cart changes made in other screens, including on the first
        // resume after onCreate.
        updateCartCount();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }
}
