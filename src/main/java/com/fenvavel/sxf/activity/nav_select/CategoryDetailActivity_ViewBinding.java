/*
 * Binds CategoryDetailActivity's annotated fields and click handlers to views in its layout
 * through ButterKnife, and clears them on unbind. The constructor looks up each id under the given
 * root and fails if a required view is missing. Clicks on the search bar and the search text are
 * routed to target.onClick. unbind works once; a second call throws.
 */
package com.fenvavel.sxf.activity.nav_select;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;
import com.fenvavel.sxf.widget.NoDataView;

public class CategoryDetailActivity_ViewBinding implements Unbinder {
  private CategoryDetailActivity target;

  /**
   * Kept so unbind can detach the listener it set.
   */
  private View rlSearch;

  private View tvSelect;

  public CategoryDetailActivity_ViewBinding(CategoryDetailActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryDetailActivity_ViewBinding(final CategoryDetailActivity target, View source) {
    this.target = target;

    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", NoDataView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    rlSearch = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap opens the search
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onClick'");
    tvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryDetailActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.myToolbar = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.viewNoData = null;
    target.tvDistance = null;
    target.tvCategory = null;
    target.tvSort = null;

    rlSearch.setOnClickListener(null);
    rlSearch = null;
    tvSelect.setOnClickListener(null);
    tvSelect = null;
  }
}
