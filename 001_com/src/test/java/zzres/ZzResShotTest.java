package zzres;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.Gson;
import com.misavik.verdnaturaventas.*;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.controller.ControllerPreferences;
import com.misavik.verdnaturaventas.model.ClienteVentas;
import com.misavik.verdnaturaventas.stub.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzResShotTest {
    static void shot(android.app.Activity a, String n) throws Exception {
        for (int i = 0; i < 30; i++) { ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(100); }
        View d = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(b));
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        d.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/b-res/" + n + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
        System.out.println("== " + n); textos(d);
    }
    static void textos(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) { android.graphics.Rect r = new android.graphics.Rect(); v.getGlobalVisibleRect(r); View x = v; String an = ""; while (x != null) { if (x.getAnimation() != null) an += x.getClass().getSimpleName() + " "; x = x.getParent() instanceof View ? (View) x.getParent() : null; } System.out.println("  " + ((TextView) v).getText() + " " + r + " " + v.getWidth() + "x" + v.getHeight() + " anim:" + an); }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) textos(((ViewGroup) v).getChildAt(i));
    }
    @Test
    public void shots() throws Exception {
        StubServer s = null; try { s = StubServer.start(8765); } catch (Exception e) { System.out.println("stub ya en marcha"); }
        Main m = Robolectric.buildActivity(Main.class).setup().get();
        shot(m, "login");
        String c = new Gson().fromJson(new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/resources/seed.json")),"UTF-8"), com.google.gson.JsonObject.class).getAsJsonArray("clientes").get(Integer.parseInt(System.getProperty("zzcli", "1"))).toString();
        ControllerPreferences p = new ControllerPreferences();
        p.guardarCliente(new Gson().fromJson(c, ClienteVentas.class));
        p.loguearUsuario();
        Main m2 = Robolectric.buildActivity(Main.class).setup().get();
        shot(m2, "inicio");
        m2.cambiarFragment(new com.misavik.verdnaturaventas.fragment.FragmentMain());
        shot(m2, "main");
        m2.abrirDrawerDerecho();
        shot(m2, "carrito");
        m2.getDrawerLayout().closeDrawers();
        Agencias ag = Robolectric.buildActivity(Agencias.class).setup().get();
        shot(ag, "vistas");
        androidx.recyclerview.widget.RecyclerView rv = ag.findViewById(R.id.listview_agencias);
        rv.getChildAt(0).performClick();
        shot(ag, "agencias");
        rv = ag.findViewById(R.id.listview_agencias);
        rv.getChildAt(0).performClick();
        shot(ag, "agencias2");
        Main m3 = Robolectric.buildActivity(Main.class).setup().get();
        m3.cambiarFragment(new com.misavik.verdnaturaventas.fragment.FragmentMain());
        shot(m3, "main2");
        m3.verFamilia(1, "Flores", "");
        Intent ri = org.robolectric.Shadows.shadowOf(m3).getNextStartedActivity();
        Reino re = Robolectric.buildActivity(Reino.class, ri).setup().get();
        shot(re, "reino");
        android.widget.ListView lv = null;
        try { lv = (android.widget.ListView) ((ViewGroup) re.findViewById(com.sollazo.baselibrary.R.id.contenedor)).getChildAt(0); } catch (Throwable t) { System.out.println("reino: " + t); }
        if (lv != null) { lv.performItemClick(lv.getChildAt(0), 0, 0); shot(re, "articulos"); }
        androidx.recyclerview.widget.RecyclerView ra = re.findViewById(R.id.listview_fragment_articulos_articulos);
        if (ra != null && ra.getChildCount() > 0) {
            ra.getChildAt(0).performClick();
            Intent di = org.robolectric.Shadows.shadowOf(re).getNextStartedActivity();
            shot(re, "articulos_click");
            if (di != null) { ArticuloDetalle ad = Robolectric.buildActivity(ArticuloDetalle.class, di).setup().get(); shot(ad, "detalle");
                ad.findViewById(R.id.textview_fragment_articulo_comprar).performClick(); shot(ad, "comprar");
                for (android.app.Fragment f : ad.getFragmentManager().getFragments()) if (f instanceof android.app.DialogFragment) { View dv = ((android.app.DialogFragment) f).getDialog().getWindow().getDecorView(); System.out.println("dialog " + f); textos(dv); }
            }
        }
        try { m2.cambiarFragment(new com.misavik.verdnaturaventas.fragment.FragmentResumenPedido()); shot(m2, "resumen"); } catch (Throwable t) { t.printStackTrace(); }
        try { m2.cambiarFragment(new com.misavik.verdnaturaventas.fragment.FragmentPedidosPendientes()); shot(m2, "pendientes"); } catch (Throwable t) { t.printStackTrace(); }
        if (s != null) s.stop();
    }
}
