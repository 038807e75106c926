/*
 * A Robolectric run that exercises the in-app messaging pieces and prints what it finds instead of
 * asserting. It builds the component graph from four modules plus the universal component and
 * fetches FirebaseInAppMessaging twice to compare identity. It then binds a modal message to
 * inflated views, prints the bound texts and the image visibility, and clicks the button and the
 * close control to fire both listeners.
 */
package com.google.firebase.inappmessaging;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.events.Subscriber;
import com.google.firebase.inappmessaging.a.a.a.zzb;
import com.google.firebase.inappmessaging.a.a.a.zzc;
import com.google.firebase.inappmessaging.a.a.a.zzd;
import com.google.firebase.inappmessaging.a.a.b.zzaa;
import com.google.firebase.inappmessaging.a.a.b.zzj;
import com.google.firebase.inappmessaging.a.a.b.zzm;
import com.google.firebase.inappmessaging.a.a.b.zzo;
import com.google.firebase.inappmessaging.display.R;
import com.google.firebase.inappmessaging.display.internal.a.zzf;
import com.google.firebase.inappmessaging.display.internal.zzi;
import com.google.firebase.inappmessaging.model.InAppMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Example of the in-app messaging parts, as the library's caller uses them: builds the universal
 * and the app component, gets FirebaseInAppMessaging, and binds a modal message into a view.
 * Run: mvn -o -q -Dtest=FiamExample -Dsurefire.failIfNoSpecifiedTests=false test
 */
@RunWith(RobolectricTestRunner.class)
public class FiamExample {

    /** The universal component: the Application, the analytics connector and the event subscriber. */
    static zzd universal(Application app) {
        // The Subscriber comes from a ComponentRuntime built with a same-thread executor,
        // Runnable::run, and an empty component list.
        Subscriber subscriber = new ComponentRuntime(Runnable::run, Collections.emptyList()).get(Subscriber.class);
        // Each module goes in through its own zza overload and the last zza builds; GrafoTest
        // shows that leaving out either module throws IllegalStateException.
        return zzc.zza()
                .zza(new zzm(app))
                .zza(new zzj(new AnalyticsConnector() { }, subscriber))
                .zza();
    }

    @Test
    public void ejemplo() {
        Application app = RuntimeEnvironment.getApplication();
        // All four modules and the universal component must be supplied before the final zza, or
        // it throws IllegalStateException naming the missing one, as GrafoTest checks.
        com.google.firebase.inappmessaging.a.a.a.zza component = zzb.zzb()
                .zza(new zzaa())
                .zza(new com.google.firebase.inappmessaging.a.a.b.zzd())
                .zza(new zzo())
                .zza(universal(app))
                .zza();
        FirebaseInAppMessaging fiam = component.zza();
        // Prints true when a second request returns the very same instance, which GrafoTest
        // asserts with assertSame.
        System.out.println("Grafo construido: " + fiam + ", el mismo al pedirlo otra vez: " + (fiam == component.zza()));

        // The arguments are title, body, image url, button and background colour, with colours
        // given as hex strings; the url is null here, so the printed line reports the image
        // visibility for that case.
        InAppMessage message = new InAppMessage(
                new InAppMessage.Text("Oferta de rosas", "#2E7D32"),
                new InAppMessage.Text("Hoy, rosas rojas a mitad de precio.", "#333333"),
                null,
                new InAppMessage.Button(new InAppMessage.Text("Ver oferta", "#FFFFFF"), "#2E7D32"),
                "#FFFFFF");
        // As ModalTest asserts, zzi(400, 600) caps the image at 400 high and 600 wide.
        zzf modal = new zzf(new zzi(400, 600), LayoutInflater.from(app), message);
        // The first listener belongs to the action button and the second to closing, matching the
        // clicks at the end.
        modal.zza(v -> System.out.println("Pulsado: el botón del mensaje"), v -> System.out.println("Pulsado: cerrar"));

        // zzc returns the bound root, and the views are then looked up by the display library's R
        // ids.
        ViewGroup root = modal.zzc();
        TextView title = root.findViewById(R.id.message_title);
        TextView body = root.findViewById(R.id.message_body);
        Button button = root.findViewById(R.id.button);
        System.out.println("Modal enlazado: título \"" + title.getText() + "\", texto \"" + body.getText()
                + "\", botón \"" + button.getText() + "\", imagen " + (modal.zzb().getVisibility() == View.GONE ? "oculta" : "visible"));
        // Each click prints its listener's line, so the output ends with the button line and then
        // the close line.
        button.performClick();
        root.findViewById(R.id.collapse_button).performClick();
    }
}
