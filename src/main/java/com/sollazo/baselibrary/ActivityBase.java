/*
 * Base activity that sets up a shared layout with a custom toolbar, left and right navigation
 * drawers, and central and left fragment containers. Subclasses swap fragments through
 * cambiarFragment, which records the shown fragments in fragmentActivo and fragmentSecundario. The
 * ejecutando flag is set when a command runs through execute and cleared on pause, on back press
 * and on every fragment change. Helper methods manage toolbar and status bar colors, the soft
 * keyboard, and looping view animations whose listener can call a method by reflection.
 */
package com.sollazo.baselibrary;

import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.sollazo.baselibrary.command.CommandBase;
import com.sollazo.baselibrary.dialog.DialogBuscar;
import com.sollazo.baselibrary.fragment.FragmentBase;
import com.sollazo.baselibrary.model.ResultadoBusqueda;
import com.sollazo.baselibrary.toolbar.ToolbarBuscar;
import com.sollazo.baselibrary.toolbar.ToolbarColores;

import java.lang.reflect.InvocationTargetException;

public class ActivityBase extends AppCompatActivity
{

    protected DrawerLayout drawerLayout;
    protected int contenedor;
    protected int contenedor_izquierdo;
    protected LinearLayout lnrDerecha;
    protected LinearLayout lnrIzquierda;
    protected Toolbar toolbar;
    protected FragmentBase fragmentActivo;
    protected FragmentBase fragmentSecundario;
    protected boolean ejecutando = false;
    protected ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_base);

        // The central container id is always set, but contenedor_izquierdo stays 0 when the layout
        // has no left container.
        this.contenedor = R.id.contenedor;

        if (this.findViewById(R.id.contenedor_izquierdo) != null)
        {
            this.contenedor_izquierdo = R.id.contenedor_izquierdo;
        }

        this.toolbar = this.findViewById(R.id.toolbar);
        this.setSupportActionBar(this.toolbar);
        this.toolbar.setContentInsetsAbsolute(0, 0);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.crearToolbar(new ToolbarColores(this, this.getTitle().toString(), false));
        // Passing no views locks both drawers closed; calling it again with views unlocks the
        // matching side.
        this.createNavigationDrawer(null, null);
        // Zero resources turn off the transition animation for this activity's entry.
        this.overridePendingTransition(0, 0);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        this.ejecutando = false;

        super.onPause();
    }

    @Override
    public void onBackPressed()
    {
        this.ejecutando = false;

        // Back closes the left drawer first, then the right one; only with both closed does it
        // reach the toolbar and fragment logic.
        if (this.drawerLayout.isDrawerOpen(Gravity.LEFT))
        {
            this.drawerLayout.closeDrawer(Gravity.LEFT);
        }
        else if (this.drawerLayout.isDrawerOpen(Gravity.RIGHT))
        {
            this.drawerLayout.closeDrawer(Gravity.RIGHT);
        }
        else
        {
            // While the search toolbar is shown, back does nothing further here. The superclass
            // back handling is not invoked anywhere in this method.
            if (!this.compararToolbar(ToolbarBuscar.class))
            {
                this.backPress();
            }
        }
    }

    /**
     * Each call adds the given views to the drawer containers without removing earlier ones. A
     * side is unlocked only when a view is supplied for it.
     */
    protected void createNavigationDrawer(View viewIzquierda, View viewDerecha)
    {
        this.drawerLayout = this.findViewById(R.id.main_navigation_drawer);
        this.lnrDerecha = this.findViewById(R.id.contenido_navigation_drawer_derecha);
        this.lnrIzquierda = this.findViewById(R.id.contenido_navigation_drawer_izquierda);
        // Both sides are locked first, so a side left without a view ends up locked closed.
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, this.findViewById(R.id.contenido_navigation_drawer_izquierda));
        this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, this.findViewById(R.id.contenido_navigation_drawer_derecha));

        if (viewIzquierda != null)
        {
            this.lnrIzquierda.addView(viewIzquierda);
            this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, this.findViewById(R.id.contenido_navigation_drawer_izquierda));
        }
        else
        {
            this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, this.findViewById(R.id.contenido_navigation_drawer_izquierda));
        }

        if (viewDerecha != null)
        {
            this.lnrDerecha.addView(viewDerecha);
            this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, this.findViewById(R.id.contenido_navigation_drawer_derecha));
        }
        else
        {
            this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, this.findViewById(R.id.contenido_navigation_drawer_derecha));
        }
    }

    public DrawerLayout getDrawerLayout()
    {
        return this.drawerLayout;
    }

    public void abrirDrawerIzquierdo()
    {
        this.drawerLayout.openDrawer(Gravity.LEFT);
    }

    public void abrirDrawerDerecho()
    {
        this.drawerLayout.openDrawer(Gravity.RIGHT);
    }

    public void cerrarDrawerIzquierdo()
    {
        this.drawerLayout.closeDrawer(Gravity.LEFT);
    }

    public void cerrarDrawerDerecho()
    {
        this.drawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * The toolbar's contents are replaced entirely. A null layout only hides the toolbar and
     * leaves its old children in place.
     */
    public void crearToolbar(View toolbarLayout, int color, int colorStatusBar)
    {
        if (this.mostrarToolbar(toolbarLayout))
        {
            this.toolbar.removeAllViews();
            this.toolbar.addView(toolbarLayout);

            this.toolbar.setBackgroundColor(color);

            this.pintarBarraSuperior(colorStatusBar);

            this.toolbar.setVisibility(View.VISIBLE);
        }
        else
        {
            this.toolbar.setVisibility(View.GONE);
        }
    }

    public boolean mostrarToolbar(View toolbarLayout)
    {
        return toolbarLayout != null;
    }

    /**
     * The status bar color can only be set from Lollipop on; on older versions this does nothing.
     */
    public void pintarBarraSuperior(int colorStatusBar)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            this.getWindow().setStatusBarColor(colorStatusBar);
        }
    }

    public void crearToolbar(View toolbarLayout)
    {
        if (this.mostrarToolbar(toolbarLayout))
        {
            this.toolbar.removeAllViews();
            this.toolbar.addView(toolbarLayout);

            // This variant paints both the toolbar and the status bar with R.color.negro.
            int color = this.getResources().getColor(R.color.negro);

            this.toolbar.setBackgroundColor(color);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                this.getWindow().setStatusBarColor(color);
            }

            this.toolbar.setVisibility(View.VISIBLE);
        }
        else
        {
            this.toolbar.setVisibility(View.GONE);
        }
    }

    protected void setToolbarColores(int color, int colorStatusBar)
    {
        this.toolbar.setBackgroundColor(color);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            this.getWindow().setStatusBarColor(colorStatusBar);
        }
    }

    public Toolbar getToolbar()
    {
        return toolbar;
    }

    /**
     * Only the first toolbar child is compared. Class.toString gives "class " plus the full name,
     * so only the exact class matches, not a subclass. Because crearToolbar(null) keeps the old
     * views, a hidden toolbar still reports its previous layout.
     */
    public boolean compararToolbar(Class tipoToolbar)
    {
        return this.toolbar.getChildAt(0).getClass().toString().equals(tipoToolbar.toString());
    }

    public int getToolbarColor()
    {
        // The cast holds as long as the background was last set through setBackgroundColor, which
        // installs a ColorDrawable.
        return ((ColorDrawable) this.getToolbar().getBackground()).getColor();
    }

    public int getToolbarDarkColor()
    {
        // Before Lollipop there is no status bar color to read, so the same black resource used by
        // crearToolbar(View) is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            return this.getWindow().getStatusBarColor();
        }
        else
        {
            return this.getResources().getColor(R.color.negro);
        }
    }

    public boolean compararFragments(Class tipoFragmentActivo)
    {
        // Returns false when either side is null; otherwise it matches the exact class, as in
        // compararToolbar.
        if (this.fragmentActivo != null && tipoFragmentActivo != null)
        {
            return this.fragmentActivo.getClass().toString().equals(tipoFragmentActivo.toString());
        }
        else
        {
            return false;
        }
    }

    /**
     * Delegates through the two-argument overload to the three-argument one with a null bundle and
     * no left fragment. That method assigns fragmentActivo again.
     */
    public void cambiarFragment(FragmentBase nuevoFragment)
    {
        this.fragmentActivo = nuevoFragment;

        this.cambiarFragment(nuevoFragment, null);
    }

    public void cambiarFragment(FragmentBase nuevoFragment, Bundle arguments)
    {
        this.cambiarFragment(nuevoFragment, null, arguments);
    }

    public void cambiarFragment(FragmentBase fragmentCentral, FragmentBase fragmentIzquierdo, Bundle arguments)
    {
        // Clears the running flag so a command started on the previous screen is no longer
        // reported as running.
        this.ejecutando = false;

        FragmentTransaction transaccion = this.getFragmentManager().beginTransaction();

        this.fragmentActivo = fragmentCentral;
        this.fragmentSecundario = fragmentIzquierdo;

        if (this.fragmentSecundario != null)
        {
            // A new left fragment has no view yet; one already shown is made visible again.
            if (this.fragmentSecundario.getView() != null) this.fragmentSecundario.getView().setVisibility(View.VISIBLE);
            // The left and central fragments receive the same arguments bundle.
            this.fragmentSecundario.setArguments(arguments);
            transaccion.replace(this.contenedor_izquierdo, this.fragmentSecundario, fragmentIzquierdo.getClass().getName());
        }

        this.fragmentActivo.setArguments(arguments);
        // Fragments are tagged with their class name. Both replacements go into one back stack
        // entry, so a single pop reverts them together. commit schedules the change rather than
        // applying it immediately.
        transaccion.replace(this.contenedor, this.fragmentActivo, fragmentCentral.getClass().getName());
        transaccion.addToBackStack(null);
        transaccion.commit();
    }

    public void setFragmentActivo(FragmentBase fragmentActivo)
    {
        this.fragmentActivo = fragmentActivo;
    }

    protected void backPress()
    {
        // Resyncs fragmentActivo with whatever fragment the central container currently holds.
        this.fragmentActivo = (FragmentBase) this.getFragmentManager().findFragmentById(R.id.contenedor);
    }

    public void execute(CommandBase commandBase)
    {
        boolean ok = true;

        // Only commands that declare they need the network are checked. When offline they are
        // dropped after a short toast and ejecutando stays unchanged.
        if (commandBase.isNeedInternet() && !isOnline())
        {
            Toast.makeText(this, this.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

            ok = false;
        }

        if (ok)
        {
            // The flag is raised before the command runs, so the command sees isEjecutando() as
            // true while it works.
            this.ejecutando = true;
            commandBase.execute(this);
        }
    }

    private boolean isOnline()
    {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, which counts as offline.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    public boolean isEjecutando()
    {
        return ejecutando;
    }

    public void setEjecutando(boolean ejecutando)
    {
        this.ejecutando = ejecutando;
    }

    public void setProgress(ProgressBar progress)
    {
        this.progress = progress;
    }

    public void abrirTeclado(EditText texto)
    {
        // Focus is requested first so the keyboard attaches to this field.
        texto.requestFocus();

        InputMethodManager lManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps it open until it is hidden explicitly; one already showing stays.
        lManager.showSoftInput(texto, InputMethodManager.SHOW_FORCED);
    }

    public void cerrarTeclado(EditText texto)
    {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The field's window token identifies which window's keyboard to hide; flag 0 hides it
        // without conditions.
        imm
                .hideSoftInputFromWindow(texto.getWindowToken(), 0);
    }

    /**
     * Empty here; subclasses can override this and the other empty callbacks that follow.
     */
    public void autocompletarDialog(String texto, DialogBuscar dialog)
    {

    }

    public void clickItemDialogBuscar(ResultadoBusqueda model)
    {

    }

    public void clickImagenDialog(DialogBuscar dialogBuscarCabecera)
    {

    }

    protected void closeApp()
    {
        this.finish();
    }

    public void buscar(String texto)
    {

    }

    public void startAnimation(int animation, View imageView, Animation.AnimationListener animationListener)
    {
        Animation fadeOut = AnimationUtils.loadAnimation(this, animation);

        if (animationListener != null)
        {
            fadeOut.setAnimationListener(animationListener);
        }

        // The animation loops with RESTART and INFINITE repeat, so each pass starts from the
        // beginning and fires onAnimationRepeat.
        fadeOut.reset();
        fadeOut.setRepeatMode(Animation.RESTART);
        fadeOut.setRepeatCount(Animation.INFINITE);

        imageView.startAnimation(fadeOut);
    }

    /**
     * On end, the listener calls the public method named metodo on objeto. For example, metodo
     * "mostrar" with arguments {String.class} and parametros {"x"} calls objeto.mostrar("x").
     * getMethod only finds public methods, including inherited ones, whose parameter types match
     * exactly.
     */
    public Animation.AnimationListener crearAnimationListener(final Object objeto, final String metodo, final Class[] arguments, final Object[] parametros)
    {
        return new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                try
                {
                    objeto.getClass().getMethod(metodo, arguments).invoke(objeto, parametros);
                }
                catch (NoSuchMethodException e)
                {
                    // Reflection failures are printed and swallowed, so a wrong name or signature
                    // never reaches the caller.
                    e.printStackTrace();
                }
                catch (InvocationTargetException e)
                {
                    e.printStackTrace();
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }
        };
    }
}
