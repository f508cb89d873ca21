package com.fenmelor.pic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.AppTestCase;

import org.junit.Test;

/** The launcher starts MyApp and MainActivity; the splash routes a new install to the login, a stored session home. */
public class StartTest extends AppTestCase {
    @Test
    public void newInstallGoesFromSplashToLogin() {
        MainActivity activity = launch();
        assertEquals(R.id.splashFragment, destination(activity));
        assertTrue(waitFor(() -> destination() == R.id.loginFragmentStep1 || destination() == R.id.loginFragmentAreYouSeller));
    }

    @Test
    public void storedSessionGoesFromSplashToHome() {
        HomeSteps.close(HomeSteps.toHome());
        MainActivity activity = launch();
        assertEquals(R.id.splashFragment, destination(activity));
        assertTrue(waitFor(() -> destination(activity) == R.id.homeFragment));
    }
}
