package analytics;

import java.util.List;

import d3.b_2;

public class AdvData {

    /**
     * Items of the "adv_data" field.
     */
    @b_2(name = "adv_data") public List<String> advData;

    /**
     * Returns the stored list itself, which is null if nothing was assigned.
     */
    public List<String> getAdvData() {
        return advData;
    }
}
