/*
 * Assigns CategoryActivity's two lists and its heading from the layout by id, with no click
 * handlers; each lookup throws, naming the field, if the view is missing. Without a source view,
 * the activity's decor view is searched. unbind clears the three fields once and throws if it is
 * called again.
 */
package com.fenvavel.sxf.activity.nav_select;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class CategoryActivity_ViewBinding implements Unbinder {
  private CategoryActivity target;

  public CategoryActivity_ViewBinding(CategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
    this.target = target;

    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", RecyclerView.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChild = null;
    target.rvCategory = null;
    target.tvCategoryName = null;
  }
}
