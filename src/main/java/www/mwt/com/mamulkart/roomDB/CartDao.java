/*
 * Declares cart operations on OrderDetails rows: insert, delete, lookups, totals, counts and
 * clearing; CartDaoImpl implements it and AppDataBase_Impl.cartDao() supplies it.
 */
package www.mwt.com.mamulkart.roomDB;

import java.util.List;

import www.mwt.com.mamulkart.model.OrderDetails;

public interface CartDao {
    void delete(OrderDetails orderDetails);

    void insert(OrderDetails orderDetails);

    List<OrderDetails> getAllCartItems();

    OrderDetails getCartItemById(String id);

    Double getCartTotal();

    void clearCart();

    int getCartCount();

    List<OrderDetails> getByProductId(String productId);

    int getTotalQuantity();
}
