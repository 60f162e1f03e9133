/*
 * Builds a JSON message request. Each factory sets one way of addressing, a single user id, a list
 * of user ids or the value stored in ott, and then the message list. The final setters return this
 * so they can be chained. toJsonObject writes "to" from targetUserId and then from targetUserIds,
 * "token" from ott and "messages" from the list through JSONUtils, and toJsonString renders that
 * object.
 */
package messaging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linecorp.linesdk.utils.JSONUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageRequest {
	/**
	 * Every field starts null; only the ones set through a factory or setter carry a value.
	 */
	@Nullable private List<Object> messages;
	@Nullable private String ott;
	@Nullable private String targetUserId;
	@Nullable private List<String> targetUserIds;

	public static MessageRequest createWithTargetUserId(@NonNull String targetUserId, @NonNull List<Object> messages) {
		return new MessageRequest()
				.setTargetUserId(targetUserId)
				.setMessages(messages);
	}

	public static MessageRequest createWithTargetUserIds(@NonNull List<String> targetUserIds, @NonNull List<Object> messages) {
		return new MessageRequest()
				.setTargetUserIds(targetUserIds)
				.setMessages(messages);
	}

	public static MessageRequest createWithOtt(@NonNull String ott, @NonNull List<Object> messages) {
		return new MessageRequest()
				.setOtt(ott)
				.setMessages(messages);
	}

	public final MessageRequest setMessages(@NonNull List<Object> messages) {
		this.messages = messages;
		return this;
	}

	public final MessageRequest setOtt(@NonNull String pushToken) {
		this.ott = pushToken;
		return this;
	}

	public final MessageRequest setTargetUserId(@NonNull String targetUserId) {
		this.targetUserId = targetUserId;
		return this;
	}

	public final MessageRequest setTargetUserIds(@NonNull List<String> targetUserIds) {
		this.targetUserIds = targetUserIds;
		return this;
	}

	@NonNull
	public final JSONObject toJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONUtils.put(jsonObject, "to", targetUserId);
		// The single id and the id list share the key "to", and this list call runs second.
		JSONUtils.putArray(jsonObject, "to", targetUserIds);
		JSONUtils.put(jsonObject, "token", ott);
		JSONUtils.putArray(jsonObject, "messages", messages);
		return jsonObject;
	}

	/**
	 * @return the string representation of {@link MessageRequest}
	 * @throws JSONException if there's an error
	 */
	@NonNull public String toJsonString() throws JSONException {
		return toJsonObject().toString();
	}
}
