/*
 * Converts a list of Doubles to JSON text and back with one shared static Gson instance.
 */
package www.mwt.com.mamulkart.roomDB;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class DoubleListConverter {
    static Gson gson = new Gson();

    public static String fromList(List<Double> list) {
        return gson.toJson(list);
    }

    // A missing value reads as an empty list.
    public static List<Double> toList(String json) {
        if (json == null) {
            return Collections.emptyList();
        }
        // The anonymous TypeToken subclass keeps the List<Double> element type that Gson needs to
        // build Double elements.
        Type type = new TypeToken<List<Double>>() {
        }.getType();
        return gson.fromJson(json, type);
    }
}
