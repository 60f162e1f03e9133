/*
 * Checks under Robolectric what DeviceInfo reads from the device: the secure android id, Build
 * fields, locale language, screen size in pixels, the IMEI with its permission and fallback rules,
 * and the kind of the active network. Each test first sets the shadowed system service or setting,
 * then calls the static DeviceInfo method and compares the result.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.App;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    final Context context = App.getInstance().context;
    final TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    /**
     * Makes a connected network of the given type and subtype the active one, which is the state
     * getNetworkType and isNetworkAvailable read.
     */
    void connect(int type, int subtype) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void deviceFactsComeFromTheDevice() {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // 360 by 640 dp at xhdpi, twice the baseline density, is 720 by 1280 pixels, which
        // getScreenSize writes as the width, an upper-case X, then the height.
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");

        assertEquals("a1b2c3", DeviceInfo.getAndroidId());
        assertEquals(Build.BRAND, DeviceInfo.getBrand());
        assertEquals(Build.MODEL, DeviceInfo.getModel());
        assertEquals(Build.VERSION.RELEASE, DeviceInfo.getOsVersion());
        // Robolectric's default locale is English, so the two-letter language is en.
        assertEquals("en", DeviceInfo.getLanguage2());
        assertEquals("720X1280", DeviceInfo.getScreenSize());
    }

    @Test
    public void getImeiNeedsThePermissionAndFallsBackOnlyToAFullLengthDeviceId() {
        shadowOf(telephony).setImei(0, "490154203237518");
        // Without READ_PHONE_STATE, the IMEI set on slot 0 is not returned and the result is
        // empty.
        assertEquals("", DeviceInfo.getImei());

        shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("490154203237518", DeviceInfo.getImei());

        // With no IMEI the method falls back to the device id, but a 14-character id gives an
        // empty result while a 15-character id is returned.
        shadowOf(telephony).setImei(0, null);
        shadowOf(telephony).setDeviceId(0, "35145120840121");
        assertTrue(TextUtils.isEmpty(DeviceInfo.getImei()));
        shadowOf(telephony).setDeviceId(0, "351451208401216");
        assertEquals("351451208401216", DeviceInfo.getImei());
        assertEquals("351451208401216", DeviceInfo.getDeviceId(context, 0));
    }

    @Test
    public void getNetworkTypeTellsTheKindOfConnectedNetwork() {
        // The codes are 1 for Wi-Fi, 2 for the GPRS, CDMA and EDGE mobile subtypes, and 3 for LTE.
        connect(ConnectivityManager.TYPE_WIFI, 0);
        assertEquals(1, DeviceInfo.getNetworkType());
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_GPRS);
        assertEquals(2, DeviceInfo.getNetworkType());
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_CDMA);
        assertEquals(2, DeviceInfo.getNetworkType());
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        assertEquals(2, DeviceInfo.getNetworkType());
        connect(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        assertEquals(3, DeviceInfo.getNetworkType());
        assertTrue(DeviceInfo.isNetworkAvailable());

        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active network that is disconnected gives -1 and counts as unavailable.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertEquals(-1, DeviceInfo.getNetworkType());
        assertFalse(DeviceInfo.isNetworkAvailable());
    }
}
