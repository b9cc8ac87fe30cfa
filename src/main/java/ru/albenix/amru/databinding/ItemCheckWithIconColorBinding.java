/*
 * Declares the abstract binding for the item_check_with_icon_color layout. It holds final
 * references to a checkbox, a container, a rounded icon and a value text, and keeps bindable item
 * and checked slots whose setters a subclass must supply. Each inflate and bind factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The shorter overloads fill in
 * DataBindingUtil's default component. The getters return whatever a subclass setter last stored
 * in mItem or mChecked.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import ru.albenix.amru.R;
import ru.albenix.amru.model.Item;

public abstract class ItemCheckWithIconColorBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBoxView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RoundedImageView iconView;
    @NonNull
    public final TextView valueView;
    @Bindable
    protected Item mItem;
    @Bindable
    protected Boolean mChecked;

    /**
     * _localFieldCount is the number of observable slots the subclass reserves. The views arrive
     * already located in the inflated layout and are stored unchanged.
     */
    protected ItemCheckWithIconColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox checkBoxView, LinearLayout container, RoundedImageView iconView,
        TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxView = checkBoxView;
        this.container = container;
        this.iconView = iconView;
        this.valueView = valueView;
    }

    /**
     * A subclass decides how a new item is stored and when the views are rebound.
     */
    public abstract void setItem(@Nullable Item item);

    @Nullable
    public Item getItem() {
        return mItem;
    }

    /**
     * Boxed, so null is an allowed value distinct from false.
     */
    public abstract void setChecked(@Nullable Boolean checked);

    @Nullable
    public Boolean getChecked() {
        return mChecked;
    }

    @NonNull
    public static ItemCheckWithIconColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCheckWithIconColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which XML is inflated and which binding class the result has.
        return ViewDataBinding.<ItemCheckWithIconColorBinding>inflateInternal(inflater, R.layout.item_check_with_icon_color, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCheckWithIconColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCheckWithIconColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the view is not attached and gets no layout params from
        // a parent.
        return ViewDataBinding.<ItemCheckWithIconColorBinding>inflateInternal(inflater, R.layout.item_check_with_icon_color, null, false, component);
    }

    @NonNull
    public static ItemCheckWithIconColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCheckWithIconColorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating a new one, and casts the
        // result to this type.
        return (ItemCheckWithIconColorBinding)bind(component, view, R.layout.item_check_with_icon_color);
    }
}
