/*
 * Passes the source screen and an audio onboarding item to the product action base builder.
 * SchemeStat.TypeAction.create wraps the item under its audioOnboardingItem argument.
 */
package com.vk.stat.model.builders.music

import com.vk.stat.model.builders.ProductActionEventBuilder
import com.vk.stat.scheme.CommonAudioStat
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

class AudioOnboardingEventBuilder(fromScreen: MobileOfficialAppsCoreNavStat.EventScreen,
                                  payload: CommonAudioStat.TypeAudioOnboardingItem) : ProductActionEventBuilder(fromScreen, SchemeStat.TypeAction.create(audioOnboardingItem = payload))
