package www.mwt.com.mamulkart.roomDB;

import android.database.Cursor;

import androidx.room.m_2;
import androidx.room.p;

import java.util.ArrayList;

import www.mwt.com.mamulkart.model.DeliveryCharge;

/**
 * Maps DeliveryCharge rows, each of which gives a fee for an amount range.
 */
public final class DeliveryChargeDaoImpl implements DeliveryChargeDao {
    private final androidx.room.j_2 __db;
    private final androidx.room.c_2<DeliveryCharge> __insertionAdapterOfDeliveryCharge;
    private final p __preparedStmtOfDeleteAll;

    public DeliveryChargeDaoImpl(androidx.room.j_2 database) {
        this.__db = database;
        // Bind positions 1 to 5 follow the column order in the INSERT text. Amounts and the fee
        // are bound as doubles, and UpdatedOn as milliseconds.
        this.__insertionAdapterOfDeliveryCharge = new androidx.room.c_2<DeliveryCharge>(database) {
            @Override
            public void a(b.r.a.f_2 statement, DeliveryCharge deliveryCharge) {
                if (deliveryCharge.getFromAmount() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, deliveryCharge.getFromAmount().doubleValue());
                }
                if (deliveryCharge.getToAmount() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, deliveryCharge.getToAmount().doubleValue());
                }
                if (deliveryCharge.getId() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, deliveryCharge.getId());
                }
                if (deliveryCharge.getDeliveryFees() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, deliveryCharge.getDeliveryFees().doubleValue());
                }
                Long timestamp = DateConverter.toTimestamp(deliveryCharge.getUpdatedOn());
                if (timestamp == null) {
                    statement.a(5);
                } else {
                    statement.b(5, timestamp.longValue());
                }
            }

            @Override
            public String c() {
                // A row that conflicts with an existing key replaces it, so reloading the same Ids
                // overwrites the old rows.
                return "INSERT OR REPLACE INTO `delivery_charge` (`FromAmount`,`ToAmount`,`Id`,`DeliveryFees`,`UpdatedOn`) VALUES (?,?,?,?,?)";
            }
        };
        // Deletion and update adapters are built but not kept.
        new androidx.room.b_2<DeliveryCharge>(database) {
            @Override
            public void a(b.r.a.f_2 statement, DeliveryCharge deliveryCharge) {
                if (deliveryCharge.getId() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, deliveryCharge.getId());
                }
            }

            @Override
            public String c() {
                return "DELETE FROM `delivery_charge` WHERE `Id` = ?";
            }
        };
        new androidx.room.b_2<DeliveryCharge>(database) {
            @Override
            public void a(b.r.a.f_2 statement, DeliveryCharge deliveryCharge) {
                if (deliveryCharge.getFromAmount() == null) {
                    statement.a(1);
                } else {
                    statement.a(1, deliveryCharge.getFromAmount().doubleValue());
                }
                if (deliveryCharge.getToAmount() == null) {
                    statement.a(2);
                } else {
                    statement.a(2, deliveryCharge.getToAmount().doubleValue());
                }
                if (deliveryCharge.getId() == null) {
                    statement.a(3);
                } else {
                    statement.a(3, deliveryCharge.getId());
                }
                if (deliveryCharge.getDeliveryFees() == null) {
                    statement.a(4);
                } else {
                    statement.a(4, deliveryCharge.getDeliveryFees().doubleValue());
                }
                Long timestamp = DateConverter.toTimestamp(deliveryCharge.getUpdatedOn());
                if (timestamp == null) {
                    statement.a(5);
                } else {
                    statement.b(5, timestamp.longValue());
                }
                // Id again for the WHERE clause
                if (deliveryCharge.getId() == null) {
                    statement.a(6);
                } else {
                    statement.a(6, deliveryCharge.getId());
                }
            }

            @Override
            public String c() {
                return "UPDATE OR ABORT `delivery_charge` SET `FromAmount` = ?,`ToAmount` = ?,`Id` = ?,`DeliveryFees` = ?,`UpdatedOn` = ? WHERE `Id` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new p(database) {
            @Override
            public String c() {
                return "DELETE FROM delivery_charge";
            }
        };
    }

    @Override
    public Double findDeliveryFee(Double amount) {
        // Both bounds are inclusive. With ranges 0–500 and 500–1000, an amount of 500 matches
        // both. Because there is no ORDER BY, the fee of whichever row comes first is used.
        m_2 query = m_2.b("Select DeliveryFees FROM delivery_charge where FromAmount<=? and ToAmount>=?", 2);
        // A null amount binds NULL. NULL compares as neither true nor false, so no row matches and
        // the result is null.
        if (amount == null) {
            query.a(1);
        } else {
            query.a(1, amount.doubleValue());
        }
        // The same amount is bound again for the second placeholder.
        if (amount == null) {
            query.a(2);
        } else {
            query.a(2, amount.doubleValue());
        }
        this.__db.b();
        Double fee = null;
        Cursor cursor = androidx.room.s.c_2.a(this.__db, query, false, null);
        try {
            // Only the first row is read. A NULL DeliveryFees in that row also gives null, the
            // same result as no match.
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    fee = Double.valueOf(cursor.getDouble(0));
                }
            }
            return fee;
        } finally {
            cursor.close();
            query.b();
        }
    }

    /**
     * k() is reached only if the delete did not throw. e() and the hand-back of the statement
     * always run.
     */
    @Override
    public void deleteAll() {
        this.__db.b();
        b.r.a.f_2 statement = this.__preparedStmtOfDeleteAll.a();
        this.__db.c();
        try {
            statement.m();
            this.__db.k();
        } finally {
            this.__db.e();
            this.__preparedStmtOfDeleteAll.a(statement);
        }
    }

    /**
     * All rows are written between c() and e(). k() is reached only if none of them threw.
     */
    @Override
    public void insertAll(ArrayList<DeliveryCharge> arrayList) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfDeliveryCharge.a(arrayList);
            this.__db.k();
        } finally {
            this.__db.e();
        }
    }
}
