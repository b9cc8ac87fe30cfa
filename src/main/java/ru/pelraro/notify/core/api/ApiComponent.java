/*
 * Dagger component contract through which callers obtain the shared API services: the manager, the
 * message bus, location, locks, alarms and the SIM card reader, each accessor promising a non-null
 * result.
 */
package ru.pelraro.notify.core.api;

import android.support.annotation.NonNull;

import javax.inject.Singleton;

import ru.pelraro.notify.core.accounts.SimCardReader;
import ru.pelraro.notify.core.storage.LocationProvider;
import ru.pelraro.notify.core.storage.LockManager;
import ru.pelraro.notify.core.utils.components.MessageBus;

@Singleton
public interface ApiComponent {
	@NonNull
    ApiManager get();
	@NonNull
	MessageBus getBus();
	@NonNull
	LocationProvider getLocation();
	@NonNull
	LockManager getLock();
	@NonNull
	AlarmManager getAlarmManager();

	@NonNull
	SimCardReader getSimCardReader();
}
