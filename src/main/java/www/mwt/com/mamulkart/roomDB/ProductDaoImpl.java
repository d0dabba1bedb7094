/*
 * Stores Product objects in the product table of a Room database and reads them back, keeping each
 * Java field in one named column. The constructor prepares an insert-or-replace adapter and a
 * shared delete-all statement, and both are reused on every call that needs them. insertAll and
 * deleteAll wrap their writes in a transaction on the shared __db. findProducts and getAllProducts
 * run a SELECT, look up the column positions by name, and build one Product per row. List and date
 * fields are turned into single column values on the way in and back on the way out: string lists
 * go through one converter instance, while double lists and dates go through static converter
 * calls.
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

import www.mwt.com.mamulkart.model.Product;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDaoImpl implements ProductDao {
  // Every query, statement and transaction in this class runs through this database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by insertAll for every batch, so the insert SQL is
  // not rebuilt on each call.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  // Holds the compiled statement behind deleteAll. Each acquire in deleteAll is paired with a
  // release in its finally block so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // String lists are written and read through this same instance, so values bound on insert are
  // parsed back in the same format. The double-list and date converters are called statically
  // instead.
  private final StringListConverter __stringListConverter = new StringListConverter();

  // Only builds the statement holders and runs no SQL. The database must be usable before any
  // other method of this object is called.
  public ProductDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes SQLite delete a row that conflicts on a unique constraint and insert
    // the new row, so saving a product that is already stored overwrites it instead of failing.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Thirty-one columns match thirty-one placeholders, and bind below fills slots 1 to 31 in
        // exactly this column order. Adding, removing or reordering a column means changing both
        // this list and every bind index after it.
        return "INSERT OR REPLACE INTO `product` (`SELECTED_QTY_TYPE`,`Id`,`PRODUCT_NAME`,`COST_PRICE`,`STORE_ID`,`PRODUCT_ID`,`REQUIRED_QTY`,`UPDATED_PRICE`,`QTY_TYPE_LIST`,`PRICE_LIST`,`WEIGHTAGE_LIST`,`SEARCH_KEYWORDS`,`PRICE_DATE`,`PRICE`,`TAMIL_PRODUCT_NAME`,`PRODUCT_DESC`,`PRODUCT_IMG`,`CATEGORY_ID`,`PRODUCT_CODE`,`UNIT_TYPE`,`QTY_TYPE`,`DISPLAY_PRIORITY`,`PRODUCT_TYPE`,`AVAILABLE_QTY`,`STATUS`,`SUB_CATEGORY_ID`,`SUB_CATEGORY`,`MRP_PRICE`,`MRP_PRICE_LIST`,`isStockAvailable`,`DISP_QTY`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Bound with no null check, as are the other int fields in slots 7 and 20 to 25 and
        // DISP_QTY in slot 31.
        stmt.bindLong(1, value.getSELECTED_QTY_TYPE());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getPRODUCT_NAME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPRODUCT_NAME());
        }
        if (value.getCOST_PRICE() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getCOST_PRICE());
        }
        if (value.getSTORE_ID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSTORE_ID());
        }
        if (value.getPRODUCT_ID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPRODUCT_ID());
        }
        stmt.bindLong(7, value.getREQUIRED_QTY());
        if (value.getUPDATED_PRICE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getUPDATED_PRICE());
        }
        // A list cannot be bound directly, so the converter turns it into one text value first. If
        // the converter returns null, the slot is bound as NULL.
        final String _tmp = __stringListConverter.fromList(value.getQTY_TYPE_LIST());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        // This double list is converted by a static call, not through the __stringListConverter
        // instance.
        final String _tmp_1 = DoubleListConverter.fromList(value.getPRICE_LIST());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2 = DoubleListConverter.fromList(value.getWEIGHTAGE_LIST());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3 = __stringListConverter.fromList(value.getSEARCH_KEYWORDS());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        // The date is stored as a Long from DateConverter. If DateConverter returns null, slot 13
        // is NULL, and the read path then gives that null Long back to
        // DateConverter.fromTimestamp.
        final Long _tmp_4 = DateConverter.toTimestamp(value.getPRICE_DATE());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        if (value.getPRICE() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getPRICE());
        }
        if (value.getTAMIL_PRODUCT_NAME() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTAMIL_PRODUCT_NAME());
        }
        if (value.getPRODUCT_DESC() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPRODUCT_DESC());
        }
        if (value.getPRODUCT_IMG() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPRODUCT_IMG());
        }
        if (value.getCATEGORY_ID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCATEGORY_ID());
        }
        if (value.getPRODUCT_CODE() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPRODUCT_CODE());
        }
        stmt.bindLong(20, value.getUNIT_TYPE());
        stmt.bindLong(21, value.getQTY_TYPE());
        stmt.bindLong(22, value.getDISPLAY_PRIORITY());
        stmt.bindLong(23, value.getPRODUCT_TYPE());
        stmt.bindLong(24, value.getAVAILABLE_QTY());
        stmt.bindLong(25, value.getSTATUS());
        if (value.getSUB_CATEGORY_ID() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSUB_CATEGORY_ID());
        }
        if (value.getSUB_CATEGORY() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSUB_CATEGORY());
        }
        if (value.getMRP_PRICE() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getMRP_PRICE());
        }
        final String _tmp_5 = DoubleListConverter.fromList(value.getMRP_PRICE_LIST());
        if (_tmp_5 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_5);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The read methods turn
        // any nonzero value back into true.
        final int _tmp_6 = value.isStockAvailable() ? 1 : 0;
        stmt.bindLong(30, _tmp_6);
        // Slot 31, the last one, lines up with DISP_QTY at the end of the column list.
        stmt.bindLong(31, value.getDISP_QTY());
      }
    };
    // Created but not kept: the DAO declares no delete or update methods.
    new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on Id. With a null Id, slot 1 is bound NULL, and `Id = NULL` is
        // never true in SQL, so no row would be deleted.
        return "DELETE FROM `product` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Id is the only value this statement reads from the product.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // UPDATE OR ABORT stops the statement and undoes its changes on a constraint conflict, instead
    // of replacing rows as the insert does.
    new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        // Thirty-two placeholders: the first 31 follow the same column order as the insert, and
        // the last one is the Id in the WHERE clause.
        return "UPDATE OR ABORT `product` SET `SELECTED_QTY_TYPE` = ?,`Id` = ?,`PRODUCT_NAME` = ?,`COST_PRICE` = ?,`STORE_ID` = ?,`PRODUCT_ID` = ?,`REQUIRED_QTY` = ?,`UPDATED_PRICE` = ?,`QTY_TYPE_LIST` = ?,`PRICE_LIST` = ?,`WEIGHTAGE_LIST` = ?,`SEARCH_KEYWORDS` = ?,`PRICE_DATE` = ?,`PRICE` = ?,`TAMIL_PRODUCT_NAME` = ?,`PRODUCT_DESC` = ?,`PRODUCT_IMG` = ?,`CATEGORY_ID` = ?,`PRODUCT_CODE` = ?,`UNIT_TYPE` = ?,`QTY_TYPE` = ?,`DISPLAY_PRIORITY` = ?,`PRODUCT_TYPE` = ?,`AVAILABLE_QTY` = ?,`STATUS` = ?,`SUB_CATEGORY_ID` = ?,`SUB_CATEGORY` = ?,`MRP_PRICE` = ?,`MRP_PRICE_LIST` = ?,`isStockAvailable` = ?,`DISP_QTY` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // Slots 1 to 31 are bound the same way as the insert adapter's bind, so any change to one
        // bind method must be copied to the other.
        stmt.bindLong(1, value.getSELECTED_QTY_TYPE());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getPRODUCT_NAME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPRODUCT_NAME());
        }
        if (value.getCOST_PRICE() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getCOST_PRICE());
        }
        if (value.getSTORE_ID() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSTORE_ID());
        }
        if (value.getPRODUCT_ID() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPRODUCT_ID());
        }
        stmt.bindLong(7, value.getREQUIRED_QTY());
        if (value.getUPDATED_PRICE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getUPDATED_PRICE());
        }
        final String _tmp = __stringListConverter.fromList(value.getQTY_TYPE_LIST());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
        final String _tmp_1 = DoubleListConverter.fromList(value.getPRICE_LIST());
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_1);
        }
        final String _tmp_2 = DoubleListConverter.fromList(value.getWEIGHTAGE_LIST());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_2);
        }
        final String _tmp_3 = __stringListConverter.fromList(value.getSEARCH_KEYWORDS());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_3);
        }
        final Long _tmp_4 = DateConverter.toTimestamp(value.getPRICE_DATE());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        if (value.getPRICE() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getPRICE());
        }
        if (value.getTAMIL_PRODUCT_NAME() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTAMIL_PRODUCT_NAME());
        }
        if (value.getPRODUCT_DESC() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPRODUCT_DESC());
        }
        if (value.getPRODUCT_IMG() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPRODUCT_IMG());
        }
        if (value.getCATEGORY_ID() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCATEGORY_ID());
        }
        if (value.getPRODUCT_CODE() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPRODUCT_CODE());
        }
        stmt.bindLong(20, value.getUNIT_TYPE());
        stmt.bindLong(21, value.getQTY_TYPE());
        stmt.bindLong(22, value.getDISPLAY_PRIORITY());
        stmt.bindLong(23, value.getPRODUCT_TYPE());
        stmt.bindLong(24, value.getAVAILABLE_QTY());
        stmt.bindLong(25, value.getSTATUS());
        if (value.getSUB_CATEGORY_ID() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSUB_CATEGORY_ID());
        }
        if (value.getSUB_CATEGORY() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSUB_CATEGORY());
        }
        if (value.getMRP_PRICE() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindDouble(28, value.getMRP_PRICE());
        }
        final String _tmp_5 = DoubleListConverter.fromList(value.getMRP_PRICE_LIST());
        if (_tmp_5 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_5);
        }
        final int _tmp_6 = value.isStockAvailable() ? 1 : 0;
        stmt.bindLong(30, _tmp_6);
        stmt.bindLong(31, value.getDISP_QTY());
        // Id is bound twice. Slot 2 writes the column value and slot 32 picks which row to update,
        // so both read the same getId result.
        if (value.getId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getId());
        }
      }
    };
    // One compiled DELETE is shared across calls. deleteAll must give it back with release after
    // each use, or later calls cannot reuse it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in product is removed.
        final String _query = "DELETE FROM product";
        return _query;
      }
    };
  }

  // Finds products whose PRODUCT_NAME or PRODUCT_DESC contains searchTxt anywhere. The match uses
  // SQLite LIKE, which ignores case for ASCII letters by default. For example, "rice" becomes the
  // pattern %rice% and matches "Basmati Rice". An empty string gives %%, which matches every
  // non-null name or description. A null searchTxt makes the whole pattern NULL, so no row
  // matches.
  @Override
  public List<Product> findProducts(String searchTxt) {
    // There is no ESCAPE clause, so a % or _ typed in searchTxt acts as a wildcard and is not
    // matched literally. Results are sorted by DISPLAY_PRIORITY and then by PRODUCT_NAME.
    final String _sql = "Select * FROM product where PRODUCT_NAME like '%' || ? || '%' OR PRODUCT_DESC like '%' || ? || '%' ORDER BY DISPLAY_PRIORITY ASC, PRODUCT_NAME ASC";
    // Takes a query object from Room's pool, sized for two arguments. It is handed back by release
    // in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same text fills both placeholders, once for the name test and once for the description
    // test.
    int _argIndex = 1;
    if (searchTxt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTxt);
    }
    _argIndex = 2;
    if (searchTxt == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTxt);
    }
    // Room rejects this blocking read when it is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place and not copied first. No cancellation signal is passed, so the
    // query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so SELECT * works whatever
      // order the table columns are in. A missing column throws here, so a schema mismatch fails
      // at once instead of filling the wrong fields.
      final int _cursorIndexOfSELECTEDQTYTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "SELECTED_QTY_TYPE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPRODUCTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_NAME");
      final int _cursorIndexOfCOSTPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "COST_PRICE");
      final int _cursorIndexOfSTOREID = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_ID");
      final int _cursorIndexOfPRODUCTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
      final int _cursorIndexOfREQUIREDQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUIRED_QTY");
      final int _cursorIndexOfUPDATEDPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_PRICE");
      final int _cursorIndexOfQTYTYPELIST = CursorUtil.getColumnIndexOrThrow(_cursor, "QTY_TYPE_LIST");
      final int _cursorIndexOfPRICELIST = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE_LIST");
      final int _cursorIndexOfWEIGHTAGELIST = CursorUtil.getColumnIndexOrThrow(_cursor, "WEIGHTAGE_LIST");
      final int _cursorIndexOfSEARCHKEYWORDS = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_KEYWORDS");
      final int _cursorIndexOfPRICEDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE_DATE");
      final int _cursorIndexOfPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfTAMILPRODUCTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "TAMIL_PRODUCT_NAME");
      final int _cursorIndexOfPRODUCTDESC = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_DESC");
      final int _cursorIndexOfPRODUCTIMG = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_IMG");
      final int _cursorIndexOfCATEGORYID = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfPRODUCTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_CODE");
      final int _cursorIndexOfUNITTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIT_TYPE");
      final int _cursorIndexOfQTYTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "QTY_TYPE");
      final int _cursorIndexOfDISPLAYPRIORITY = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_PRIORITY");
      final int _cursorIndexOfPRODUCTTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_TYPE");
      final int _cursorIndexOfAVAILABLEQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "AVAILABLE_QTY");
      final int _cursorIndexOfSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfSUBCATEGORYID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_CATEGORY_ID");
      final int _cursorIndexOfSUBCATEGORY = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_CATEGORY");
      final int _cursorIndexOfMRPPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "MRP_PRICE");
      final int _cursorIndexOfMRPPRICELIST = CursorUtil.getColumnIndexOrThrow(_cursor, "MRP_PRICE_LIST");
      final int _cursorIndexOfIsStockAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isStockAvailable");
      final int _cursorIndexOfDISPQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "DISP_QTY");
      // The list is sized to the row count up front. It stays empty when nothing matches, and the
      // method returns it rather than null.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Product _item;
        // Each row gets a new Product that is filled only through setters, so every field is set
        // from the current row.
        _item = new Product();
        final int _tmpSELECTED_QTY_TYPE;
        // For int fields such as this one, a NULL in the column reads back as 0, because no isNull
        // check is made.
        _tmpSELECTED_QTY_TYPE = _cursor.getInt(_cursorIndexOfSELECTEDQTYTYPE);
        _item.setSELECTED_QTY_TYPE(_tmpSELECTED_QTY_TYPE);
        final String _tmpId;
        // For a NULL column, getString returns null, so a missing text value stays null in the
        // Product.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPRODUCT_NAME;
        _tmpPRODUCT_NAME = _cursor.getString(_cursorIndexOfPRODUCTNAME);
        _item.setPRODUCT_NAME(_tmpPRODUCT_NAME);
        final Double _tmpCOST_PRICE;
        // Double fields are checked with isNull first so that a NULL price stays null. Reading it
        // with getDouble alone would give 0.0.
        if (_cursor.isNull(_cursorIndexOfCOSTPRICE)) {
          _tmpCOST_PRICE = null;
        } else {
          _tmpCOST_PRICE = _cursor.getDouble(_cursorIndexOfCOSTPRICE);
        }
        _item.setCOST_PRICE(_tmpCOST_PRICE);
        final String _tmpSTORE_ID;
        _tmpSTORE_ID = _cursor.getString(_cursorIndexOfSTOREID);
        _item.setSTORE_ID(_tmpSTORE_ID);
        final String _tmpPRODUCT_ID;
        _tmpPRODUCT_ID = _cursor.getString(_cursorIndexOfPRODUCTID);
        _item.setPRODUCT_ID(_tmpPRODUCT_ID);
        final int _tmpREQUIRED_QTY;
        _tmpREQUIRED_QTY = _cursor.getInt(_cursorIndexOfREQUIREDQTY);
        _item.setREQUIRED_QTY(_tmpREQUIRED_QTY);
        final Double _tmpUPDATED_PRICE;
        if (_cursor.isNull(_cursorIndexOfUPDATEDPRICE)) {
          _tmpUPDATED_PRICE = null;
        } else {
          _tmpUPDATED_PRICE = _cursor.getDouble(_cursorIndexOfUPDATEDPRICE);
        }
        _item.setUPDATED_PRICE(_tmpUPDATED_PRICE);
        final String _tmp;
        // List columns are read as text and handed to the same converter kind that wrote them:
        // strings to the instance converter, doubles to the static one.
        _tmp = _cursor.getString(_cursorIndexOfQTYTYPELIST);
        _item.setQTY_TYPE_LIST(__stringListConverter.toList(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPRICELIST);
        _item.setPRICE_LIST(DoubleListConverter.toList(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfWEIGHTAGELIST);
        _item.setWEIGHTAGE_LIST(DoubleListConverter.toList(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSEARCHKEYWORDS);
        _item.setSEARCH_KEYWORDS(__stringListConverter.toList(_tmp_3));
        final Long _tmp_4;
        // A NULL date skips getLong, and a null Long goes to DateConverter.fromTimestamp.
        if (_cursor.isNull(_cursorIndexOfPRICEDATE)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfPRICEDATE);
        }
        _item.setPRICE_DATE(DateConverter.fromTimestamp(_tmp_4));
        final Double _tmpPRICE;
        if (_cursor.isNull(_cursorIndexOfPRICE)) {
          _tmpPRICE = null;
        } else {
          _tmpPRICE = _cursor.getDouble(_cursorIndexOfPRICE);
        }
        _item.setPRICE(_tmpPRICE);
        final String _tmpTAMIL_PRODUCT_NAME;
        _tmpTAMIL_PRODUCT_NAME = _cursor.getString(_cursorIndexOfTAMILPRODUCTNAME);
        _item.setTAMIL_PRODUCT_NAME(_tmpTAMIL_PRODUCT_NAME);
        final String _tmpPRODUCT_DESC;
        _tmpPRODUCT_DESC = _cursor.getString(_cursorIndexOfPRODUCTDESC);
        _item.setPRODUCT_DESC(_tmpPRODUCT_DESC);
        final String _tmpPRODUCT_IMG;
        _tmpPRODUCT_IMG = _cursor.getString(_cursorIndexOfPRODUCTIMG);
        _item.setPRODUCT_IMG(_tmpPRODUCT_IMG);
        final String _tmpCATEGORY_ID;
        _tmpCATEGORY_ID = _cursor.getString(_cursorIndexOfCATEGORYID);
        _item.setCATEGORY_ID(_tmpCATEGORY_ID);
        final String _tmpPRODUCT_CODE;
        _tmpPRODUCT_CODE = _cursor.getString(_cursorIndexOfPRODUCTCODE);
        _item.setPRODUCT_CODE(_tmpPRODUCT_CODE);
        final int _tmpUNIT_TYPE;
        _tmpUNIT_TYPE = _cursor.getInt(_cursorIndexOfUNITTYPE);
        _item.setUNIT_TYPE(_tmpUNIT_TYPE);
        final int _tmpQTY_TYPE;
        _tmpQTY_TYPE = _cursor.getInt(_cursorIndexOfQTYTYPE);
        _item.setQTY_TYPE(_tmpQTY_TYPE);
        final int _tmpDISPLAY_PRIORITY;
        _tmpDISPLAY_PRIORITY = _cursor.getInt(_cursorIndexOfDISPLAYPRIORITY);
        _item.setDISPLAY_PRIORITY(_tmpDISPLAY_PRIORITY);
        final int _tmpPRODUCT_TYPE;
        _tmpPRODUCT_TYPE = _cursor.getInt(_cursorIndexOfPRODUCTTYPE);
        _item.setPRODUCT_TYPE(_tmpPRODUCT_TYPE);
        final int _tmpAVAILABLE_QTY;
        _tmpAVAILABLE_QTY = _cursor.getInt(_cursorIndexOfAVAILABLEQTY);
        _item.setAVAILABLE_QTY(_tmpAVAILABLE_QTY);
        final int _tmpSTATUS;
        _tmpSTATUS = _cursor.getInt(_cursorIndexOfSTATUS);
        _item.setSTATUS(_tmpSTATUS);
        final String _tmpSUB_CATEGORY_ID;
        _tmpSUB_CATEGORY_ID = _cursor.getString(_cursorIndexOfSUBCATEGORYID);
        _item.setSUB_CATEGORY_ID(_tmpSUB_CATEGORY_ID);
        final String _tmpSUB_CATEGORY;
        _tmpSUB_CATEGORY = _cursor.getString(_cursorIndexOfSUBCATEGORY);
        _item.setSUB_CATEGORY(_tmpSUB_CATEGORY);
        final Double _tmpMRP_PRICE;
        if (_cursor.isNull(_cursorIndexOfMRPPRICE)) {
          _tmpMRP_PRICE = null;
        } else {
          _tmpMRP_PRICE = _cursor.getDouble(_cursorIndexOfMRPPRICE);
        }
        _item.setMRP_PRICE(_tmpMRP_PRICE);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfMRPPRICELIST);
        _item.setMRP_PRICE_LIST(DoubleListConverter.toList(_tmp_5));
        final boolean _tmpIsStockAvailable;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        // Any nonzero value counts as true. For example, a stored 1 gives true and a stored 0
        // gives false.
        _tmpIsStockAvailable = _tmp_6 != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        final int _tmpDISP_QTY;
        _tmpDISP_QTY = _cursor.getInt(_cursorIndexOfDISPQTY);
        _item.setDISP_QTY(_tmpDISP_QTY);
        _result.add(_item);
      }
      // Products are returned in the SQL order, so callers get them already sorted.
      return _result;
    } finally {
      // The cursor is closed and the query object released even if building a Product throws, so
      // neither one leaks.
      _cursor.close();
      _statement.release();
    }
  }

  // Removes every product row in one transaction and returns no count. The shared statement is
  // acquired before the transaction starts and released only after it ends.
  @Override
  public void deleteAll() {
    // This blocking write is likewise rejected from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is returned by this call but not used.
      _stmt.executeUpdateDelete();
      // The transaction is marked successful only after the delete has run. If the delete throws,
      // endTransaction rolls it back and the table is left unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Writes the whole list in one transaction, so if any row fails, none of the batch is kept. An
  // empty list writes nothing and still commits.
  @Override
  public void insertAll(List<Product> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each product goes through the INSERT OR REPLACE statement in list order. If two items in
      // the batch share a unique key, the later one is the row that remains.
      __insertionAdapterOfProduct.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached. Otherwise the whole
      // batch is rolled back.
      __db.endTransaction();
    }
  }

  // Returns every stored product, using the same row-to-Product mapping as findProducts but
  // without a filter. Sorting is ascending by DISPLAY_PRIORITY, then by PRODUCT_NAME. For example,
  // rows (2,"B"), (1,"C") and (1,"A") come back as A, C, B. In SQLite ascending order, NULL names
  // sort ahead of the others.
  @Override
  public List<Product> getAllProducts() {
    final String _sql = "Select * FROM product ORDER BY DISPLAY_PRIORITY ASC, PRODUCT_NAME ASC";
    // The query takes no arguments, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Like findProducts, this reads the cursor in place with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These index lookups must name the same columns that findProducts reads. A renamed column
      // has to be changed in both methods and in both bind methods.
      final int _cursorIndexOfSELECTEDQTYTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "SELECTED_QTY_TYPE");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "Id");
      final int _cursorIndexOfPRODUCTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_NAME");
      final int _cursorIndexOfCOSTPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "COST_PRICE");
      final int _cursorIndexOfSTOREID = CursorUtil.getColumnIndexOrThrow(_cursor, "STORE_ID");
      final int _cursorIndexOfPRODUCTID = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_ID");
      final int _cursorIndexOfREQUIREDQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "REQUIRED_QTY");
      final int _cursorIndexOfUPDATEDPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "UPDATED_PRICE");
      final int _cursorIndexOfQTYTYPELIST = CursorUtil.getColumnIndexOrThrow(_cursor, "QTY_TYPE_LIST");
      final int _cursorIndexOfPRICELIST = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE_LIST");
      final int _cursorIndexOfWEIGHTAGELIST = CursorUtil.getColumnIndexOrThrow(_cursor, "WEIGHTAGE_LIST");
      final int _cursorIndexOfSEARCHKEYWORDS = CursorUtil.getColumnIndexOrThrow(_cursor, "SEARCH_KEYWORDS");
      final int _cursorIndexOfPRICEDATE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE_DATE");
      final int _cursorIndexOfPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRICE");
      final int _cursorIndexOfTAMILPRODUCTNAME = CursorUtil.getColumnIndexOrThrow(_cursor, "TAMIL_PRODUCT_NAME");
      final int _cursorIndexOfPRODUCTDESC = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_DESC");
      final int _cursorIndexOfPRODUCTIMG = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_IMG");
      final int _cursorIndexOfCATEGORYID = CursorUtil.getColumnIndexOrThrow(_cursor, "CATEGORY_ID");
      final int _cursorIndexOfPRODUCTCODE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_CODE");
      final int _cursorIndexOfUNITTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "UNIT_TYPE");
      final int _cursorIndexOfQTYTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "QTY_TYPE");
      final int _cursorIndexOfDISPLAYPRIORITY = CursorUtil.getColumnIndexOrThrow(_cursor, "DISPLAY_PRIORITY");
      final int _cursorIndexOfPRODUCTTYPE = CursorUtil.getColumnIndexOrThrow(_cursor, "PRODUCT_TYPE");
      final int _cursorIndexOfAVAILABLEQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "AVAILABLE_QTY");
      final int _cursorIndexOfSTATUS = CursorUtil.getColumnIndexOrThrow(_cursor, "STATUS");
      final int _cursorIndexOfSUBCATEGORYID = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_CATEGORY_ID");
      final int _cursorIndexOfSUBCATEGORY = CursorUtil.getColumnIndexOrThrow(_cursor, "SUB_CATEGORY");
      final int _cursorIndexOfMRPPRICE = CursorUtil.getColumnIndexOrThrow(_cursor, "MRP_PRICE");
      final int _cursorIndexOfMRPPRICELIST = CursorUtil.getColumnIndexOrThrow(_cursor, "MRP_PRICE_LIST");
      final int _cursorIndexOfIsStockAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isStockAvailable");
      final int _cursorIndexOfDISPQTY = CursorUtil.getColumnIndexOrThrow(_cursor, "DISP_QTY");
      // An empty table gives an empty list.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        final int _tmpSELECTED_QTY_TYPE;
        _tmpSELECTED_QTY_TYPE = _cursor.getInt(_cursorIndexOfSELECTEDQTYTYPE);
        _item.setSELECTED_QTY_TYPE(_tmpSELECTED_QTY_TYPE);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpPRODUCT_NAME;
        _tmpPRODUCT_NAME = _cursor.getString(_cursorIndexOfPRODUCTNAME);
        _item.setPRODUCT_NAME(_tmpPRODUCT_NAME);
        final Double _tmpCOST_PRICE;
        // As in findProducts, a NULL double becomes null rather than 0.0.
        if (_cursor.isNull(_cursorIndexOfCOSTPRICE)) {
          _tmpCOST_PRICE = null;
        } else {
          _tmpCOST_PRICE = _cursor.getDouble(_cursorIndexOfCOSTPRICE);
        }
        _item.setCOST_PRICE(_tmpCOST_PRICE);
        final String _tmpSTORE_ID;
        _tmpSTORE_ID = _cursor.getString(_cursorIndexOfSTOREID);
        _item.setSTORE_ID(_tmpSTORE_ID);
        final String _tmpPRODUCT_ID;
        _tmpPRODUCT_ID = _cursor.getString(_cursorIndexOfPRODUCTID);
        _item.setPRODUCT_ID(_tmpPRODUCT_ID);
        final int _tmpREQUIRED_QTY;
        _tmpREQUIRED_QTY = _cursor.getInt(_cursorIndexOfREQUIREDQTY);
        _item.setREQUIRED_QTY(_tmpREQUIRED_QTY);
        final Double _tmpUPDATED_PRICE;
        if (_cursor.isNull(_cursorIndexOfUPDATEDPRICE)) {
          _tmpUPDATED_PRICE = null;
        } else {
          _tmpUPDATED_PRICE = _cursor.getDouble(_cursorIndexOfUPDATEDPRICE);
        }
        _item.setUPDATED_PRICE(_tmpUPDATED_PRICE);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfQTYTYPELIST);
        _item.setQTY_TYPE_LIST(__stringListConverter.toList(_tmp));
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfPRICELIST);
        _item.setPRICE_LIST(DoubleListConverter.toList(_tmp_1));
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfWEIGHTAGELIST);
        _item.setWEIGHTAGE_LIST(DoubleListConverter.toList(_tmp_2));
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfSEARCHKEYWORDS);
        _item.setSEARCH_KEYWORDS(__stringListConverter.toList(_tmp_3));
        final Long _tmp_4;
        // A NULL PRICE_DATE is passed on as a null Long, and the Product receives whatever
        // DateConverter.fromTimestamp returns for null.
        if (_cursor.isNull(_cursorIndexOfPRICEDATE)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfPRICEDATE);
        }
        _item.setPRICE_DATE(DateConverter.fromTimestamp(_tmp_4));
        final Double _tmpPRICE;
        if (_cursor.isNull(_cursorIndexOfPRICE)) {
          _tmpPRICE = null;
        } else {
          _tmpPRICE = _cursor.getDouble(_cursorIndexOfPRICE);
        }
        _item.setPRICE(_tmpPRICE);
        final String _tmpTAMIL_PRODUCT_NAME;
        _tmpTAMIL_PRODUCT_NAME = _cursor.getString(_cursorIndexOfTAMILPRODUCTNAME);
        _item.setTAMIL_PRODUCT_NAME(_tmpTAMIL_PRODUCT_NAME);
        final String _tmpPRODUCT_DESC;
        _tmpPRODUCT_DESC = _cursor.getString(_cursorIndexOfPRODUCTDESC);
        _item.setPRODUCT_DESC(_tmpPRODUCT_DESC);
        final String _tmpPRODUCT_IMG;
        _tmpPRODUCT_IMG = _cursor.getString(_cursorIndexOfPRODUCTIMG);
        _item.setPRODUCT_IMG(_tmpPRODUCT_IMG);
        final String _tmpCATEGORY_ID;
        _tmpCATEGORY_ID = _cursor.getString(_cursorIndexOfCATEGORYID);
        _item.setCATEGORY_ID(_tmpCATEGORY_ID);
        final String _tmpPRODUCT_CODE;
        _tmpPRODUCT_CODE = _cursor.getString(_cursorIndexOfPRODUCTCODE);
        _item.setPRODUCT_CODE(_tmpPRODUCT_CODE);
        final int _tmpUNIT_TYPE;
        _tmpUNIT_TYPE = _cursor.getInt(_cursorIndexOfUNITTYPE);
        _item.setUNIT_TYPE(_tmpUNIT_TYPE);
        final int _tmpQTY_TYPE;
        _tmpQTY_TYPE = _cursor.getInt(_cursorIndexOfQTYTYPE);
        _item.setQTY_TYPE(_tmpQTY_TYPE);
        final int _tmpDISPLAY_PRIORITY;
        _tmpDISPLAY_PRIORITY = _cursor.getInt(_cursorIndexOfDISPLAYPRIORITY);
        _item.setDISPLAY_PRIORITY(_tmpDISPLAY_PRIORITY);
        final int _tmpPRODUCT_TYPE;
        _tmpPRODUCT_TYPE = _cursor.getInt(_cursorIndexOfPRODUCTTYPE);
        _item.setPRODUCT_TYPE(_tmpPRODUCT_TYPE);
        final int _tmpAVAILABLE_QTY;
        _tmpAVAILABLE_QTY = _cursor.getInt(_cursorIndexOfAVAILABLEQTY);
        _item.setAVAILABLE_QTY(_tmpAVAILABLE_QTY);
        final int _tmpSTATUS;
        _tmpSTATUS = _cursor.getInt(_cursorIndexOfSTATUS);
        _item.setSTATUS(_tmpSTATUS);
        final String _tmpSUB_CATEGORY_ID;
        _tmpSUB_CATEGORY_ID = _cursor.getString(_cursorIndexOfSUBCATEGORYID);
        _item.setSUB_CATEGORY_ID(_tmpSUB_CATEGORY_ID);
        final String _tmpSUB_CATEGORY;
        _tmpSUB_CATEGORY = _cursor.getString(_cursorIndexOfSUBCATEGORY);
        _item.setSUB_CATEGORY(_tmpSUB_CATEGORY);
        final Double _tmpMRP_PRICE;
        if (_cursor.isNull(_cursorIndexOfMRPPRICE)) {
          _tmpMRP_PRICE = null;
        } else {
          _tmpMRP_PRICE = _cursor.getDouble(_cursorIndexOfMRPPRICE);
        }
        _item.setMRP_PRICE(_tmpMRP_PRICE);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfMRPPRICELIST);
        _item.setMRP_PRICE_LIST(DoubleListConverter.toList(_tmp_5));
        final boolean _tmpIsStockAvailable;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsStockAvailable);
        // A stored 0 gives false, and anything else gives true.
        _tmpIsStockAvailable = _tmp_6 != 0;
        _item.setStockAvailable(_tmpIsStockAvailable);
        final int _tmpDISP_QTY;
        _tmpDISP_QTY = _cursor.getInt(_cursorIndexOfDISPQTY);
        _item.setDISP_QTY(_tmpDISP_QTY);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen in this order even if an exception
      // is thrown.
      _cursor.close();
      _statement.release();
    }
  }
}
