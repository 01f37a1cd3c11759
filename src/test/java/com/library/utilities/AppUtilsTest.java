/*
 * Checks, under Robolectric, how AppUtils spots a Kindle from the build model or manufacturer, and
 * which process name it reports for the test application.
 */
package com.library.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void isKindleByManufacturerOrModel() {
        assertFalse(AppUtils.isKindle());
        // The bare model "Kindle" is expected to fail, while "Kindle Fire" and "KFTT" pass.
        ShadowBuild.setModel("Kindle");
        assertFalse(AppUtils.isKindle());
        ShadowBuild.setModel("Kindle Fire");
        assertTrue(AppUtils.isKindle());
        ShadowBuild.setModel("KFTT");
        assertTrue(AppUtils.isKindle());
        // Manufacturer "Amazon" alone makes the device a Kindle, even with a non-Kindle model.
        ShadowBuild.setModel("Pixel");
        ShadowBuild.setManufacturer("Amazon");
        assertTrue(AppUtils.isKindle());
    }

    @Test
    public void getProcessNameIsTheAppsOwn() {
        assertEquals("com.examplepaper.android", AppUtils.getProcessName(RuntimeEnvironment.getApplication()));
    }
}
