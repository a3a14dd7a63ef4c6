/*
 * Shows a three-wheel picker for date, hour and minute, where the hours offered depend on the date
 * and the minutes depend on the date and hour on the wheels. show builds the dialog from
 * DateOptions lists, swaps in freshly computed hour and minute adapters, and installs wheel
 * listeners that rebuild every list below the wheel that moved. The lists, the last confirmed
 * indices and the last hour and minute persist on the instance between show calls, so reopening
 * restores the earlier choice. Confirming joins the three item texts and passes them, with the
 * target TextView, to the listener.
 */
package lanroro.renrenbus.user.com.util.picker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lanroro.renrenbus.user.com.R;
import lanroro.renrenbus.user.com.util.DateUtil;
import lanroro.renrenbus.user.com.util.ToastUtil;
import lanroro.renrenbus.user.com.util.model.DateItem;
import lanroro.renrenbus.user.com.util.model.HourItem;
import lanroro.renrenbus.user.com.util.model.MinuteItem;

public class DateTimePicker {

    /**
     * Must be set before the user confirms, since the select callback calls it without a null
     * check.
     */
    private OnTimeSelectedListener listener;//回调接口监听
    private List<DateItem> firstItems = new ArrayList<>();
    private List<HourItem> secondItems = new ArrayList<>();
    private List<MinuteItem> thirdItems = new ArrayList<>();
    /**
     * Hour and minute numbers parsed from item values. The hour and minute wheels and the dismiss
     * listener write them, and they are read to position the wheels whenever the lists are
     * rebuilt.
     */
    int selectedHour,selectedMinute;
    /**
     * Wheel positions from the last confirmation, handed to setSelectOptions on the next show so
     * the picker reopens where it was left.
     */
    private int firstIndex = 0;
    private int secondIndex = 0;
    private int thirdIndex = 0;
    //日历控件
    private WheelView firstWheel,secondWheel,thirdWheel;

    /**
     * Set when the user moves the hour or minute wheel during the current showing. When set,
     * rebuilt lists are positioned at selectedHour or selectedMinute; when clear and the TextView
     * is empty, they are positioned at the current clock hour or minute instead.
     */
    private Boolean secondChanged = false,thirdChanged = false;
    public void setOnTimeSelectedListener(OnTimeSelectedListener listener){
        this.listener = listener;
    }
    public interface OnTimeSelectedListener{
        void onTimeSelected(View dateTimePicker, String time);
    }
    /**
     * This method only builds and returns the picker; it does not display it. The TextView's
     * emptiness decides whether positions start from the current time, and the TextView is the
     * View handed to the listener.
     */
    public OptionsPickerView show (Context context, String type, TextView textView) {
        firstItems = DateOptions.getDateItems();
        secondItems = DateOptions.getHourItems(new Date());
        thirdItems = DateOptions.getMinuteItems(new Date(),secondItems);
        // The callback reads the list fields at confirmation time, so it sees the lists last
        // rebuilt by the wheel listeners, not the ones given to setPicker.
        OptionsPickerView pvTime = new OptionsPickerView.Builder(context,new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The result is the three item texts joined directly, with no separator added
                // here.
                String time = firstItems.get(options1).getText()
                        + secondItems.get(options2).getText()
                        + thirdItems.get(options3).getText();
                firstIndex = options1;
                secondIndex = options2;
                thirdIndex = options3;
                listener.onTimeSelected(textView,time);
            }
        })
                .setTitleText(type)
                .setContentTextSize(18)
                .setSelectOptions(firstIndex,secondIndex,thirdIndex)
                .setBgColor(context.getResources().getColor(R.color.white))
                .setDividerColor(context.getResources().getColor(R.color.gary_2))
                .setTitleBgColor(context.getResources().getColor(R.color.gary_1))
                .setTitleColor(context.getResources().getColor(R.color.text_black))
                .setCancelColor(context.getResources().getColor(R.color.yellow_1))
                .setSubmitColor(context.getResources().getColor(R.color.yellow_1))
                .setTextColorCenter(context.getResources().getColor(R.color.text_black))
                .setTextColorOut(context.getResources().getColor(R.color.gary_3))
                .isCenterLabel(false)
                .setLabels("", "点", "分")
                .build();
        // setPicker receives the lists built from the current time; the hour and minute lists are
        // replaced below once the wheels are found.
        pvTime.setPicker(firstItems,secondItems,thirdItems);
        // The wheels are looked up by the library's layout ids so that their adapters and
        // listeners can be replaced after build.
        firstWheel = (WheelView) pvTime.findViewById(R.id.options1);
        secondWheel = (WheelView) pvTime.findViewById(R.id.options2);
        thirdWheel = (WheelView) pvTime.findViewById(R.id.options3);
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // These bounds checks guard against lists that were rebuilt shorter after the
                // indices were saved. On a miss, the previous hour or minute is kept.
                if(secondIndex < secondItems.size()){
                    selectedHour = Integer.parseInt(secondItems.get(secondIndex).getValue());
                }
                if(thirdIndex<thirdItems.size()){
                    selectedMinute = Integer.parseInt(thirdItems.get(thirdIndex).getValue());
                }
            }
        });
        // The flags are cleared for each showing so that wheel moves from an earlier session do
        // not override the remembered or current time.
        secondChanged = thirdChanged = false;
        // Empty text means nothing has been chosen yet, so hours and minutes start from now.
        // Otherwise they are rebuilt for the remembered date and hour.
        if("".equals(textView.getText().toString())){
            secondItems = DateOptions.getHourItems(new Date());
            thirdItems = DateOptions.getMinuteItems(new Date(),secondItems);
        }else{
            //选择器中时、分的选择是根据日期下所有可选的时间做出的选项，当选择次级日期时，分钟的选择回随着小时进行调整
            Date parsedDate = DateUtil.parseDate(firstItems.get(firstIndex).getText());//当前选中的日期
            int secondPosition = DateOptions.indexOfHour(selectedHour,secondItems);//当前选中的时间
            // If selectedHour has no position inside the list, the user is asked to choose again,
            // and the date keeps the hour that DateUtil parsed.
            if(secondItems != null && secondPosition <secondItems.size()){
                parsedDate.setHours(Integer.parseInt(secondItems.get(secondPosition).getValue()));
            }else{
                ToastUtil.show("请重新选择");
            }
            secondItems = DateOptions.getHourItems(parsedDate);
            thirdItems = DateOptions.getMinuteItems(parsedDate,secondItems);
        }
        // Replaces the adapters that setPicker installed with the lists just computed.
        secondWheel.setAdapter(new ArrayWheelAdapter<>(secondItems));
        thirdWheel.setAdapter(new ArrayWheelAdapter<>(thirdItems));
        // Moving the date wheel rebuilds the hours for that date and positions the hour wheel. It
        // then rebuilds and positions the minutes for that date at the chosen hour.
        firstWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index)
            {
                Date parsedDate = DateUtil.parseDate(firstItems.get(index).getText());//当前选中的日期
                secondItems = DateOptions.getHourItems(parsedDate);
                if (secondItems != null) {
                    secondWheel.setAdapter(new ArrayWheelAdapter<>(secondItems));
                    // Once the hour wheel has been touched, the user's hour is kept. A position
                    // outside the rebuilt list shows a toast and returns before the minute wheel
                    // is updated.
                    if(secondChanged){
                        int secondPosition = DateOptions.indexOfHour(selectedHour,secondItems);//当前选中的时间
                        secondWheel.setCurrentItem(secondPosition);
                        if(secondItems != null && secondPosition <secondItems.size()){
                            parsedDate.setHours(Integer.parseInt(secondItems.get(secondPosition).getValue()));
                            thirdItems = DateOptions.getMinuteItems(parsedDate,secondItems);
                        }else{
                            ToastUtil.show("请重新选择");
                            return;
                        }
                    }else{
                        // If the hour wheel is untouched, it is positioned at the clock hour when
                        // the text is empty, and at the remembered selectedHour otherwise.
                        if("".equals(textView.getText().toString())){
                            int currentTime = new Date().getHours();
                            int secondPosition = DateOptions.indexOfHour(currentTime,secondItems);//当前选中的时间
                            secondWheel.setCurrentItem(secondPosition);
                            parsedDate.setHours(Integer.parseInt(secondItems.get(secondPosition).getValue()));
                            thirdItems = DateOptions.getMinuteItems(parsedDate,secondItems);
                        }else{
                            // Here the minutes are built from selectedHour itself, before its
                            // position in the new hour list is looked up.
                            parsedDate.setHours(selectedHour);;
                            thirdItems = DateOptions.getMinuteItems(parsedDate,secondItems);
                            int secondPosition = DateOptions.indexOfHour(selectedHour,secondItems);//当前选中的时间
                            secondWheel.setCurrentItem(secondPosition);
                        }
                    }
                }
                // If the hour list came back null, thirdItems still holds the previous minute
                // list, and that list is applied here again.
                if(thirdItems != null){
                    thirdWheel.setAdapter(new ArrayWheelAdapter<>(thirdItems));
                    if(thirdChanged ){
                        int thirdPosition = DateOptions.indexOfMinute(selectedMinute,thirdItems);
                        thirdWheel.setCurrentItem(thirdPosition);
                    }else{
                        if("".equals(textView.getText().toString())){
                            int currentMinute = new Date().getMinutes();
                            int thirdPosition = DateOptions.indexOfMinute(currentMinute,thirdItems);
                            thirdWheel.setCurrentItem(thirdPosition);
                        }else{
                            int thirdPosition = DateOptions.indexOfMinute(selectedMinute,thirdItems);
                            thirdWheel.setCurrentItem(thirdPosition);
                        }
                    }
                }
            }
        });
        // Moving the hour wheel records the hour and rebuilds the minutes for the date now on the
        // date wheel at that hour.
        secondWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                secondChanged =true;
                selectedHour = Integer.parseInt(secondItems.get(index).getValue());
                // The date is taken from the wheel's current item rather than firstIndex, because
                // firstIndex changes only on confirmation.
                Date parsedDate = DateUtil.parseDate(firstItems.get(firstWheel.getCurrentItem()).getText());//当前选中的日期
                parsedDate.setHours(selectedHour);
                thirdItems = DateOptions.getMinuteItems(parsedDate,secondItems);
                if(thirdItems != null){
                    thirdWheel.setAdapter(new ArrayWheelAdapter<>(thirdItems));
                    if (thirdChanged) {
                        int thirdPosition = DateOptions.indexOfMinute(selectedMinute,thirdItems);
                        thirdWheel.setCurrentItem(thirdPosition);
                    }else{
                        if("".equals(textView.getText().toString())){
                            int currentMinute = new Date().getMinutes();
                            int thirdPosition = DateOptions.indexOfMinute(currentMinute,thirdItems);
                            thirdWheel.setCurrentItem(thirdPosition);
                        }else{
                            int thirdPosition = DateOptions.indexOfMinute(selectedMinute,thirdItems);
                            thirdWheel.setCurrentItem(thirdPosition);
                        }
                    }
                }
            }
        });
        thirdWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only records the minute; no other list depends on the minute wheel.
                thirdChanged =true;
                selectedMinute = Integer.parseInt(thirdItems.get(index).getValue());
            }
        });
        return pvTime;
    }
}
