/*
 * Describes a device event for fastjson: an event name, a DeviceInfo block under "device_info", a
 * DeviceIds block under "device_id" and a string under "w2a_data_encrypt". The two nested classes
 * are plain holders whose setters only assign. A caller builds each one and attaches it with
 * setDeviceInfo or setDeviceIds, and any part left unset stays null.
 */
package analytics;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceEvent {
    @JSONField(name = "event_name")
    public String eventName;
    @JSONField(name = "device_info")
    public DeviceInfo deviceInfo;
    @JSONField(name = "device_id")
    public DeviceIds deviceIds;
    @JSONField(name = "w2a_data_encrypt")
    public String encryptedData;

    public void setDeviceIds(DeviceIds deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    /**
     * The keys here are camelCase ("osVersion", "screenSize") while the outer keys are snake_case;
     * the annotation string, not the Java field name, is what appears in the JSON, so keep it when
     * renaming a field.
     */
    public static class DeviceInfo {
        @JSONField(name = "brand")
        public String brand;
        @JSONField(name = "language")
        public String language;
        @JSONField(name = "model")
        public String model;
        @JSONField(name = "osVersion")
        public String osVersion;
        @JSONField(name = "screenSize")
        public String screenSize;

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setScreenSize(String screenSize) {
            this.screenSize = screenSize;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }
    }

    /**
     * Keys mix cases, such as "android_ID" and "advertiser_ID"; they are matched exactly, so
     * "android_id" would be a different key.
     */
    public static class DeviceIds {
        @JSONField(name = "imei")
        public String imei;
        @JSONField(name = "android_ID")
        public String androidId;
        @JSONField(name = "idfa")
        public String idfa;
        @JSONField(name = "idfv")
        public String idfv;
        @JSONField(name = "advertiser_ID")
        public String advertiserId;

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
