package www.mwt.com.mamulkart.roomDB;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public class DoubleListConverter {
    /**
     * One shared instance serves both directions.
     */
    static d.c.f.f_2 gson = new d.c.f.f_2();

    public static String toJson(List<Double> list) {
        return gson.a(list);
    }

    // A missing value reads as an empty list.
    public static List<Double> fromJson(String str) {
        // The empty list returned here cannot be modified, so callers must not add to the result.
        if (str == null) {
            return Collections.emptyList();
        }
        Type type = new d.c.f.z.a_2<List<Double>>() {
        }.b();
        return (List) gson.a(str, type);
    }
}
