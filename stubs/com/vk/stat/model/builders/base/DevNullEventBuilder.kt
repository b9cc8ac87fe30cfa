// Stand-in for the maker's stat SDK free-form event builder base (com.vk.stat.model.builders.base.DevNullEventBuilder).
package com.vk.stat.model.builders.base

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.builder.BaseEventBuilder
import com.vk.stat.model.StatDevNullEvent

abstract class DevNullEventBuilder(
    stat: Stat = StatProvider.getInstance()
) : BaseEventBuilder<StatDevNullEvent>(stat)
