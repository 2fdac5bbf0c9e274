/*
 * Round-trips a string, a long and a boolean through PreferenceUtil in the file named by
 * FILE_NAME. It also checks that a read under the wrong type, or with a null context, falls back
 * to the caller's default.
 */
package com.example.smalitest.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {

    /**
     * The Robolectric application is the context for every call in these tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void savesAndReadsEachTypeInTheNamedFile() {
        PreferenceUtil.savePref(context, PreferenceUtil.FILE_NAME, "name", "value");
        PreferenceUtil.savePref(context, PreferenceUtil.FILE_NAME, "time", 42L);
        PreferenceUtil.savePref(context, PreferenceUtil.FILE_NAME, "shown", true);

        assertEquals("value", PreferenceUtil.getPrefAsString(context, PreferenceUtil.FILE_NAME, "name", "none"));
        assertEquals(42L, PreferenceUtil.getPrefAsLong(context, PreferenceUtil.FILE_NAME, "time", 0L));
        assertTrue(PreferenceUtil.getPrefAsBoolean(context, PreferenceUtil.FILE_NAME, "shown", false));
    }

    @Test
    public void aReadAsAnotherTypeOrWithoutAContextGivesTheDefault() {
        PreferenceUtil.savePref(context, PreferenceUtil.FILE_NAME, "name", "value");

        // The key holds a string, so reading it as a long returns the default 7 rather than
        // throwing.
        assertEquals(7L, PreferenceUtil.getPrefAsLong(context, PreferenceUtil.FILE_NAME, "name", 7L));
        assertEquals("none", PreferenceUtil.getPrefAsString(null, PreferenceUtil.FILE_NAME, "name", "none"));
    }
}
