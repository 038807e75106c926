/*
 * Launches the app as the device launcher would and records what its first screen shows, for a
 * look at the app without writing a test. The stub backend is started first so that the first
 * screen's requests have a server to reach. Once the first fragment is resumed, the whole window
 * is drawn into a bitmap and written as a PNG. The texts of the visible views are then printed in
 * tree order.
 */
package com.misavik.verdnaturaventas;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.misavik.verdnaturaventas.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): starts the stub backend, then launches Main through the manifest's
 * launcher intent under Robolectric, as the host would, saves a screenshot of the first screen to
 * target/start.png and prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The stub must be listening before Main is built, because the first screen loads its data
        // as soon as the activity is set up.
        StubServer.start(8765);
        // Asking the package manager for the launch intent means Main starts with the same action
        // and category the manifest declares for the launcher.
        Intent lanzador = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.misavik.verdnaturaventas");
        Main main = Robolectric.buildActivity(Main.class, lanzador).setup().get();
        // setup() can return before the first fragment is shown, so drawing waits for a resumed
        // active fragment; without it the capture can be an empty window.
        Esperar.hasta(() -> main.getFragmentActivo() != null && main.getFragmentActivo().isResumed());
        View decor = main.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this relies on the decor view having
        // been laid out by setup(); ARGB_8888 keeps transparency.
        Bitmap imagen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the decor view rather than the content view also captures the window background
        // and any bars the theme draws.
        decor.draw(new Canvas(imagen));
        File png = new File("target/start.png");
        // mkdirs creates target/ when it is missing and does nothing when it already exists.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            imagen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        textos(decor);
    }

    /**
     * Depth-first walk that prints every non-empty TextView text. It stops at the first view that
     * is not shown, which also skips that view's children, because a child of a hidden view is
     * never shown.
     */
    private static void textos(View vista) {
        if (!vista.isShown()) {
            return;
        }
        // Views with empty text are skipped so that blank labels and empty fields print no blank
        // lines.
        if (vista instanceof TextView && ((TextView) vista).getText().length() > 0) {
            System.out.println(((TextView) vista).getText());
        }
        if (vista instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
                textos(((ViewGroup) vista).getChildAt(i));
            }
        }
    }
}
