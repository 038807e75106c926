/*
 * One calendar cell. day and click are fixed at construction, while selected can be changed later
 * through setSelected.
 */
package com.sollazo.baselibrary.model;

/**
 * Una celda del mes: el dia (0 en los huecos antes del dia 1), si se puede pulsar y si esta
 * seleccionado.
 */
public class CalendarItem {
    private int day;
    /**
     * ControllerCalendar sets this for today and later days, and AdapterCalendar draws false in
     * grey.
     */
    private boolean click;
    private boolean selected;

    public CalendarItem(int day, boolean click, boolean selected) {
        this.day = day;
        this.click = click;
        this.selected = selected;
    }

    public int getDay() {
        return day;
    }

    public boolean isClick() {
        return click;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
