/*
 * Wires a CategoryViewHolder to its layout: the constructor finds the container, icon, text,
 * new-label and link views in the source view and stores them in the holder's fields, and it
 * routes clicks on the container to the holder's onClick. unbind undoes this once by nulling those
 * fields and removing the click listener; a second call throws IllegalStateException.
 */
package com.selmetec.youla.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public final class CategoryViewHolder_ViewBinding implements Unbinder {
  private CategoryViewHolder target;

  /**
   * Kept so unbind can detach the click listener after the holder's own container field has been
   * cleared.
   */
  private View containerClickView;

  @UiThread
  public CategoryViewHolder_ViewBinding(final CategoryViewHolder target, View source) {
    this.target = target;

    View view;
    // The lookup is required: if the id is absent, the library throws with the quoted description
    // in its message instead of returning null.
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onClick'");
    target.container = Utils.castView(view, R.id.container, "field 'container'", ConstraintLayout.class);
    containerClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the click to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    target.newLabelIcon = Utils.findRequiredViewAsType(source, R.id.new_label_icon, "field 'newLabelIcon'", ImageView.class);
    target.linkView = Utils.findRequiredViewAsType(source, R.id.link_view, "field 'linkView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind trips the null check above.
    this.target = null;

    target.container = null;
    target.iconImageView = null;
    target.textView = null;
    target.newLabelIcon = null;
    target.linkView = null;

    containerClickView.setOnClickListener(null);
    containerClickView = null;
  }
}
