package com.misavik.verdnaturaventas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.misavik.verdnaturaventas.fragment.*;
import com.misavik.verdnaturaventas.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzLoginShot {
    static void shot(View decor, String n) throws Exception {
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/b-login/" + n + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test public void shots() throws Exception {
        StubServer.start(8765);
        Main main = LoginTest.arrancar(null);
        LoginTest.esperar(main, FragmentLogin.class);
        shot(main.getWindow().getDecorView(), "login");
        main = LoginTest.entrar(main, "comercial", "comercial1");
        LoginTest.esperar(main, FragmentConfigurarPedido.class);
        shot(main.getWindow().getDecorView(), "configurar");
        main.abrirDrawerIzquierdo();
        Esperar.hasta(() -> true);
        Thread.sleep(500); Esperar.hasta(() -> true);
        shot(main.getWindow().getDecorView(), "panel");
        LoginTest.panel(main, R.id.textview_navigation_panel_imprimir);
        LoginTest.esperar(main, FragmentImprimir.class);
        Thread.sleep(500); Esperar.hasta(() -> true);
        shot(main.getWindow().getDecorView(), "imprimir");
        LoginTest.panel(main, R.id.textview_navigation_panel_cuenta);
        LoginTest.esperar(main, FragmentCuenta.class);
        shot(main.getWindow().getDecorView(), "cuenta");
        LoginTest.panel(main, R.id.textview_navigation_panel_envios);
        LoginTest.esperar(main, FragmentEnvios.class);
        Thread.sleep(500); Esperar.hasta(() -> true);
        shot(main.getWindow().getDecorView(), "envios");
    }
}
