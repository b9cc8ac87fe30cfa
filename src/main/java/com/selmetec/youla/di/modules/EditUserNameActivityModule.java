/*
 * Gives the reload-mode flag, read straight from the edit-user-name activity.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.user.EditUserNameActivity;

public final class EditUserNameActivityModule {
	public boolean provideIsReloadMode(EditUserNameActivity activity) {
		return activity.isReloadMode();
	}
}
