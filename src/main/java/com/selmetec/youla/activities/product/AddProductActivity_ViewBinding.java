/*
 * Copies the add-product screen's views into fields of an AddProductActivity, then later clears
 * them. The constructor finds each view by resource id under the given root view and writes it
 * straight into the activity's field. unbind sets those fields back to null. The binding keeps its
 * activity reference between these two calls, so the constructor must run first and unbind may
 * succeed only once.
 */
package com.selmetec.youla.activities.product;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public final class AddProductActivity_ViewBinding implements Unbinder {
  /**
   * Set only by the constructor and nulled by unbind; a null value is how unbind recognizes a
   * repeated call.
   */
  private AddProductActivity activity;

  /**
   * Every lookup here is required. If an id is missing or its view has a different type,
   * ButterKnife throws, so the layout under view must contain all twenty ids.
   */
  public AddProductActivity_ViewBinding(AddProductActivity activity, View view) {
    this.activity = activity;

    // The quoted string only feeds the error message, naming the field that could not be bound.
    activity.rootLayout = Utils.findRequiredViewAsType(view, R.id.add_product_root_rl, "field 'rootLayout'", RelativeLayout.class);
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.add_toolbar, "field 'toolbar'", TintToolbar.class);
    activity.titleEditText = Utils.findRequiredViewAsType(view, R.id.title_editText, "field 'titleEditText'", EditText.class);
    activity.descriptionEditText = Utils.findRequiredViewAsType(view, R.id.description_editText, "field 'descriptionEditText'", EditText.class);
    activity.priceEditText = Utils.findRequiredViewAsType(view, R.id.price_et, "field 'priceEditText'", EditText.class);
    activity.locationTextView = Utils.findRequiredViewAsType(view, R.id.add_location_name_tv, "field 'locationTextView'", TextView.class);
    activity.imageView1 = Utils.findRequiredViewAsType(view, R.id.add_product_iv_1, "field 'imageView1'", ImageView.class);
    activity.imageView2 = Utils.findRequiredViewAsType(view, R.id.add_product_iv_2, "field 'imageView2'", ImageView.class);
    activity.imageView3 = Utils.findRequiredViewAsType(view, R.id.add_product_iv_3, "field 'imageView3'", ImageView.class);
    activity.imageView4 = Utils.findRequiredViewAsType(view, R.id.add_product_iv_4, "field 'imageView4'", ImageView.class);
    activity.shareOkSwitch = Utils.findRequiredViewAsType(view, R.id.share_ok_switch, "field 'shareOkSwitch'", SwitchCompat.class);
    activity.shareOkRelativeLayout = Utils.findRequiredViewAsType(view, R.id.share_ok_relativeLayout, "field 'shareOkRelativeLayout'", RelativeLayout.class);
    activity.shareVkSwitch = Utils.findRequiredViewAsType(view, R.id.share_vk_switch, "field 'shareVkSwitch'", SwitchCompat.class);
    activity.shareVkRelativeLayout = Utils.findRequiredViewAsType(view, R.id.share_vk_relativeLayout, "field 'shareVkRelativeLayout'", RelativeLayout.class);
    activity.locationRelativeLayout = Utils.findRequiredViewAsType(view, R.id.add_location_rl, "field 'locationRelativeLayout'", RelativeLayout.class);
    activity.categoryImageView = Utils.findRequiredViewAsType(view, R.id.add_category_iv, "field 'categoryImageView'", ImageView.class);
    activity.categoryTextView = Utils.findRequiredViewAsType(view, R.id.category_tv, "field 'categoryTextView'", TextView.class);
    activity.fieldsWrapper = Utils.findRequiredViewAsType(view, R.id.fields_wrapper_ll, "field 'fieldsWrapper'", LinearLayout.class);
    // Bound as a plain View with no type cast, so any view class under this id is accepted.
    activity.splitter = Utils.findRequiredView(view, R.id.no_fields_splitter, "field 'splitter'");
    activity.fieldsRv = Utils.findRequiredViewAsType(view, R.id.fields_rv, "field 'fieldsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the activity's views are released.
    AddProductActivity activity = this.activity;
    // A second unbind fails fast here instead of nulling the fields again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Nulling each field lets the views, and with them the layout, be garbage collected while the
    // activity object survives; activity code reading these fields afterwards gets null.
    activity.rootLayout = null;
    activity.toolbar = null;
    activity.titleEditText = null;
    activity.descriptionEditText = null;
    activity.priceEditText = null;
    activity.locationTextView = null;
    activity.imageView1 = null;
    activity.imageView2 = null;
    activity.imageView3 = null;
    activity.imageView4 = null;
    activity.shareOkSwitch = null;
    activity.shareOkRelativeLayout = null;
    activity.shareVkSwitch = null;
    activity.shareVkRelativeLayout = null;
    activity.locationRelativeLayout = null;
    activity.categoryImageView = null;
    activity.categoryTextView = null;
    activity.fieldsWrapper = null;
    activity.splitter = null;
    // This list matches the constructor's twenty bindings; a field bound there but missing here
    // would keep its view referenced.
    activity.fieldsRv = null;
  }
}
