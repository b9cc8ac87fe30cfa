/*
 * One-time screen effects that toggle the full-screen and regular loading indicators, or report an
 * error with its throwable.
 */
package com.selmetec.youla.external_promocodes

sealed class ExternalPromocodesViewEffect {
    class FullscreenLoading(
            val isShown : Boolean
    ) : ExternalPromocodesViewEffect()
    class Loading(
            val isShown : Boolean
    ) : ExternalPromocodesViewEffect()
    class Error(
            val e : Throwable
    ) : ExternalPromocodesViewEffect()
}
