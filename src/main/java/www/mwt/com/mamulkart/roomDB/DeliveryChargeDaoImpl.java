/*
 * Keeps delivery-charge rows in the SQLite table delivery_charge through Room and finds the fee
 * that applies to an amount. The constructor prepares an insert adapter for five columns and a
 * shared statement that empties the table. insertAll and deleteAll run these inside a transaction,
 * while findDeliveryFee runs a range query that returns the first matching fee or null. Amounts
 * and fees are stored as doubles and UpdatedOn as epoch milliseconds via DateConverter. Each
 * public method first asserts it is not inside a suspending transaction.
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

import www.mwt.com.mamulkart.model.DeliveryCharge;

public final class DeliveryChargeDaoImpl implements DeliveryChargeDao {
    /**
     * Database that the adapter, the shared statement and every query here use.
     */
    private final RoomDatabase __db;
    /**
     * Reused by insertAll; Room calls bind once per DeliveryCharge with the compiled INSERT.
     */
    private final EntityInsertionAdapter<DeliveryCharge> __insertionAdapterOfDeliveryCharge;
    /**
     * Shared by every deleteAll call, acquired and released around each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public DeliveryChargeDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfDeliveryCharge = new EntityInsertionAdapter<DeliveryCharge>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, DeliveryCharge deliveryCharge) {
                if (deliveryCharge.getFromAmount() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindDouble(1, deliveryCharge.getFromAmount().doubleValue());
                }
                if (deliveryCharge.getToAmount() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindDouble(2, deliveryCharge.getToAmount().doubleValue());
                }
                if (deliveryCharge.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, deliveryCharge.getId());
                }
                if (deliveryCharge.getDeliveryFees() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, deliveryCharge.getDeliveryFees().doubleValue());
                }
                // UpdatedOn is stored as milliseconds since the epoch, or NULL when the date is
                // null.
                Long timestamp = DateConverter.toTimestamp(deliveryCharge.getUpdatedOn());
                if (timestamp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, timestamp.longValue());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes a row that clashes with an existing one on a unique key
                // overwrite it instead of aborting the insert.
                return "INSERT OR REPLACE INTO `delivery_charge` (`FromAmount`,`ToAmount`,`Id`,`DeliveryFees`,`UpdatedOn`) VALUES (?,?,?,?,?)";
            }
        };
        // Deletion and update adapters are built but not kept.
        new EntityDeletionOrUpdateAdapter<DeliveryCharge>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, DeliveryCharge deliveryCharge) {
                if (deliveryCharge.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, deliveryCharge.getId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `delivery_charge` WHERE `Id` = ?";
            }
        };
        new EntityDeletionOrUpdateAdapter<DeliveryCharge>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, DeliveryCharge deliveryCharge) {
                if (deliveryCharge.getFromAmount() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindDouble(1, deliveryCharge.getFromAmount().doubleValue());
                }
                if (deliveryCharge.getToAmount() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindDouble(2, deliveryCharge.getToAmount().doubleValue());
                }
                if (deliveryCharge.getId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, deliveryCharge.getId());
                }
                if (deliveryCharge.getDeliveryFees() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindDouble(4, deliveryCharge.getDeliveryFees().doubleValue());
                }
                Long timestamp = DateConverter.toTimestamp(deliveryCharge.getUpdatedOn());
                if (timestamp == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, timestamp.longValue());
                }
                // Id again for the WHERE clause
                if (deliveryCharge.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, deliveryCharge.getId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `delivery_charge` SET `FromAmount` = ?,`ToAmount` = ?,`Id` = ?,`DeliveryFees` = ?,`UpdatedOn` = ? WHERE `Id` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM delivery_charge";
            }
        };
    }

    @Override
    public Double findDeliveryFee(Double amount) {
        // Both placeholders receive the same amount, so a row matches when FromAmount <= amount <=
        // ToAmount, with both ends inclusive. With rows 0 to 500 at fee 40 and 500.01 to 1000 at
        // fee 20, an amount of 500 matches the first row and gives 40, and 750 gives 20.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("Select DeliveryFees FROM delivery_charge where FromAmount<=? and ToAmount>=?", 2);
        // A null amount binds NULL; SQL comparisons with NULL are never true, so no row matches
        // and the method returns null.
        if (amount == null) {
            query.bindNull(1);
        } else {
            query.bindDouble(1, amount.doubleValue());
        }
        if (amount == null) {
            query.bindNull(2);
        } else {
            query.bindDouble(2, amount.doubleValue());
        }
        this.__db.assertNotSuspendingTransaction();
        // Stays null when no range covers the amount or the matching row's DeliveryFees is NULL,
        // so callers must handle a null fee.
        Double fee = null;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Only the first row is read. If ranges overlap, several rows can match and the query
            // has no ORDER BY, so which fee is returned is left to SQLite.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    fee = Double.valueOf(cursor.getDouble(0));
                }
            }
            return fee;
        } finally {
            // Runs on every exit, closing the cursor and returning the query object to Room's
            // pool.
            cursor.close();
            query.release();
        }
    }

    /**
     * setTransactionSuccessful() is reached only if the delete did not throw. endTransaction() and the hand-back of the statement
     * always run.
     */
    @Override
    public void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction begins; the finally block releases it even if the delete
        // throws.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            // No WHERE clause, so every delivery-charge row is removed.
            statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(statement);
        }
    }

    /**
     * All rows are written between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only if none of them threw.
     */
    @Override
    public void insertAll(ArrayList<DeliveryCharge> deliveryCharges) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Rows are written in list order; an empty list writes nothing and still commits, and
            // a later entry with the same unique key as an earlier one replaces it.
            this.__insertionAdapterOfDeliveryCharge.insert(deliveryCharges);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
