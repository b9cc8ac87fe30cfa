/*
 * Binds a FiltersActivity to its layout: the constructor finds views under source by resource id,
 * assigns most of them to the activity's fields, and attaches click handlers to six views that
 * call methods on the activity. Two of those views are both an activity field and a click target,
 * while four are looked up only to receive a handler. The six clickable views are also held in
 * this object's own fields so that unbind can detach their listeners after nulling the activity's
 * fields. unbind throws if called a second time.
 */
package com.selmetec.youla.activities.filters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.views.TintToolbar;

public final class FiltersActivity_ViewBinding implements Unbinder {
    private FiltersActivity target;

    /**
     * References to the six views that received click listeners, kept here because four of them
     * have no field on the activity; unbind uses them to remove the listeners and then sets them
     * back to null.
     */
    private View view2131296859;
    private View view2131296649;
    private View view2131296366;
    private View view2131296925;
    private View view2131296922;
    private View view2131296923;

    @UiThread
    public FiltersActivity_ViewBinding(FiltersActivity target, View source) {
        // Stored so unbind can tell whether this binding is still active; the listeners below
        // capture the constructor parameter, not this field.
        this.target = target;

        // Reused by each lookup that also needs a listener, holding the view between the lookup,
        // the field assignments and setOnClickListener.
        View view;
        // Each required lookup throws if the layout lacks this id or the view is of another class,
        // naming the field in the message, so construction fails as a whole when any one view is
        // missing.
        target.rootLayout = Utils.findRequiredViewAsType(source, 2131297020, "field 'rootLayout'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, 2131297015, "field 'toolbar'", TintToolbar.class);
        target.categoryRow = Utils.findRequiredViewAsType(source, 2131296994, "field 'categoryRow'", RelativeLayout.class);
        target.locationRow = Utils.findRequiredViewAsType(source, 2131297002, "field 'locationRow'", ViewGroup.class);
        // findRequiredView performs no cast, so these fields receive the view as a plain View
        // whatever its class.
        target.categoeryTopSplitter = Utils.findRequiredView(source, 2131296586, "field 'categoeryTopSplitter'");
        target.categoerySplitter = Utils.findRequiredView(source, 2131296584, "field 'categoerySplitter'");
        target.categoeryBottomSplitter = Utils.findRequiredView(source, 2131296585, "field 'categoeryBottomSplitter'");
        target.locationSplitter = Utils.findRequiredView(source, 2131297351, "field 'locationSplitter'");
        target.blockViewIv = Utils.findRequiredViewAsType(source, 2131296466, "field 'blockViewIv'", ImageView.class);
        target.titleViewIv = Utils.findRequiredViewAsType(source, 2131298318, "field 'titleViewIv'", ImageView.class);
        target.listViewIv = Utils.findRequiredViewAsType(source, 2131297300, "field 'listViewIv'", ImageView.class);
        target.categoryIconIv = Utils.findRequiredViewAsType(source, 2131296993, "field 'categoryIconIv'", ImageView.class);
        target.categoryTv = Utils.findRequiredViewAsType(source, 2131297014, "field 'categoryTv'", TextView.class);
        target.radiusOverlayView = Utils.findRequiredView(source, 2131297009, "field 'radiusOverlayView'");
        target.locationNameTv = Utils.findRequiredViewAsType(source, 2131297001, "field 'locationNameTv'", TextView.class);
        target.radiusTv = Utils.findRequiredViewAsType(source, 2131297008, "field 'radiusTv'", TextView.class);
        target.radiusSeekBar = Utils.findRequiredViewAsType(source, 2131297011, "field 'radiusSeekBar'", SeekBar.class);
        target.orderByTv = Utils.findRequiredViewAsType(source, 2131297007, "field 'orderByTv'", TextView.class);
        target.orderByPublishDateTv = Utils.findRequiredViewAsType(source, 2131297004, "field 'orderByPublishDateTv'", TextView.class);
        target.maxCostEditText = Utils.findRequiredViewAsType(source, 2131296997, "field 'maxCostEditText'", EditText.class);
        target.minCostEditText = Utils.findRequiredViewAsType(source, 2131296998, "field 'minCostEditText'", EditText.class);
        target.afterCostWrapper = Utils.findRequiredView(source, 2131296995, "field 'afterCostWrapper'");
        target.beforeCostWrapper = Utils.findRequiredView(source, 2131296996, "field 'beforeCostWrapper'");
        target.fieldsRv = Utils.findRequiredViewAsType(source, 2131296977, "field 'fieldsRv'", RecyclerView.class);
        target.filterViewTypeWrapper = Utils.findRequiredView(source, 2131297016, "field 'filterViewTypeWrapper'");
        target.paymentWrapper = Utils.findRequiredView(source, 2131297647, "field 'paymentWrapper'");
        // A single lookup feeds both the enablePaymentWrapper field and a click handler, so the
        // quoted description names both and a failure message mentions the method too.
        view = Utils.findRequiredView(source, 2131296925, "field 'enablePaymentWrapper' and method 'changePaymentSwitchState'");
        target.enablePaymentWrapper = view;
        // Kept in this object so unbind can detach the listener even though the activity's field
        // is cleared first.
        view2131296925 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the accepted one, so a fast double tap calls the activity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so the handler receives the wrapper that was
                // tapped.
                target.changePaymentSwitchState(p0);
            }
        });
        target.paymentSwitch = Utils.findRequiredViewAsType(source, 2131296990, "field 'paymentSwitch'", SwitchCompat.class);
        target.discountSwitch = Utils.findRequiredViewAsType(source, 2131296988, "field 'discountSwitch'", SwitchCompat.class);
        // Same pattern as the payment wrapper: one lookup yields the enableDeliveryWrapper field
        // and the view that triggers changeDeliverySwitchState.
        view = Utils.findRequiredView(source, 2131296922, "field 'enableDeliveryWrapper' and method 'changeDeliverySwitchState'");
        target.enableDeliveryWrapper = view;
        view2131296922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeDeliverySwitchState(p0);
            }
        });
        target.deliverySwitch = Utils.findRequiredViewAsType(source, 2131296987, "field 'deliverySwitch'", SwitchCompat.class);
        target.realtyLocationBlock = Utils.findRequiredView(source, 2131297885, "field 'realtyLocationBlock'");
        target.filterRadiusRowLayout = Utils.findRequiredView(source, 2131297010, "field 'filterRadiusRowLayout'");
        target.filterRadiusSeparator = Utils.findRequiredView(source, 2131297012, "field 'filterRadiusSeparator'");
        target.locationSeparator = Utils.findRequiredView(source, 2131297350, "field 'locationSeparator'");
        target.cityContent = Utils.findRequiredViewAsType(source, 2131296650, "field 'cityContent'", TextView.class);
        target.addressContent = Utils.findRequiredViewAsType(source, 2131296368, "field 'addressContent'", TextView.class);
        target.distanceContent = Utils.findRequiredViewAsType(source, 2131296860, "field 'distanceContent'", TextView.class);
        target.filterOrderByRowLayout = Utils.findRequiredView(source, 2131297005, "field 'filterOrderByRowLayout'");
        target.filterOrderBySeparator = Utils.findRequiredView(source, 2131297006, "field 'filterOrderBySeparator'");
        target.filterViewTypeSeparator = Utils.findRequiredView(source, 2131297017, "field 'filterViewTypeSeparator'");
        target.fieldsSeparator = Utils.findRequiredView(source, 2131296978, "field 'fieldsSeparator'");
        target.priceBlockWrapper = Utils.findRequiredView(source, 2131297741, "field 'priceBlockWrapper'");
        target.dateFilterWrapper = Utils.findRequiredView(source, 2131297003, "field 'dateFilterWrapper'");
        target.resetFilterTextView = Utils.findRequiredView(source, 2131297915, "field 'resetFilterTextView'");
        target.filter_scrollView = Utils.findRequiredViewAsType(source, 2131297013, "field 'filter_scrollView'", NestedScrollView.class);
        // From here on the views are not stored on the activity; they are found only to receive
        // click handlers, and this object's field is the only reference the binding keeps.
        view = Utils.findRequiredView(source, 2131296859, "method 'onDistanceBlockClick'");
        view2131296859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the switch handlers, these block handlers are called without the clicked
                // view.
                target.onDistanceBlockClick();
            }
        });
        view = Utils.findRequiredView(source, 2131296649, "method 'onCityBlockClick'");
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCityBlockClick();
            }
        });
        view = Utils.findRequiredView(source, 2131296366, "method 'onAddressBlockClick'");
        view2131296366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddressBlockClick();
            }
        });
        // The discount view gets only a handler, while discountSwitch itself was already bound as
        // a field above.
        view = Utils.findRequiredView(source, 2131296923, "method 'changeDiscountSwitchState'");
        view2131296923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeDiscountSwitchState(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field before any clearing means a repeated unbind
        // throws instead of running twice.
        FiltersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all 46 fields the constructor assigned, in the same order; a field added to the
        // constructor needs a matching line here.
        target.rootLayout = null;
        target.toolbar = null;
        target.categoryRow = null;
        target.locationRow = null;
        target.categoeryTopSplitter = null;
        target.categoerySplitter = null;
        target.categoeryBottomSplitter = null;
        target.locationSplitter = null;
        target.blockViewIv = null;
        target.titleViewIv = null;
        target.listViewIv = null;
        target.categoryIconIv = null;
        target.categoryTv = null;
        target.radiusOverlayView = null;
        target.locationNameTv = null;
        target.radiusTv = null;
        target.radiusSeekBar = null;
        target.orderByTv = null;
        target.orderByPublishDateTv = null;
        target.maxCostEditText = null;
        target.minCostEditText = null;
        target.afterCostWrapper = null;
        target.beforeCostWrapper = null;
        target.fieldsRv = null;
        target.filterViewTypeWrapper = null;
        target.paymentWrapper = null;
        target.enablePaymentWrapper = null;
        target.paymentSwitch = null;
        target.discountSwitch = null;
        target.enableDeliveryWrapper = null;
        target.deliverySwitch = null;
        target.realtyLocationBlock = null;
        target.filterRadiusRowLayout = null;
        target.filterRadiusSeparator = null;
        target.locationSeparator = null;
        target.cityContent = null;
        target.addressContent = null;
        target.distanceContent = null;
        target.filterOrderByRowLayout = null;
        target.filterOrderBySeparator = null;
        target.filterViewTypeSeparator = null;
        target.fieldsSeparator = null;
        target.priceBlockWrapper = null;
        target.dateFilterWrapper = null;
        target.resetFilterTextView = null;
        target.filter_scrollView = null;

        // Listeners are detached through this binding's own references, because four of these
        // views have no activity field and the other two were just cleared; each listener holds
        // the activity, so leaving it attached would keep the activity reachable from the view.
        view2131296925.setOnClickListener(null);
        view2131296925 = null;
        view2131296922.setOnClickListener(null);
        view2131296922 = null;
        view2131296859.setOnClickListener(null);
        view2131296859 = null;
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131296923.setOnClickListener(null);
        view2131296923 = null;
    }
}
