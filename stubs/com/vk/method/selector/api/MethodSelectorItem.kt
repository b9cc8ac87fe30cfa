// Stand-in for the maker's sign-in SDK method-selector list items (com.vk.method.selector.api.MethodSelectorItem): the
// "restore access" row and one row per verification method, with its text, icon, tint and the seconds left before
// it may be used.
package com.vk.method.selector.api

sealed class MethodSelectorItem {

    abstract val title: String
    abstract val priority: Int

    class RestoreType(
        override val title: String,
        override val priority: Int,
        val descriptionForTalkback: String,
    ) : MethodSelectorItem()

    sealed class VerificationType(
        override val title: String,
        override val priority: Int,
        val descriptionForTalkback: String,
        val info: String,
        val iconResId: Int,
        val iconTintResource: Int?,
        timeout: Int,
    ) : MethodSelectorItem() {

        val timeoutSeconds: Long = timeout.toLong()

        /** The same item with [timeoutSeconds] left. */
        abstract fun copy(timeoutSeconds: Long): VerificationType

        class Sms(
            title: String,
            priority: Int,
            descriptionForTalkback: String,
            info: String,
            iconResId: Int,
            iconTintResource: Int?,
            timeout: Int,
        ) : VerificationType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeout) {
            override fun copy(timeoutSeconds: Long): VerificationType =
                Sms(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeoutSeconds.toInt())
        }

        class EmailType(
            title: String,
            priority: Int,
            descriptionForTalkback: String,
            info: String,
            iconResId: Int,
            iconTintResource: Int?,
            timeout: Int,
        ) : VerificationType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeout) {
            override fun copy(timeoutSeconds: Long): VerificationType =
                EmailType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeoutSeconds.toInt())
        }

        class CallReset(
            title: String,
            priority: Int,
            descriptionForTalkback: String,
            info: String,
            iconResId: Int,
            iconTintResource: Int?,
            timeout: Int,
        ) : VerificationType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeout) {
            override fun copy(timeoutSeconds: Long): VerificationType =
                CallReset(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeoutSeconds.toInt())
        }

        class PushType(
            title: String,
            priority: Int,
            descriptionForTalkback: String,
            info: String,
            iconResId: Int,
            iconTintResource: Int?,
            timeout: Int,
        ) : VerificationType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeout) {
            override fun copy(timeoutSeconds: Long): VerificationType =
                PushType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeoutSeconds.toInt())
        }

        class PasskeyType(
            title: String,
            priority: Int,
            descriptionForTalkback: String,
            info: String,
            iconResId: Int,
            iconTintResource: Int?,
            timeout: Int,
        ) : VerificationType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeout) {
            override fun copy(timeoutSeconds: Long): VerificationType =
                PasskeyType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeoutSeconds.toInt())
        }

        class ReserveType(
            title: String,
            priority: Int,
            descriptionForTalkback: String,
            info: String,
            iconResId: Int,
            iconTintResource: Int?,
            timeout: Int,
        ) : VerificationType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeout) {
            override fun copy(timeoutSeconds: Long): VerificationType =
                ReserveType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeoutSeconds.toInt())
        }

        class AppGeneratorType(
            title: String,
            priority: Int,
            descriptionForTalkback: String,
            info: String,
            iconResId: Int,
            iconTintResource: Int?,
            timeout: Int,
        ) : VerificationType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeout) {
            override fun copy(timeoutSeconds: Long): VerificationType =
                AppGeneratorType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeoutSeconds.toInt())
        }

        class PasswordType(
            title: String,
            priority: Int,
            descriptionForTalkback: String,
            info: String,
            iconResId: Int,
            iconTintResource: Int?,
            timeout: Int,
        ) : VerificationType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeout) {
            override fun copy(timeoutSeconds: Long): VerificationType =
                PasswordType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeoutSeconds.toInt())
        }

        class MaxMessengerType(
            title: String,
            priority: Int,
            descriptionForTalkback: String,
            info: String,
            iconResId: Int,
            iconTintResource: Int?,
            timeout: Int,
        ) : VerificationType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeout) {
            override fun copy(timeoutSeconds: Long): VerificationType =
                MaxMessengerType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeoutSeconds.toInt())
        }

        class OfficialMessengerType(
            title: String,
            priority: Int,
            descriptionForTalkback: String,
            info: String,
            iconResId: Int,
            iconTintResource: Int?,
            timeout: Int,
        ) : VerificationType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeout) {
            override fun copy(timeoutSeconds: Long): VerificationType =
                OfficialMessengerType(title, priority, descriptionForTalkback, info, iconResId, iconTintResource, timeoutSeconds.toInt())
        }
    }
}
