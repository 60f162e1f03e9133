/*
 * Holds user profile fields and device identifiers for fastjson. Most are bound to short keys, fn,
 * ln, db, ct, em, ge, ph, st and zp, while country and fb_login_id use longer names. A DeviceIds
 * block goes under "device_id" and a string under "w2a_data_encrypt". Every setter only assigns,
 * with no trimming, formatting or checks, so values reach the JSON exactly as given, and unset
 * fields stay null.
 */
package analytics;

import com.alibaba.fastjson.annotation.JSONField;

public class UserData {

    /**
     * The annotation key, not the field name, decides the JSON name, so firstName is written as
     * "fn"; renaming a field leaves the output alone, but editing a key changes it.
     */
    @JSONField(name = "fn") public String firstName;
    @JSONField(name = "ln") public String lastName;
    @JSONField(name = "db") public String birthDate;
    @JSONField(name = "ct") public String city;
    @JSONField(name = "device_id") public DeviceIds deviceIds;
    @JSONField(name = "em") public String email;
    @JSONField(name = "fb_login_id") public String fbLoginId;
    @JSONField(name = "ge") public String gender;
    @JSONField(name = "ph") public String phone;
    @JSONField(name = "st") public String state;
    @JSONField(name = "country") public String country;
    @JSONField(name = "zp") public String zip;
    @JSONField(name = "w2a_data_encrypt") public String encryptedData;


    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setDeviceIds(DeviceIds deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFbLoginId(String fbLoginId) {
        this.fbLoginId = fbLoginId;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Mirrors the DeviceIds classes in the other analytics types key for key, but is a separate
     * type filled through its own setters.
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
