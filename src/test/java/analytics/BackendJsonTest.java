/*
 * Checks that fastjson fills the backend reply classes from their wire names, and that text which
 * is not JSON makes it throw.
 */
package analytics;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.util.Arrays;

import app.http.ApiResponse;
import org.junit.Test;

public class BackendJsonTest {
    @Test
    public void repliesAreReadByTheirWireNames() {
        AttributeCodes codes = JSON.parseObject("{\"CA\":\"ca-1\",\"AO\":\"ao-7\"}", AttributeCodes.class);
        // The extra encryptedData key is not read: only w2a_data_encrypt fills the encrypted data.
        EncryptedPayload payload = JSON.parseObject("{\"w2a_data_encrypt\":\"x9\",\"encryptedData\":\"no\"}", EncryptedPayload.class);
        AdvData adv = JSON.parseObject("{\"adv_data\":[\"a\",\"b\"]}", AdvData.class);
        ApiResponse reply = JSON.parseObject("{\"code\":3,\"data\":\"d\"}", ApiResponse.class);

        assertEquals("ao-7", codes.getAoCode());
        assertEquals("ca-1", codes.caCode);
        // WG is absent from the JSON, so its field reads as an empty string rather than null.
        assertEquals("", codes.wgCode);
        assertEquals("x9", payload.getEncryptedData());
        assertEquals(Arrays.asList("a", "b"), adv.getAdvData());
        assertEquals(3, reply.getCode());
    }

    @Test(expected = JSONException.class)
    public void textThatIsNotJsonThrows() {
        JSON.parseObject("not json", AttributeCodes.class);
    }
}
