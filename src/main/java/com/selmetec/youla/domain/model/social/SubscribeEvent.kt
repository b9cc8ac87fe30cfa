/*
 * Sealed outcome of a social subscription, either Complete or Error, each carrying its
 * SocialSubscribeData; getType reads the type from it.
 */
package com.selmetec.youla.domain.model.social

sealed class SubscribeEvent(val subscribeData: SocialSubscribeData) {

	fun getType(): String = subscribeData.type

	class Complete(subscribeData: SocialSubscribeData) : SubscribeEvent(subscribeData)

	class Error(subscribeData: SocialSubscribeData) : SubscribeEvent(subscribeData)
}
