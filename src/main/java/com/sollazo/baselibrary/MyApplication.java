/*
 * Keeps the application context in a static field set in onCreate, so getContext returns null
 * until onCreate has run. It also offers a static helper that downloads an image on a new thread
 * and shows it in an ImageView, optionally cropped to a circle.
 */
package com.sollazo.baselibrary;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Aplicacion: guarda el contexto y descarga imagenes a un ImageView.
 */
public class MyApplication extends Application {

    public static final int TRANSFORM_NONE = 0;
    public static final int TRANSFORM_CIRCLE = 1;

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Descarga la imagen fuera del hilo principal y la pone en el ImageView desde el hilo
     * principal; si falla, el ImageView se queda como esta.
     */
    public static void downloadImg(final String url, final ImageView imageView, final int transform) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any failure, from a malformed URL to a network or decode error, is caught
                    // below and only logged, which leaves the view unchanged.
                    HttpURLConnection conexion = (HttpURLConnection) new URL(url).openConnection();
                    Bitmap imagen;
                    try (InputStream in = conexion.getInputStream()) {
                        imagen = BitmapFactory.decodeStream(in);
                    } finally {
                        // Runs whether or not the stream opened, after try-with-resources has
                        // already closed the stream.
                        conexion.disconnect();
                    }
                    // decodeStream returns null for data it cannot decode, and in that case
                    // nothing is posted.
                    if (imagen == null) {
                        return;
                    }
                    final Bitmap resultado = transform == TRANSFORM_CIRCLE ? recortarCirculo(imagen) : imagen;
                    // Views may only be changed on the main thread, so the result is posted to the
                    // main Looper.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(resultado);
                        }
                    });
                } catch (Exception e) {
                    Log.w("downloadImg", url + ": " + e);
                }
            }
        }).start();
    }

    private static Bitmap recortarCirculo(Bitmap imagen) {
        // Uses the shorter side, so a 200 by 100 image gives a 100-pixel circle. The image is
        // centred, here with an offset of (-50, 0), and whatever overflows the square is cut off.
        int lado = Math.min(imagen.getWidth(), imagen.getHeight());
        Bitmap circulo = Bitmap.createBitmap(lado, lado, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circulo);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(lado / 2f, lado / 2f, lado / 2f, paint);
        // SRC_IN keeps image pixels only where the circle was drawn, which leaves the corners
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(imagen, (lado - imagen.getWidth()) / 2f, (lado - imagen.getHeight()) / 2f, paint);
        return circulo;
    }
}
