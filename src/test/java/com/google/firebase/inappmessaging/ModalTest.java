/*
 * Robolectric tests for the modal binding zzf and the height helper zzc. enlazar inflates and
 * binds a message with the image capped at 400 by 600 and records clicks in clics. The tests check
 * visibility, text and hex-parsed colours, and the click wiring. They also check that a long body
 * still leaves the button inside the card on a 360 by 640 screen. Last come zzc heights for a GONE
 * view and a padded ScrollView.
 */
package com.google.firebase.inappmessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.inappmessaging.display.R;
import com.google.firebase.inappmessaging.display.internal.a.zzf;
import com.google.firebase.inappmessaging.display.internal.layout.a.zzc;
import com.google.firebase.inappmessaging.display.internal.zzi;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.InAppMessage.Button;
import com.google.firebase.inappmessaging.model.InAppMessage.Text;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The modal binding zzf and the layout helper zzc. */
@RunWith(RobolectricTestRunner.class)
public class ModalTest {

    /**
     * JUnit creates a new instance for each test method, so this holds only the clicks of the
     * current test.
     */
    private final StringBuilder clics = new StringBuilder();

    private ViewGroup enlazar(InAppMessage message) {
        zzf modal = new zzf(new zzi(400, 600), LayoutInflater.from(RuntimeEnvironment.getApplication()), message);
        // The button appends "boton " and closing appends "cerrar ", so the click order can be
        // read straight off the string.
        modal.zza(v -> clics.append("boton "), v -> clics.append("cerrar "));
        return modal.zzc();
    }

    private static int visible(ViewGroup root, int id) {
        return root.findViewById(id).getVisibility();
    }

    @Test
    public void ocultaLoVacioYElBotonSinColor() {
        // An empty title, body and url, plus a button with no background colour, are all expected
        // to end GONE, and the body's scroll container hides along with the body.
        ViewGroup root = enlazar(new InAppMessage(new Text("", null), new Text("", null), "",
                new Button(new Text("Ver", "#FFFFFF"), null), null));
        assertEquals(View.GONE, visible(root, R.id.message_title));
        assertEquals(View.GONE, visible(root, R.id.body_scroll));
        assertEquals(View.GONE, visible(root, R.id.message_body));
        assertEquals(View.GONE, visible(root, R.id.image_view));
        assertEquals(View.GONE, visible(root, R.id.button));
    }

    @Test
    public void muestraYColoreaDesdeHex() {
        ViewGroup root = enlazar(new InAppMessage(new Text("Oferta", "#FF0000"), new Text("Rosas", "#00FF00"),
                "http://imagen", new Button(new Text("Ver", "#0000FF"), "#FFFFFF"), "#FFFF00"));
        TextView title = root.findViewById(R.id.message_title);
        TextView body = root.findViewById(R.id.message_body);
        TextView button = root.findViewById(R.id.button);
        ImageView image = root.findViewById(R.id.image_view);
        assertEquals("Oferta", title.getText().toString());
        assertEquals(Color.RED, title.getCurrentTextColor());
        assertEquals("Rosas", body.getText().toString());
        assertEquals(Color.GREEN, body.getCurrentTextColor());
        assertEquals(View.VISIBLE, visible(root, R.id.body_scroll));
        assertEquals(View.VISIBLE, image.getVisibility());
        // zzi's first argument becomes the image's max height, 400, and its second the max width,
        // 600.
        assertEquals(400, image.getMaxHeight());
        assertEquals(600, image.getMaxWidth());
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("Ver", button.getText().toString());
        assertEquals(Color.BLUE, button.getCurrentTextColor());
        // The message's last argument colours the card background, which is read back as a
        // ColorDrawable.
        assertEquals(Color.YELLOW, ((ColorDrawable) root.findViewById(R.id.modal_content_root).getBackground()).getColor());

        button.performClick();
        root.findViewById(R.id.collapse_button).performClick();
        // A click on the root also counts as closing, which gives "boton cerrar cerrar ".
        root.performClick();
        assertEquals("boton cerrar cerrar ", clics.toString());
    }

    @Test
    public void cuerpoLargoDejaElBotonEnLaTarjeta() {
        // Forty lines of body text are far taller than the 640-pixel screen, so the layout must
        // scroll the body rather than push the button out.
        ViewGroup root = enlazar(new InAppMessage(new Text("Oferta", null), new Text(String.join("\n", Collections.nCopies(40, "Rosas")), null),
                "", new Button(new Text("Ver", null), "#FFFFFF"), null));
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 360, 640);
        View button = root.findViewById(R.id.button);
        View card = root.findViewById(R.id.modal_content_root);
        int alto = button.getHeight();
        // Remeasuring the button without constraints and comparing with its laid-out height shows
        // it was not squeezed.
        button.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(button.getMeasuredHeight(), alto);
        // The button must have some height and end above the card's bottom padding, and the card
        // must end within the 640-pixel height.
        assertTrue(alto > 0 && button.getBottom() <= card.getHeight() - card.getPaddingBottom() && card.getBottom() <= 640);

        button.performClick();
        assertEquals("boton ", clics.toString());
    }

    @Test
    public void alturaDelLayout() {
        View gone = new View(RuntimeEnvironment.getApplication());
        gone.measure(View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        gone.setVisibility(View.GONE);
        // A GONE view counts as 0 even though it was measured at 50.
        assertEquals(0, new zzc(gone, false).zzc());

        ScrollView scroll = new ScrollView(RuntimeEnvironment.getApplication());
        scroll.setPadding(0, 8, 0, 8);
        View content = new View(RuntimeEnvironment.getApplication());
        scroll.addView(content);
        content.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // With the flag true on a ScrollView, the result is the child's measured 200 plus 8 top
        // and 8 bottom padding, giving 216.
        assertEquals(216, new zzc(scroll, true).zzc());
    }
}
