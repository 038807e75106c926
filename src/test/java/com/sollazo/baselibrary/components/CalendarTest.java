/*
 * Checks the rules of the base library's Calendar view through its own header, arrows and day
 * grid. Starting on the current month, the previous arrow is hidden and cannot go back. In the
 * previous month no day can be picked and clicks report nothing. In the current month only today
 * and later days are clickable, and picking today reports the date to the listener and marks the
 * cell selected.
 */
package com.sollazo.baselibrary.components;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sollazo.baselibrary.R;
import com.sollazo.baselibrary.model.CalendarItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * Stays null until the listener fires, so a null afterwards proves no click was reported.
     */
    private int[] elegido;

    /** No month before the current one, no past day can be picked, a picked day is reported and marked. */
    @Test
    public void reglasDelCalendario() {
        Calendar calendar = new Calendar(RuntimeEnvironment.getApplication());
        calendar.setOnChangeDate((year, month, day) -> elegido = new int[]{year, month, day});
        TextView cabecera = calendar.findViewById(R.id.calendar_textview_cabecera);
        View anterior = calendar.findViewById(R.id.calendar_imageview_previous_month);
        View siguiente = calendar.findViewById(R.id.calendar_imageview_next_month);
        GridView grid = calendar.findViewById(R.id.calendar);
        String mesActual = cabecera.getText().toString();

        // The previous-month arrow is hidden on the current month, and clicking it leaves the
        // header unchanged.
        assertEquals(View.INVISIBLE, anterior.getVisibility());
        anterior.performClick();
        assertEquals(mesActual, cabecera.getText().toString());
        siguiente.performClick();
        assertEquals(View.VISIBLE, anterior.getVisibility());
        // Two clicks back from next month: the first returns to the current month and the second
        // is ignored.
        anterior.performClick();
        anterior.performClick();
        assertEquals(mesActual, cabecera.getText().toString());
        assertEquals(View.INVISIBLE, anterior.getVisibility());

        java.util.Calendar hoy = java.util.Calendar.getInstance();
        int y = hoy.get(java.util.Calendar.YEAR), m = hoy.get(java.util.Calendar.MONTH), d = hoy.get(java.util.Calendar.DAY_OF_MONTH);
        // setDate is used to force the past month m - 1 that the arrows will not reach; every cell
        // there must be unclickable.
        calendar.setDate(y, m - 1, 1);
        for (int i = 0; i < grid.getCount(); i++) {
            assertFalse(((CalendarItem) grid.getItemAtPosition(i)).isClick());
            grid.performItemClick(null, i, i);
        }
        assertNull(elegido);

        siguiente.performClick();
        int posicionHoy = -1;
        for (int i = 0; i < grid.getCount(); i++) {
            CalendarItem item = (CalendarItem) grid.getItemAtPosition(i);
            // A cell is clickable exactly when its day is today or later: with today the 15th,
            // days 1 to 14 are not and 15 onwards are.
            assertEquals(item.getDay() >= d, item.isClick());
            if (item.getDay() == d) posicionHoy = i;
        }
        grid.performItemClick(null, posicionHoy, posicionHoy);
        // The listener reports the month zero-based, matching java.util.Calendar's MONTH.
        assertArrayEquals(new int[]{y, m, d}, elegido);
        assertTrue(((CalendarItem) grid.getItemAtPosition(posicionHoy)).isSelected());
    }
}
