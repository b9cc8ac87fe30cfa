package ru.pelraro.verify.core.api;

import androidx.annotation.NonNull;

import javax.inject.Singleton;

import dagger.Component;
import ru.pelraro.verify.core.utils.SessionIdGenerator;

/**
 * The library core's object graph. The build generates DaggerApiComponent from it; getters return
 * one shared instance per component.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApiComponent {
    @NonNull
    ApiManager get();

    @NonNull
    SessionIdGenerator getSessionIdGenerator();
}
