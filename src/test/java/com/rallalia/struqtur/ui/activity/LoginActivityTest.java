package com.rallalia.struqtur.ui.activity;

import android.content.Intent;

import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void logInRunsInitAppAndTheInitDataChainThenOpensTheTabs() throws Exception {
        Intent next = TestHost.logIn(TestHost.ADMIN, "admin123");

        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Utility.isLogIn());
        assertNotNull(Utility.getApiKey());
        assertNotNull(Utility.getProjectSettings());
        // the last link of the init-data chain has cached its reply
        TestHost.await(() -> Utility.getProjectType() != null);
    }
}
