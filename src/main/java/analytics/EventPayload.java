/*
 * Combines a CustomData block under "custom_data", a DeviceIds block under "device_id" and a
 * string under "w2a_data_encrypt" into one fastjson object, so a single payload carries both event
 * details and device identifiers. The nested classes are filled through setters that only assign
 * and are attached with setCustomData and setDeviceIds. Nothing is validated, so unset parts stay
 * null.
 */
package analytics;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class EventPayload {
	@JSONField(name = "custom_data") public CustomData customData;
	@JSONField(name = "device_id") public DeviceIds deviceIds;
	@JSONField(name = "w2a_data_encrypt") public String encryptedData;

	public void setCustomData(CustomData customData) {
		this.customData = customData;
	}

	public void setDeviceIds(DeviceIds deviceIds) {
		this.deviceIds = deviceIds;
	}

	public void setEncryptedData(String encryptedData) {
		this.encryptedData = encryptedData;
	}

	/**
	 * Holds the same keys as CustomEvent.CustomData but is a separate type, so instances are not
	 * interchangeable; value stays a string, and contentIds keeps the list object it is given.
	 */
	public static class CustomData {

		@JSONField(name = "currency") public String currency;
		@JSONField(name = "content_type") public String contentType;
		@JSONField(name = "value") public String value;
		@JSONField(name = "content_ids") public List<String> contentIds;
		@JSONField(name = "event_name") public String eventName;
		@JSONField(name = "event_id") public String eventId;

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

		public void setEventName(String name) {
			this.eventName = name;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}

	/**
	 * Another copy of the five device id keys; changing a key here leaves the other copies as they
	 * are.
	 */
	public static class DeviceIds {
		@JSONField(name = "imei") public String imei;
		@JSONField(name = "android_ID") public String androidId;
		@JSONField(name = "idfa") public String idfa;
		@JSONField(name = "idfv") public String idfv;
		@JSONField(name = "advertiser_ID") public String advertiserId;

		public void setImei(String imei) {
			this.imei = imei;
		}

		public void setAdvertiserId(String advertiserId) {
			this.advertiserId = advertiserId;
		}

		public void setAndroidId(String androidId) {
			this.androidId = androidId;
		}

		public void setIdfa(String idfa) {
			this.idfa = idfa;
		}

		public void setIdfv(String idfv) {
			this.idfv = idfv;
		}
	}
}
