package c3;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import d3.b_2;

/**
 * Stand-in for the JSON mapper (c3.a_2); Gson does the mapping, each field under the name its
 * d3.b_2 gives, or its own name.
 */
public class a_2 {
    static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(field -> {
                b_2 name = field.getAnnotation(b_2.class);
                return name == null ? field.getName() : name.name();
            })
            .create();

    /** Reads the JSON text as the type; throws d_2 when it is not valid JSON for that type. */
    public static <T> T n(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new d_2(e);
        }
    }
}
