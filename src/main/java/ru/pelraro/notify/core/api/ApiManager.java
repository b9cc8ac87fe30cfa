package ru.pelraro.notify.core.api;

import android.os.Message;
import android.support.annotation.NonNull;

import java.util.concurrent.ExecutorService;

import ru.pelraro.notify.core.utils.components.CustomHandler;

/**
 * Gives access to the non-UI dispatcher and the background executor. post queues a message for
 * that dispatcher instead of running it directly.
 */
public interface ApiManager {

    /**
     * Обработчик, использующийся для выполнения всех задач не в UI потоке
     */
    @NonNull
    CustomHandler getDispatcher();

    /**
     * Выполнение операций в фоновом режиме (скачивание, аутентификация, etc.)
     */
    @NonNull
    ExecutorService getBackgroundWorker();

    void stop();

    void addApiGroup(@NonNull ApiGroup group);

    void reset();

    /**
     * Посылает 'What' сообщение 'msg' на обработку в очередь.
     */
    void post(@NonNull Message msg);

    void postAndWait(@NonNull final Message msg);
}
