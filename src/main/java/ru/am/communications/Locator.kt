/*
 * Registry of shared dependencies, each exposed as an Injector through its own InjectorDelegate.
 * While its LocatorBuilder is in init mode a property read returns a write-once initializer; after
 * init mode ends it returns a provider, or throws if nothing was injected. Instances come from
 * Collector.initialize, which creates the LocatorBuilder each one is tied to.
 */
package ru.am.communications

import android.content.Context
import com.squareup.picasso.Picasso
import java.util.concurrent.Executor
import ru.albenix.amru.service.EventsListener
import ru.albenix.amru.service.EventsObserver
import ru.albenix.amru.service.FavoritesProvider
import ru.albenix.amru.service.LocationProvider
import ru.albenix.amru.service.TokenObsoleteListener
import ru.albenix.amru.service.YoulaUserService

class Locator internal constructor(internal val builder: LocatorBuilder) {
    val context: Injector<Context> by injector()
    val debugMode: Injector<Boolean> by injector()
    val isProduction: Injector<Boolean> by injector()
    val tokenObsoleteListener: Injector<TokenObsoleteListener> by injector()
    val userService: Injector<YoulaUserService> by injector()
    val favoritesProvider: Injector<FavoritesProvider> by injector()
    val locationProvider: Injector<LocationProvider> by injector()
    val picasso: Injector<Picasso> by injector()
    val IOExecutor: Injector<Executor> by injector()
    val uiExecutor: Injector<Executor> by injector()
    val eventsListener: Injector<EventsListener> by injector()
    val eventsObserver: Injector<EventsObserver> by injector()
}
