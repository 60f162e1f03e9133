/*
 * Holds one string list that fastjson binds to the "adv_data" JSON key, read back through a single
 * getter.
 */
package analytics;

import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;

public class AdvData {

    /**
     * Items of the "adv_data" field.
     */
    @JSONField(name = "adv_data") public List<String> advData;

    public List<String> getAdvData() {
        return advData;
    }
}
