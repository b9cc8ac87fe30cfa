/*
 * Builds the explicit intent for VkCrosspostingActivity, storing the init data under the class
 * simple name that onCreate reads.
 */
@file:JvmName("VkCrosspostingActivityKt")

package com.selmetec.youla.crossposting.presentation

import android.content.Context
import android.content.Intent

import com.selmetec.youla.crossposting.domain.model.VkCrosspostingInitData

fun createVkCrosspostingIntent(context: Context, initData: VkCrosspostingInitData) =
    Intent(context, VkCrosspostingActivity::class.java).apply {
        this.putExtra(VkCrosspostingInitData::class.simpleName, initData)
    }
