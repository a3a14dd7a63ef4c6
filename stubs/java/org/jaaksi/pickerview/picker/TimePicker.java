/* Stand-in for the jaaksi PickerView library (not served by Maven Central): only what this app uses, written from its callers. */
package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.jaaksi.pickerview.widget.PickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Time picker. The type is a sum of column flags: 1 year, 2 month, 4 day,
 * 32 date as one column (one row per day), 8 hour, 16 minute. Each column offers only the values
 * inside the range for what the columns before it hold; the minute column goes in steps. Built
 * by {@link Builder}; the picked date goes to the listener when the dialog is confirmed.
 */
public class TimePicker extends BasePicker {

    /** Builder. */
    public static class Builder {
        private final TimePicker picker;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            picker = new TimePicker(context, type, listener);
        }

        /** Whether the range start itself is offered when it is off the minute step. */
        public Builder setContainsStarDate(boolean containsStart) {
            picker.containsStart = containsStart;
            return this;
        }

        /** Minute step. */
        public Builder setTimeMinuteOffset(int step) {
            picker.step = step;
            return this;
        }

        /** Range. */
        public Builder setRangDate(long min, long max) {
            picker.min = min;
            picker.max = max;
            return this;
        }

        public Builder setFormatter(DefaultFormatter formatter) {
            picker.formatter = formatter;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            picker.interceptor = interceptor;
            return this;
        }

        /** Create. */
        public TimePicker create() {
            picker.create();
            return picker;
        }
    }

    /** Default formatter: the text of a column row. */
    public static class DefaultFormatter {
        public CharSequence format(TimePicker picker, int type, int position, long value) {
            switch (type) {
                case YEAR:
                    return value + "年";
                case MONTH:
                    return String.format(Locale.CHINA, "%02d月", value);
                case DAY:
                    return String.format(Locale.CHINA, "%02d日", value);
                case HOUR:
                    return String.format(Locale.CHINA, "%02d时", value);
                case MINUTE:
                    return String.format(Locale.CHINA, "%02d分", value);
                default:
                    return new SimpleDateFormat("MM月dd日 E", Locale.CHINA).format(new Date(value));
            }
        }
    }

    /** Time select listener. */
    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    static final int YEAR = 1;
    static final int MONTH = 2;
    static final int DAY = 4;
    static final int HOUR = 8;
    static final int MINUTE = 16;
    static final int DATE = 32;
    /**
     * Bits outside these six are skipped, so the library's mixed-time and 12-hour column flags add
     * no column here.
     */
    private static final int[] ORDER = {YEAR, MONTH, DAY, DATE, HOUR, MINUTE};

    private final Context context;
    private final int type;
    private final OnTimeSelectListener listener;
    long min;
    long max;
    int step = 1;
    boolean containsStart = true;
    DefaultFormatter formatter = new DefaultFormatter();
    Interceptor interceptor;
    private final Calendar selected = Calendar.getInstance();
    private final List<Column> columns = new ArrayList<>();
    private LinearLayout root;
    private org.jaaksi.pickerview.dialog.DefaultPickerDialog dialog;

    TimePicker(Context context, int type, OnTimeSelectListener listener) {
        this.context = context;
        this.type = type;
        this.listener = listener;
    }

    /** Makes the columns and the dialog; called by the builder. Without the start, the range begins at the next step. */
    void create() {
        if (!containsStart) {
            Calendar start = calendar(min);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            int minute = start.get(Calendar.MINUTE);
            start.add(Calendar.MINUTE, (step - minute % step) % step);
            min = start.getTimeInMillis();
        }
        root = new LinearLayout(context);
        for (int columnType : ORDER) {
            if ((type & columnType) == 0) {
                continue;
            }
            PickerView view = new PickerView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, columnType == DATE ? 2 : 1);
            if (interceptor != null) {
                interceptor.intercept(view, params);
            }
            root.addView(view, params);
            Column column = new Column(columnType, view);
            view.setOnSelectedListener((v, position) -> {
                column.pick(position);
                refresh();
            });
            columns.add(column);
        }
        dialog = new org.jaaksi.pickerview.dialog.DefaultPickerDialog(context);
        dialog.onCreate(this);
        setSelectedDate(min);
    }

    /** The picker dialog. */
    public org.jaaksi.pickerview.dialog.DefaultPickerDialog dialog() {
        return dialog;
    }

    /** Selects the given time (kept inside the range). */
    public void setSelectedDate(long millis) {
        selected.setTimeInMillis(Math.max(min, Math.min(max, millis)));
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        refresh();
    }

    /** Shows the dialog. */
    public void show() {
        dialog.show();
    }

    @Override
    public LinearLayout getRootLayout() {
        return root;
    }

    @Override
    public void onConfirm() {
        if (listener != null) {
            listener.onTimeSelect(this, selected.getTime());
        }
    }

    private void refresh() {
        for (Column column : columns) {
            column.update();
        }
    }

    private static Calendar calendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    private static int get(Calendar calendar, int type) {
        switch (type) {
            case YEAR:
                return calendar.get(Calendar.YEAR);
            case MONTH:
                return calendar.get(Calendar.MONTH) + 1;
            case DAY:
                return calendar.get(Calendar.DAY_OF_MONTH);
            case HOUR:
                return calendar.get(Calendar.HOUR_OF_DAY);
            default:
                return calendar.get(Calendar.MINUTE);
        }
    }

    private static void set(Calendar calendar, int type, int value) {
        if (type == YEAR || type == MONTH) {
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(type == YEAR ? Calendar.YEAR : Calendar.MONTH, type == YEAR ? value : value - 1);
            calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            calendar.set(type == DAY ? Calendar.DAY_OF_MONTH : type == HOUR ? Calendar.HOUR_OF_DAY : Calendar.MINUTE, value);
        }
    }

    /** Whether the two times agree in every column above the given one. */
    private static boolean sameAbove(Calendar a, Calendar b, int type) {
        for (int above : new int[] {YEAR, MONTH, DAY, HOUR}) {
            if (above == type) {
                return true;
            }
            if (get(a, above) != get(b, above)) {
                return false;
            }
        }
        return true;
    }

    private class Column implements PickerView.Adapter {
        final int type;
        final PickerView view;
        int[] values = new int[0];
        int days;

        Column(int type, PickerView view) {
            this.type = type;
            this.view = view;
        }

        @Override
        public int getItemCount() {
            return type == DATE ? days : values.length;
        }

        @Override
        public CharSequence getText(int position) {
            return formatter.format(TimePicker.this, type, position, value(position));
        }

        long value(int position) {
            if (type != DATE) {
                return values[position];
            }
            Calendar day = calendar(min);
            day.add(Calendar.DATE, position);
            return day.getTimeInMillis();
        }

        void pick(int position) {
            if (type == DATE) {
                Calendar day = calendar(value(position));
                selected.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
            } else {
                set(selected, type, values[position]);
            }
        }

        /** Recomputes the rows for the columns above and moves to the nearest allowed value. */
        void update() {
            int position;
            if (type == DATE) {
                days = org.jaaksi.pickerview.util.DateUtil.getDayOffset(max, min) + 1;
                position = Math.max(0, Math.min(days - 1, org.jaaksi.pickerview.util.DateUtil.getDayOffset(selected.getTimeInMillis(), min)));
            } else {
                Calendar low = calendar(min);
                Calendar high = calendar(max);
                int from = sameAbove(selected, low, type) ? get(low, type) : (type == HOUR || type == MINUTE ? 0 : 1);
                int to = sameAbove(selected, high, type) ? get(high, type)
                        : type == MONTH ? 12 : type == DAY ? selected.getActualMaximum(Calendar.DAY_OF_MONTH)
                        : type == HOUR ? 23 : 59;
                int stride = type == MINUTE ? step : 1;
                List<Integer> list = new ArrayList<>();
                list.add(from);
                for (int v = (from / stride + 1) * stride; v <= to; v += stride) {
                    list.add(v);
                }
                values = new int[list.size()];
                position = values.length - 1;
                for (int i = values.length - 1; i >= 0; i--) {
                    values[i] = list.get(i);
                    if (values[i] >= get(selected, type)) {
                        position = i;
                    }
                }
            }
            pick(position);
            view.setAdapter(this);
            view.setSelectedPosition(position);
        }
    }
}
