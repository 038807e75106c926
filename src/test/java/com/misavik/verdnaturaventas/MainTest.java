/*
 * Checks a cold start with no stored login: Main is launched with the package's launcher intent
 * and has to settle on a login fragment that is resumed and shown.
 */
package com.misavik.verdnaturaventas;

import static org.junit.Assert.assertTrue;

import android.content.Intent;


import com.misavik.verdnaturaventas.fragment.FragmentLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /** The launcher starts Main; with no stored login it shows the login screen. */
    @Test
    public void sinLoginMuestraLogin() {
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.misavik.verdnaturaventas");
        Main main = Robolectric.buildActivity(Main.class, lanzador).setup().get();
        // getView is read only after the wait has seen the login fragment both installed and
        // resumed.
        Esperar.hasta(() -> main.getFragmentActivo() instanceof FragmentLogin
                && main.getFragmentActivo().isResumed());
        assertTrue(main.getFragmentActivo().getView().isShown());
    }
}
