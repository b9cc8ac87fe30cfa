/*
 * Supplies the activity's reload-mode flag as an injectable Boolean for its dependencies.
 */
package com.selmetec.youla.features.settings.user_name

import dagger.Module
import dagger.Provides

@Module
class EditUserNameActivityModule {
    @Provides
    fun provideIsReloadMode(activity: EditUserNameActivity): Boolean = activity.isReloadMode
}
