/*
 * Wires an admin profile screen's toolbar and version label to views found by resource id, and
 * clears both fields on unbind.
 */
package com.selmetec.youla.activities.user;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class AdminProfileActivity$$ViewBinder<T extends AdminProfileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name if the id is missing, so a layout
        // lacking either view stops binding here.
        target.toolbar = (TintToolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar,
                "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.versionTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.version,
                "field 'versionTextView'"), R.id.version, "field 'versionTextView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields releases the view references once the screen is torn down.
        target.toolbar = null;
        target.versionTextView = null;
    }
}
