/*
 * Passes the source screen and a coachmark close item to the product action base builder.
 * SchemeStat.TypeAction.create wraps the item under its audioTapCloseCoachmarkItem argument.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class MusicCoachMarkCloseBuilder(sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen,
                                 payload: CommonAudioStat.TypeAudioTapCloseCoachmarkItem) : ProductActionEventBuilder(sourceScreen, SchemeStat.TypeAction.create(audioTapCloseCoachmarkItem = payload))
