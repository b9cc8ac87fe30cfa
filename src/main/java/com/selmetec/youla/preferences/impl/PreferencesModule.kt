/*
 * Binds PreferencesSelectedTabHolderImpl as the implementation Dagger injects for
 * PreferencesSelectedTabHolder.
 */
package com.selmetec.youla.preferences.impl

import com.selmetec.youla.preferences.api.PreferencesSelectedTabHolder
import dagger.Binds
import dagger.Module

@Module
internal abstract class PreferencesModule {

    @Binds
    internal abstract fun bindPreferencesSelectedTabHolder(impl: PreferencesSelectedTabHolderImpl)
            : PreferencesSelectedTabHolder
}
