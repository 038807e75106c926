/*
 * Holds the state behind a month grid: today's date, the displayed month kept on its first day,
 * and the selected year, month and day. addMonthCalendar moves the displayed month but never
 * before today's month. generateArrayDays builds the cells for whatever month is displayed.
 * selectDate reads the year and month from the displayed month, so an item must be passed while
 * the month it was generated for is still displayed.
 */
package com.sollazo.baselibrary.controller;

import android.content.Context;

import com.sollazo.baselibrary.R;
import com.sollazo.baselibrary.model.CalendarItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Modelo del calendario: el mes que se muestra, el mes actual como limite inferior y la fecha
 * seleccionada. Los meses empiezan en 0, como en java.util.Calendar.
 */
public class ControllerCalendar {

    /**
     * Indexed by Calendar.MONTH, 0 to 11, so MESES[0] is the January string.
     */
    private static final int[] MESES = {R.string.calendar_january, R.string.calendar_february,
            R.string.calendar_march, R.string.calendar_april, R.string.calendar_may,
            R.string.calendar_june, R.string.calendar_july, R.string.calendar_august,
            R.string.calendar_september, R.string.calendar_october, R.string.calendar_november,
            R.string.calendar_december};

    private Context context;
    /**
     * Set once in the constructor and never refreshed, so "today" stays the construction date for
     * the object's whole life.
     */
    private Calendar actual;
    /**
     * Always placed on day 1, by setDate and by the clamp, so DAY_OF_WEEK in generateArrayDays
     * gives the weekday of the month's first day.
     */
    private Calendar mes;
    private int selectedYear, selectedMonth, selectedDay;

    public ControllerCalendar(Context context) {
        this.context = context;
        this.actual = Calendar.getInstance();
        this.mes = Calendar.getInstance();
        setDate(actual.get(Calendar.YEAR), actual.get(Calendar.MONTH), actual.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Mueve el mes mostrado; nunca queda antes del mes actual.
     */
    public void addMonthCalendar(int delta) {
        mes.add(Calendar.MONTH, delta);
        // Months are compared as year*12+month. E.g. with today in month 2 of year Y, stepping
        // back to month 1 gives Y*12+1, which is below Y*12+2, so the display snaps back to day 1
        // of today's month.
        if (mes.get(Calendar.YEAR) * 12 + mes.get(Calendar.MONTH) < getActualYear() * 12 + getActualMonth()) {
            mes.set(getActualYear(), getActualMonth(), 1);
        }
    }

    /**
     * Huecos hasta el dia de la semana del dia 1 (la semana empieza en lunes) y despues los dias
     * del mes; solo hoy y los dias siguientes se pueden pulsar.
     */
    public List<CalendarItem> generateArrayDays() {
        List<CalendarItem> dias = new ArrayList<>();
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so adding 5 modulo 7 gives Monday 0
        // blanks, Tuesday 1, and Sunday (1+5)%7=6.
        int huecos = (mes.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        for (int i = 0; i < huecos; i++) {
            dias.add(new CalendarItem(0, false, false));
        }
        // Dates are packed as year*10000+month*100+day, so integer order follows date order;
        // months are 0-based, but only the order matters. E.g. day 15 of month 2 packs to
        // Y*10000+215.
        int hoy = getActualYear() * 10000 + getActualMonth() * 100 + actual.get(Calendar.DAY_OF_MONTH);
        int base = getYear() * 10000 + getMonth() * 100;
        for (int d = 1; d <= mes.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            // A day counts as selected only when its year and month are the displayed ones, so the
            // highlight shows just in the selected date's month.
            boolean selected = getYear() == selectedYear && getMonth() == selectedMonth && d == selectedDay;
            // A day is clickable when its packed value is at least today's, so today itself is
            // clickable; blank cells are never clickable or selected.
            dias.add(new CalendarItem(d, base + d >= hoy, selected));
        }
        return dias;
    }

    /**
     * Does not check isClick or whether the day is 0, so callers must filter out blanks and past
     * days themselves.
     */
    public void selectDate(CalendarItem item) {
        selectedYear = getYear();
        selectedMonth = getMonth();
        selectedDay = item.getDay();
    }

    /**
     * The month is 0-based and the day is not range-checked; the displayed month jumps to the
     * given month.
     */
    public void setDate(int year, int month, int day) {
        mes.set(year, month, 1);
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public String getTextMonth() {
        // getMonth always lies in 0..11, so the index stays in range.
        return context.getResources().getString(MESES[getMonth()]) + " " + getYear();
    }

    public int getActualMonth() {
        return actual.get(Calendar.MONTH);
    }

    public int getActualYear() {
        return actual.get(Calendar.YEAR);
    }

    public int getMonth() {
        return mes.get(Calendar.MONTH);
    }

    public int getYear() {
        return mes.get(Calendar.YEAR);
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
    }
}
