package www.mwt.com.mamulkart.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shared constants and the amount and date formats used across the screens.
 */
public class AppUtils {

    // Order status codes, as OrderDetailsActivity spells them out.
    public static final int STATUS_ORDERED = 1;
    public static final int STATUS_PACKED = 2;
    public static final int STATUS_DISPATCHED = 3;
    public static final int STATUS_DELIVERED = 4;
    public static final int STATUS_RETURNED = 5;
    public static final int ORDER_STATUS_PLACED = STATUS_ORDERED;

    // The values PaymentFragment's check boxes set.
    public static final int PAYMENT_COD = 1;
    public static final int PAYMENT_ONLINE = 2;

    public static final int PRODUCT_TYPE = 1;
    public static final int DISCOUNT_TYPE = 1;

    private static AppUtils instance = null;

    public static AppUtils getInstance() {
        if (instance == null) instance = new AppUtils();
        return instance;
    }

    /**
     * Two decimals and no currency sign, e.g. 450.0 gives "450.00".
     */
    public static String formatAmount(Double amount) {
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }

    /**
     * The amount with the rupee sign in front, e.g. 450.0 gives "\u20B9450.00".
     */
    public static String formatPrice(Double price) {
        return "\u20B9" + formatAmount(price);
    }

    /**
     * e.g. "27 Jan, 2018 12:10 PM".
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("dd MMM, yyyy hh:mm a", Locale.ENGLISH).format(date);
    }

    /**
     * Today as "yyyy-MM-dd", the id of the day's DASHBOARD document.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /**
     * Now as "dd-MM-yyyy HH:mm:ss".
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /**
     * The time the cart was changed, in the same form as getCurrentDateTime.
     */
    public static String getTimestamp() {
        return getCurrentDateTime();
    }

    /**
     * The day of a "dd-MM-yyyy HH:mm:ss" text (its date part only, at midnight), so two times of
     * the same day give equal dates. Null when the text does not start with a date.
     */
    public static Date parseDate(String dateTime) {
        try {
            return new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
