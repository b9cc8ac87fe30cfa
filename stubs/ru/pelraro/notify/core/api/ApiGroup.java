// Stand-in for the phone-check SDK's notify core (ru.pelraro.notify.core.api.ApiGroup): a group of API plugins added to the ApiManager (no member is called).
package ru.pelraro.notify.core.api;

public interface ApiGroup {
}
