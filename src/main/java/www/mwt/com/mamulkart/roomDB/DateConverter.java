/*
 * Converts a Date to milliseconds since the epoch and back for database storage, passing null
 * through unchanged both ways.
 */
package www.mwt.com.mamulkart.roomDB;

import java.util.Date;

public class DateConverter {
    public static Long toTimestamp(Date date) {
        if (date == null) {
            return null;
        }
        return Long.valueOf(date.getTime());
    }

    public static Date fromTimestamp(Long timestamp) {
        if (timestamp == null) {
            return null;
        }
        return new Date(timestamp.longValue());
    }
}
