/*
 * Attaches an AdditionFieldsActivity to six views of its layout, found by resource id under
 * source, and detaches them again in unbind. unbind works once per binding; a second call throws.
 */
package com.selmetec.youla.activities.fields;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.views.TintToolbar;

public class AdditionFieldsActivity_ViewBinding implements Unbinder {
    private AdditionFieldsActivity target;

    @UiThread
    public AdditionFieldsActivity_ViewBinding(AdditionFieldsActivity target, View source) {
        this.target = target;

        // A required lookup throws when source lacks the id or the view has another class, and the
        // quoted text names the field in that error, so a missing view fails construction instead
        // of surfacing later as a null field.
        target.rootLayout = Utils.findRequiredViewAsType(source, 2131296359, "field 'rootLayout'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, 2131296360, "field 'toolbar'", TintToolbar.class);
        target.valuesRv = Utils.findRequiredViewAsType(source, 2131296361, "field 'valuesRv'", RecyclerView.class);
        target.searchRl = Utils.findRequiredViewAsType(source, 2131298044, "field 'searchRl'", RelativeLayout.class);
        target.searchTv = Utils.findRequiredViewAsType(source, 2131298048, "field 'searchTv'", TextView.class);
        target.clearSelectedTagsTv = Utils.findRequiredViewAsType(source, 2131296659, "field 'clearSelectedTagsTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling this.target before clearing the fields means a repeated unbind sees null and
        // throws.
        AdditionFieldsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.toolbar = null;
        target.valuesRv = null;
        target.searchRl = null;
        target.searchTv = null;
        target.clearSelectedTagsTv = null;
    }
}
