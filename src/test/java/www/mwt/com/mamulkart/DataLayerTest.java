/*
 * Checks the data layer without UI: a Retrofit service from ServiceGenerator is run against the
 * shared mock web server, and the Room cart, delivery-fee, product and category DAOs are reached
 * through app.getDatabase(). Small builders (line, range, product, category) make rows that set
 * only the fields the queries use. Each test inserts rows, then reads them back through the DAO
 * queries and compares counts, sums and order. The schema test builds and closes its own
 * file-backed database, apart from the app's.
 */
package www.mwt.com.mamulkart;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import retrofit2.Response;

import www.mwt.com.mamulkart.model.Category;
import www.mwt.com.mamulkart.model.CreateOrderResponse;
import www.mwt.com.mamulkart.model.DeliveryCharge;
import www.mwt.com.mamulkart.model.OrderDetails;
import www.mwt.com.mamulkart.model.Product;
import www.mwt.com.mamulkart.network.MamulkartApi;
import www.mwt.com.mamulkart.network.ServiceGenerator;
import www.mwt.com.mamulkart.roomDB.AppDataBase;
import www.mwt.com.mamulkart.roomDB.CartDao;
import www.mwt.com.mamulkart.roomDB.DeliveryChargeDao;
import www.mwt.com.mamulkart.roomDB.ProductDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Job 16: the Gson converter behind ServiceGenerator, and the Room database with its DAOs. */
public class DataLayerTest extends AppTestBase {

    private static RequestBody orderBody() {
        // A new body on each call, holding an amount of 15000; only the server's answer differs
        // between the two calls.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{\"amount\":15000}");
    }

    @Test
    public void createOrdersReadsTheAnswerAndRejectsTrailingContent() throws Exception {
        // The first answer is a single JSON object; the second adds an empty object after it.
        server().enqueue(new MockResponse().setBody("{\"status\":200,\"data\":{\"id\":\"order_1\"}}"));
        server().enqueue(new MockResponse().setBody("{\"status\":200,\"data\":{\"id\":\"order_2\"}} {}"));
        MamulkartApi api = ServiceGenerator.createFunctionsService(MamulkartApi.class);

        Response<CreateOrderResponse> response = api.createOrders(orderBody()).execute();
        assertEquals(200, response.body().getStatus());
        assertEquals("order_1", response.body().getData().getId());

        // ServiceGenerator's Gson is strict, so its reader already refuses a second value
        // (MalformedJsonException) before the converter's own end-of-document check.
        try {
            api.createOrders(orderBody()).execute();
            fail("trailing content accepted");
        } catch (IOException expected) {
        }
        // The server is shared: leave no request behind for another test.
        server().takeRequest();
        server().takeRequest();
    }

    @Test
    public void schemaIsCreatedAndValidatedInAFileThatHoldsOtherTables() {
        // A file with a table already in it makes Room validate every table it creates.
        context.deleteDatabase("validate-db");
        // The file is deleted first so one left by an earlier run does not change what Room finds.
        SQLiteDatabase old = context.openOrCreateDatabase("validate-db", 0, null);
        old.execSQL("CREATE TABLE notes (n TEXT)");
        old.close();
        // allowMainThreadQueries lets the count run on the test thread. That first query opens the
        // file, which is when Room creates its tables next to notes and checks them.
        AppDataBase db = Room.databaseBuilder(context, AppDataBase.class, "validate-db").allowMainThreadQueries().build();
        assertEquals(0, db.cartDao().getCartCount());
        db.close();
    }

    private static OrderDetails line(String productId, int qty, Double total) {
        OrderDetails details = new OrderDetails();
        details.setPRODUCT_ID(productId);
        details.setREQUIRED_QTY(qty);
        details.setTOTAL_PRICE(total);
        // A fixed instant, so equals on the value read back shows the row keeps the exact
        // millisecond value.
        details.setDELIVERY_DATE(new Date(1700000000000L));
        return details;
    }

    @Test
    public void cartQueriesSumCountAndReplaceRows() {
        CartDao cart = app.getDatabase().cartDao();
        // An empty table gives null for the price sum but 0 for quantity and count, so callers of
        // getCartTotal must handle null.
        assertNull(cart.getCartTotal());
        assertEquals(0, cart.getTotalQuantity());
        assertEquals(0, cart.getCartCount());

        cart.insert(line("p1", 2, 100.0));
        cart.insert(line("p2", 3, 50.5));
        assertEquals(2, cart.getAllCartItems().size());
        assertEquals(2, cart.getCartCount());
        assertEquals(5, cart.getTotalQuantity());
        // 100.0 + 50.5 = 150.5, and 2 + 3 = 5 items.
        assertEquals(150.5, cart.getCartTotal(), 0.001);
        // An unknown product id gives null rather than an exception.
        assertNull(cart.getCartItemById("p9"));
        assertEquals(new Date(1700000000000L), cart.getCartItemById("p2").getDELIVERY_DATE());

        // ProductListActivity's update: the read-back row goes in again with a new quantity.
        OrderDetails row = cart.getByProductId("p1").get(0);
        row.setREQUIRED_QTY(4);
        row.setTOTAL_PRICE(200.0);
        // Inserting a row whose product id is already stored replaces it: the count stays 2 and
        // the total becomes 200 + 50.5 = 250.5.
        cart.insert(row);
        assertEquals(2, cart.getCartCount());
        assertEquals(4, cart.getCartItemById("p1").getREQUIRED_QTY());
        assertEquals(250.5, cart.getCartTotal(), 0.001);

        cart.delete(row);
        assertTrue(cart.getByProductId("p1").isEmpty());
        // After p1 is deleted only p2's 3 items remain.
        assertEquals(3, cart.getTotalQuantity());
        cart.clearCart();
        assertEquals(0, cart.getCartCount());
    }

    private static DeliveryCharge range(String id, double from, double to, double fee) {
        DeliveryCharge charge = new DeliveryCharge();
        charge.setId(id);
        charge.setFromAmount(from);
        charge.setToAmount(to);
        charge.setDeliveryFees(fee);
        return charge;
    }

    @Test
    public void deliveryFeeComesFromTheRangeHoldingTheAmountEdgesIncluded() {
        // The sample store's DELIVERY_FEES ranges.
        DeliveryChargeDao fees = app.getDatabase().deliveryChargeDao();
        // Two ranges: 0 to 499.99 at a fee of 30, and 500 to 10000000 free.
        fees.insertAll(new ArrayList<>(Arrays.asList(range("fee_small", 0, 499.99, 30), range("fee_free", 500, 10000000, 0))));
        assertEquals(30.0, fees.findDeliveryFee(0.0), 0);
        assertEquals(30.0, fees.findDeliveryFee(250.0), 0);
        // Both ends of a range match, so 499.99 still pays 30 and 500 is free.
        assertEquals(30.0, fees.findDeliveryFee(499.99), 0);
        assertEquals(0.0, fees.findDeliveryFee(500.0), 0);
        assertEquals(0.0, fees.findDeliveryFee(10000000.0), 0);
        // An amount above every range gives null rather than a fee.
        assertNull(fees.findDeliveryFee(10000000.5));
    }

    private static Product product(String id, String name, String desc, int priority) {
        Product product = new Product();
        product.setId(id);
        product.setPRODUCT_NAME(name);
        product.setPRODUCT_DESC(desc);
        product.setDISPLAY_PRIORITY(priority);
        return product;
    }

    private static List<String> names(List<Product> products) {
        List<String> names = new ArrayList<>();
        // Names are kept in list order, so the assertions check order as well as content.
        for (Product product : products) names.add(product.getPRODUCT_NAME());
        return names;
    }

    @Test
    public void productsAreSearchedByNameOrDescriptionInDisplayOrderAndKeepTheirLists() {
        ProductDao dao = app.getDatabase().productDao();
        Product rice = product("a", "Basmati Rice", "long grain", 2);
        // Five list fields are set on one product, to check below that each is stored and read
        // back unchanged.
        rice.setQTY_TYPE_LIST(Arrays.asList("1 kg", "5 kg"));
        rice.setPRICE_LIST(Arrays.asList(120.0, 560.5));
        rice.setWEIGHTAGE_LIST(Arrays.asList(1.0, 5.0));
        rice.setMRP_PRICE_LIST(Arrays.asList(130.0, 600.0));
        rice.setSEARCH_KEYWORDS(Arrays.asList("rice", "arisi"));
        dao.insertAll(Arrays.asList(rice, product("b", "Brown Sugar", "cane", 1),
                product("c", "Atta", "whole wheat, rice free", 2)));

        // Brown Sugar (priority 1) comes first, then the two priority-2 products in the order
        // Atta, Basmati Rice.
        assertEquals(Arrays.asList("Brown Sugar", "Atta", "Basmati Rice"), names(dao.getAllProducts()));
        // "rice" matches Basmati Rice by name and Atta by its description; Brown Sugar matches
        // neither.
        assertEquals(Arrays.asList("Atta", "Basmati Rice"), names(dao.findProducts("rice")));
        assertEquals(Arrays.asList("Brown Sugar"), names(dao.findProducts("cane")));

        // The lists are compared on a row returned by a search, so they have passed through their
        // stored form.
        Product stored = dao.findProducts("Basmati").get(0);
        assertEquals(rice.getQTY_TYPE_LIST(), stored.getQTY_TYPE_LIST());
        assertEquals(rice.getPRICE_LIST(), stored.getPRICE_LIST());
        assertEquals(rice.getWEIGHTAGE_LIST(), stored.getWEIGHTAGE_LIST());
        assertEquals(rice.getMRP_PRICE_LIST(), stored.getMRP_PRICE_LIST());
        assertEquals(rice.getSEARCH_KEYWORDS(), stored.getSEARCH_KEYWORDS());
    }

    private static Category category(String id, int status, int tabPos) {
        Category category = new Category();
        category.setId(id);
        category.setSTATUS(status);
        category.setTAB_POS(tabPos);
        return category;
    }

    @Test
    public void categoriesListsTheActiveOnesByTabPosition() {
        app.getDatabase().categoryDao().insertAll(new ArrayList<>(Arrays.asList(
                category("veg", 1, 3), category("old", 0, 1), category("fruit", 1, 2))));
        // "old" has status 0 and is left out; the rest come in TAB_POS order, fruit (2) before veg
        // (3).
        List<Category> categories = app.getDatabase().categoryDao().getAll();
        assertEquals(2, categories.size());
        assertEquals("fruit", categories.get(0).getId());
        assertEquals("veg", categories.get(1).getId());
    }
}
