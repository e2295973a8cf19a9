/*
 * Binds model objects to an Activity's TextViews through the ViewMeta annotation, and toggles view
 * visibility by id. setTextViewValue copies each annotated field into the TextView whose id the
 * annotation names, adding prefix, suffix and optional money formatting; getTextViewValue does the
 * reverse, writing each TextView's text back into its field. The binding methods need the Activity
 * from the constructor and return without effect when it is null.
 */
package com.fenvavel.common.util;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fenvavel.common.annotation.ViewMeta;

import java.lang.reflect.Field;
import java.util.HashMap;

public class ViewUtil extends DataUtil {

    /**
     * Package-private; set only by the Activity constructor and used for every findViewById
     * lookup.
     */
    Activity context;

    public ViewUtil() {
        super();
    }

    public ViewUtil(Activity context) {
        super(context);
        this.context = context;
    }


    /*
     * 设置页面控件值
     *
     */
    public <T> void setTextViewValue(T t) {
        if (context == null || t == null)
            return;
        try {
            // Fields are visited in HashMap order, which is undefined; any exception ends the loop
            // silently, leaving the remaining fields untouched.
            HashMap<String, Field> fieldMap = ReflectUtil.getFieldMap(t);
            for (String fieldName : fieldMap.keySet()) {
                Field field = fieldMap.get(fieldName);
                if (field == null)
                    continue;
                if (field.isAnnotationPresent(ViewMeta.class)) {
                    ViewMeta viewAnnotation = field.getAnnotation(ViewMeta.class);
                    int viewId = viewAnnotation.id();
                    // Fields whose annotation id is zero or negative are skipped, as are views
                    // that are missing or not TextViews.
                    if (viewAnnotation == null || viewAnnotation.id() <= 0)
                        continue;
                    View view = context.findViewById(viewId);
                    if (view == null || !(view instanceof TextView))
                        continue;
                    Object object = field.get(t);
                    TextView textView = (TextView) view;
                    String fieldValue = ReflectUtil.getFieldValue(field, object);
                    if (viewAnnotation.isMoney())
                        fieldValue = StringUtil.strToDoubleStr(fieldValue);
                    textView.setText(viewAnnotation.prefix() + fieldValue + viewAnnotation.suffix());
                } else
                    continue;
            }
        } catch (Exception e) {
        }
    }


    /**
     * Lookup used by getTextViewValue: returns the TextView named by the field's ViewMeta id, or
     * null when the field is unannotated, the id is not positive, or the view is missing or not a
     * TextView.
     */
    private TextView getTextView(Field field) {
        if (field == null)
            return null;
        if (field.isAnnotationPresent(ViewMeta.class)) {
            ViewMeta viewAnnotation = field.getAnnotation(ViewMeta.class);
            int viewId = viewAnnotation.id();
            if (viewAnnotation == null || viewAnnotation.id() <= 0)
                return null;
            View view = context.findViewById(viewId);
            if (view == null || !(view instanceof TextView))
                return null;
            return (TextView) view;
        } else
            return null;

    }

    /*
     * 读取页面对象值
     */
    public <T> void getTextViewValue(T t) {
        if (context == null || t == null)
            return;
        try {
            HashMap<String, Field> fieldMap = ReflectUtil.getFieldMap(t);
            for (String fieldName : fieldMap.keySet()) {
                Field field = fieldMap.get(fieldName);
                if (field == null)
                    continue;
                TextView textView = getTextView(field);
                if (textView == null)
                    continue;
                // The whole displayed text is written back, including any prefix, suffix and money
                // formatting that setTextViewValue applied.
                String fieldValue = textView.getText().toString();
                ReflectUtil.setFieldValue(field, t, fieldValue);
            }
        } catch (Exception e) {
        }
    }


    public void setTextViewValue(int viewId, String value) {
        // Empty values, including "null", are ignored so the view keeps its current text.
        if (context == null || StringUtil.isEmpty(value) || viewId == 0)
            return;
        TextView textView = (TextView) context.findViewById(viewId);
        textView.setText(value);
    }


    /*
     * 设置多个控件可见 visible false 设置控件不可见 防止布局错乱
     */
    public void setViewVisible(boolean visible, int... viewId) {
        if (viewId == null || viewId.length <= 0)
            return;
        for (int id : viewId) {
            View view = context.findViewById(id);
            if (view != null) {
                // INVISIBLE keeps the view's space in the layout, unlike GONE in setViewGone; ids
                // with no matching view are skipped.
                view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /*
     * 设置多个控件可见 visible false 隐藏控件
     */
    public void setViewGone(boolean visible, int... viewId) {
        if (viewId == null || viewId.length <= 0)
            return;
        for (int id : viewId) {
            View view = context.findViewById(id);
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
