/*
 * Wraps a list of strings in a white ListView that a drop-down menu shows as its content. A tap on
 * a row takes the string at that row's position in the given list and passes it to whatever
 * listener the menu has set through setOnChooseListener.
 */
package com.fenvavel.sxf.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvavel.sxf.R;
import com.norbevex.dropdownmenu.contract.DropdownContent;
import com.norbevex.dropdownmenu.listener.OnChooseListener;

import java.util.List;

/**
 * Drop-down content listing strings; a tap reports the tapped string.
 */
public class CustomListContent implements DropdownContent<String> {
    private final ListView listView;
    /**
     * Null until the menu sets it; the null check in the click handler drops taps made before
     * then.
     */
    private OnChooseListener<String> listener;

    public CustomListContent(Context context, final List<String> items) {
        listView = new ListView(context);
        listView.setBackgroundColor(0xFFFFFFFF);
        listView.setDivider(context.getResources().getDrawable(R.drawable.ddm_list_divider));
        listView.setAdapter(new ArrayAdapter<>(context, R.layout.ddm_item_drop_list, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // The row position indexes the same list the adapter was built on, so rows and
                    // strings stay aligned only while that list is not changed behind the adapter.
                    listener.onChoose(items.get(position));
                }
            }
        });
    }

    @Override
    public View getView() {
        // The same ListView built in the constructor is returned each time; the menu moves it into
        // its backdrop.
        return listView;
    }

    @Override
    public void setOnChooseListener(OnChooseListener<String> l) {
        listener = l;
    }
}
