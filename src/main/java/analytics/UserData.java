package analytics;

import d3.b_2;

/**
 * Each field has an annotation name that differs from the Java name, for example firstName carries
 * "fn" and zip carries "zp". "country" is the only one spelled in full. Renaming a field does not
 * change its annotation name.
 */
public class UserData {

    @b_2(name = "fn") public String firstName;
    @b_2(name = "ln") public String lastName;
    @b_2(name = "db") public String birthDate;
    @b_2(name = "ct") public String city;
    /**
     * Uses the same identifier names as DeviceEvent.DeviceIds but is a separate nested type.
     */
    @b_2(name = "device_id") public DeviceIds deviceIds;
    @b_2(name = "em") public String email;
    @b_2(name = "fb_login_id") public String fbLoginId;
    @b_2(name = "ge") public String gender;
    @b_2(name = "ph") public String phone;
    @b_2(name = "st") public String state;
    @b_2(name = "country") public String country;
    @b_2(name = "zp") public String zip;
    /**
     * No setter checks its input; any field may stay null.
     */
    @b_2(name = "w2a_data_encrypt") public String encryptedData;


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
