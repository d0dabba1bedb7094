/*
 * Stores Category objects in the SQLite table category through Room and reads the active ones
 * back. The constructor prepares an insert adapter that maps twelve Category fields to positional
 * parameters, plus a shared statement that empties the table. insertAll and clear run these inside
 * a transaction, and getAll queries rows with status 1 ordered by TAB_POS and rebuilds each
 * Category through its setters. Dates are stored as epoch-millisecond longs via DateConverter and
 * booleans as 1 or 0, with null fields kept as SQL NULL. Each public method first asserts it is
 * not inside a suspending transaction.
 */
package www.mwt.com.mamulkart.roomDB;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import www.mwt.com.mamulkart.model.Category;

public final class CategoryDaoImpl implements CategoryDao {
    /**
     * Database that every statement, query and transaction here runs against; the same instance is
     * handed to each adapter and shared statement so they compile against it.
     */
    private final RoomDatabase __db;
    /**
     * Reused by insertAll; Room compiles the INSERT from createQuery and calls bind once for each
     * entity in the list.
     */
    private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;
    /**
     * Shared by all calls to clear; each call must acquire it and release it afterwards so the
     * compiled statement can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfClear;

    public CategoryDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Category category) {
                if (category.getCATEGORY() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, category.getCATEGORY());
                }
                if (category.getCATEGORY_IMAGE() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, category.getCATEGORY_IMAGE());
                }
                if (category.getDELIVERY_DAYS() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, category.getDELIVERY_DAYS());
                }
                if (category.getCATEGORY_ID() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, category.getCATEGORY_ID());
                }
                // STATUS has no null branch; getAll reads it back with getInt and filters on it
                // being 1, so only rows stored with status 1 are returned.
                statement.bindLong(5, category.getSTATUS());
                if (category.getCART() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, category.getCART());
                }
                if (category.getSTORE_ID() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, category.getSTORE_ID());
                }
                statement.bindLong(8, category.getTAB_POS());
                // The Date is stored as milliseconds since the epoch, so a Date at 1000 ms becomes
                // 1000; a null date gives a null Long and so a NULL column.
                Long timestamp = DateConverter.toTimestamp(category.getCREATED_DATE());
                if (timestamp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, timestamp.longValue());
                }
                Long timestamp2 = DateConverter.toTimestamp(category.getUPDATED_DATE());
                if (timestamp2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, timestamp2.longValue());
                }
                // Stored as 1 for true and 0 for false; getAll treats any nonzero value as true.
                statement.bindLong(11, category.isVeg() ? 1L : 0L);
                if (category.getId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, category.getId());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing row on a unique key
                // replaces it rather than failing the insert, so writing the same key twice keeps
                // the later values.
                return "INSERT OR REPLACE INTO `category` (`CATEGORY`,`CATEGORY_IMAGE`,`DELIVERY_DAYS`,`CATEGORY_ID`,`STATUS`,`CART`,`STORE_ID`,`TAB_POS`,`CREATED_DATE`,`UPDATED_DATE`,`isVeg`,`Id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletion and update adapters are built but not kept.
        new EntityDeletionOrUpdateAdapter<Category>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Category category) {
                if (category.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, category.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `category` WHERE `Id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<Category>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Category category) {
                if (category.getCATEGORY() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, category.getCATEGORY());
                }
                if (category.getCATEGORY_IMAGE() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, category.getCATEGORY_IMAGE());
                }
                if (category.getDELIVERY_DAYS() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, category.getDELIVERY_DAYS());
                }
                if (category.getCATEGORY_ID() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, category.getCATEGORY_ID());
                }
                statement.bindLong(5, category.getSTATUS());
                if (category.getCART() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, category.getCART());
                }
                if (category.getSTORE_ID() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, category.getSTORE_ID());
                }
                statement.bindLong(8, category.getTAB_POS());
                Long timestamp = DateConverter.toTimestamp(category.getCREATED_DATE());
                if (timestamp == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, timestamp.longValue());
                }
                Long timestamp2 = DateConverter.toTimestamp(category.getUPDATED_DATE());
                if (timestamp2 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, timestamp2.longValue());
                }
                statement.bindLong(11, category.isVeg() ? 1L : 0L);
                if (category.getId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, category.getId());
                }
                // Id again for the WHERE clause
                if (category.getId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, category.getId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `category` SET `CATEGORY` = ?,`CATEGORY_IMAGE` = ?,`DELIVERY_DAYS` = ?,`CATEGORY_ID` = ?,`STATUS` = ?,`CART` = ?,`STORE_ID` = ?,`TAB_POS` = ?,`CREATED_DATE` = ?,`UPDATED_DATE` = ?,`isVeg` = ?,`Id` = ? WHERE `Id` = ?";
            }
        };
        // Takes no parameters, so one compiled statement can serve every clear call.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM category";
            }
        };
    }

    /**
     * Removes every row, including rows whose status is not 1. setTransactionSuccessful() is reached only if the delete
     * did not throw. endTransaction() and the hand-back of the statement run in every case.
     */
    @Override
    public void clear() {
        // Room throws here if the calling code is inside a suspending transaction, so clear must
        // be called from ordinary blocking code.
        this.__db.assertNotSuspendingTransaction();
        // Acquired before beginTransaction; the finally block hands it back even when the delete
        // throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(statement);
        }
    }

    /**
     * The whole list is written between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only if every row went in
     * without throwing.
     */
    @Override
    public void insertAll(ArrayList<Category> categories) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Each entity is bound and executed in list order; an empty list writes nothing and
            // still commits. If the list holds two categories with the same unique key, the second
            // replaces the first because of OR REPLACE.
            this.__insertionAdapterOfCategory.insert(categories);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<Category> getAll() {
        // Takes no arguments. Only rows with status exactly 1 are read, and they come back by
        // TAB_POS ascending: stored TAB_POS values 3, 1, 2 return in the order 1, 2, 3.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select * FROM category where status==1 ORDER BY TAB_POS ASC", 0);
        this.__db.assertNotSuspendingTransaction();
        // The false flag skips Room's in-memory copy of the cursor, and null supplies no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column positions are looked up by name once before the loop, so the column order of
            // Select * does not matter; a missing column throws instead of reading the wrong
            // field.
            int indexOfCategory = CursorUtil.getColumnIndexOrThrow(cursor, "CATEGORY");
            int indexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(cursor, "CATEGORY_IMAGE");
            int indexOfDeliveryDays = CursorUtil.getColumnIndexOrThrow(cursor, "DELIVERY_DAYS");
            int indexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "CATEGORY_ID");
            int indexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "STATUS");
            int indexOfCart = CursorUtil.getColumnIndexOrThrow(cursor, "CART");
            int indexOfStoreId = CursorUtil.getColumnIndexOrThrow(cursor, "STORE_ID");
            int indexOfTabPos = CursorUtil.getColumnIndexOrThrow(cursor, "TAB_POS");
            int indexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "CREATED_DATE");
            int indexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(cursor, "UPDATED_DATE");
            int indexOfIsVeg = CursorUtil.getColumnIndexOrThrow(cursor, "isVeg");
            int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            // Sized from the row count so the list does not grow while rows are added.
            ArrayList<Category> categories = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Category category = new Category();
                category.setCATEGORY(cursor.getString(indexOfCategory));
                category.setCATEGORY_IMAGE(cursor.getString(indexOfCategoryImage));
                category.setDELIVERY_DAYS(cursor.getString(indexOfDeliveryDays));
                category.setCATEGORY_ID(cursor.getString(indexOfCategoryId));
                category.setSTATUS(cursor.getInt(indexOfStatus));
                category.setCART(cursor.getString(indexOfCart));
                category.setSTORE_ID(cursor.getString(indexOfStoreId));
                category.setTAB_POS(cursor.getInt(indexOfTabPos));
                // isNull is checked before getLong so a NULL date reaches DateConverter as null
                // and stays null, instead of being read as a number.
                category.setCREATED_DATE(DateConverter.fromTimestamp(cursor.isNull(indexOfCreatedDate) ? null : Long.valueOf(cursor.getLong(indexOfCreatedDate))));
                category.setUPDATED_DATE(DateConverter.fromTimestamp(cursor.isNull(indexOfUpdatedDate) ? null : Long.valueOf(cursor.getLong(indexOfUpdatedDate))));
                category.setVeg(cursor.getInt(indexOfIsVeg) != 0);
                category.setId(cursor.getString(indexOfId));
                categories.add(category);
            }
            return categories;
        } finally {
            // Runs on every exit, including an exception while mapping rows, closing the cursor
            // and returning the query object to Room's pool.
            cursor.close();
            query.release();
        }
    }
}
