/*
 * Opens the camera, shows its preview on a full-screen SurfaceView and tries to decode every
 * preview frame with one ZXing MultiFormatReader until one succeeds. The camera and the surface
 * appear and disappear independently. abrirCamara and surfaceCreated each start the preview only
 * when the other is already present, and superficie remembers the current holder. Camera
 * permission is checked on every resume and requested if missing; onRequestPermissionsResult then
 * opens the camera or closes the screen. onPause releases the camera, and the next onResume opens
 * it again.
 */
package com.misavik.verdnaturaventas;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * Lector de codigos de barras: decodifica los fotogramas de la vista previa de la camara y
 * devuelve RESULT_OK con el codigo en el extra "barcode".
 */
public class Scanner extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private Camera camera;
    private SurfaceView preview;
    private SurfaceHolder superficie;
    /**
     * Reused for every frame and reset after each attempt, so no state carries from one frame to
     * the next.
     */
    private final MultiFormatReader lector = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preview = new SurfaceView(this);
        setContentView(preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            abrirCamara();
        } else {
            // The request code is not checked in the result handler, since this is the only
            // request made.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array, as when the request is interrupted, counts as a denial and
        // closes the scanner.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            abrirCamara();
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The callback is cleared before stopping, so no frame is delivered to a released
            // camera. Nulling camera lets abrirCamara open it again on the next resume.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void abrirCamara() {
        // Guards against opening twice when both onResume and the permission result reach this
        // method.
        if (camera == null) {
            camera = Camera.open();
            camera.setPreviewCallback(this);
            // With no surface yet, surfaceCreated starts the preview later.
            if (superficie != null) {
                iniciarPreview(superficie);
            }
        }
    }

    private void iniciarPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            // The preview cannot run without a display, so the scanner closes without setting a
            // result, which leaves the default cancelled result.
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        superficie = holder;
        if (camera != null) {
            iniciarPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that a later abrirCamara does not attach the preview to a destroyed surface.
        superficie = null;
    }

    /**
     * Los fotogramas llegan en NV21; su primer plano es la luminancia que lee ZXing.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The whole frame is used, from offset 0,0 at the preview size and unmirrored. For
        // example, a 640x480 preview gives a 640x480 luminance source.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource fuente = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result resultado = lector.decode(new BinaryBitmap(new HybridBinarizer(fuente)));
            // The decoded text goes back to the caller under the barcode extra.
            setResult(RESULT_OK, new Intent().putExtra("barcode", resultado.getText()));
            finish();
        } catch (ReaderException e) {
            // Fotograma sin codigo legible: se espera al siguiente.
        } finally {
            // Runs after both success and failure, so the reader is reset either way.
            lector.reset();
        }
    }
}
