/*
 * Fills a PopupDialog's title, message and button text views and its picture image view from the
 * source view, each looked up by id and required to exist with the declared type. unbind hands
 * them back once: it clears the target, nulls the four fields and throws IllegalStateException if
 * called again.
 */
package com.selmetec.youla.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class PopupDialog_ViewBinding implements Unbinder {
  private PopupDialog target;

  @UiThread
  public PopupDialog_ViewBinding(PopupDialog target, View source) {
    this.target = target;

    target.popupTitle = Utils.findRequiredViewAsType(source, R.id.popup_title, "field 'popupTitle'", TextView.class);
    target.popupMessage = Utils.findRequiredViewAsType(source, R.id.popup_message, "field 'popupMessage'", TextView.class);
    target.popupButton = Utils.findRequiredViewAsType(source, R.id.popup_button, "field 'popupButton'", TextView.class);
    target.picImageView = Utils.findRequiredViewAsType(source, R.id.pic_image_view, "field 'picImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields lets the null check above guard against repeats.
    this.target = null;

    target.popupTitle = null;
    target.popupMessage = null;
    target.popupButton = null;
    target.picImageView = null;
  }
}
