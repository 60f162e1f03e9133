/*
 * Pairs a DeviceIds block under "device_id" with a string under "w2a_data_encrypt" for fastjson,
 * without an event name or device details.
 */
package analytics;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceRecord {

    /**
     * Device identifiers, mapped to the "device_id" field.
     */
    @JSONField(name = "device_id") public DeviceIds deviceIds;

    @JSONField(name = "w2a_data_encrypt") public String encryptedData;

    public void setDeviceIds(DeviceIds deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    /**
     * Uses the same five JSON keys as the DeviceIds classes nested in the other analytics types,
     * but is its own type. Values cannot be passed between them without copying field by field,
     * and a key changed here does not change the others.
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
