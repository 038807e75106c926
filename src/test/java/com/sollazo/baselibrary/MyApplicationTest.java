/*
 * Checks that MyApplication.downloadImg fetches an image from the stub server into an ImageView
 * with the circle transform applied. Native graphics mode lets the test read real pixel values
 * from the resulting bitmap.
 */
package com.sollazo.baselibrary;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.misavik.verdnaturaventas.Esperar;
import com.misavik.verdnaturaventas.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyApplicationTest {

    /** An image from the server lands in the view, cropped round. */
    @Test
    public void descargaImagenRedonda() throws Exception {
        StubServer.start(8765);
        ImageView imagen = new ImageView(RuntimeEnvironment.getApplication());
        // The download runs in the background, so the view's drawable is only set later.
        MyApplication.downloadImg("http://127.0.0.1:8765/foto.png", imagen, MyApplication.TRANSFORM_CIRCLE);
        Esperar.hasta(() -> imagen.getDrawable() != null);
        Bitmap bitmap = ((BitmapDrawable) imagen.getDrawable()).getBitmap();
        // (8, 8) lies inside the circle, so it keeps the image's own opaque colour.
        assertEquals(0xFF4CAF50, bitmap.getPixel(8, 8));
        // Shifting the ARGB pixel right by 24 leaves only its alpha; 0 at the corner means the
        // area outside the circle is fully transparent.
        assertEquals(0, bitmap.getPixel(0, 0) >>> 24);
    }
}
