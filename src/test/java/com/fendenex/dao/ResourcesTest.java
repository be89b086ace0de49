/*
 * Loads the app's generated resources under Robolectric: the app_name string must read DAO, and
 * the logo2_2 drawable must resolve to an object.
 */
package com.fendenex.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appResourcesLoad() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("DAO", context.getString(R.string.app_name));
        assertNotNull(context.getDrawable(R.drawable.logo2_2));
    }
}
