// Stand-in for the phone-check SDK's notify core (ru.pelraro.notify.core.api.ApiPlugin): a plugin of the core's API (marker; no member is called).
package ru.pelraro.notify.core.api;

public interface ApiPlugin {
}
