/*
 * Repeatedly drains the Robolectric main looper and checks a condition, so that results posted
 * back from background threads get run between checks. It returns as soon as the condition holds
 * and fails the test once 15 seconds have passed.
 */
package com.misavik.verdnaturaventas;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Test helper: runs the main looper until a condition holds (commands finish off the main thread). */
public final class Esperar {

    private Esperar() {
    }

    public static void hasta(BooleanSupplier condicion) {
        long fin = System.currentTimeMillis() + 15000;
        while (true) {
            // Draining comes before each check, so callbacks that are already queued can make the
            // condition true on the first pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condicion.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > fin) {
                throw new AssertionError("condition not reached in 15 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
