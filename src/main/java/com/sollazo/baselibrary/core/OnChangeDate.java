/*
 * One callback that receives the chosen year, month and day as ints.
 */
package com.sollazo.baselibrary.core;

/**
 * Aviso de fecha elegida en el calendario; el mes empieza en 0.
 */
public interface OnChangeDate {
    void OnChangeDate(int year, int month, int day);
}
