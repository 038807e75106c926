/*
 * Shows a calendar set to the current order's date and passes each date the user picks to a
 * subclass through cambiarFecha. CreateView must run before onViewCreated, which uses the calendar
 * view it finds.
 */
package com.misavik.verdnaturaventas.dialog;

import android.view.View;

import com.sollazo.baselibrary.components.Calendar;
import com.sollazo.baselibrary.core.OnChangeDate;
import com.misavik.verdnaturaventas.R;
import com.misavik.verdnaturaventas.model.Order;

public abstract class DialogCalendarBase extends DialogBase{

    private Calendar calendar;

    /**
     * Only used to seed the calendar; the listener's parameters shadow them, so later picks leave
     * these unchanged.
     */
    private int year,month,day;

    @Override
    public View CreateView() {
        View view=inflater.inflate(R.layout.fragment_calendar,null);
        calendar=(Calendar)view.findViewById(R.id.fragment_calendar_calendar);
        return view;
    }

    @Override
    public void onViewCreated(){
        year=pedido.getOrder().getCalendario().getYear();
        month=pedido.getOrder().getCalendario().getMonth();
        day=pedido.getOrder().getCalendario().getDay();
        calendar.setDate(year,month,day);
        calendar.setOnChangeDate(new OnChangeDate() {
            @Override
            public void OnChangeDate(int year, int month, int day) {
                cambiarFecha(year,month,day,pedido.getOrder());
            }
        });
    }

    /**
     * Called on every date change with the picked values and the order held at that moment.
     */
    public abstract void cambiarFecha(int year,int month,int day,Order order);
}
