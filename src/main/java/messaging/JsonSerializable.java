package messaging;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementations must never return null, as the annotation requires.
 */
public interface JsonSerializable {

    /**
     * Get json object from json serializable class
     * @return {@link JSONObject}
     * @throws JSONException
     */
    @NonNull
    JSONObject toJsonObject() throws JSONException;
}
