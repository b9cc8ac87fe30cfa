/*
 * Binds a PickerActivity's toolbar, album spinner, image list and pick button to views in a root
 * view, and routes clicks on the pick button to clickPick. The button view is kept in its own
 * field so unbind can detach the click listener as well as null the activity's fields. Unbind
 * works once; a second call throws because the target is already gone.
 */
package com.selmetec.youla.activities.gallery.picker;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class PickerActivity_ViewBinding implements Unbinder {
    private PickerActivity target;

    private View view2131297695;

    @UiThread
    public PickerActivity_ViewBinding(final PickerActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.albums = Utils.findRequiredViewAsType(source, R.id.albums, "field 'albums'", AppCompatSpinner.class);
        target.images = Utils.findRequiredViewAsType(source, R.id.images, "field 'images'", RecyclerView.class);
        // Looked up as a plain View first so the same reference serves both the cast into the pick
        // field and the click listener below.
        view = Utils.findRequiredView(source, R.id.pick, "field 'pick' and method 'clickPick'");
        target.pick = Utils.castView(view, R.id.pick, "field 'pick'", Button.class);
        view2131297695 = view;
        // The debouncing listener filters out rapid repeat clicks before they reach doClick, so
        // clickPick is not fired twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPick();
            }
        });
    }

    @Override
    @CallSuper public void unbind() {
        PickerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.albums = null;
        target.images = null;
        target.pick = null;

        // Removing the listener drops the anonymous class's reference to the old activity, so the
        // button no longer calls clickPick after unbind.
        view2131297695.setOnClickListener(null);
        view2131297695 = null;
    }
}
