/*
 * Shows one article photo full screen on a black background, downloaded from Static.BASE_URL_FULL
 * followed by the IMAGEN name and .png. The name is saved back in onSaveInstanceState so a
 * recreated fragment loads the same photo.
 */
package com.misavik.verdnaturaventas.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.core.Static;

/**
 * Foto de un articulo a tamaño completo; IMAGEN es el nombre de la foto.
 */
public class FragmentImage extends FragmentBase {

    private String imagen;

    @Override
    protected void loadArgs(Bundle bundle) {
        super.loadArgs(bundle);
        imagen = bundle.getString("IMAGEN");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("IMAGEN", imagen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // No layout is inflated; this ImageView is the fragment's whole view.
        ImageView imgFoto = new ImageView(getActivity());
        imgFoto.setBackgroundColor(Color.BLACK);
        MyApplication.downloadImg(Static.BASE_URL_FULL + imagen + ".png", imgFoto, MyApplication.TRANSFORM_NONE);
        return imgFoto;
    }
}
