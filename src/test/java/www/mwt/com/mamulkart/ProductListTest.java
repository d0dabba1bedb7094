/*
 * Robolectric tests for ProductListActivity, opened with a category id, a name and a store id. The
 * tests read rows by their food-name text and tap the add, plus and minus buttons to check the
 * Room cart. They also cover the search box, subcategory chips, the interest question shown for a
 * category with no products, and the network check before the cart opens. Loaded products are also
 * saved to the local product table. Answers to the interest question go to the INTRESTS
 * collection, which interests() reads back.
 */
package www.mwt.com.mamulkart;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.newbiriyanicentre.app.R;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import www.mwt.com.mamulkart.model.FilterSubCategory;
import www.mwt.com.mamulkart.model.OrderDetails;
import www.mwt.com.mamulkart.model.Product;
import www.mwt.com.mamulkart.roomDB.CartDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product list, opened the way a category tile opens it (CategoryAdapter's three extras),
 * over the sample store: category "1" (Biryani) has three products on sale, "3" (Desserts) none.
 */
public class ProductListTest extends AppTestBase {

    private ProductListActivity open(String id, String name) {
        // Every open signs in first, so a user id and name exist when an interest answer is
        // stored.
        signInWithName("Asha");
        return start(ProductListActivity.class, new Intent(context, ProductListActivity.class)
                .putExtra("id", id).putExtra("category", name).putExtra("storeId", "1"));
    }

    /** The product names the list shows, top to bottom. */
    private List<String> shown(ProductListActivity activity) {
        // Reads the adapter's count and each row's tv_food_name, so the result reflects the
        // filtered list after a search or a chip tap.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(activity, i), R.id.tv_food_name));
        }
        return names;
    }

    private void tap(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }

    private List<Map<String, Object>> interests() {
        // Collects the data of every INTRESTS document in no fixed order. The tests index it only
        // when a single answer exists.
        List<Map<String, Object>> answers = new ArrayList<>();
        for (DocumentSnapshot document : documents("INTRESTS").values()) answers.add(document.getData());
        return answers;
    }

    @Test
    public void productsAppearAndAddPlusMinusChangeTheCart() {
        ProductListActivity activity = open("1", "Biryani");
        // Rows keep the store's order, and the same order is saved to the local product table.
        assertEquals(Arrays.asList("Chicken Biryani", "Mutton Biryani", "Egg Biryani"), shown(activity));
        List<String> stored = new ArrayList<>();
        for (Product product : app.getDatabase().productDao().getAllProducts()) stored.add(product.getId());
        assertEquals(Arrays.asList("prod_chicken_biryani", "prod_mutton_biryani", "prod_egg_biryani"), stored);
        assertEquals("₹180.00", text(row(activity, 0), R.id.tv_price));

        CartDao cart = app.getDatabase().cartDao();
        // The first add creates a cart line with quantity 1 and a total equal to the 180 price.
        // The counter then reads 1 item added.
        tap(row(activity, 0), R.id.btn_add_to_cart);
        OrderDetails line = cart.getByProductId("prod_chicken_biryani").get(0);
        assertEquals(1, line.getREQUIRED_QTY());
        assertEquals(180.0, line.getTOTAL_PRICE(), 0);
        assertEquals("Chicken Biryani", line.getPRODUCT_NAME());
        assertEquals("1 item added", text(activity, R.id.tvCount));

        // Plus raises the same line to quantity 2, total 2 * 180 = 360. The cart still counts one
        // line, not two.
        tap(row(activity, 0), R.id.btn_add);
        line = cart.getByProductId("prod_chicken_biryani").get(0);
        assertEquals(2, line.getREQUIRED_QTY());
        assertEquals(360.0, line.getTOTAL_PRICE(), 0);
        assertEquals("2", text(row(activity, 0), R.id.tv_qty));
        assertEquals("₹360.00", text(row(activity, 0), R.id.tv_price));
        assertEquals(1, cart.getCartCount());

        // Minus at quantity 2 gives 1. Minus at quantity 1 removes the line, empties the cart and
        // brings back the add button.
        tap(row(activity, 0), R.id.btn_sub);
        assertEquals(1, cart.getByProductId("prod_chicken_biryani").get(0).getREQUIRED_QTY());
        tap(row(activity, 0), R.id.btn_sub);
        assertEquals(0, cart.getCartCount());
        assertEquals("Your cart is empty", text(activity, R.id.tvCount));
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.btn_add_to_cart).getVisibility());
    }

    @Test
    public void aProductInTheCartShowsItsQuantityWhenTheListOpensAgain() {
        ProductListActivity first = open("1", "Biryani");
        // Mutton at row 1 goes to quantity 2. The 500.0 cart total below implies 250 each.
        tap(row(first, 1), R.id.btn_add_to_cart);
        tap(row(first, 1), R.id.btn_add);

        // A fresh activity reads the cart from Room, so the row shows quantity 2 with the plus and
        // minus controls instead of the add button.
        ProductListActivity again = open("1", "Biryani");
        View mutton = row(again, 1);
        assertEquals("2", text(mutton, R.id.tv_qty));
        assertEquals(View.VISIBLE, mutton.findViewById(R.id.layout_add_cart).getVisibility());
        assertEquals(View.GONE, mutton.findViewById(R.id.btn_add_to_cart).getVisibility());
        assertEquals("1 item added", text(again, R.id.tvCount));
        assertEquals(500.0, app.getDatabase().cartDao().getCartTotal(), 0);
    }

    @Test
    public void searchNarrowsTheListByNameOrDescription() {
        ProductListActivity activity = open("1", "Biryani");
        // Mutton is carted first, so the filtered list reuses a row that showed the carted state.
        // That row must then drop that state.
        tap(row(activity, 1), R.id.btn_add_to_cart);
        activity.findViewById(R.id.imgSearch).performClick();
        idle();
        EditText search = activity.findViewById(R.id.edSearch);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlSearch).getVisibility());

        search.setText("mutton");
        assertEquals(Arrays.asList("Mutton Biryani"), shown(activity));
        // Egg Biryani is found though its name lacks two eggs, so search looks at more than the
        // name.
        search.setText("two eggs");
        assertEquals(Arrays.asList("Egg Biryani"), shown(activity));
        // the row showed the carted Mutton Biryani just before
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.btn_add_to_cart).getVisibility());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.layout_add_cart).getVisibility());
        search.setText("pizza");
        assertTrue(shown(activity).isEmpty());
        // An empty query restores all three rows.
        search.setText("");
        assertEquals(3, shown(activity).size());
    }

    @Test
    public void aSubcategoryChipShowsOnlyItsProducts() {
        // The egg product is moved to subcategory egg in Firestore before the list loads.
        FirebaseFirestore.getInstance().collection("PRODUCT").document("prod_egg_biryani").update("sub_CATEGORY_ID", "egg");
        ProductListActivity activity = open("1", "Biryani");
        FilterSubCategory egg = new FilterSubCategory();
        egg.setSUB_CATEGORY_ID("egg");
        egg.setSUB_CATEGORY("Egg");
        // The chip is added by hand to the activity's list and adapter. The chip list is then
        // measured and laid out at 1080x200 so a view holder exists at position 0 to tap.
        activity.subCategories.add(egg);
        activity.subCategoryAdapter.notifyDataSetChanged();
        RecyclerView chips = activity.findViewById(R.id.rvSubCategory);
        chips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chips.layout(0, 0, 1080, 200);
        // Tapping the chip marks it clicked and filters the list to that subcategory.
        tap(chips.findViewHolderForAdapterPosition(0).itemView, R.id.layout);
        assertTrue(egg.isClicked());
        assertEquals(Arrays.asList("Egg Biryani"), shown(activity));
    }

    @Test
    public void anEmptyCategoryAsksInterestAndStoresTheAnswer() {
        // Opening Biryani first fills the local product table. The Desserts search below must not
        // find those rows.
        open("1", "Biryani");
        ProductListActivity activity = open("3", "Desserts");
        View screen = activity.getWindow().getDecorView();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutMsg).getVisibility());
        assertEquals("Are you interested to buy Desserts", text(screen, R.id.msg));
        // Showing the question writes nothing.
        assertTrue(interests().isEmpty());
        // no product of the Biryani list opened before is found here
        activity.findViewById(R.id.imgSearch).performClick();
        ((EditText) activity.findViewById(R.id.edSearch)).setText("Biryani");
        assertTrue(shown(activity).isEmpty());

        // Yes stores one answer with the user id, name, true and the category, sets the category's
        // prefs flag, hides the button and changes the message.
        tap(screen, R.id.tv_btn_intrest);
        Map<String, Object> answer = interests().get(0);
        assertEquals(prefs().getUserId(), answer.get("USER_ID"));
        assertEquals("Asha", answer.get("NAME"));
        assertEquals(true, answer.get("INTREST"));
        assertEquals("Desserts", answer.get("category"));
        assertTrue(prefs().getFlag("Desserts"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_btn_intrest).getVisibility());
        assertTrue(text(screen, R.id.msg).startsWith("Desserts category will launch soon"));
    }

    @Test
    public void noThanksIsStoredAndTheQuestionIsNotAskedAgain() {
        ProductListActivity activity = open("3", "Desserts");
        // No stores an INTREST of false and sets the same flag.
        tap(activity.getWindow().getDecorView(), R.id.tv_btn_No);
        assertEquals(false, interests().get(0).get("INTREST"));
        assertTrue(prefs().getFlag("Desserts"));

        // With the flag set, reopening shows the launch-soon message with neither button, and no
        // second answer is stored.
        ProductListActivity again = open("3", "Desserts");
        assertEquals(View.VISIBLE, again.findViewById(R.id.layoutMsg).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_btn_intrest).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.tv_btn_No).getVisibility());
        assertTrue(text(again, R.id.msg).contains("launch soon"));
        assertEquals(1, interests().size());
    }

    @Test
    public void openCartStartsTheCartOnlyWhenOnline() {
        ProductListActivity activity = open("1", "Biryani");
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // The active network is saved so it can be put back after the offline check.
        NetworkInfo network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        // With no active network, tapping open cart starts nothing, leaves the cart layout hidden
        // and keeps the list open.
        tap(activity.getWindow().getDecorView(), R.id.tvOpenCart);
        assertNull(nextStarted(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.layoutCart).getVisibility());
        assertFalse(activity.isFinishing());

        shadowOf(manager).setActiveNetworkInfo(network);
        // Once online again, the tap starts MainCartActivity and finishes the list.
        tap(activity.getWindow().getDecorView(), R.id.tvOpenCart);
        assertEquals(MainCartActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
