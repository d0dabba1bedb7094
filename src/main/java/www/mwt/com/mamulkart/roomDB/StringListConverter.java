/*
 * Converts a list of strings to JSON text and back with Gson, making a new Gson for each call;
 * null passes through as null both ways.
 */
package www.mwt.com.mamulkart.roomDB;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class StringListConverter implements Serializable {
    public String fromList(List<String> list) {
        if (list == null) {
            return null;
        }
        return new Gson().toJson(list, new TypeToken<List<String>>() {
        }.getType());
    }

    public List<String> toList(String json) {
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
