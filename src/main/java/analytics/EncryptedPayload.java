package analytics;

import com.alibaba.fastjson.annotation.JSONField;

public class EncryptedPayload {

    /**
     * Encrypted data, mapped to the "w2a_data_encrypt" field.
     */
    @JSONField(name = "w2a_data_encrypt") public String encryptedData;

    /**
     * There is no setter; the public field is assigned directly, and it is null until then.
     */
    public String getEncryptedData() {
        return encryptedData;
    }
}
