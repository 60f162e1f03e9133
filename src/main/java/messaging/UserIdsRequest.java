/*
 * Wraps a list of user ids and renders it as a JSON object whose "userIds" key holds them in list
 * order.
 */
package messaging;

import androidx.annotation.NonNull;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserIdsRequest {
	@NonNull private List<String> targetUserIds;

	public UserIdsRequest(@NonNull List<String> targetUserIds) {
		this.targetUserIds = targetUserIds;
	}

	@NonNull
	public final JSONObject toJsonObject() throws JSONException {
		JSONArray jsonArray = new JSONArray();
		// Each call copies the ids into a fresh JSONArray; an empty list gives {"userIds":[]}.
		for (String userId : targetUserIds) {
			jsonArray.put(userId);
		}

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("userIds", jsonArray);
		return jsonObject;
	}

	/**
	 * @return the string representation of {@link UserIdsRequest}
	 * @throws JSONException if there's an error
	 */
	@NonNull public String toJsonString() throws JSONException {
		return toJsonObject().toString();
	}
}
