/*
 * Binds a RangeDateViewHolder's range row, input container, from and to value views and their
 * prefix labels. It also routes taps on the from and to label containers to the holder's choseFrom
 * and choseTo methods. The two clickable views are kept in fields so that unbind can detach their
 * listeners as well as clear the holder's fields.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.ItemRowView;

public class RangeDateViewHolder_ViewBinding implements Unbinder {
    private RangeDateViewHolder target;

    private View view7f090328;
    private View view7f090814;

    /**
     * target is final so the anonymous listeners below can call back into it.
     */
    @UiThread
    public RangeDateViewHolder_ViewBinding(final RangeDateViewHolder target, View source) {
        this.target = target;

        View view;
        target.rangeItem = Utils.findRequiredViewAsType(source, R.id.range_item, "field 'rangeItem'", ItemRowView.class);
        target.inputContainer = Utils.findRequiredView(source, R.id.input_container, "field 'inputContainer'");
        // The from and to value fields are typed as TextView here, unlike the EditText used by
        // RangeIntViewHolder's binding.
        target.valueFromET = Utils.findRequiredViewAsType(source, R.id.etValueFrom, "field 'valueFromET'", TextView.class);
        target.valueToET = Utils.findRequiredViewAsType(source, R.id.etValueTo, "field 'valueToET'", TextView.class);
        target.fromPrefixTV = Utils.findRequiredViewAsType(source, R.id.label_from, "field 'fromPrefixTV'", TextView.class);
        target.toPrefixTV = Utils.findRequiredViewAsType(source, R.id.label_to, "field 'toPrefixTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.from_label_container, "method 'choseFrom'");
        view7f090328 = view;
        // DebouncingOnClickListener filters rapid repeat taps and hands the tapped view to
        // doClick, which passes it on to choseFrom.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.choseFrom(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.to_label_container, "method 'choseTo'");
        view7f090814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.choseTo(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RangeDateViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rangeItem = null;
        target.inputContainer = null;
        target.valueFromET = null;
        target.valueToET = null;
        target.fromPrefixTV = null;
        target.toPrefixTV = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the holder reachable.
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
        view7f090814.setOnClickListener(null);
        view7f090814 = null;
    }
}
