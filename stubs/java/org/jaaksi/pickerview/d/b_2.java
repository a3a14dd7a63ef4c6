/* Stand-in for the jaaksi PickerView library (not served by Maven Central): only what this app uses, written from its callers. */
package org.jaaksi.pickerview.d;

import android.content.Context;

import java.util.Date;

/**
 * The second name of the time picker {@link b}, with its builder. Its formatter and listener
 * under the second names are subtypes of the first ones, so the builder takes either and every
 * picker it builds is both a b and a b_2.
 */
public class b_2 extends b {

    b_2(Context context, int type, b.e listener) {
        super(context, type, listener);
    }

    /** Builder (real: TimePicker.Builder). */
    public static class b_3 {
        private final b_2 picker;

        public b_3(Context context, int type, b.e listener) {
            picker = new b_2(context, type, listener);
        }

        /** Whether the range start itself is offered when it is off the minute step. */
        public b_3 b(boolean containsStart) {
            picker.containsStart = containsStart;
            return this;
        }

        /** Minute step. */
        public b_3 f(int step) {
            picker.step = step;
            return this;
        }

        /** Range. */
        public b_3 e(long min, long max) {
            picker.min = min;
            picker.max = max;
            return this;
        }

        public b_3 c(b.c formatter) {
            picker.formatter = formatter;
            return this;
        }

        public b_3 d(a_2.a_3 interceptor) {
            picker.interceptor = interceptor;
            return this;
        }

        /** Create. */
        public b_2 a() {
            picker.create();
            return picker;
        }
    }

    /** Formatter under the second name; its overload for b_2 is the one to override. */
    public static class c_2 extends b.c {
        @Override
        public CharSequence a(b picker, int type, int position, long value) {
            return a((b_2) picker, type, position, value);
        }

        public CharSequence a(b_2 picker, int type, int position, long value) {
            return super.a(picker, type, position, value);
        }
    }

    /** Time select listener under the second name. */
    public interface e_2 extends b.e {
        void b1(b_2 picker, Date date);

        @Override
        default void b1(b picker, Date date) {
            b1((b_2) picker, date);
        }
    }
}
