/*
 * Declares text search over products, listing all products, deleting all of them and bulk insert.
 */
package www.mwt.com.mamulkart.roomDB;

import java.util.List;

import www.mwt.com.mamulkart.model.Product;

public interface ProductDao {
    List<Product> findProducts(String searchTxt);

    List<Product> getAllProducts();

    void deleteAll();

    void insertAll(List<Product> list);
}
