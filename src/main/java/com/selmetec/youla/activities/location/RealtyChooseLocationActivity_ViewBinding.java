/*
 * Binds the address form of a RealtyChooseLocationActivity and sends five clicks to the activity.
 * The form includes titles and inputs for house, block and building, the street label, the map pin
 * and the touch frame. The base binding runs first for the toolbar and location button. This class
 * then looks up its fields and attaches a debouncing listener to each of the five clickable views.
 * Each clickable view is kept in a field here so unbind can remove its listener. Unbind clears
 * fields, then listeners, then defers to the base.
 */
package com.selmetec.youla.activities.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public final class RealtyChooseLocationActivity_ViewBinding extends LocationActivity_ViewBinding {
  private RealtyChooseLocationActivity target;

  /**
   * The same view the base binds as myLocationButton, found under my_location_fab. It is held here
   * only to attach and later detach its click listener.
   */
  private View view2131297490;

  /**
   * The address, house, block and building containers follow, each held only to detach its click
   * listener.
   */
  private View view2131296362;

  private View view2131297113;

  private View view2131296461;

  private View view2131296524;

  @UiThread
  public RealtyChooseLocationActivity_ViewBinding(RealtyChooseLocationActivity target, View source) {
    super(target, source);
    // Set after super, so this class keeps its own reference. The base holds a separate one, which
    // its unbind clears.
    this.target = target;

    target.mHouseTitle = Utils.findRequiredViewAsType(source, R.id.tv_house_title, "field 'mHouseTitle'", TextView.class);
    target.mBlockTitle = Utils.findRequiredViewAsType(source, R.id.tv_block_title, "field 'mBlockTitle'", TextView.class);
    target.mBuildingTitle = Utils.findRequiredViewAsType(source, R.id.tv_building_title, "field 'mBuildingTitle'", TextView.class);
    target.mStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'mStreet'", TextView.class);
    // The three inputs are bound as AppCompatEditText, so a plain EditText at these ids would fail
    // the type check and throw.
    target.mHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_house_number, "field 'mHouseNumber'", AppCompatEditText.class);
    target.mBlockNumber = Utils.findRequiredViewAsType(source, R.id.et_block_number, "field 'mBlockNumber'", AppCompatEditText.class);
    target.mBuilding = Utils.findRequiredViewAsType(source, R.id.et_building, "field 'mBuilding'", AppCompatEditText.class);
    target.pinImageView = Utils.findRequiredViewAsType(source, R.id.imv_pin, "field 'pinImageView'", ImageView.class);
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.touchMapFrame = Utils.findRequiredView(source, R.id.touchMapFrame, "field 'touchMapFrame'");
    target.poweredByGoogle = Utils.findRequiredView(source, R.id.poweredByGoogle, "field 'poweredByGoogle'");
    view2131297490 = Utils.findRequiredView(source, R.id.my_location_fab, "method 'pickMyLocation'");
    // Only this handler passes the clicked view on. The four container handlers take no argument.
    view2131297490.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickMyLocation(p0);
      }
    });
    // The library's debounce is shared across its listeners, so taps on two containers in quick
    // succession run only the first handler.
    view2131296362 = Utils.findRequiredView(source, R.id.address_container, "method 'onAddressContainerClick'");
    view2131296362.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddressContainerClick();
      }
    });
    view2131297113 = Utils.findRequiredView(source, R.id.house_container, "method 'onHouseContainerClick'");
    view2131297113.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHouseContainerClick();
      }
    });
    view2131296461 = Utils.findRequiredView(source, R.id.block_container, "method 'onBlockContainerClick'");
    view2131296461.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockContainerClick();
      }
    });
    view2131296524 = Utils.findRequiredView(source, R.id.building_container, "method 'onBuildingContainerClick'");
    view2131296524.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuildingContainerClick();
      }
    });
  }

  @Override
  public void unbind() {
    RealtyChooseLocationActivity target = this.target;
    // A repeated unbind throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHouseTitle = null;
    target.mBlockTitle = null;
    target.mBuildingTitle = null;
    target.mStreet = null;
    target.mHouseNumber = null;
    target.mBlockNumber = null;
    target.mBuilding = null;
    target.pinImageView = null;
    target.rootView = null;
    target.touchMapFrame = null;
    target.poweredByGoogle = null;

    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;

    // This runs after all five listeners are removed, so the base clears myLocationButton and
    // toolbar last.
    super.unbind();
  }
}
