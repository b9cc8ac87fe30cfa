/*
 * Binds AppDatabase to the singleton AppDatabaseImpl, so every request for the interface gets the
 * same lazily opened database.
 */
package com.selmetec.youla.base.database.impl.di

import com.selmetec.youla.base.database.api.AppDatabase
import com.selmetec.youla.base.database.impl.AppDatabaseImpl
import dagger.Binds
import dagger.Module

@Module
abstract class DatabaseModule {
    @Binds
    internal abstract fun appDatabase(appDatabase: AppDatabaseImpl): AppDatabase
}
