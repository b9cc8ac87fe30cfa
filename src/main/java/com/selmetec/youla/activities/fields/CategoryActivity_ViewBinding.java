/*
 * Binds a CategoryActivity to its toolbar and fragment container by resource id under source, and
 * clears both fields on unbind, which throws if the binding was already cleared.
 */
package com.selmetec.youla.activities.fields;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.views.TintToolbar;

public class CategoryActivity_ViewBinding implements Unbinder {
    private CategoryActivity target;

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another class, so an
        // incomplete layout fails during construction.
        target.toolbar = Utils.findRequiredViewAsType(source, 2131296596, "field 'toolbar'", TintToolbar.class);
        target.fragmentFrameLayout = Utils.findRequiredViewAsType(source, 2131296591, "field 'fragmentFrameLayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.fragmentFrameLayout = null;
    }
}
