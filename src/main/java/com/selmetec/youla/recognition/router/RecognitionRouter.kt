package com.selmetec.youla.recognition.router

import android.content.Intent
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.intent.AppSettingsIntent
import com.selmetec.youla.intent.LimitsIntent
import com.selmetec.youla.interfaces.Product
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.providers.AppRouter
import com.selmetec.youla.providers.EditProductProxy
import com.selmetec.youla.providers.FieldsPickerProxy
import com.selmetec.youla.providers.ImagePickerProvider
import com.selmetec.youla.providers.UserPhoneVerifierProxy
import com.selmetec.youla.recognition.viewmodels.RecognitionRouteEvent
import com.selmetec.youla.util.LegacyModelsConverter
import com.selmetec.youla.utils.rx.SchedulersFactory
import io.reactivex.Single
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Request codes must stay distinct so each activity result can be told apart.
 */
const val VERIFY_USER_PHONR_REQUEST_CODE = 1458

const val PICK_FIELD_VALUE_REQUEST_CODE = 1457

/**
 * Carries out the route events of the recognition screen and its bottom sheet: closing, the
 * photo source and the app settings, picking a field's values, phone verification, the deep-link
 * actions of the sheet, and leaving for the publish, edit, limits or marketplace-publish screens.
 * The publish, edit and limits screens are prepared off the main thread and replace this screen.
 */
class RecognitionRouter(
    private val activity: BaseActivity,
    private val imagePickerProvider: ImagePickerProvider,
    private val appRouter: AppRouter,
    private val fieldsPickerProxy: FieldsPickerProxy,
    private val userPhoneVerifierProxy: UserPhoneVerifierProxy,
    private val editProductProxy: EditProductProxy,
    private val schedulersFactory: SchedulersFactory,
    private val limitsFlowInteractor: LimitsFlowInteractor,
    private val recognitionExternalRouter: RecognitionExternalRouter
) : Consumer<YRouteEvent> {

    override fun accept(event: YRouteEvent) {
        when (event) {
            is BaseRouteEvent.Close -> activity.finish()
            is BaseRouteEvent.AppSettings -> AppSettingsIntent().execute(activity)
            is BaseRouteEvent.PhotoFromCamera -> imagePickerProvider.getFromCamera(event.position)
            is BaseRouteEvent.PhotoFromGallery -> imagePickerProvider.getFromGallery(event.count, event.position)
            is BaseRouteEvent.RouteJsonAction -> appRouter.handleRouteJson(event.routeJson, event.refererCode)
            is BaseRouteEvent.VerifyUserPhone ->
                userPhoneVerifierProxy.veryUserPhone(activity, VERIFY_USER_PHONR_REQUEST_CODE)
            is BaseRouteEvent.SelectFieldValue -> fieldsPickerProxy.pickSelectItemValues(
                activity,
                PICK_FIELD_VALUE_REQUEST_CODE,
                event.item,
                event.presentation
            )
            is RecognitionRouteEvent.OpenProductPublish -> openInsteadOfThisScreen(
                editProductProxy.openPublish(activity, event.productPublishInfo, SourceScreen.RECOGNITION)
            )
            // The product was published from the sheet; closing the editor offers its promotion.
            is RecognitionRouteEvent.OpenProductEdit -> openInsteadOfThisScreen(
                editProductProxy.openEdit(
                    activity,
                    event.product,
                    SourceScreen.RECOGNITION,
                    true,
                    VAS_FROM_CREATE
                )
            )
            is RecognitionRouteEvent.OpenProductLimit -> openLimits(event.product)
            is RecognitionRouteEvent.OpenAmRuPublish ->
                // Once the advert is published in the marketplace flow, this screen is done.
                recognitionExternalRouter.openAmRuPublish(activity) { activity.finish() }
            else -> Unit
        }
    }

    private fun openInsteadOfThisScreen(intentSingle: Single<Intent>) {
        activity.addDisposable(
            intentSingle
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({ intent ->
                    activity.startActivity(intent)
                    activity.finish()
                }, { error ->
                    Timber.e(error)
                    activity.finish()
                })
        )
    }

    /**
     * The product is over its category's limit: the limits screen takes over, as after publishing
     * a new product anywhere else. Only the app's own product entity carries what it needs.
     */
    private fun openLimits(product: Product) {
        val productEntity = product as? ProductEntity ?: return activity.finish()
        val limitsIntent = LimitsIntent()
            .withProduct(LegacyModelsConverter.convert(productEntity))
            .withVasSourceScreen(VAS_FROM_CREATE)
            .withPublishType(PUBLISH_TYPE_NEW)
        activity.addDisposable(
            limitsFlowInteractor.startFlow(limitsIntent)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({ flowData ->
                    flowData.limitsIntent.execute(activity)
                    activity.finish()
                }, { error ->
                    Timber.e(error)
                    activity.finish()
                })
        )
    }

    private companion object {
        const val VAS_FROM_CREATE = "Create"
        const val PUBLISH_TYPE_NEW = "new"
    }
}
