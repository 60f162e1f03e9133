/*
 * Wraps one private SharedPreferences file for boolean and string settings. The handle sits in a
 * static field that every constructor call fetches again from the App context.
 */
package app.http;

import android.content.Context;
import android.content.SharedPreferences;

import app.App;

public class Preferences {
    public static Preferences instance;
    public static SharedPreferences prefs;
    public Preferences() {
        initPrefs();
    }

    public static Preferences getInstance() {
        return instance == null ? new Preferences() : instance;
    }

    public boolean getBoolean(String key, boolean defaultValue)
    {
        return prefs.getBoolean(key, defaultValue);
    }
    public String getString(String key, String defaultValue)
    {
        return prefs.getString(key, defaultValue);
    }
    public void initPrefs() {
        prefs = App.getInstance().context.getSharedPreferences("hstar_ota", Context.MODE_PRIVATE);
    }

    public void putBoolean(String name, boolean value) {
        prefs.edit().putBoolean(name, value).commit();
    }
    public void putString(String name, String value) {
        // Writes are synchronous via commit(). A null value is stored as empty, so a later
        // getString returns empty rather than the default.
        prefs.edit().putString(name, value==null?"":value).commit();
    }
}
