/*
 * Binds a FilledPhotosActivity's toolbar and photos list to views looked up in a given root view,
 * and nulls both fields again on unbind. Each lookup is required, so a missing or wrongly typed
 * view throws during construction. Unbind can run only once, because it clears the stored target
 * and a second call finds none.
 */
package com.selmetec.youla.activities.gallery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class FilledPhotosActivity_ViewBinding implements Unbinder {
    private FilledPhotosActivity target;

    @UiThread
    public FilledPhotosActivity_ViewBinding(FilledPhotosActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.photos = Utils.findRequiredViewAsType(source, R.id.photos, "field 'photos'", RecyclerView.class);
    }

    @Override
    @CallSuper public void unbind() {
        FilledPhotosActivity target = this.target;
        // A null target means unbind already ran; a repeated call throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.photos = null;
    }
}
