/*
 * Binds a YDynamicFieldActivity to its root view, toolbar and list by looking them up under
 * source; unbind nulls those three fields and throws if it runs a second time.
 */
package com.selmetec.youla.activities.fields;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.albenix.amru.R;

public class YDynamicFieldActivity_ViewBinding implements Unbinder {
    private YDynamicFieldActivity target;

    @UiThread
    public YDynamicFieldActivity_ViewBinding(YDynamicFieldActivity target, View source) {
        this.target = target;

        // The root lookup uses the named R.id.root constant and performs no cast, so rootView
        // receives the view as a plain View whatever its class.
        target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
        target.toolbar = Utils.findRequiredViewAsType(source, 2131298326, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, 2131297895, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YDynamicFieldActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.toolbar = null;
        target.recyclerView = null;
    }
}
