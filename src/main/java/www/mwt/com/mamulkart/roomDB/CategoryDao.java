/*
 * Declares three operations over Category items: clear, getAll returning a list, and insertAll
 * taking an ArrayList.
 */
package www.mwt.com.mamulkart.roomDB;

import java.util.ArrayList;
import java.util.List;

import www.mwt.com.mamulkart.model.Category;

public interface CategoryDao {
    void clear();

    List<Category> getAll();

    void insertAll(ArrayList<Category> categories);
}
