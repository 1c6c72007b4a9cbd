/*
 * Robolectric tests drive SplashActivity through three start paths and check where it sends the
 * user next. On a first start the intro waits for a tap on next. On a later start it forwards to
 * login after a delay. For a logged-in user whose settings load fails, it still opens the tabs.
 * Each test reads the shadow's next started activity to see where the splash went, and advances
 * the main looper clock to release delayed work. State carries across steps through
 * StruqturApp.preferenceData, the "struqtur.server" system property and RetrofitInterface's static
 * restApiMethods field.
 */
package com.rallalia.struqtur.ui.activity;

import android.content.Intent;
import android.os.Looper;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import com.rallalia.struqtur.network.RetrofitInterface;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartShowsTheIntroThenLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds is longer than the one-second forward seen in the later-start test, so a
        // null result here shows the intro is holding the splash, not a timer.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // The intro waits for the user.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.findViewById(R.id.relSplashIntro).isShown());

        TestHost.click(splash.findViewById(R.id.linNext));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Tapping next is what stores the intro flag, so this start counts as the first one only
        // once.
        assertTrue(StruqturApp.preferenceData.getBooleanValueFromKey("is_splash_intro_shown"));
    }

    @Test
    public void laterStartGoesToLoginAfterASecond() {
        StruqturApp.preferenceData.setBooleanValue("is_splash_intro_shown", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started right after setup, so the forward to login is delayed rather than
        // immediate.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedSettingsLoadWithStoredSettingsStillOpensTheTabs() throws Exception {
        // Logging in first leaves settings stored, which lets the splash reach TabActivity even
        // though the load fails.
        TestHost.logIn(TestHost.ADMIN, "admin123");
        StruqturApp.preferenceData.setBooleanValue("is_splash_intro_shown", true);
        // The returned address is put back into the property in the finally block.
        String server = TestHost.startServer();
        // The server cannot be reached, so loading the settings fails after its tries.
        System.setProperty("struqtur.server", "http://127.0.0.1:1");
        // restApiMethods is cleared here and again after the property is restored, so no client
        // built before a change outlives it.
        ReflectionHelpers.setStaticField(RetrofitInterface.class, "restApiMethods", null);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

            assertEquals(TabActivity.class.getName(), TestHost.nextStarted(splash).getComponent().getClassName());
        } finally {
            System.setProperty("struqtur.server", server);
            ReflectionHelpers.setStaticField(RetrofitInterface.class, "restApiMethods", null);
        }
    }
}
