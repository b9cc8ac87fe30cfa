/*
 * Binds a PhotoItemViewHolder's photos RecyclerView from its row and drops the reference in
 * unbind.
 */
package com.selmetec.youla.adapters.viewholders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;

public class PhotoItemViewHolder_ViewBinding implements Unbinder {
    private PhotoItemViewHolder target;

    @UiThread
    public PhotoItemViewHolder_ViewBinding(PhotoItemViewHolder target, View source) {
        this.target = target;

        // The view must be a RecyclerView; findRequiredViewAsType rejects a missing or differently
        // typed view.
        target.mPhotos = Utils.findRequiredViewAsType(source, R.id.photos, "field 'mPhotos'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
    PhotoItemViewHolder target = this.target;
    // Guards against a double unbind; target is nulled before the holder's field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotos = null;
    }
}
