package ru.pelraro.notify.core.api;

import android.support.annotation.NonNull;

import ru.pelraro.notify.core.utils.AlarmReceiver;

/**
 * Диспетчер тревог, позволяет спланировать выполнение задачи на разбуженном CPU через AlarmManager.
 */
public interface AlarmManager {
    /**
     * Создает объект билдера для тревоги
     */
    @NonNull
    AlarmReceiver.AlarmBuilder createBuilder();
}
