/*
 * Month calendar view. It inflates a header with previous and next arrows over a day grid, and
 * leaves the shown month, current month and selected day to a ControllerCalendar. Each change from
 * an arrow, a day tap or setDate regenerates the day list from the controller, sets a new adapter
 * on the grid and, for arrows and setDate, redraws the header. Tapping a clickable day makes it
 * the only selected item, stores it in the controller and passes the selected year, month and day
 * to the OnChangeDate listener.
 */
package com.sollazo.baselibrary.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sollazo.baselibrary.R;
import com.sollazo.baselibrary.adapter.AdapterCalendar;
import com.sollazo.baselibrary.controller.ControllerCalendar;
import com.sollazo.baselibrary.core.OnChangeDate;
import com.sollazo.baselibrary.model.CalendarItem;

import java.util.List;

public class Calendar extends LinearLayout {
    private GridView gCalendar;
    private TextViewRoboto txtCabecera;
    private ImageView imgPrevious;
    private ImageView imgNext;
    private ControllerCalendar cCalendar;
    private List<CalendarItem> items;
    /**
     * Listener for day taps. It may be null, in which case changeDate does nothing.
     */
    private OnChangeDate change;

    public Calendar(Context context){
        super(context);
        initialize(context);
    }

    public Calendar(Context context, AttributeSet attrs){
        super(context,attrs);
        initialize(context);
    }

    public Calendar(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        initialize(context);
    }

    /**
     * All three constructors end here. The layout is inflated before findViewById so the child
     * views already exist.
     */
    public void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.calendar, this);
        cCalendar = new ControllerCalendar(getContext());
        this.gCalendar = (GridView)findViewById(R.id.calendar);
        this.txtCabecera = (TextViewRoboto)findViewById(R.id.calendar_textview_cabecera);
        this.imgPrevious = (ImageView)findViewById(R.id.calendar_imageview_previous_month);
        this.imgNext = (ImageView)findViewById(R.id.calendar_imageview_next_month);
        this.imgPrevious.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shown month moves back by one. The grid is rebuilt before the header so both
                // show the new month.
                cCalendar.addMonthCalendar(-1);
                generarCalendario(context);
                dibujarCabecera();
            }
        });

        this.imgNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                cCalendar.addMonthCalendar(1);
                generarCalendario(context);
                dibujarCabecera();
            }
        });

        this.gCalendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CalendarItem item = (CalendarItem)parent.getItemAtPosition(position);

                // Only items marked clickable react; a tap on any other item changes nothing.
                if(item.isClick()){
                   // Every item in the current list is deselected before the tapped one is
                   // selected, then the grid is rebuilt from a fresh controller list.
                   for(CalendarItem i : items){
                       i.setSelected(false);
                   }
                   item.setSelected(true);
                   cCalendar.selectDate(item);
                   generarCalendario(context);
                   changeDate();
                }

            }
        });

        items = cCalendar.generateArrayDays();
        generarCalendario(context);
        dibujarCabecera();
    }

    public void dibujarCabecera(){
        this.txtCabecera.setText(cCalendar.getTextMonth());

        // The previous arrow is hidden while the shown month is the current month, so it cannot
        // step back from there. INVISIBLE keeps its space, so the header does not shift.
        if(cCalendar.getActualMonth() == cCalendar.getMonth() && cCalendar.getActualYear() == cCalendar.getYear()){
             this.imgPrevious.setVisibility(INVISIBLE);
        }else{
            this.imgPrevious.setVisibility(VISIBLE);
        }

        this.txtCabecera.setTypeface("Roboto-Thin.ttf");
    }

    /**
     * Each call replaces the items list and sets a new adapter on the grid.
     */
    public void generarCalendario(Context context){
        items = cCalendar.generateArrayDays();
        AdapterCalendar adapter = new AdapterCalendar(context, R.id.calendar, items);
        this.gCalendar.setAdapter(adapter);
    }

    public void setOnChangeDate(OnChangeDate change) {
        this.change = change;
    }

    public void changeDate(){
        if(change !=null){
           // The listener receives the selected date, not the month currently displayed.
           change.OnChangeDate(cCalendar.getSelectedYear(),cCalendar.getSelectedMonth(),cCalendar.getSelectedDay());
        }
    }

    public void setDate(int year, int month, int day){
        // Setting a date redraws the grid and header but does not notify the listener; only a day
        // tap calls changeDate.
        cCalendar.setDate(year, month, day);
        generarCalendario(getContext());
        dibujarCabecera();
    }
}
