/*
 * Dagger module that supplies AppDatabaseImpl wherever AppDatabase is injected.
 */
package com.selmetec.youla.database.base

import com.selmetec.youla.db.AppDatabase
import dagger.Binds
import dagger.Module

@Module
abstract class DbModule {

    @Binds
    abstract fun appDatabase(appDatabase: AppDatabaseImpl): AppDatabase
}
