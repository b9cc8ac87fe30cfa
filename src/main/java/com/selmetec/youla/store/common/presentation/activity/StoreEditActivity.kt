/*
 * Hosts the store editing flow and drives it through an injected StoreEditRouter. Intent extras
 * supply the store, page and block ids and an EditStoreDestination, and destinationEvent turns
 * these into the StoreRouteEvent for the first screen. The router is attached in onCreate before
 * any event is sent and detached in onDestroy. Activity results and saved instance state are also
 * forwarded to the router, so its lifetime follows this activity.
 */
package com.selmetec.youla.store.common.presentation.activity

import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.feature.payments.StoreFeature
import com.selmetec.youla.di.qualifier.StoreEditQualifier
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.domain.StoreUpdateNotifier
import com.selmetec.youla.store.data.models.EditStoreDestination
import com.selmetec.youla.store.domain.models.AvailableBlockType
import com.selmetec.youla.store.domain.models.StoreRouteEvent
import com.selmetec.youla.store.domain.router.StoreEditRouter
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class StoreEditActivity :
    BaseActivity(),
    HasAndroidInjector,
    StoreFeature {

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    @Inject
    lateinit var router: StoreEditRouter

    @Inject
    lateinit var storeUpdateNotifier: StoreUpdateNotifier

    /**
     * Exposed under StoreEditQualifier so the id can be provided to injected code. A missing extra
     * yields an empty string, as it does for editPageId.
     */
    @get:StoreEditQualifier
    val storeId: String
        get() = intent.getStringExtra("extra_edit_store_id_key") ?: ""

    private val editBlockId: String?
        get() = intent.getStringExtra("extra_edit_store_block_id_key")

    private val editPageId: String
        get() = intent.getStringExtra("extra_edit_store_page_id_key") ?: ""

    private val destinationEvent: StoreRouteEvent
        get() {
            // An intent without a destination extra opens basic info, so callers only need to set
            // this extra for the other screens.
            val destination = intent.getParcelableExtra<EditStoreDestination>("extra_edit_store_destination_key") ?: EditStoreDestination.INFO
            return when(destination) {
                EditStoreDestination.INFO -> StoreRouteEvent.ShowBasicInfo(false)
                EditStoreDestination.PAGES -> StoreRouteEvent.ShowEditStore(false)
                // editBlockId stays nullable here and in the block cases below, while the store
                // and page ids fall back to empty strings.
                EditStoreDestination.PAGE -> StoreRouteEvent.ShowEditFormPage(storeId, editPageId, editBlockId, false)
                EditStoreDestination.BLOCK_CONTACTS -> StoreRouteEvent.ShowEditFormBlock(storeId, editPageId,  editBlockId, AvailableBlockType.CONTACT, false)
                EditStoreDestination.BLOCK_TEXT -> StoreRouteEvent.ShowEditFormBlock(storeId, editPageId, editBlockId, AvailableBlockType.TEXT, false)
                EditStoreDestination.BLOCK_PRODUCT_LIST -> StoreRouteEvent.ShowEditFormBlock(storeId, editPageId, editBlockId, AvailableBlockType.PRODUCT_LIST, false)
                EditStoreDestination.BLOCK_SINGLE_PRODUCT -> StoreRouteEvent.ShowEditFormBlock(storeId, editPageId,  editBlockId, AvailableBlockType.SINGLE_PRODUCT, false)
                EditStoreDestination.BLOCK_GALLERY_TEXT -> StoreRouteEvent.ShowEditFormBlock(storeId, editPageId,  editBlockId, AvailableBlockType.GALLERY_TEXT, false)
                EditStoreDestination.MODERATION_ERRORS -> StoreRouteEvent.ShowStoreEditModerationErrors(storeId, false)
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        router.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.store_activity)
        router.attachActivity(this)
        router.subscribeImagePicker(this, savedInstanceState)

        // The first screen is routed only on a fresh start, so recreating the activity does not
        // send the initial event a second time.
        if (savedInstanceState == null) {
            router.accept(destinationEvent)
        }
    }

    override fun onDestroy() {
        router.detachActivity()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        router.saveState(outState)
        super.onSaveInstanceState(outState)
    }

}
