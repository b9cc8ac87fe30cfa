package com.vk.permission

/**
 * Простой интерфейс для dismiss callback.
 */
public interface GdprRationaleDialogCallbacks {

    /**
     * Обрабатываем момент dismiss GDPR диалога.
     * @param requestCode даем возможность отфильтровать requestCode
     */
    public fun onGdprRationaleDialogDismiss(requestCode: Int, permissions: Array<String>)
}
