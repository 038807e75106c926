/*
 * Renders each CalendarItem as a centered TextView cell showing the day number, or nothing for a
 * blank. Clickable days get black text and the rest grey, while a selected day is drawn white on
 * black whatever its clickability. Gravity and padding are set only when a cell is first created,
 * because recycled cells keep them.
 */
package com.sollazo.baselibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sollazo.baselibrary.R;
import com.sollazo.baselibrary.model.CalendarItem;

import java.util.List;

/**
 * Dibuja los dias del mes: los que no se pueden pulsar en gris y el seleccionado marcado.
 */
public class AdapterCalendar extends ArrayAdapter<CalendarItem> {

    public AdapterCalendar(Context context, int resource, List<CalendarItem> items) {
        super(context, resource, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled view is cast straight to TextView, which holds as long as the list only
        // hands back cells that this method created.
        TextView txtDia = (TextView) convertView;
        if (txtDia == null) {
            txtDia = new TextView(getContext());
            txtDia.setGravity(Gravity.CENTER);
            txtDia.setPadding(0, 16, 0, 16);
        }
        CalendarItem item = getItem(position);
        // Day 0 marks a filler cell before day 1, so it shows empty text.
        txtDia.setText(item.getDay() > 0 ? String.valueOf(item.getDay()) : "");
        int color = item.isClick() ? R.color.negro : R.color.gris_buscar;
        // Selection wins over the black or grey choice, so a selected non-clickable day is also
        // drawn white on black.
        txtDia.setTextColor(getContext().getResources().getColor(item.isSelected() ? R.color.blanco : color));
        txtDia.setBackgroundColor(item.isSelected() ? getContext().getResources().getColor(R.color.negro) : Color.TRANSPARENT);
        return txtDia;
    }
}
