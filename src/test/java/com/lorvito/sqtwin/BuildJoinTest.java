/*
 * Confirms the manifest's package and the generated R class agree: a lookup by name through the
 * application's resources must return the same id as R, and the view ids asserted must keep the
 * exact numbers given, both ways round.
 */
package com.lorvito.sqtwin;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildJoinTest {

    @Test
    public void manifestPackageResolvesToGeneratedRAndPinnedIdsKeepTheirNumbers() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.lorvito.sqtwin", app.getPackageName());
        assertEquals(R.string.app_name, app.getResources().getIdentifier("app_name", "string", app.getPackageName()));
        assertEquals(2131689653, R.id.rel_back);
        assertEquals(2131689670, R.id.ll_back);
        assertEquals("rel_back", app.getResources().getResourceEntryName(2131689653));
    }
}
