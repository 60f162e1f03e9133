package analytics;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import app.http.ApiResponse;
import org.junit.Test;

public class BackendJsonTest {
    @Test
    public void repliesAreReadByTheirWireNames() {
        AttributeCodes codes = c3.a_2.n("{\"CA\":\"ca-1\",\"AO\":\"ao-7\"}", AttributeCodes.class);
        EncryptedPayload payload = c3.a_2.n("{\"w2a_data_encrypt\":\"x9\",\"encryptedData\":\"no\"}", EncryptedPayload.class);
        AdvData adv = c3.a_2.n("{\"adv_data\":[\"a\",\"b\"]}", AdvData.class);
        ApiResponse reply = c3.a_2.n("{\"code\":3,\"data\":\"d\"}", ApiResponse.class);

        assertEquals("ao-7", codes.getAoCode());
        assertEquals("ca-1", codes.caCode);
        assertEquals("", codes.wgCode);
        assertEquals("x9", payload.getEncryptedData());
        assertEquals(Arrays.asList("a", "b"), adv.getAdvData());
        assertEquals(3, reply.getCode());
    }

    @Test(expected = c3.d_2.class)
    public void textThatIsNotJsonThrows() {
        c3.a_2.n("not json", AttributeCodes.class);
    }
}
