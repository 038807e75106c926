/*
 * Sorts agencies alphabetically by name with case ignored, so "Norte" and "NORTE" compare equal.
 */
package com.misavik.verdnaturaventas.comparador;

import com.misavik.verdnaturaventas.model.Agencia;

import java.util.Comparator;

/**
 * Ordena las agencias por nombre, sin distinguir mayusculas.
 */
public class ComparadorAgencias implements Comparator<Agencia> {

    @Override
    public int compare(Agencia a, Agencia b) {
        return a.getAgencia().compareToIgnoreCase(b.getAgencia());
    }
}
