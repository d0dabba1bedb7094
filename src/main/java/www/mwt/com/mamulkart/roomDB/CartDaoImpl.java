/*
 * Reads and writes the cart table of the Room database, one OrderDetails item per row. Writes use
 * three helpers built once in the constructor and reused by every call: an insertion adapter, a
 * deletion adapter keyed on ROW_COUNT, and a shared clear-all statement. Each read acquires a
 * pooled RoomSQLiteQuery, binds any product argument and runs it through DBUtil.query. It then
 * maps cursor columns onto OrderDetails setters and closes the cursor and releases the query in
 * finally. The aggregate reads return one value computed in SQL: a row count, a quantity sum or a
 * price sum. DELIVERY_DATE is stored as a Long timestamp and passes through DateConverter in both
 * directions.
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

import www.mwt.com.mamulkart.model.OrderDetails;

/**
 * Cart table access. Every write below makes one adapter or statement call after beginTransaction(). It calls setTransactionSuccessful()
 * only if that call returns, and calls endTransaction() in finally. So a throw skips setTransactionSuccessful() but still reaches endTransaction().
 */
public final class CartDaoImpl implements CartDao {
    /**
     * The database that every method opens transactions on and queries through. The adapters and
     * the clear statement are tied to this same instance in the constructor.
     */
    private final RoomDatabase database;
    /**
     * Used by insert. It is the only place rows are written.
     */
    private final EntityInsertionAdapter<OrderDetails> insertionAdapter;
    /**
     * Used by delete. It matches rows on ROW_COUNT alone.
     */
    private final EntityDeletionOrUpdateAdapter<OrderDetails> deletionAdapter;
    /**
     * Deletes every row. clearCart borrows it with acquire and hands it back with release, so the
     * same statement object can serve later calls.
     */
    private final SharedSQLiteStatement clearStatement;

    /**
     * Builds the adapters and the shared statement once. Each supplies its SQL from createQuery
     * and, where that SQL has placeholders, fills them in bind. The database passed in must be the
     * one holding the cart table, since every statement is bound to it.
     */
    public CartDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<OrderDetails>(database) {

            @Override
            public String createQuery() {
                // nullif(?, 0) turns a ROW_COUNT of 0 into NULL, so an item whose ROW_COUNT is
                // still 0 writes NULL to that column, while a ROW_COUNT of 7 is written as 7. OR
                // REPLACE means a clash on a uniqueness constraint removes the existing row and
                // writes this one instead of failing the insert.
                return "INSERT OR REPLACE INTO `cart` (`ROW_COUNT`,`ORDER_ID`,`ORDER_PRODUCT_ID`,`PRODUCT_ID`,`PRODUCT_NAME`,`PRODUCT_DESC`,`PRODUCT_IMAGE`,`PINCODE`,`REQUIRED_QTY`,`SELECTED_QTY_TYPE`,`SELECTED_QTY_TYPE_ITEM`,`UNIT_TYPE`,`REQUIRED_WEIGHT`,`categoryId`,`STATUS`,`COST_PRICE`,`PRODUCT_PRICE`,`TOTAL_PRICE`,`STORE_ID`,`DELIVERY_DATE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills positions 1 to 20 in the same order as the column list in createQuery. Adding,
            // removing or reordering a column means changing the SQL text and these positions
            // together, and the read methods' column lookups as well.
            @Override
            public void bind(SupportSQLiteStatement statement, OrderDetails value) {
                // Position 1 feeds the nullif above, so a 0 bound here is the value that becomes
                // NULL. ROW_COUNT, REQUIRED_QTY, SELECTED_QTY_TYPE, UNIT_TYPE and STATUS are bound
                // with no null check, unlike the string and Double fields.
                statement.bindLong(1, value.getROW_COUNT());
                // Each nullable field follows the same pattern. A null getter result goes through
                // bindNull, which is the call that stores SQL NULL, and any other value goes
                // through the typed bind.
                if (value.getORDER_ID() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getORDER_ID());
                }
                if (value.getORDER_PRODUCT_ID() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getORDER_PRODUCT_ID());
                }
                if (value.getPRODUCT_ID() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPRODUCT_ID());
                }
                if (value.getPRODUCT_NAME() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPRODUCT_NAME());
                }
                if (value.getPRODUCT_DESC() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPRODUCT_DESC());
                }
                if (value.getPRODUCT_IMAGE() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getPRODUCT_IMAGE());
                }
                if (value.getPINCODE() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getPINCODE());
                }
                statement.bindLong(9, value.getREQUIRED_QTY());
                statement.bindLong(10, value.getSELECTED_QTY_TYPE());
                if (value.getSELECTED_QTY_TYPE_ITEM() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getSELECTED_QTY_TYPE_ITEM());
                }
                statement.bindLong(12, value.getUNIT_TYPE());
                // REQUIRED_WEIGHT and the three price fields are nullable numbers written with
                // bindDouble, so fractional values such as 1.5 or 249.75 are kept as they are.
                if (value.getREQUIRED_WEIGHT() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, value.getREQUIRED_WEIGHT());
                }
                if (value.getCategoryId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getCategoryId());
                }
                statement.bindLong(15, value.getSTATUS());
                if (value.getCOST_PRICE() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, value.getCOST_PRICE());
                }
                if (value.getPRODUCT_PRICE() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindDouble(17, value.getPRODUCT_PRICE());
                }
                if (value.getTOTAL_PRICE() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindDouble(18, value.getTOTAL_PRICE());
                }
                if (value.getSTORE_ID() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getSTORE_ID());
                }
                // DateConverter.toTimestamp gives the Long stored in DELIVERY_DATE. A null result
                // leaves the column NULL, and the read methods hand that NULL back to
                // DateConverter.fromTimestamp.
                Long _tmp = DateConverter.toTimestamp(value.getDELIVERY_DATE());
                if (_tmp == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _tmp);
                }
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<OrderDetails>(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM `cart` WHERE `ROW_COUNT` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OrderDetails value) {
                // Worked example: an item with ROW_COUNT 5 deletes the row whose ROW_COUNT is 5,
                // whatever the item's other fields hold. If no row has 5, nothing is deleted and
                // no error is raised.
                statement.bindLong(1, value.getROW_COUNT());
            }
        };
        new EntityDeletionOrUpdateAdapter<OrderDetails>(database) {

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `cart` SET `ROW_COUNT` = ?,`ORDER_ID` = ?,`ORDER_PRODUCT_ID` = ?,`PRODUCT_ID` = ?,`PRODUCT_NAME` = ?,`PRODUCT_DESC` = ?,`PRODUCT_IMAGE` = ?,`PINCODE` = ?,`REQUIRED_QTY` = ?,`SELECTED_QTY_TYPE` = ?,`SELECTED_QTY_TYPE_ITEM` = ?,`UNIT_TYPE` = ?,`REQUIRED_WEIGHT` = ?,`categoryId` = ?,`STATUS` = ?,`COST_PRICE` = ?,`PRODUCT_PRICE` = ?,`TOTAL_PRICE` = ?,`STORE_ID` = ?,`DELIVERY_DATE` = ? WHERE `ROW_COUNT` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, OrderDetails value) {
                statement.bindLong(1, value.getROW_COUNT());
                if (value.getORDER_ID() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getORDER_ID());
                }
                if (value.getORDER_PRODUCT_ID() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getORDER_PRODUCT_ID());
                }
                if (value.getPRODUCT_ID() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPRODUCT_ID());
                }
                if (value.getPRODUCT_NAME() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getPRODUCT_NAME());
                }
                if (value.getPRODUCT_DESC() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getPRODUCT_DESC());
                }
                if (value.getPRODUCT_IMAGE() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getPRODUCT_IMAGE());
                }
                if (value.getPINCODE() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getPINCODE());
                }
                statement.bindLong(9, value.getREQUIRED_QTY());
                statement.bindLong(10, value.getSELECTED_QTY_TYPE());
                if (value.getSELECTED_QTY_TYPE_ITEM() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getSELECTED_QTY_TYPE_ITEM());
                }
                statement.bindLong(12, value.getUNIT_TYPE());
                if (value.getREQUIRED_WEIGHT() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, value.getREQUIRED_WEIGHT());
                }
                if (value.getCategoryId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getCategoryId());
                }
                statement.bindLong(15, value.getSTATUS());
                if (value.getCOST_PRICE() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindDouble(16, value.getCOST_PRICE());
                }
                if (value.getPRODUCT_PRICE() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindDouble(17, value.getPRODUCT_PRICE());
                }
                if (value.getTOTAL_PRICE() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindDouble(18, value.getTOTAL_PRICE());
                }
                if (value.getSTORE_ID() == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.getSTORE_ID());
                }
                Long _tmp = DateConverter.toTimestamp(value.getDELIVERY_DATE());
                if (_tmp == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, _tmp);
                }
                statement.bindLong(21, value.getROW_COUNT());
            }
        };
        // Has no bind method because its SQL has no placeholders. clearCart runs it exactly as
        // written.
        this.clearStatement = new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                // Unconditional delete of every cart row. On an already empty table it runs
                // without error and changes nothing.
                return "DELETE FROM cart";
            }
        };
        new SharedSQLiteStatement(database) {

            @Override
            public String createQuery() {
                return "DELETE FROM cart where ROW_COUNT==?";
            }
        };
    }

    // Removes the given item from the cart through the deletion adapter.
    @Override
    public void delete(OrderDetails cartItem) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle binds the item's ROW_COUNT into the DELETE and runs it inside the transaction
            // opened just above. The number of rows it removes is not passed back to the caller.
            this.deletionAdapter.handle(cartItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void clearCart() {
        this.database.assertNotSuspendingTransaction();
        // _stmt is taken before beginTransaction() and passed back to clearStatement in finally. That happens on
        // every path, after endTransaction().
        SupportSQLiteStatement _stmt = this.clearStatement.acquire();
        this.database.beginTransaction();
        try {
            // Runs DELETE FROM cart. Afterwards getCartCount returns 0, getTotalQuantity returns 0
            // and getCartTotal returns null.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.clearStatement.release(_stmt);
        }
    }

    /**
     * Returns every row of cart as a list, and an empty table gives an empty list rather than
     * null. The SQL has no ORDER BY, so the list follows whatever order SQLite returns the rows
     * in.
     */
    @Override
    public List<OrderDetails> getAllCartItems() {
        // Holds the raw DELIVERY_DATE of the current row. It is reassigned on every pass of the
        // loop before it is handed to DateConverter.
        Long _tmp;
        // The 0 is the number of bound arguments, since this query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * FROM cart", 0);
        this.database.assertNotSuspendingTransaction();
        // Reads open no transaction of their own, unlike the write methods. The cursor returned
        // here must be closed, which the finally block does.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row. getColumnIndexOrThrow throws if the result lacks one of these names, so a
            // renamed column fails here rather than reading the wrong data.
            int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ROW_COUNT");
            int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_ID");
            int _cursorIndexOfOrderProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_PRODUCT_ID");
            int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
            int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_NAME");
            int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_DESC");
            int _cursorIndexOfProductImage = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_IMAGE");
            int _cursorIndexOfPINCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "PINCODE");
            int _cursorIndexOfREQUIREDQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUIRED_QTY");
            int _cursorIndexOfSELECTEDQTYTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "SELECTED_QTY_TYPE");
            int _cursorIndexOfSELECTEDQTYTYPEITEM = CursorUtil.getColumnIndexOrThrow(_cursor, "SELECTED_QTY_TYPE_ITEM");
            int _cursorIndexOfUNITTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIT_TYPE");
            int _cursorIndexOfREQUIREDWEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUIRED_WEIGHT");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            int _cursorIndexOfCOSTPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "COST_PRICE");
            int _cursorIndexOfPRODUCTPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_PRICE");
            int _cursorIndexOfTOTALPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTAL_PRICE");
            int _cursorIndexOfSTOREID = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_ID");
            int _cursorIndexOfDELIVERYDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "DELIVERY_DATE");
            // getCount sizes the list to the number of rows up front, so the list does not need to
            // grow while rows are added.
            List<OrderDetails> _result = new ArrayList<>(_cursor.getCount());
            // The cursor starts before the first row, so the loop visits each row once and stops
            // after the last. With no rows the body never runs.
            while (_cursor.moveToNext()) {
                OrderDetails _item = new OrderDetails();
                // Integer-valued columns are read with getInt directly, with no isNull check.
                _item.setROW_COUNT(_cursor.getInt(_cursorIndexOfRowCount));
                _item.setORDER_ID(_cursor.getString(_cursorIndexOfOrderId));
                _item.setORDER_PRODUCT_ID(_cursor.getString(_cursorIndexOfOrderProductId));
                _item.setPRODUCT_ID(_cursor.getString(_cursorIndexOfProductId));
                _item.setPRODUCT_NAME(_cursor.getString(_cursorIndexOfProductName));
                _item.setPRODUCT_DESC(_cursor.getString(_cursorIndexOfProductDesc));
                _item.setPRODUCT_IMAGE(_cursor.getString(_cursorIndexOfProductImage));
                _item.setPINCODE(_cursor.getString(_cursorIndexOfPINCODE));
                _item.setREQUIRED_QTY(_cursor.getInt(_cursorIndexOfREQUIREDQTY));
                _item.setSELECTED_QTY_TYPE(_cursor.getInt(_cursorIndexOfSELECTEDQTYTYPE));
                _item.setSELECTED_QTY_TYPE_ITEM(_cursor.getString(_cursorIndexOfSELECTEDQTYTYPEITEM));
                _item.setUNIT_TYPE(_cursor.getInt(_cursorIndexOfUNITTYPE));
                // isNull is checked before getDouble, so a NULL weight or price comes back as a
                // null Double rather than a number.
                _item.setREQUIRED_WEIGHT(_cursor.isNull(_cursorIndexOfREQUIREDWEIGHT) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfREQUIREDWEIGHT)));
                _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
                _item.setSTATUS(_cursor.getInt(_cursorIndexOfSTATUS));
                _item.setCOST_PRICE(_cursor.isNull(_cursorIndexOfCOSTPRICE) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfCOSTPRICE)));
                _item.setPRODUCT_PRICE(_cursor.isNull(_cursorIndexOfPRODUCTPRICE) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfPRODUCTPRICE)));
                _item.setTOTAL_PRICE(_cursor.isNull(_cursorIndexOfTOTALPRICE) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTOTALPRICE)));
                _item.setSTORE_ID(_cursor.getString(_cursorIndexOfSTOREID));
                if (_cursor.isNull(_cursorIndexOfDELIVERYDATE)) {
                    _tmp = null;
                } else {
                    _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfDELIVERYDATE));
                }
                // fromTimestamp receives null when DELIVERY_DATE is NULL and the stored Long
                // otherwise.
                _item.setDELIVERY_DATE(DateConverter.fromTimestamp(_tmp));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the query happen on a normal return and on an
            // exception alike. After release, _statement belongs to Room's shared pool again and
            // must not be used.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every cart row whose PRODUCT_ID equals productId, which may be several rows or none.
     */
    @Override
    public List<OrderDetails> getByProductId(String productId) {
        Long _tmp;
        // productId is compared with PRODUCT_ID. This is the same query getCartItemById runs, so
        // both select rows by one product value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * FROM cart where PRODUCT_ID==?", 1);
        // A null productId binds NULL, and PRODUCT_ID == NULL is never true in SQLite. So even
        // rows whose PRODUCT_ID is NULL do not match, and the result is an empty list.
        if (productId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, productId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ROW_COUNT");
            int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_ID");
            int _cursorIndexOfOrderProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_PRODUCT_ID");
            int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
            int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_NAME");
            int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_DESC");
            int _cursorIndexOfProductImage = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_IMAGE");
            int _cursorIndexOfPINCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "PINCODE");
            int _cursorIndexOfREQUIREDQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUIRED_QTY");
            int _cursorIndexOfSELECTEDQTYTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "SELECTED_QTY_TYPE");
            int _cursorIndexOfSELECTEDQTYTYPEITEM = CursorUtil.getColumnIndexOrThrow(_cursor, "SELECTED_QTY_TYPE_ITEM");
            int _cursorIndexOfUNITTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIT_TYPE");
            int _cursorIndexOfREQUIREDWEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUIRED_WEIGHT");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            int _cursorIndexOfCOSTPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "COST_PRICE");
            int _cursorIndexOfPRODUCTPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_PRICE");
            int _cursorIndexOfTOTALPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTAL_PRICE");
            int _cursorIndexOfSTOREID = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_ID");
            int _cursorIndexOfDELIVERYDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "DELIVERY_DATE");
            // The mapping below repeats getAllCartItems column for column. A schema change has to
            // be made in all three read methods that build OrderDetails.
            List<OrderDetails> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                OrderDetails _item = new OrderDetails();
                _item.setROW_COUNT(_cursor.getInt(_cursorIndexOfRowCount));
                _item.setORDER_ID(_cursor.getString(_cursorIndexOfOrderId));
                _item.setORDER_PRODUCT_ID(_cursor.getString(_cursorIndexOfOrderProductId));
                _item.setPRODUCT_ID(_cursor.getString(_cursorIndexOfProductId));
                _item.setPRODUCT_NAME(_cursor.getString(_cursorIndexOfProductName));
                _item.setPRODUCT_DESC(_cursor.getString(_cursorIndexOfProductDesc));
                _item.setPRODUCT_IMAGE(_cursor.getString(_cursorIndexOfProductImage));
                _item.setPINCODE(_cursor.getString(_cursorIndexOfPINCODE));
                _item.setREQUIRED_QTY(_cursor.getInt(_cursorIndexOfREQUIREDQTY));
                _item.setSELECTED_QTY_TYPE(_cursor.getInt(_cursorIndexOfSELECTEDQTYTYPE));
                _item.setSELECTED_QTY_TYPE_ITEM(_cursor.getString(_cursorIndexOfSELECTEDQTYTYPEITEM));
                _item.setUNIT_TYPE(_cursor.getInt(_cursorIndexOfUNITTYPE));
                _item.setREQUIRED_WEIGHT(_cursor.isNull(_cursorIndexOfREQUIREDWEIGHT) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfREQUIREDWEIGHT)));
                _item.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
                _item.setSTATUS(_cursor.getInt(_cursorIndexOfSTATUS));
                _item.setCOST_PRICE(_cursor.isNull(_cursorIndexOfCOSTPRICE) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfCOSTPRICE)));
                _item.setPRODUCT_PRICE(_cursor.isNull(_cursorIndexOfPRODUCTPRICE) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfPRODUCTPRICE)));
                _item.setTOTAL_PRICE(_cursor.isNull(_cursorIndexOfTOTALPRICE) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTOTALPRICE)));
                _item.setSTORE_ID(_cursor.getString(_cursorIndexOfSTOREID));
                if (_cursor.isNull(_cursorIndexOfDELIVERYDATE)) {
                    _tmp = null;
                } else {
                    _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfDELIVERYDATE));
                }
                _item.setDELIVERY_DATE(DateConverter.fromTimestamp(_tmp));
                _result.add(_item);
            }
            // When productId matches nothing, the result is an empty list, never null.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Keeps only the first row of the same query as getByProductId. If several rows share the
     * product id, which one comes first is not fixed, because the SQL has no ORDER BY.
     */
    @Override
    public OrderDetails getCartItemById(String productId) {
        OrderDetails _result;
        Long _tmp;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select * FROM cart where PRODUCT_ID==?", 1);
        // The same null rule as getByProductId applies: a null productId matches no row, so the
        // method returns null.
        if (productId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, productId);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfRowCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ROW_COUNT");
            int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_ID");
            int _cursorIndexOfOrderProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "ORDER_PRODUCT_ID");
            int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
            int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_NAME");
            int _cursorIndexOfProductDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_DESC");
            int _cursorIndexOfProductImage = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_IMAGE");
            int _cursorIndexOfPINCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "PINCODE");
            int _cursorIndexOfREQUIREDQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUIRED_QTY");
            int _cursorIndexOfSELECTEDQTYTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "SELECTED_QTY_TYPE");
            int _cursorIndexOfSELECTEDQTYTYPEITEM = CursorUtil.getColumnIndexOrThrow(_cursor, "SELECTED_QTY_TYPE_ITEM");
            int _cursorIndexOfUNITTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIT_TYPE");
            int _cursorIndexOfREQUIREDWEIGHT = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUIRED_WEIGHT");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            int _cursorIndexOfSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
            int _cursorIndexOfCOSTPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "COST_PRICE");
            int _cursorIndexOfPRODUCTPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_PRICE");
            int _cursorIndexOfTOTALPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "TOTAL_PRICE");
            int _cursorIndexOfSTOREID = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_ID");
            int _cursorIndexOfDELIVERYDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "DELIVERY_DATE");
            // moveToFirst is false on an empty result, which selects the null branch below. Rows
            // after the first are never read.
            if (_cursor.moveToFirst()) {
                OrderDetails orderDetails = new OrderDetails();
                orderDetails.setROW_COUNT(_cursor.getInt(_cursorIndexOfRowCount));
                orderDetails.setORDER_ID(_cursor.getString(_cursorIndexOfOrderId));
                orderDetails.setORDER_PRODUCT_ID(_cursor.getString(_cursorIndexOfOrderProductId));
                orderDetails.setPRODUCT_ID(_cursor.getString(_cursorIndexOfProductId));
                orderDetails.setPRODUCT_NAME(_cursor.getString(_cursorIndexOfProductName));
                orderDetails.setPRODUCT_DESC(_cursor.getString(_cursorIndexOfProductDesc));
                orderDetails.setPRODUCT_IMAGE(_cursor.getString(_cursorIndexOfProductImage));
                orderDetails.setPINCODE(_cursor.getString(_cursorIndexOfPINCODE));
                orderDetails.setREQUIRED_QTY(_cursor.getInt(_cursorIndexOfREQUIREDQTY));
                orderDetails.setSELECTED_QTY_TYPE(_cursor.getInt(_cursorIndexOfSELECTEDQTYTYPE));
                orderDetails.setSELECTED_QTY_TYPE_ITEM(_cursor.getString(_cursorIndexOfSELECTEDQTYTYPEITEM));
                orderDetails.setUNIT_TYPE(_cursor.getInt(_cursorIndexOfUNITTYPE));
                orderDetails.setREQUIRED_WEIGHT(_cursor.isNull(_cursorIndexOfREQUIREDWEIGHT) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfREQUIREDWEIGHT)));
                orderDetails.setCategoryId(_cursor.getString(_cursorIndexOfCategoryId));
                orderDetails.setSTATUS(_cursor.getInt(_cursorIndexOfSTATUS));
                orderDetails.setCOST_PRICE(_cursor.isNull(_cursorIndexOfCOSTPRICE) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfCOSTPRICE)));
                orderDetails.setPRODUCT_PRICE(_cursor.isNull(_cursorIndexOfPRODUCTPRICE) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfPRODUCTPRICE)));
                orderDetails.setTOTAL_PRICE(_cursor.isNull(_cursorIndexOfTOTALPRICE) ? null : Double.valueOf(_cursor.getDouble(_cursorIndexOfTOTALPRICE)));
                orderDetails.setSTORE_ID(_cursor.getString(_cursorIndexOfSTOREID));
                if (_cursor.isNull(_cursorIndexOfDELIVERYDATE)) {
                    _tmp = null;
                } else {
                    _tmp = Long.valueOf(_cursor.getLong(_cursorIndexOfDELIVERYDATE));
                }
                orderDetails.setDELIVERY_DATE(DateConverter.fromTimestamp(_tmp));
                _result = orderDetails;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCartCount() {
        int _result = 0;
        // COUNT(*) always yields exactly one row, which is 0 for an empty cart. The moveToFirst
        // guard leaves _result at 0 if no row comes back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select COUNT(*) FROM cart", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                // Column 0 is the COUNT(*) value, the only column in the result.
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts units rather than rows. Two rows with REQUIRED_QTY 2 and 3 give 5 here, while
     * getCartCount gives 2.
     */
    @Override
    public int getTotalQuantity() {
        int _result = 0;
        // Sum of REQUIRED_QTY over every row. COALESCE turns the NULL that SUM gives for an empty
        // cart into 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select COALESCE(SUM(REQUIRED_QTY), 0) FROM cart", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                // Reads the single summed value, which COALESCE keeps from being NULL.
                _result = _cursor.getInt(0);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sums TOTAL_PRICE in SQL. SUM skips NULL prices, so rows holding 10.5, NULL and 4.5 give
     * 15.0. There is no COALESCE here, so an empty cart, or one where every TOTAL_PRICE is NULL,
     * returns null rather than 0. Callers must check for null before unboxing the result.
     */
    @Override
    public Double getCartTotal() {
        Double _result;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("Select SUM(TOTAL_PRICE) FROM cart", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // The first two branches both produce null: no row came back at all, or the single SUM
            // row holds NULL.
            if (!_cursor.moveToFirst()) {
                _result = null;
            } else if (_cursor.isNull(0)) {
                _result = null;
            } else {
                _result = Double.valueOf(_cursor.getDouble(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Inserts the given item, replacing any row with the same ROW_COUNT.
    @Override
    public void insert(OrderDetails cartItem) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs bind on cartItem and then the INSERT OR REPLACE. The item object is only read,
            // so a ROW_COUNT of 0 stays 0 on it even though NULL was written to the column.
            this.insertionAdapter.insert(cartItem);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
