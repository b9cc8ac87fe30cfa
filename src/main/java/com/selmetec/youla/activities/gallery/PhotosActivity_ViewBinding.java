/*
 * Connects a PhotosActivity's toolbar, limit text and photos list to views found in a root view,
 * and nulls those fields on unbind. Every lookup is required, so a layout lacking any of the ids,
 * or holding a view of another type there, stops binding with an exception rather than leaving a
 * null field.
 */
package com.selmetec.youla.activities.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class PhotosActivity_ViewBinding implements Unbinder {
    private PhotosActivity target;

    @UiThread
    public PhotosActivity_ViewBinding(PhotosActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
        target.photos = Utils.findRequiredViewAsType(source, R.id.photos, "field 'photos'", RecyclerView.class);
    }

    @Override
    @CallSuper public void unbind() {
        PhotosActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call hits the check above
        // and throws.
        this.target = null;

        target.toolbar = null;
        target.limit = null;
        target.photos = null;
    }
}
