/*
 * Binds the user header views of an order layout to fields of an OrderUserView, and nulls them
 * again on unbind. The bound views are the avatar, name, online marker, rating bar and a chat row.
 * Lookups happen once in the constructor and throw if a required id is missing or has the wrong
 * class. unbind may run only once.
 */
package com.selmetec.youla.views.order;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.ItemRowView;
import com.selmetec.youla.views.NetworkImageView;

public class OrderUserView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and a second unbind throws because of that.
   */
  private OrderUserView target;

  @UiThread
  public OrderUserView_ViewBinding(OrderUserView target, View source) {
    this.target = target;

    target.userWrapper = Utils.findRequiredView(source, R.id.user_wrapper_frame_layout, "field 'userWrapper'");
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.user_image_view, "field 'userImageView'", NetworkImageView.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.user_name_text_view, "field 'userNameTextView'", TextView.class);
    target.userOnlineView = Utils.findRequiredView(source, R.id.user_online_view, "field 'userOnlineView'");
    target.userRatingBar = Utils.findRequiredViewAsType(source, R.id.user_rating_bar, "field 'userRatingBar'", RatingBar.class);
    // chatWrapper must be an ItemRowView, not just any view.
    target.chatWrapper = Utils.findRequiredViewAsType(source, R.id.chat_inflate_item_wrapper, "field 'chatWrapper'", ItemRowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUserView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Keep this list in step with the constructor's assignments.
    target.userWrapper = null;
    target.userImageView = null;
    target.userNameTextView = null;
    target.userOnlineView = null;
    target.userRatingBar = null;
    target.chatWrapper = null;
  }
}
