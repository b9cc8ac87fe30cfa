package com.vk.auth.verification.base

import android.app.Activity

/**
 * Показывает диалог ошибки о другом аккаунте; [onClose] вызывается по нажатию на кнопку
 */
fun showPromoOkError(activity: Activity, onClose: () -> Unit) {
    // Public entry point, since the dialog object is internal.
    PromoOkErrorDialog.showDialog(activity, onClose)
}
