package com.fenvavel.sxf.oragn;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvavel.common.util.IntentUtil;
import com.fenvavel.sxf.AppTestBase;
import com.fenvavel.sxf.R;
import com.fenvavel.sxf.activity.oragn.OragnDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** J12: an organisation's page. */
@Config(qualifiers = "w400dp-h3000dp")
public class OragnDetailTest extends AppTestBase {

    static OragnDetailActivity openMech(String id) {
        Intent intent = new Intent().putExtra(IntentUtil.KEY_STRING, id);
        OragnDetailActivity screen = open(OragnDetailActivity.class, intent);
        return screen;
    }

    @Test
    public void showsTheOrganisation() {
        OragnDetailActivity screen = openMech("1");
        RecyclerView pages = screen.findViewById(R.id.rv_pages);
        waitFor(() -> text(screen, R.id.tv_name).length() > 0 && pages.getAdapter().getItemCount() > 0);
        System.out.println("DETAIL " + Views.texts(screen.getWindow().getDecorView()));
    }
}
