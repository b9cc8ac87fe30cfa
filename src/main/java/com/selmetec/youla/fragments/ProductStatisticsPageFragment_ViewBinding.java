/*
 * Attaches the StatisticsView from a ProductStatisticsPageFragment's layout to its statisticsView
 * field, and releases it again on unbind.
 */
package com.selmetec.youla.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.StatisticsView;

public class ProductStatisticsPageFragment_ViewBinding implements Unbinder {
  private ProductStatisticsPageFragment target;

  @UiThread
  public ProductStatisticsPageFragment_ViewBinding(ProductStatisticsPageFragment target,
                                                   View source) {
    this.target = target;

    // Throws if R.id.statisticsView is absent or is not a StatisticsView, so the layout and this
    // binding must change together.
    target.statisticsView = Utils.findRequiredViewAsType(source, R.id.statisticsView, "field 'statisticsView'", StatisticsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductStatisticsPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a repeated unbind() hits the null check above and throws.
    this.target = null;

    target.statisticsView = null;
  }
}
