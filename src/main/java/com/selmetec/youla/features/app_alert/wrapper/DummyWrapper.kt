/*
 * Null-object AlertWrapper returned when no alert applies; it shows nothing, so callers can show
 * any result without checking its type.
 */
package com.selmetec.youla.features.app_alert.wrapper

import androidx.appcompat.app.AppCompatActivity

import com.selmetec.youla.presentation.model.AlertWrapper

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Заглушка, которая ничего не показывает
 */
@StabilityInferred(parameters = 1)
class DummyWrapper : AlertWrapper {
    override fun showWithContext(activityCtx: AppCompatActivity) = Unit
}
