/*
 * Checks the two builders. Leaving out any one module makes the final build throw
 * IllegalStateException, whose message is the module's canonical name followed by " must be set".
 * A complete graph returns the same FirebaseInAppMessaging instance on every call. A universal
 * component built with null arguments feeds the app builder in each test.
 */
package com.google.firebase.inappmessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.firebase.inappmessaging.a.a.a.zza;
import com.google.firebase.inappmessaging.a.a.a.zzb;
import com.google.firebase.inappmessaging.a.a.a.zzc;
import com.google.firebase.inappmessaging.a.a.a.zzd;
import com.google.firebase.inappmessaging.a.a.b.zzaa;
import com.google.firebase.inappmessaging.a.a.b.zzj;
import com.google.firebase.inappmessaging.a.a.b.zzm;
import com.google.firebase.inappmessaging.a.a.b.zzo;

import org.junit.Test;

/** The two component builders: a missing module is named, and the graph's root is built once. */
public class GrafoTest {

    /**
     * Returns the exception message, or fails the test if the build succeeds; the return after
     * fail is there only for the compiler, since fail throws.
     */
    private static String falta(Runnable build) {
        try {
            build.run();
        } catch (IllegalStateException e) {
            return e.getMessage();
        }
        fail("built without a module");
        return null;
    }

    private static String debe(Class<?> module) {
        // E.g. for zzo this yields "com.google.firebase.inappmessaging.a.a.b.zzo must be set".
        return module.getCanonicalName() + " must be set";
    }

    /**
     * Nulls are enough here because these tests only build the graph and never display anything.
     */
    private final zzd universal = zzc.zza().zza(new zzm(null)).zza(new zzj(null, null)).zza();

    @Test
    public void losBuildersNombranElModuloQueFalta() {
        assertEquals(debe(zzm.class), falta(() -> zzc.zza().zza(new zzj(null, null)).zza()));
        assertEquals(debe(zzj.class), falta(() -> zzc.zza().zza(new zzm(null)).zza()));

        com.google.firebase.inappmessaging.a.a.b.zzd app = new com.google.firebase.inappmessaging.a.a.b.zzd();
        assertEquals(debe(zzaa.class), falta(() -> zzb.zzb().zza(app).zza(new zzo()).zza(universal).zza()));
        assertEquals(debe(app.getClass()), falta(() -> zzb.zzb().zza(new zzaa()).zza(new zzo()).zza(universal).zza()));
        assertEquals(debe(zzo.class), falta(() -> zzb.zzb().zza(new zzaa()).zza(app).zza(universal).zza()));
        assertEquals(debe(zzd.class), falta(() -> zzb.zzb().zza(new zzaa()).zza(app).zza(new zzo()).zza()));
    }

    @Test
    public void elGrafoSeConstruyeUnaVez() {
        zza component = zzb.zzb().zza(new zzaa()).zza(new com.google.firebase.inappmessaging.a.a.b.zzd())
                .zza(new zzo()).zza(universal).zza();
        FirebaseInAppMessaging fiam = component.zza();
        assertNotNull(fiam);
        // assertSame checks identity, so the root must come back as the same object, not just an
        // equal one.
        assertSame(fiam, component.zza());
    }
}
