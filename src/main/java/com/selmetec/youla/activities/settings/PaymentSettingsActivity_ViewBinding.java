/*
 * Attaches PaymentSettingsActivity's root view, toolbar, safe-payment switch and payment info row
 * from the layout, and detaches them in unbind. Construction must come before unbind, and unbind
 * works only once.
 */
package com.selmetec.youla.activities.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.ItemRowView;
import com.selmetec.youla.views.TintToolbar;

public class PaymentSettingsActivity_ViewBinding implements Unbinder {
    private PaymentSettingsActivity target;

    @UiThread
    public PaymentSettingsActivity_ViewBinding(PaymentSettingsActivity target, View source) {
        this.target = target;

        // rootView is bound with findRequiredView and no type, so any View under root_view is
        // accepted; only its presence is checked.
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
        // Must be an AppCompat SwitchCompat; a platform Switch under this id would fail the type
        // check.
        target.safePaymentSwitch = Utils.findRequiredViewAsType(source, R.id.safe_payment_switch, "field 'safePaymentSwitch'", SwitchCompat.class);
        target.paymentInfoWrapper = Utils.findRequiredViewAsType(source, R.id.payment_info_wrapper, "field 'paymentInfoWrapper'", ItemRowView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaymentSettingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.toolbar = null;
        target.safePaymentSwitch = null;
        target.paymentInfoWrapper = null;
    }
}
