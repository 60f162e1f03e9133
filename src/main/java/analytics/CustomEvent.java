/*
 * Models an event for fastjson: an id and name, a nested CustomData block under "custom_data", and
 * a string under "w2a_data_encrypt". CustomData repeats event_id and event_name next to currency,
 * content type, value and content ids. No code here copies them between the two levels, so a
 * caller must set each place it wants filled. The setters only assign, with no checks.
 */
package analytics;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class CustomEvent {

	@JSONField(name = "event_id") public String eventId;
	@JSONField(name = "event_name") public String eventName;
	@JSONField(name = "custom_data") public CustomData customData;
	@JSONField(name = "w2a_data_encrypt") public String encryptedData;

	public void setCustomData(CustomData customData) {
		this.customData = customData;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setEventName(String eventName) {
		this.eventName = eventName;
	}

	public void setEncryptedData(String encryptedData) {
		this.encryptedData = encryptedData;
	}

	public static class CustomData {

		@JSONField(name = "currency") public String currency;
		@JSONField(name = "content_type") public String contentType;
		/**
		 * The amount is held as text, so it goes into the JSON as a string, not a number.
		 */
		@JSONField(name = "value") public String value;
		@JSONField(name = "content_ids") public List<String> contentIds;
		@JSONField(name = "event_id") public String eventId;
		@JSONField(name = "event_name") public String eventName;

		public void setContentIds(List<String> contentIds) {
			this.contentIds = contentIds;
		}

		public void setContentType(String contentType) {
			this.contentType = contentType;
		}

		public void setCurrency(String currency) {
			this.currency = currency;
		}

		public void setEventId(String eventId) {
			this.eventId = eventId;
		}

		public void setEventName(String eventName) {
			this.eventName = eventName;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
