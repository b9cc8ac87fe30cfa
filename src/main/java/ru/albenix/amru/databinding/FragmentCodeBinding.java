/*
 * Holds the views of the code entry layout: the CustomEditText, the TextInputLayout, and the
 * proceed, resend and SMS warning text views. It provides static factories that inflate that
 * layout or wrap an existing view of it. No binding variables are declared, so callers read and
 * update these views directly.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ru.albenix.amru.R;
import ru.albenix.amru.ui.widgets.CustomEditText;

public abstract class FragmentCodeBinding extends ViewDataBinding {
    /**
     * Public non-null references, assigned once by the constructor from the subclass's mapped
     * slots.
     */
    @NonNull
    public final CustomEditText etCode;
    @NonNull
    public final TextInputLayout tilCode;
    @NonNull
    public final TextView tvProceed;
    @NonNull
    public final TextView tvResend;
    @NonNull
    public final TextView tvSmsWarning;

    protected FragmentCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomEditText etCode, TextInputLayout tilCode, TextView tvProceed, TextView tvResend, TextView tvSmsWarning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.tilCode = tilCode;
        this.tvProceed = tvProceed;
        this.tvResend = tvResend;
        this.tvSmsWarning = tvSmsWarning;
    }

    public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the process-wide default DataBindingComponent. attachToRoot adds the
        // inflated view to root when true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_code through inflateInternal, which returns the
        // implementation class for that layout.
        return ViewDataBinding.<FragmentCodeBinding>inflateInternal(inflater, R.layout.fragment_code, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as below, with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and not attached, so no parent layout params apply.
        return ViewDataBinding.<FragmentCodeBinding>inflateInternal(inflater, R.layout.fragment_code, null, false, component);
    }

    public static FragmentCodeBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (FragmentCodeBinding) bind(component, view, R.layout.fragment_code);
    }
}
