/*
 * Single-fragment activity that hands its intent extras to FragmentImage on first creation. Back
 * closes it directly, without touching the back stack.
 */
package com.misavik.verdnaturaventas;

import android.os.Bundle;

import com.misavik.verdnaturaventas.fragment.FragmentImage;

/**
 * Muestra a tamaño completo la foto nombrada por IMAGEN.
 */
public class Image extends ActivityBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            cambiarFragment(new FragmentImage(), getIntent().getExtras());
        }
    }

    @Override
    protected void backPress() {
        finish();
    }
}
