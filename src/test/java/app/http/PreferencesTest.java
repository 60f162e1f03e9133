/*
 * Checks that values written through the shared Preferences instance are read back by a fresh
 * instance, that a null string comes back as an empty string, and that a key never written returns
 * the default.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    @Test
    public void settingsAreReadBackByANewInstance() {
        Preferences.getInstance().putString("user", "mia");
        Preferences.getInstance().putString("nick", null);
        Preferences.getInstance().putBoolean("vip", true);

        Preferences prefs = new Preferences();
        assertEquals("mia", prefs.getString("user", "none"));
        assertEquals("", prefs.getString("nick", "none"));
        assertTrue(prefs.getBoolean("vip", false));
        assertEquals("none", prefs.getString("never", "none"));
    }
}
