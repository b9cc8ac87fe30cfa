/*
 * Links a ChooseCategoryFragment to its layout by looking up four views by id and assigning them
 * to the fragment's fields. unbind sets those fields back to null. No click handlers are attached,
 * so the fields are all that unbind has to clear.
 */
package com.selmetec.youla.fragments.add_product;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class ChooseCategoryFragment_ViewBinding implements Unbinder {
  private ChooseCategoryFragment target;

  @UiThread
  public ChooseCategoryFragment_ViewBinding(ChooseCategoryFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if the view is absent or of another type; topSeparator is fetched
    // as a plain View, so only its presence is checked.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.v_rv_categories, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.simple_toolbar, "field 'toolbar'", TintToolbar.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.choose_category_first_image, "field 'tvGuide'", TextView.class);
    target.topSeparator = Utils.findRequiredView(source, R.id.v_top_separator, "field 'topSeparator'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCategoryFragment target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.tvGuide = null;
    target.topSeparator = null;
  }
}
