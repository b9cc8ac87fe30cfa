/*
 * Builds filter-screen intents for FilterIntentProvider callers by delegating to
 * createFilterIntent, the same helper FastFilterExternalRouterImpl.showFilter uses.
 */
package com.selmetec.youla.impl.internal.presentation

import android.content.Context
import android.content.Intent
import com.selmetec.youla.filters.api.presentation.FilterInitData
import com.selmetec.youla.filters.api.presentation.FilterIntentProvider
import com.selmetec.youla.impl.internal.presentation.activity.createFilterIntent
import javax.inject.Inject

internal class FilterIntentProviderImpl @Inject constructor() : FilterIntentProvider {
    override fun provide(
        context: Context,
        initData: FilterInitData
    ): Intent {
        return createFilterIntent(context, initData)
    }
}
