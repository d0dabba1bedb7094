package www.mwt.com.mamulkart.roomDB;

import java.io.Serializable;
import java.util.List;

public class StringListConverter implements Serializable {
    /**
     * Null maps to null in both directions, so a null list stays distinct from an empty one.
     */
    public String toJson(List<String> list) {
        if (list == null) {
            return null;
        }
        return new d.c.f.f_2().a(list, new d.c.f.z.a_2<List<String>>() {
        }.b());
    }

    public List<String> fromJson(String str) {
        if (str == null) {
            return null;
        }
        return (List) new d.c.f.f_2().a(str, new d.c.f.z.a_2<List<String>>() {
        }.b());
    }
}
