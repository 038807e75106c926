/*
 * Gives the color of an article's department, read from the app resources, in a normal and a dark
 * variant; any id without a case gives 0. getColor switches on the id directly, while getColorDark
 * first scales it, so both take ids from the same Static numbering.
 */
package com.misavik.verdnaturaventas.core;

import android.content.Context;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;

public class Colores {

    /**
     * el metodo getColor()
     *
     * @param id
     *         el id que identifica al departamento del articulo
     * @return el color representativo del departamento del articulo
     */
    public static int getColor(int id)
    {
        // Uses the application-wide context, so callers need no Context of their own.
        Context context = MyApplication.getContext();

        // Stays 0 for an id matching no case; as an ARGB color int that is fully transparent.
        int color = 0;
        // Each case reads one color resource through Resources.getColor, which returns the
        // resolved ARGB int.
        switch (id)
        {
            case Static.FLORES:
                color = context.getResources().getColor(R.color.flowers);
                break;
            case Static.PLANTAS:
                color = context.getResources().getColor(R.color.plants);
                break;
            case Static.COMPLEMENTOS:
                color = context.getResources().getColor(R.color.supplements);
                break;
            case Static.ARTIFICIAL:
                color = context.getResources().getColor(R.color.artificial);
                break;
            case Static.VERDES:
                color = context.getResources().getColor(R.color.greens);
                break;
            case Static.CONFECCION:
                color = context.getResources().getColor(R.color.manufacturing);
                break;
            case Static.MASCOTAS:
                color = context.getResources().getColor(R.color.mascotas);
                break;
            case Static.CONFECCIONART:
                color = context.getResources().getColor(R.color.confeccion);
                break;
            case Static.FRUTA:
                color = context.getResources().getColor(R.color.frutacolor);
                break;
        }
        return color;
    }
    /**
     *
     * @param id
     * @return color dark representativo del departamento del articulo
     */
    public static int getColorDark(int id) {

        int colorDark = 0;
        // The dark lookup matches id times 11 against the *_DARK constants of Static, so id 2, for
        // instance, is looked up as 22.
        id = id * 11;

        Context context = MyApplication.getContext();
        // A product that equals no *_DARK constant here falls through and returns 0.
        switch (id) {
            case Static.FLORES_DARK:
                colorDark = context.getResources().getColor(R.color.flowers_dark);
                break;
            case Static.PLANTAS_DARK:
                colorDark = context.getResources().getColor(R.color.plants_dark);
                break;
            case Static.COMPLEMENTOS_DARK:
                colorDark = context.getResources().getColor(R.color.supplements_dark);
                break;
            case Static.ARTIFICIAL_DARK:
                colorDark = context.getResources().getColor(R.color.artificial_dark);
                break;
            case Static.VERDES_DARK:
                colorDark = context.getResources().getColor(R.color.greens_dark);
                break;
            case Static.CONFECCION_DARK:
                colorDark = context.getResources().getColor(R.color.manufacturing_dark);
                break;
            case Static.FRUTA_DARK:
                colorDark = context.getResources().getColor(R.color.mascotas_dark);
                break;
            case Static.MASCOTAS_DARK:
                colorDark = context.getResources().getColor(R.color.mascotas_dark);
                break;

        }
        return colorDark;
    }

}
