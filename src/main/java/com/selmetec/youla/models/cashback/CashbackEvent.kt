/*
 * Defines a closed set of cashback banner and discount events. Each subclass reports a fixed Type
 * constant, so callers can branch on either the subclass or the enum. Error events keep their
 * Throwable private and expose it only as a YError.
 */
package com.selmetec.youla.models.cashback

import com.selmetec.youla.network.YError

sealed class CashbackEvent {
    /**
     * Every subclass returns a constant through a getter, so no type value is stored per instance.
     */
    abstract val type: Type

    enum class Type {
        CB_BANNER_LOADED,
        CB_BANNER_LOADING_ERROR,
        CB_BANNER_CLOSE,
        CB_DISCOUNT_ENABLED,
        CB_DISCOUNT_ENABLING_ERROR,
        CB_DISCOUNT_SCREEN_OPEN,
        CB_DISCOUNT_LOADING,
        CB_DIALOG_DISMISSED
    }

    data class BannerLoaded(val model: CashbackDialogModel) : CashbackEvent() {
        override val type: Type
            get() = Type.CB_BANNER_LOADED
    }

    data class BannerLoadingError(private val throwable: Throwable) : CashbackEvent() {
        override val type: Type
            get() = Type.CB_BANNER_LOADING_ERROR

        /**
         * YError.fromThrowable runs again on every read of error, with null as its second
         * argument.
         */
        val error: YError
            get() = YError.fromThrowable(throwable, null)
    }

    /**
     * As a plain class, not a data class, two instances are equal only when they are the same
     * object.
     */
    class BannerCancelled : CashbackEvent() {
        override val type: Type
            get() = Type.CB_BANNER_CLOSE
    }

    class EnabledDiscount : CashbackEvent() {
        override val type: Type
            get() = Type.CB_DISCOUNT_ENABLED
    }

    data class DiscountError(private val throwable: Throwable) : CashbackEvent() {
        override val type: Type
            get() = Type.CB_DISCOUNT_ENABLING_ERROR

        val error: YError
            get() = YError.fromThrowable(throwable, null)
    }

    data class DiscountScreenOpen(val productId: String) : CashbackEvent() {
        override val type: Type
            get() = Type.CB_DISCOUNT_SCREEN_OPEN
    }

    class DiscountLoading : CashbackEvent() {
        override val type: Type
            get() = Type.CB_DISCOUNT_LOADING
    }

    class DialogDismissed : CashbackEvent() {
        override val type: Type
            get() = Type.CB_DIALOG_DISMISSED
    }
}
