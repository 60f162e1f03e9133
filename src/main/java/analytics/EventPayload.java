package analytics;

import java.util.List;

import d3.b_2;

/**
 * CustomData and DeviceIds here mirror the nested classes of CustomEvent and DeviceEvent by
 * annotation name. They are separate types, so a change must be made in each one.
 */
public class EventPayload {
	@b_2(name = "custom_data") public CustomData customData;
	@b_2(name = "device_id") public DeviceIds deviceIds;
	@b_2(name = "w2a_data_encrypt") public String encryptedData;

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
	 * Unlike CustomEvent, this event_name and event_id sit only inside CustomData, with no
	 * top-level copy.
	 */
	public static class CustomData {

		@b_2(name = "currency") public String currency;
		@b_2(name = "content_type") public String contentType;
		@b_2(name = "value") public String value;
		/**
		 * The list reference is kept, not copied.
		 */
		@b_2(name = "content_ids") public List<String> contentIds;
		@b_2(name = "event_name") public String eventName;
		@b_2(name = "event_id") public String eventId;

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

	public static class DeviceIds {
		@b_2(name = "imei") public String imei;
		@b_2(name = "android_ID") public String androidId;
		@b_2(name = "idfa") public String idfa;
		@b_2(name = "idfv") public String idfv;
		@b_2(name = "advertiser_ID") public String advertiserId;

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
