/*
 * Carries the previous analytics Source into the binding fragment's arguments as a Parcelable.
 */
package com.selmetec.youla.auth.vkbinding

import android.os.Parcelable
import com.selmetec.youla.analitycs.api.model.Source
import kotlinx.parcelize.Parcelize

@Parcelize
class VkBindingInitArgs(
        val prevSource: Source
) : Parcelable
