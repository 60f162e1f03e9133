package analytics;

import d3.b_2;

/**
 * Each annotation name differs from its field name, for example deviceIds carries "device_id".
 * Renaming a Java field leaves the annotation name unchanged. Casing is kept exactly, as in
 * "android_ID" and "osVersion".
 */
public class DeviceEvent {
    @b_2(name = "event_name")
    public String eventName;
    @b_2(name = "device_info")
    public DeviceInfo deviceInfo;
    @b_2(name = "device_id")
    public DeviceIds deviceIds;
    @b_2(name = "w2a_data_encrypt")
    public String encryptedData;

    /**
     * No setter here validates its input. Null is accepted, and an unset field stays null.
     */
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
     * These names are camelCase, unlike the snake_case names on the enclosing class.
     */
    public static class DeviceInfo {
        @b_2(name = "brand")
        public String brand;
        @b_2(name = "language")
        public String language;
        @b_2(name = "model")
        public String model;
        @b_2(name = "osVersion")
        public String osVersion;
        @b_2(name = "screenSize")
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
     * Uses the same annotation names as the DeviceIds classes in EventPayload, DeviceRecord and
     * UserData. A change here does not reach those classes.
     */
    public static class DeviceIds {
        @b_2(name = "imei")
        public String imei;
        @b_2(name = "android_ID")
        public String androidId;
        @b_2(name = "idfa")
        public String idfa;
        @b_2(name = "idfv")
        public String idfv;
        @b_2(name = "advertiser_ID")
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
