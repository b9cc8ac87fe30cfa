package com.selmetec.youla.auth.phone;

import androidx.annotation.NonNull;

/**
 * onStart begins a session; the code methods act within it. onCancelVerificationSession returns
 * false when no session exists.
 */
public interface VerificationInteractionListener {

    /**
     * Запрос верификации
     */
    void onStart(@NonNull String phone);

    /**
     * Повторный запрос кода верификации
     */
    void onResendCode();

    /**
     * Проверка кода
     */
    boolean checkCode(@NonNull CharSequence code);

    /**
     * Получение кода
     */
    void onCode(@NonNull CharSequence code);

    /**
     * Возвращает предложенный телефон.
     */
    String getSuggestedPhoneNumber();

    /**
     * Возвращает текущий введенный код (может быть вызвано при активити result для проверки)
     */
    String getCode();

    /**
     * Отмена текущей сессии верификации
     * @return true if current session is existed and was cancelled
     */
    boolean onCancelVerificationSession();
}
