/*
 * Binds an InputViewHolder's title and editable content views from its row, and clears them in
 * unbind.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InputViewHolder_ViewBinding implements Unbinder {
    private InputViewHolder target;

    @UiThread
    public InputViewHolder_ViewBinding(InputViewHolder target, View source) {
        this.target = target;

        // The title id is taken from butterknife's R class and the content id from
        // clearnet.android's R class, so the row layout has to carry those ids.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, clearnet.android.R.id.content, "field 'mContent'", AppCompatEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    InputViewHolder target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    }
}
