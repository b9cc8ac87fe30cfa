package ru.am.entry

import android.app.Activity
import android.content.Context
import android.content.Intent
import ru.am.communications.Locator
import ru.am.communications.buildLocator
import ru.am.models.AdvertDTO
import ru.albenix.amru.AMInjectorContainer
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.service.EventsListener
import ru.albenix.amru.service.EventsObserver
import ru.albenix.amru.ui.activities.MainActivity
import ru.albenix.amru.ui.activities.VasFlowActivity

/**
 * Entry to the cars module: sets the module up once (configure fills the host's parts into the locator:
 * favourites, user service, token listener, picasso, ...) and opens its screens. The host's sign-in
 * reaches the module through setNewAuthToken and logout, also before the module is set up.
 */
class AM @JvmOverloads constructor(
    context: Context,
    configure: Locator.() -> Unit = {}
) : EventsObserver {

    init {
        val appContext = context.applicationContext
        synchronized(AM::class.java) {
            if (!started) {
                buildLocator()
                    .withInitializer(AMInjectorContainer())
                    .initialize {
                        this.context.inject(appContext)
                        configure()
                    }
                started = true
                pendingToken?.let { Registry.registry().authorizer.authorize(it) }
                pendingToken = null
            }
        }
    }

    /**
     * Opens the advert publication flow; MODULE_CLOSED is sent when it closes.
     */
    fun openAdvertPublication(activity: Activity) {
        activity.startActivity(moduleIntent(activity, PATH_PUBLICATION))
    }

    /**
     * Opens the card of the advert with the host's product id, showing what dto already holds while it
     * loads.
     */
    fun openAdvert(context: Context, dto: AdvertDTO) {
        val intent = moduleIntent(context, PATH_ADVERT).apply {
            putExtra("youlaId", dto.id)
            dto.model?.let { putExtra("model", it) }
            dto.price?.let { putExtra("price", it) }
            dto.photoUrl?.let { putExtra("photoUrl", it) }
            dto.lat?.let { putExtra("lat", it) }
            dto.lon?.let { putExtra("lon", it) }
        }
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Opens the republication of the advert with the host's product id.
     */
    fun openAdvertRepublication(context: Context, productId: String) {
        startForAdvert(context, PATH_REPUBLICATION, productId)
    }

    /**
     * Opens the editing of the advert with the host's product id.
     */
    fun openAdvertEditing(context: Context, productId: String) {
        startForAdvert(context, PATH_EDITING, productId)
    }

    private fun startForAdvert(context: Context, path: String, productId: String) {
        val intent = moduleIntent(context, path).putExtra("youlaId", productId)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Opens the paid services of the advert with the host's product id.
     */
    fun openAdvertPromotion(activity: Activity, productId: String) {
        VasFlowActivity.openVasServices(activity, productId, true)
    }

    override fun observe(listener: EventsListener): EventsObserver.EventsSubscription =
        Registry.registry().eventsObserver.observe(listener)

    private fun moduleIntent(context: Context, path: String): Intent =
        Intent(context, MainActivity::class.java)
            .putExtra("path", path)
            .putExtra("onCloseEvent", true)

    companion object {
        private const val PATH_ADVERT = "advert"
        private const val PATH_PUBLICATION = "publication"
        private const val PATH_REPUBLICATION = "republication"
        private const val PATH_EDITING = "editing"

        private var started = false
        private var pendingToken: String? = null

        /**
         * Signs the module in with the host's token.
         */
        @JvmStatic
        fun setNewAuthToken(token: String) {
            synchronized(AM::class.java) {
                if (started) {
                    Registry.registry().authorizer.authorize(token)
                } else {
                    pendingToken = token
                }
            }
        }

        /**
         * Signs the module out.
         */
        @JvmStatic
        fun logout() {
            synchronized(AM::class.java) {
                if (started) {
                    Registry.registry().authorizer.deauthorize()
                } else {
                    pendingToken = null
                }
            }
        }
    }
}
