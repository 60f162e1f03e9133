/*
 * Checks the JSON that MessageRequest writes for each way of naming recipients, and the JSON of
 * UserIdsRequest, by parsing the output back with org.json. The messages mix a JsonSerializable
 * object and a plain string, so both ways a message is written to the array are covered.
 */
package messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageRequestTest {
    /**
     * The lambda serves as toJsonObject, the method JSONUtils.putArray calls for JsonSerializable
     * elements.
     */
    static final JsonSerializable TEXT = () -> new JSONObject().put("type", "text").put("text", "hi");
    /**
     * Order matters: the tests read the object at index 0 and the raw string at index 1.
     */
    final List<Object> messages = Arrays.asList(TEXT, "raw");

    @Test
    public void aRequestForOneUserWritesToAndTheMessagesAsTheirJson() throws Exception {
        // Goes through toJsonString and parses it back, so the checks see the written text.
        JSONObject json = new JSONObject(MessageRequest.createWithTargetUserId("u1", messages).toJsonString());

        assertEquals("u1", json.getString("to"));
        assertFalse(json.has("token"));
        assertEquals("hi", json.getJSONArray("messages").getJSONObject(0).getString("text"));
        assertEquals("raw", json.getJSONArray("messages").getString(1));
    }

    @Test
    public void eachRecipientFormWritesOnlyItsOwnKey() throws Exception {
        JSONObject users = MessageRequest.createWithTargetUserIds(Arrays.asList("u1", "u2"), messages).toJsonObject();
        JSONObject ott = MessageRequest.createWithOtt("t-1", messages).toJsonObject();

        // A list of ids becomes a "to" array in the given order; a one-time token is written under
        // "token" and no "to" key is written.
        assertEquals("u2", users.getJSONArray("to").getString(1));
        assertFalse(users.has("token"));
        assertEquals("t-1", ott.getString("token"));
        assertFalse(ott.has("to"));
    }

    @Test
    public void userIdsRequestWritesTheIdsInOrder() throws Exception {
        // An exact string match, so key layout counts; an empty list still writes an empty array
        // rather than leaving the key out.
        assertEquals("{\"userIds\":[\"u1\",\"u2\"]}", new UserIdsRequest(Arrays.asList("u1", "u2")).toJsonString());
        assertEquals("{\"userIds\":[]}", new UserIdsRequest(Collections.emptyList()).toJsonString());
    }
}
