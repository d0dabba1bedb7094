package www.mwt.com.mamulkart.roomDB;

import android.database.Cursor;

import androidx.room.m_2;
import androidx.room.p;

import java.util.ArrayList;
import java.util.List;

import www.mwt.com.mamulkart.model.Category;

/**
 * Maps Category objects to and from the twelve columns of the `category` table.
 */
public final class CategoryDao2 implements CategoryDao {
    private final androidx.room.j_2 __db;
    private final androidx.room.c_2<Category> __insertionAdapterOfCategory;
    private final p __preparedStmtOfClear;

    public CategoryDao2(androidx.room.j_2 database) {
        this.__db = database;
        // Bind positions 1 to 12 follow the column list in the INSERT text below. Reordering one
        // without the other writes values into the wrong columns.
        this.__insertionAdapterOfCategory = new androidx.room.c_2<Category>(database) {
            @Override
            public void a(b.r.a.f_2 statement, Category category) {
                // A null field is bound through the one-argument call, so the column gets NULL
                // rather than a value.
                if (category.getCATEGORY() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, category.getCATEGORY());
                }
                if (category.getCATEGORY_IMAGE() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, category.getCATEGORY_IMAGE());
                }
                if (category.getDELIVERY_DAYS() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, category.getDELIVERY_DAYS());
                }
                if (category.getCATEGORY_ID() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, category.getCATEGORY_ID());
                }
                // STATUS and TAB_POS have no null branch, unlike the text fields around them.
                statement.b(5, category.getSTATUS());
                if (category.getCART() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, category.getCART());
                }
                if (category.getSTORE_ID() == null) {
                    statement.a(7);
                } else {
                    statement.a(7, category.getSTORE_ID());
                }
                statement.b(8, category.getTAB_POS());
                // Dates are stored as their getTime() milliseconds, so a Date whose getTime() is
                // 1000 stores 1000. A null date leaves the column NULL.
                Long timestamp = DateConverter.toTimestamp(category.getCREATED_DATE());
                if (timestamp == null) {
                    statement.a(9);
                } else {
                    statement.b(9, timestamp.longValue());
                }
                Long timestamp2 = DateConverter.toTimestamp(category.getUPDATED_DATE());
                if (timestamp2 == null) {
                    statement.a(10);
                } else {
                    statement.b(10, timestamp2.longValue());
                }
                // isVeg is stored as 1 or 0. getAll reads any nonzero value back as true.
                statement.b(11, category.isVeg() ? 1L : 0L);
                if (category.getId() == null) {
                    statement.a(12);
                } else {
                    statement.a(12, category.getId());
                }
            }

            @Override
            public String c() {
                // A row that conflicts with an existing key replaces it. Repeating an Id in
                // insertAll therefore overwrites the earlier row instead of failing.
                return "INSERT OR REPLACE INTO `category` (`CATEGORY`,`CATEGORY_IMAGE`,`DELIVERY_DAYS`,`CATEGORY_ID`,`STATUS`,`CART`,`STORE_ID`,`TAB_POS`,`CREATED_DATE`,`UPDATED_DATE`,`isVeg`,`Id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Deletion and update adapters are built but not kept.
        new androidx.room.b_2<Category>(database) {
            @Override
            public void a(b.r.a.f_2 statement, Category category) {
                if (category.getId() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, category.getId());
                }
            }

            @Override
            public String c() {
                return "DELETE FROM `category` WHERE `Id` = ?";
            }
        };
        new androidx.room.b_2<Category>(database) {
            @Override
            public void a(b.r.a.f_2 statement, Category category) {
                if (category.getCATEGORY() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, category.getCATEGORY());
                }
                if (category.getCATEGORY_IMAGE() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, category.getCATEGORY_IMAGE());
                }
                if (category.getDELIVERY_DAYS() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, category.getDELIVERY_DAYS());
                }
                if (category.getCATEGORY_ID() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, category.getCATEGORY_ID());
                }
                statement.b(5, category.getSTATUS());
                if (category.getCART() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, category.getCART());
                }
                if (category.getSTORE_ID() == null) {
                    statement.a(7);
                } else {
                    statement.a(7, category.getSTORE_ID());
                }
                statement.b(8, category.getTAB_POS());
                Long timestamp = DateConverter.toTimestamp(category.getCREATED_DATE());
                if (timestamp == null) {
                    statement.a(9);
                } else {
                    statement.b(9, timestamp.longValue());
                }
                Long timestamp2 = DateConverter.toTimestamp(category.getUPDATED_DATE());
                if (timestamp2 == null) {
                    statement.a(10);
                } else {
                    statement.b(10, timestamp2.longValue());
                }
                statement.b(11, category.isVeg() ? 1L : 0L);
                if (category.getId() == null) {
                    statement.a(12);
                } else {
                    statement.a(12, category.getId());
                }
                // Id again for the WHERE clause
                if (category.getId() == null) {
                    statement.a(13);
                } else {
                    statement.a(13, category.getId());
                }
            }

            @Override
            public String c() {
                return "UPDATE OR ABORT `category` SET `CATEGORY` = ?,`CATEGORY_IMAGE` = ?,`DELIVERY_DAYS` = ?,`CATEGORY_ID` = ?,`STATUS` = ?,`CART` = ?,`STORE_ID` = ?,`TAB_POS` = ?,`CREATED_DATE` = ?,`UPDATED_DATE` = ?,`isVeg` = ?,`Id` = ? WHERE `Id` = ?";
            }
        };
        this.__preparedStmtOfClear = new p(database) {
            @Override
            public String c() {
                return "DELETE FROM category";
            }
        };
    }

    /**
     * Removes every row, including rows whose status is not 1. k() is reached only if the delete
     * did not throw. e() and the hand-back of the statement run in every case.
     */
    @Override
    public void clear() {
        this.__db.b();
        b.r.a.f_2 statement = this.__preparedStmtOfClear.a();
        this.__db.c();
        try {
            statement.m();
            this.__db.k();
        } finally {
            this.__db.e();
            this.__preparedStmtOfClear.a(statement);
        }
    }

    /**
     * The whole list is written between c() and e(). k() is reached only if every row went in
     * without throwing.
     */
    @Override
    public void insertAll(ArrayList<Category> arrayList) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfCategory.a(arrayList);
            this.__db.k();
        } finally {
            this.__db.e();
        }
    }

    @Override
    public List<Category> getAll() {
        // Only rows with status 1 are returned, in ascending TAB_POS order. Rows with equal
        // TAB_POS come back in no defined order.
        m_2 query = m_2.b("Select * FROM category where status==1 ORDER BY TAB_POS ASC", 0);
        this.__db.b();
        Cursor cursor = androidx.room.s.c_2.a(this.__db, query, false, null);
        try {
            // Columns are looked up by name, so the mapping does not depend on the column order of
            // SELECT *.
            int indexOfCategory = androidx.room.s.b_2.a(cursor, "CATEGORY");
            int indexOfCategoryImage = androidx.room.s.b_2.a(cursor, "CATEGORY_IMAGE");
            int indexOfDeliveryDays = androidx.room.s.b_2.a(cursor, "DELIVERY_DAYS");
            int indexOfCategoryId = androidx.room.s.b_2.a(cursor, "CATEGORY_ID");
            int indexOfStatus = androidx.room.s.b_2.a(cursor, "STATUS");
            int indexOfCart = androidx.room.s.b_2.a(cursor, "CART");
            int indexOfStoreId = androidx.room.s.b_2.a(cursor, "STORE_ID");
            int indexOfTabPos = androidx.room.s.b_2.a(cursor, "TAB_POS");
            int indexOfCreatedDate = androidx.room.s.b_2.a(cursor, "CREATED_DATE");
            int indexOfUpdatedDate = androidx.room.s.b_2.a(cursor, "UPDATED_DATE");
            int indexOfIsVeg = androidx.room.s.b_2.a(cursor, "isVeg");
            int indexOfId = androidx.room.s.b_2.a(cursor, "Id");
            ArrayList<Category> arrayList = new ArrayList<>(cursor.getCount());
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
                // isNull is checked first, so a NULL column gives a null Date instead of whatever
                // getLong returns for NULL.
                category.setCREATED_DATE(DateConverter.fromTimestamp(cursor.isNull(indexOfCreatedDate) ? null : Long.valueOf(cursor.getLong(indexOfCreatedDate))));
                category.setUPDATED_DATE(DateConverter.fromTimestamp(cursor.isNull(indexOfUpdatedDate) ? null : Long.valueOf(cursor.getLong(indexOfUpdatedDate))));
                category.setVeg(cursor.getInt(indexOfIsVeg) != 0);
                category.setId(cursor.getString(indexOfId));
                arrayList.add(category);
            }
            return arrayList;
        } finally {
            // The cursor is closed and the query released even when mapping a row throws.
            cursor.close();
            query.b();
        }
    }
}
