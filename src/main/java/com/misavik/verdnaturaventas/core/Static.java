/*
 * Shared constants only, with no state: the external storage root, catalog image base URLs in
 * three sizes, department ids and the keys for their dark colour variants.
 */
package com.misavik.verdnaturaventas.core;

import android.os.Environment;

public class Static {

    /**
     * Resolved once, when the class is first loaded; a later change of the storage root is not
     * picked up.
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Each URL ends in a slash, so a file name can be appended directly; the three differ only in
     * the size folder.
     */
    public static final String BASE_URL_LARGE = "http://catalog.example/vn-image-data/catalog/1600x900/";
    public static final String BASE_URL_SMALL = "http://catalog.example/vn-image-data/catalog/200x200/";
    public static final String BASE_URL_FULL = "http://catalog.example/vn-image-data/catalog/full/";

    /**
     * Department ids as used by Colores; ids 6, 8 and 11 have no colour.
     */
    public static final int FLORES = 1;
    public static final int PLANTAS = 2;
    public static final int COMPLEMENTOS = 3;
    public static final int ARTIFICIAL = 4;
    public static final int VERDES = 5;
    public static final int CONFECCION = 7;
    public static final int MASCOTAS = 9;
    public static final int CONFECCIONART = 10;
    public static final int FRUTA = 12;



    /**
     * Dark keys are the department id × 11, matching the scaling in Colores.getColorDark; all must
     * stay distinct.
     */
    public static final int FLORES_DARK = FLORES * 11;
    public static final int PLANTAS_DARK = PLANTAS * 11;
    public static final int MASCOTAS_DARK = MASCOTAS * 11;
    public static final int COMPLEMENTOS_DARK = COMPLEMENTOS * 11;
    /**
     * Worked example: FRUTA_DARK is 12 × 11 = 132.
     */
    public static final int FRUTA_DARK= FRUTA * 11;
    public static final int ARTIFICIAL_DARK = ARTIFICIAL * 11;
    public static final int VERDES_DARK = VERDES * 11;
    public static final int CONFECCION_DARK = CONFECCION * 11;


}
