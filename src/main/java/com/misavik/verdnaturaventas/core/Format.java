package com.misavik.verdnaturaventas.core;

import java.text.DecimalFormat;

/**
 * Formato de importes: dos decimales, sin separador de miles.
 */
public class Format {
    public static DecimalFormat df = new DecimalFormat("0.00");
}
