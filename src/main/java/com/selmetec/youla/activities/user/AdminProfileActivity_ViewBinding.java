/*
 * Looks up the toolbar and version text view in a source view and assigns them to an
 * AdminProfileActivity, then nulls both fields on unbind, which may run only once.
 */
package com.selmetec.youla.activities.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public final class AdminProfileActivity_ViewBinding implements Unbinder
{
	private AdminProfileActivity target;
	
	public AdminProfileActivity_ViewBinding(AdminProfileActivity target, View source)
	{
		this.target = target;
		
		// Throws if the id is absent or the view has another type; the quoted field name goes into
		// that error.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
		target.versionTextView = Utils.findRequiredViewAsType(source, R.id.version_textView, "field 'versionTextView'", TextView.class);
	}
	
	@Override
	public void unbind()
	{
		AdminProfileActivity target = this.target;
		// The first unbind nulls target, so any second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.toolbar = null;
		target.versionTextView = null;
	}
}
