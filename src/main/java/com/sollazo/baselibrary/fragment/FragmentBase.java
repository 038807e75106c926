/*
 * A base Fragment that merges its arguments and any saved state into one Bundle for loadArgs,
 * sends clicks from OnClick listeners to setClickActions by view id, and forwards commands to the
 * host ActivityBase. Subclasses override the two empty hooks. They must assign progress and
 * contenedor before showProgress is called.
 */
package com.sollazo.baselibrary.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.sollazo.baselibrary.ActivityBase;
import com.sollazo.baselibrary.R;
import com.sollazo.baselibrary.command.CommandBase;

/**
 * Fragment base: carga de argumentos o estado guardado, clicks por id de vista, progreso sobre el
 * contenedor y ejecucion de comandos a traves de la actividad.
 */
public class FragmentBase extends Fragment {

    protected ProgressBar progress;
    protected View contenedor;
    protected boolean inicializado = false;
    protected boolean dialogoAbierto = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Los argumentos siguen valiendo al restaurar y el estado guardado manda sobre ellos; sin
        // ninguno llega un Bundle vacio.
        Bundle datos = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
        if (savedInstanceState != null) datos.putAll(savedInstanceState);
        // loadArgs runs inside onCreate, before any view exists, so overrides should only read
        // data here.
        loadArgs(datos);
    }

    protected void loadArgs(Bundle bundle) {
    }

    protected void setClickActions(int idView) {
    }

    /**
     * Shows exactly one of the pair. contenedor turns INVISIBLE rather than GONE, so it keeps its
     * layout space while progress shows. Both fields must already be set by the subclass.
     */
    public void showProgress(boolean show) {
        if (show) {
            this.progress.setVisibility(View.VISIBLE);
            this.contenedor.setVisibility(View.INVISIBLE);
        } else {
            this.progress.setVisibility(View.INVISIBLE);
            this.contenedor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires the host activity to be an ActivityBase, because the cast below depends on it.
     */
    public void execute(CommandBase command) {
        ((ActivityBase) getActivity()).execute(command);
    }

    public void setListControllerLayout(RecyclerView lista) {
        // The list's items play the load_items animation as they are laid out.
        lista.setLayoutAnimation(new LayoutAnimationController(AnimationUtils.loadAnimation(getActivity(), R.anim.load_items)));
    }

    public void showElements(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.load_items));
        }
    }

    /**
     * An inner class so it can reach the fragment's setClickActions; one instance can serve
     * several views, with the branching done on the id.
     */
    public class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            setClickActions(v.getId());
        }
    }
}
