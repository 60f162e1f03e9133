/*
 * Reads device and environment facts: identifiers, brand, model, OS release, locale language,
 * screen size and network kind. Most methods take the context from App.getInstance(), while
 * getDeviceId and its helpers take one as a parameter. The identifier lookups catch their failures
 * and fall back in steps, so callers get an empty string rather than an exception. getImei falls
 * back to getDeviceId, which tries the platform call first and reflection second.
 */
package app.http;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.Locale;

import app.App;

public class DeviceInfo {

    public static String getAndroidId() {
        try {
            // Any exception, including one from a missing App context, is printed and turns into
            // the empty string below.
            return Settings.Secure.getString(App.getInstance().context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取当前设备的DeviceId，系统接口取不到时改用反射获取
     */
    public static String getDeviceId(Context context, int slotId) {
        String imei = getDeviceIdOrEmpty(context, slotId);
        // The reflective path runs only when the direct call gave null or empty, and the result
        // stays empty if both fail.
        if (TextUtils.isEmpty(imei)) {
            imei = getDeviceIdReflect(context, slotId);
        }
        return imei;
    }

    /**
     * 反射获取当前设备的DeviceId
     */
    public static String getDeviceIdReflect(Context context, int slotId) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            Class<? extends TelephonyManager> telephonyClass = telephonyManager.getClass();
            // The method is looked up on the runtime class and called by reflection. Any
            // Throwable, such as a missing method or a denied permission, yields the empty string.
            Method getDeviceIdMethod = telephonyClass.getMethod("getDeviceId", new Class[]{Integer.TYPE});
            Object ob_phone = getDeviceIdMethod.invoke(telephonyManager, slotId);
            if (ob_phone != null) {
                return ob_phone.toString();
            }
        } catch (Throwable e) {

        }
        return "";
    }

    /**
     * 使用系统接口获取当前设备的DeviceId
     *
     * @return 成功返回设备id ，失败返回空字符串
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceIdOrEmpty(Context context, int slotId) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // getDeviceId(int) exists from API 23, and below that the initial empty string is
                // returned. The platform call may also return null, which getDeviceId treats as
                // empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    deviceId = telephonyManager.getDeviceId(slotId);
                }
            }
        } catch (Throwable e) {

        }
        return deviceId;
    }

    @SuppressLint("MissingPermission")
    public static String getImei() {
        // Without READ_PHONE_STATE the lookups below cannot succeed, so the method returns empty
        // before trying them.
        if (ContextCompat.checkSelfPermission(App.getInstance().context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String imei = "";
        try {

            TelephonyManager telephonyManager = (TelephonyManager) App.getInstance().context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // From API 26, getImei(0) is called by reflection. From API 21 to 25, a system
                // property is read instead, and below 21 nothing is tried before the fallback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Method method = telephonyManager.getClass().getMethod("getImei", int.class);
                    imei = (String) method.invoke(telephonyManager, 0);
                }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imei = getSystemProperty("ril.gsm.imei");
                }

            }
        } catch (Exception ignore) {
        }
        if (TextUtils.isEmpty(imei)) {
            String deviceId = DeviceInfo.getDeviceId(App.getInstance().context, 0);
            // A device id is accepted only when it is at least 15 characters long; a shorter one
            // leaves imei empty.
            if (!TextUtils.isEmpty(deviceId) && deviceId.length() >= 15) {
                imei = deviceId;
            }
        }
        return imei;
    }

    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public static String getModel() {
        return Build.MODEL;
    }


    /**
     * Maps the active connection to a code: -1 for no network or not connected, 1 for any
     * non-mobile type, 2 for mobile on GPRS, CDMA or EDGE, and 3 for any other mobile subtype. For
     * example, a connected LTE link gives 3.
     */
    public static int getNetworkType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) App.getInstance().context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWorkInfo = connectivityManager.getActiveNetworkInfo();
        if (netWorkInfo != null && netWorkInfo.isConnected()) {
            @SuppressLint("MissingPermission") int type = netWorkInfo.getType();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                int subtype = netWorkInfo.getSubtype();
                if (subtype == TelephonyManager.NETWORK_TYPE_GPRS
                        || subtype == TelephonyManager.NETWORK_TYPE_CDMA
                        || subtype == TelephonyManager.NETWORK_TYPE_EDGE) {
                    return 2;
                }
                return 3;
            }
            return 1;
        }
        return -1;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }



    /**
     * On API 30 and up this reports the current window bounds, and before that the default display
     * size. Both are formatted as width, capital X, then height, for example 1080X2340.
     */
    public static String getScreenSize() {
        int width = 0;
        int height = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager wm = (WindowManager) App.getInstance().context.getSystemService(Context.WINDOW_SERVICE);
            WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
            width = windowMetrics.getBounds().width();
            height = windowMetrics.getBounds().height();
            return width + "X" + height;
        } else {
            WindowManager wm = (WindowManager) App.getInstance().context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            width = point.x;
            height = point.y;
            return width + "X" + height;
        }
    }

    public static String getSystemProperty(String key) {
        try {
            // Calls the static android.os.SystemProperties.get(key, default) by reflection, so the
            // receiver passed to invoke is ignored. The empty default and any reflection failure
            // both give an empty string.
            @SuppressLint("PrivateApi") Class clazz = Class.forName("android.os.SystemProperties");
            Method getSystemPropertyMethod = clazz.getMethod("get", String.class, String.class);
            return (String) getSystemPropertyMethod.invoke(clazz, key, "");

        } catch (Exception ignore) {
            return "";
        }
    }

    /**
     * True whenever getNetworkType found an active, connected network of any type.
     */
    public static boolean isNetworkAvailable() {
        return getNetworkType() != -1;
    }
}
