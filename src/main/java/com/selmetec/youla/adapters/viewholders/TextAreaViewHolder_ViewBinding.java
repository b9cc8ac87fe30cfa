/*
 * Binds a TextAreaViewHolder's description edit field, its TextInputLayout container and the
 * characters-left label from its row, and releases all three in unbind.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.google.android.material.textfield.TextInputLayout;

public class TextAreaViewHolder_ViewBinding implements Unbinder {
    private TextAreaViewHolder target;

    @UiThread
    public TextAreaViewHolder_ViewBinding(TextAreaViewHolder target, View source) {
        this.target = target;

        // All three ids come from the app's R class. The description must be an AppCompatEditText
        // and the container a material TextInputLayout.
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", AppCompatEditText.class);
        target.mDescContainer = Utils.findRequiredViewAsType(source, R.id.descContainer, "field 'mDescContainer'", TextInputLayout.class);
        target.mCharsLeft = Utils.findRequiredViewAsType(source, R.id.chars_left, "field 'mCharsLeft'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    TextAreaViewHolder target = this.target;
    // Only one unbind is allowed; the second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
    target.mDescContainer = null;
    target.mCharsLeft = null;
    }
}
