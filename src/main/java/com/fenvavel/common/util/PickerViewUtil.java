/*
 * Binds Android-PickerView pickers to a TextView, offering a date-time picker and a single-column
 * options picker, each as a popup or a dialog. Each method first checks its arguments, then
 * configures a builder. Where the view already has text, it preselects the matching date or item.
 * It then builds and shows the picker. On confirm, the picked date is formatted or the picked
 * PickerItem's text is written back into the same TextView, and then the optional listener is
 * called.
 */
package com.fenvavel.common.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.fenvavel.common.model.PickerItem;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * PickerView工具类
 */
public class PickerViewUtil {

    /**
     * Called by the options pickers after a confirmed choice, with the TextView that already holds
     * the item's text and the chosen item.
     */
    public interface OnPickerListener {
        public void onSelectItem(View view, PickerItem item);
    }

    /**
     * Called by showPickerTimeAsPop after the confirmed date has been written to the TextView, so
     * callers can react to the new value.
     */
    public static interface OnDataChangedListener {
        public void notifyDataChanged();
    }

    /**
     * 显示时间选择框
     *
     * @param context
     * @param textView 选择后的值回显的TextView
     */
    public static void showPickerTimeAsPop(Context context, TextView textView, final String showFormDate, final OnDataChangedListener listener) {
        // Nothing is shown without a context, a target view and a non-empty pattern, because the
        // pattern both formats the result and chooses the visible columns.
        if (context != null && textView != null && !StringUtil.isEmpty(showFormDate)) {
            final TextView view = textView;
            try {
                // On confirm the date is formatted with the same pattern and written to the view,
                // and only then is the listener told; the change listener body is empty, so
                // scrolling alone updates nothing.
                TimePickerBuilder pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        view.setText(DateUtil.formatPattern(date, showFormDate));
                        if (listener != null) {
                            listener.notifyDataChanged();
                        }
                    }
                }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {

                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                });

                // The picker opens on the current time unless the view already holds text that
                // DateUtil.parsePattern can read, so reopening starts at the last chosen value.
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                if (BaseUtil.isValid(view.getText().toString())) {
                    Date nowDate = DateUtil.parsePattern(view.getText().toString());
                    if (nowDate != null) {
                        selectedDate.setTime(nowDate);//设置当前显示时间
                    }
                }

                // The selectable range runs from 130 years back to one year ahead; opened in year
                // N, the years N-130 to N+1 are offered.
                Calendar startDate = Calendar.getInstance();
                startDate.add(Calendar.YEAR, -130);//设置及开始时间

                pvTime.setDate(selectedDate);
                Calendar endDate = Calendar.getInstance();
                endDate.add(Calendar.YEAR, 1);//设置结束时间
                pvTime.setRangDate(startDate, endDate);
                pvTime.setTitleText("请选择");
                // All six columns, in the library's year, month, day, hour, minute, second order,
                // are on by default, so a pattern not matched below shows every column.
                pvTime.setType(new boolean[]{true, true, true, true, true, true});
                if (showFormDate.equals("yyyy-MM-dd HH:mm:ss")) {
                    pvTime.setType(new boolean[]{true, true, true, true, true, true});
                } else if (showFormDate.equals("yyyy-MM-dd HH:mm")) {
                    pvTime.setType(new boolean[]{true, true, true, true, true, false});
                } else if (showFormDate.equals("yyyy-MM-dd HH")) {
                    pvTime.setType(new boolean[]{true, true, true, true, false, false});
                } else if (showFormDate.equals("yyyy-MM-dd")) {
                    // For example "yyyy-MM-dd" keeps only year, month and day, matching the fields
                    // that the pattern writes back.
                    pvTime.setType(new boolean[]{true, true, true, false, false, false});
                } else if (showFormDate.equals("yyyy-MM")) {
                    pvTime.setType(new boolean[]{true, true, false, false, false, false});
                }

                TimePickerView pickerView = pvTime.build();
                pickerView.show(view);//显示时间框
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 显示PickerView对话框
     *
     * @param context
     * @param textView 选择后的值回显的TextView
     */
    public static void showPickerTimeAsDialog(Context context, TextView textView, final String tagValue) {
        // Works like showPickerTimeAsPop but opens as a dialog and has no listener. It also has no
        // "yyyy-MM" branch, so that pattern keeps all six columns here.
        if (context != null && textView != null && BaseUtil.isValid(tagValue)) {
            final TextView view = textView;
            try {
                TimePickerBuilder pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Only the view's text changes on confirm; no one else is notified.
                        view.setText(DateUtil.formatPattern(date, tagValue));
                    }
                }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {

                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                });

                pvTime.isDialog(true);

                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                if (BaseUtil.isValid(view.getText().toString())) {
                    Date nowDate = DateUtil.parsePattern(view.getText().toString());
                    if (nowDate != null) {
                        selectedDate.setTime(nowDate);//设置当前显示时间
                    }
                }

                Calendar startDate = Calendar.getInstance();
                startDate.add(Calendar.YEAR, -130);//设置及开始时间

                pvTime.setDate(selectedDate);
                Calendar endDate = Calendar.getInstance();
                endDate.add(Calendar.YEAR, 1);//设置结束时间
                pvTime.setRangDate(startDate, endDate);
                pvTime.setTitleText("请选择");
                pvTime.setType(new boolean[]{true, true, true, true, true, true});
                if (tagValue.equals("yyyy-MM-dd HH:mm:ss")) {
                    pvTime.setType(new boolean[]{true, true, true, true, true, true});
                } else if (tagValue.equals("yyyy-MM-dd HH:mm")) {
                    pvTime.setType(new boolean[]{true, true, true, true, true, false});
                } else if (tagValue.equals("yyyy-MM-dd HH")) {
                    pvTime.setType(new boolean[]{true, true, true, true, false, false});
                } else if (tagValue.equals("yyyy-MM-dd")) {
                    pvTime.setType(new boolean[]{true, true, true, false, false, false});
                }

                TimePickerView pickerView = pvTime.build();
                pickerView.show(view);//显示时间框
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 显示PickerView弹窗
     *
     * @param context
     * @param items      PickerView类型
     * @param textView   选择后的值回显的TextView
     * @param onPickerListener
     */
    public static void showPickerAsPop(Context context, final List<PickerItem> items, final TextView textView, final OnPickerListener onPickerListener) {
        // Context, list and view are required; an empty list still builds and shows a picker,
        // whose confirm then fails the bounds check below.
        if (context != null && items != null && textView != null) {
            final TextView view = textView;

            OptionsPickerBuilder oPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 is the first-level position; an index past the list or a null entry
                    // changes neither the text nor calls the listener.
                    if (options1 < items.size()) {
                        //返回的分别是三个级别的选中位置
                        PickerItem item = items.get(options1);
                        if (item != null) {
                            view.setText(item.getText());//设置回显文本
                            if (onPickerListener != null) {
                                onPickerListener.onSelectItem(view, item);
                            }
                        }
                    }
                }
            });

            // Only the popup variant sets these cancel and confirm labels; the dialog variant
            // keeps the library defaults.
            oPickerView.setCancelText("取消");
            oPickerView.setSubmitText("确定");
            String currentText = view.getText().toString();
            oPickerView.setTitleText("请选择");

            // Preselects the item whose text equals the view's current text. The loop does not
            // stop at a match, so for texts A, B, A with current text A, index 2 is selected.
            if (BaseUtil.isValid(currentText)) {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    PickerItem item = items.get(i);
                    if (item != null && currentText.equals(item.getText())) {
                        oPickerView.setSelectOptions(i);
                    }
                }
            }
            OptionsPickerView pickerView = oPickerView.build();
            pickerView.setPicker(items);
            pickerView.show(view);
        }
    }

    /**
     * 显示PickerView对话框
     *
     * @param context
     * @param items      PickerView类型
     * @param textView   选择后的值回显的TextView
     * @param onPickerListener
     */
    public static void showPickerAsDialog(Context context, final List<PickerItem> items, final TextView textView, final OnPickerListener onPickerListener) {
        // Mirrors showPickerAsPop as a dialog, with the same bounds check, write-back and
        // preselection rules.
        if (context != null && items != null && textView != null) {
            final TextView view = textView;

            OptionsPickerBuilder oPickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    if (options1 < items.size()) {
                        //返回的分别是三个级别的选中位置
                        PickerItem item = items.get(options1);
                        if (item != null) {
                            view.setText(item.getText());//设置回显文本
                            if (onPickerListener != null) {
                                onPickerListener.onSelectItem(view, item);
                            }
                        }
                    }
                }
            });

            oPickerView.isDialog(true);

            String currentText = view.getText().toString();
            oPickerView.setTitleText("请选择");

            if (BaseUtil.isValid(currentText)) {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    PickerItem item = items.get(i);
                    if (item != null && currentText.equals(item.getText())) {
                        oPickerView.setSelectOptions(i);
                    }
                }
            }
            OptionsPickerView pickerView = oPickerView.build();
            pickerView.setPicker(items);
            pickerView.show(view);
        }
    }
}
