package com.fenvavel.sxf.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.sxf.AppTestBase;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** J6, J7: Home for one city, and changing the city. */
@Config(qualifiers = "w400dp-h3000dp")
public class HomeTest extends AppTestBase {

    @Test
    public void showsTheCitysOrganisations() {
        MainActivity main = open(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        View screen = main.getWindow().getDecorView();
        System.out.println("HOME " + Views.texts(screen));
    }
}
