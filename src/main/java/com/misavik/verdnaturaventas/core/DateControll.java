/*
 * Keeps one Calendar with the selected date, starting at now, and renders it as localized weekday
 * and month names, a readable phrase, yyyy-MM-dd text, or year, month and day parts. One earlier
 * date is remembered in millis, 0 meaning none, so a change can be undone. Separate helpers parse
 * and format arbitrary dates, add days, test whether a date is before now, and move the selection
 * to the next given weekday.
 */
package com.misavik.verdnaturaventas.core;

import com.misavik.verdnaturaventas.MyApplication;
import com.misavik.verdnaturaventas.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateControll {

    /**
     * Days in the month current at construction, e.g. 28 or 29 for February; set once and not
     * updated by later date changes.
     */
    private int ActualDay;
    private long fechaAntigua = 0;

    private Calendar calendario;

    public DateControll() {
        this.calendario = Calendar.getInstance();
        calendario.add(Calendar.DAY_OF_MONTH, 0);
        ActualDay = calendario.getActualMaximum(Calendar.DATE);
    }

    /**
     * Devuelve el nombre del día de la semana de la fecha del calendario
     */
    public String getDayOfWeek() {
        // Stays empty only if DAY_OF_WEEK matched none of the seven constants.
        String dayAsText = "";
        int dayAsReal = calendario.get(Calendar.DAY_OF_WEEK);

        if (Calendar.MONDAY == dayAsReal) {
            dayAsText = MyApplication.getContext().getResources().getString(R.string.calendar_monday);
        } else if (Calendar.TUESDAY == dayAsReal) {
            dayAsText = MyApplication.getContext().getResources().getString(R.string.calendar_tuesday);
        } else if (Calendar.WEDNESDAY == dayAsReal) {
            dayAsText = MyApplication.getContext().getResources().getString(R.string.calendar_wednesday);
        } else if (Calendar.THURSDAY == dayAsReal) {
            dayAsText = MyApplication.getContext().getResources().getString(R.string.calendar_thursday);
        } else if (Calendar.FRIDAY == dayAsReal) {
            dayAsText = MyApplication.getContext().getResources().getString(R.string.calendar_friday);
        } else if (Calendar.SATURDAY == dayAsReal) {
            dayAsText = MyApplication.getContext().getResources().getString(R.string.calendar_saturday);
        } else if (Calendar.SUNDAY == dayAsReal) {
            dayAsText = MyApplication.getContext().getResources().getString(R.string.calendar_sunday);
        }
        return dayAsText;
    }


    /**
     * Devuelve el nombre del mes en texto
     */
    public String getTextMonth() {
        String nameMonth = "";

        int month = calendario.get(Calendar.MONTH);

        if (month == Calendar.JANUARY) {
            nameMonth = MyApplication.getContext().getResources().getString(R.string.calendar_january);
        } else if (Calendar.FEBRUARY == month) {
            nameMonth = MyApplication.getContext().getResources().getString(R.string.calendar_february);
        } else if (Calendar.MARCH == month) {
            nameMonth = MyApplication.getContext().getResources().getString(R.string.calendar_march);
        } else if (Calendar.APRIL == month) {
            nameMonth = MyApplication.getContext().getResources().getString(R.string.calendar_april);
        } else if (Calendar.MAY == month) {
            nameMonth = MyApplication.getContext().getResources().getString(R.string.calendar_may);
        } else if (Calendar.JUNE == month) {
            nameMonth = MyApplication.getContext().getResources().getString(R.string.calendar_june);
        } else if (Calendar.JULY == month) {
            nameMonth = MyApplication.getContext().getResources().getString(R.string.calendar_july);
        } else if (Calendar.AUGUST == month) {
            nameMonth = MyApplication.getContext().getResources().getString(R.string.calendar_august);
        } else if (Calendar.SEPTEMBER == month) {
            nameMonth = MyApplication.getContext().getResources().getString(R.string.calendar_september);
        } else if (Calendar.OCTOBER == month) {
            nameMonth = MyApplication.getContext().getResources().getString(R.string.calendar_october);
        } else if (Calendar.NOVEMBER == month) {
            nameMonth = MyApplication.getContext().getResources().getString(R.string.calendar_november);
        } else if (Calendar.DECEMBER == month) {
            nameMonth = MyApplication.getContext().getResources().getString(R.string.calendar_december);
        }

        return nameMonth;
    }

    /**
     * Devuelve la fecha del calendar en formato 'Sábado, 7 de Agosto'
     */
    public String getTextoFecha() {
        return getDayOfWeek() + ", " + calendario.get(Calendar.DAY_OF_MONTH) + " de " + getTextMonth();
    }


    public Date stringToDate(String date, String format){
        Date date1 = null;
        // English locale: month or day names in the pattern must be English; text that does not
        // parse yields null after the stack trace is printed.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.ENGLISH);
        try {
            date1 = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }

    public String dateToString(Date date, String format){
        // Uses the device's default locale, unlike stringToDate, so names in the pattern follow
        // the device language.
        return new SimpleDateFormat(format).format(date);
    }

    public String getNow(){
        Date date = Calendar.getInstance().getTime();
        return dateToString(date,"yyyy-MM-dd");
    }

    public long getFechaAntigua() {
        return fechaAntigua;
    }


    public void setFechaAntigua(long millis) {
        this.fechaAntigua = millis;
    }

    public void guardarFechaAntigua(){
        // Snapshot taken by ControllerPedido.cambiarFecha before it sets a new date;
        // restablecerValores reads it back.
        fechaAntigua = calendario.getTimeInMillis();
    }


    public int getYear() {
        return calendario.get(Calendar.YEAR);
    }

    public int getMonth() {
        return calendario.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendario.get(Calendar.DAY_OF_MONTH);
    }

    public void setFecha(int year, int month, int day) {
        // Keeps the current time of day and takes a zero-based month; the lenient default rolls
        // over, so day 31 in a 30-day month becomes day 1 of the next.
        calendario.set(year,month,day);
    }

    public void setFecha(long millis) {
        calendario.setTimeInMillis(millis);
    }

    public Calendar getCalendario() {
        return calendario;
    }

    public String getFormatFecha(){
        // Formatted in the default locale; rellenarDatosOrder sends this text as the order date.
        return new SimpleDateFormat("yyyy-MM-dd").format(calendario.getTime());
    }

    public int getActualDay() {
        return ActualDay;
    }

    public boolean isDiaMenor(int caYear, int caMonth, int caDay) {

        // Both instants come from the same Calendar and set keeps its time of day, so today's date
        // gives end equal to start and false; any earlier day gives true.
        Calendar cNew = Calendar.getInstance();
        long start = cNew.getTimeInMillis();
        cNew.set(caYear, caMonth, caDay);
        long end = cNew.getTimeInMillis();

        return end < start;
    }

    /**
     * Moves the selection to the first date from today on, today included, whose DAY_OF_WEEK
     * equals day (Calendar.SUNDAY 1 to SATURDAY 7); e.g. on a Wednesday, day 2 (Monday) takes five
     * steps. day must be in 1 to 7, or the loop never ends.
     */
    public void setNextDateByDay(int day) {
        calendario.setTime(new Date());
        while (day != calendario.get(Calendar.DAY_OF_WEEK)){
            calendario.add(Calendar.DATE, 1);
        }
    }

    public Date addDays(int days, Date date) {
        // Works on a separate Calendar, so the given Date is left as it is; a negative count goes
        // back in time.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, days);
        return cal.getTime();
    }
}
