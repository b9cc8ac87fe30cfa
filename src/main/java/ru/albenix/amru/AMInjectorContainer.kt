/*
 * Fills a Locator with default services, then runs app-wide startup once the locator is ready. It
 * registers a six-thread IO pool and one shared events object in both the listener and observer
 * slots. It adds a placeholder favorites provider, location provider, Picasso instance and user
 * service only for slots that are still empty. After initialization it gives the locator to the
 * Registry, starts the gallery with the Registry's Picasso and IO executor, then calls initAll.
 */
package ru.albenix.amru

import com.squareup.picasso.Picasso
import io.reactivex.Single
import java.util.concurrent.Executors
import ru.am.communications.InjectorContainer
import ru.am.communications.Locator
import ru.am.communications.interfaces.DummyFavoritesProvider
import ru.am.communications.interfaces.DummyLocationProvider
import ru.am.communications.service.CompositeEventsListener
import ru.am.gallery.AmGallery
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.YoulaUserService
import android.widget.Toast

class AMInjectorContainer : InjectorContainer {
    override fun initialise(locator: Locator) {
        locator.IOExecutor.injectLazy {
            Executors.newFixedThreadPool(6)
        }
        // The lazy holder makes the listener and observer slots return the same
        // CompositeEventsListener, built the first time either slot is read.
        val compositeEventsListener =
                lazy { CompositeEventsListener(Registry.registry().provideDebugLog("External Events")) }
        locator.eventsListener.injectLazy {
            compositeEventsListener.value
        }
        locator.eventsObserver.injectLazy {
            compositeEventsListener.value
        }
        // These checks keep any provider that was injected earlier, so defaults only fill empty
        // slots.
        if (!locator.favoritesProvider.isInitialised) {
            locator.favoritesProvider.inject(DummyFavoritesProvider)
        }
        if (!locator.locationProvider.isInitialised) {
            locator.locationProvider.inject(DummyLocationProvider)
        }
        if (!locator.picasso.isInitialised) {
            locator.picasso.injectLazy {
                Picasso.with(locator.context())
            }
        }
        if (!locator.userService.isInitialised) {
            locator.userService.inject(object : YoulaUserService {
                override fun changeSubscriptionState(userId: String, subscribe: Boolean): Single<Boolean> {
                    // No request is made: a toast is shown and the requested state is echoed back,
                    // so subscribe=true gives Single.just(true).
                    Toast.makeText(locator.context(), "Subscription service is mocked", Toast.LENGTH_SHORT).show()
                    return Single.just(subscribe)
                }
            })
        }
    }

    override fun afterInitialization(locator: Locator) {
        // The locator is stored first, because the gallery setup and initAll below both read from
        // the Registry.
        Registry.registry().setLocator(locator)
        AmGallery.init(Registry.registry().picasso, Registry.registry().ioExecutor)
        initAll()
    }
}
