/*
 * Robolectric test that a preference set through PreferenceHelper survives a second getInstance
 * call, and that an unset key reads back as the empty string.
 */
package config;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {

    @Test
    public void keepsValueAcrossInstances() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceHelper.getInstance(context).setPref("quality", "hd");
        // Calling getInstance again with the same context must not clear what the first instance
        // stored.
        PreferenceHelper.getInstance(context);
        assertEquals("hd", PreferenceHelper.getPref("quality"));
        assertEquals("", PreferenceHelper.getPref("missing"));
    }
}
