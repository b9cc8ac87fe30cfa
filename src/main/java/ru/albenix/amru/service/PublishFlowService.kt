/*
 * Drives the screens shown after an advert is created, edited, republished or opened for paid
 * services, pushing one shared ViewState through its subject. Each public start method records the
 * flow, loads or takes the advert, and then either stops on PAID_PUBLISH when service 6 is buyable
 * or goes straight to the matching finish step. handleSuccessPaymentResult resumes that finish
 * step once payment succeeds. Server calls are callback lambdas turned into Singles and chained,
 * and the ViewState setters emit to subscribers.
 */
package ru.albenix.amru.service

import clearnet.interfaces.RequestCallback

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.AdvertDetailResponse
import ru.albenix.amru.model.Service
import ru.albenix.amru.model.advert.AdvertParameters
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.net.clear.toSingle
import ru.albenix.amru.utils.findById
import ru.albenix.amru.utils.analytics.AdvertAnalyticsTracker
import ru.albenix.amru.utils.analytics.Analytics
import ru.albenix.amru.utils.analytics.AnalyticsListings

class PublishFlowService(
        private val serverApi: ServerApi,
        private val androidId: String,
        private val advertAnalyticsTracker: AdvertAnalyticsTracker?,
        private val analytics: Analytics,
        private val eventsListener: EventsListener,
        private val analyticsListings: AnalyticsListings
) {

    /**
     * One mutable state shared by all flows; its setters do the emitting, so the order of
     * assignments below is the order subscribers see.
     */
    private val state = ViewState()
    val subject = state.subject

    fun openVasServices(advertId: String, isYoulaId: Boolean) {
        state.flow = Flow.FLOW_VAS_SERVICES
        state.inProgress = true
        prepareAdvert(advertId, isYoulaId).subscribe({
            // The tracker holds the advert only for the duration of the analytics call, then is
            // cleared so later events are not tied to it.
            advertAnalyticsTracker?.run {
                this.registeredAdvertIdentifiable = it
                analytics.vas.tapOnButtonSellFasterFromLk()
                this.registeredAdvertIdentifiable = null
            }
            state.advert = it
            state.topScreen = ScreenState.VAS_SERVICES_AS_ADD_SERVICES
            state.inProgress = false
        }, {
            state.error = it
        })
    }

    private fun closeVasServices() {
        state.topScreen  = ScreenState.CLOSE
    }

    fun startAdvertCreation(advert: Advert) {
        state.flow = Flow.FLOW_CREATE
        state.advert = advert
        state.inProgress = true
        // service 6 is the paid publication, shown on PAID_PUBLISH when it has to be bought
        val service = advert.services?.let { it.findById(6) }
        if (service == null || !service.isBuyable) {
            finishAdvertCreation()
        } else {
            advertAnalyticsTracker?.run {
                this.registeredAdvertIdentifiable = advert
                analytics.paidPublication.paymentNeeded()
                this.registeredAdvertIdentifiable = null
            }
            state.service = service
            state.topScreen = ScreenState.PAID_PUBLISH
            state.inProgress = false
        }
    }

    private fun finishAdvertCreation() {
        // Relies on state.advert having been set by startAdvertCreation before this runs.
        val advert = state.advert!!
        if (state.advert?.vincode?.isNotEmpty() == true) {
            analytics.addingForm.addVin()
        }
        analyticsListings.createAdvertAction(advert)
        checkCertificationPossibility(advert.id).toSingle().subscribe({
            // Each differing assignment emits, so all are seen and the last one stays; with
            // certification possible and a buyable service, subscribers get ADVERT_CREATED, then
            // CAR_PRICE, then VAS_SERVICES.
            state.topScreen = ScreenState.ADVERT_CREATED
            if (it) state.topScreen = ScreenState.CAR_PRICE
            if (advert.services?.any { it.isBuyable } == true) state.topScreen = ScreenState.VAS_SERVICES
            state.inProgress = false
        }, {
            state.error = it
        })
    }

    fun startAdvertEditing(advertId: String) {
        state.flow = Flow.FLOW_EDIT
        state.inProgress = true
        // Editing looks the advert up by its own id rather than the Youla one.
        prepareAdvert(advertId, false).subscribe({ advert ->
            val service = advert.services?.let { it.findById(6) }
            if (service == null || !service.isBuyable) {
                finishAdvertEditing()
            } else {
                state.service = service
                state.topScreen = ScreenState.PAID_PUBLISH
            }
            // Cleared on both branches, so after PAID_PUBLISH there is one more emission, this
            // time with needAddTopScreen false.
            state.inProgress = false
        }, {
            state.error = it
        })
    }

    private fun finishAdvertEditing() {
        // Two emissions in a row: EDIT_COMPLETED, then VAS_SERVICES_AS_ADD_SERVICES.
        state.topScreen = ScreenState.EDIT_COMPLETED
        state.topScreen = ScreenState.VAS_SERVICES_AS_ADD_SERVICES
    }

    fun startAdvertRepublication(advertId: String) {
        state.flow = Flow.FLOW_REPUBLISH
        state.inProgress = true
        prepareAdvert(advertId).subscribe({ advert ->
            val service = advert?.services?.let { it.findById(6) }
            if (service == null || !service.isBuyable) {
                // On this branch inProgress stays true until the publish request finishes.
                finishAdvertRepublication()
            } else {
                state.service = service
                state.topScreen = ScreenState.PAID_PUBLISH
                state.inProgress = false
            }
        }, {
            state.error = it
        })
    }

    private fun finishAdvertRepublication(
            finalScreen: ScreenState = ScreenState.PUBLISH_COMPLETED
    ) {
        val advert = state.advert!!
        // A false publish result becomes FlowProcessingException, so the error handler runs and
        // certification is never checked.
        publishAdvert(advert.id).toSingle().flatMap { isPublished ->
            if (isPublished) {
                notifyRepublishCompleted(advert.id, isPublished)
                return@flatMap checkCertificationPossibility(advert.id).toSingle()
            } else {
                return@flatMap Single.error<Boolean>(FlowProcessingException())
            }
        }.subscribe({
            // The sequence always ends on VAS_SERVICES_AS_ADD_SERVICES; after payment with
            // certification possible, subscribers see VAS_PAYED, then CAR_PRICE, then
            // VAS_SERVICES_AS_ADD_SERVICES.
            state.topScreen = finalScreen
            if (it) {
                state.topScreen = ScreenState.CAR_PRICE
            }
            state.topScreen = ScreenState.VAS_SERVICES_AS_ADD_SERVICES
            state.inProgress = false
        }, {
            state.error = it
        })
    }

    fun handleSuccessPaymentResult() {
        // flow is lateinit, so calling this before any start method throws
        // UninitializedPropertyAccessException.
        when (state.flow) {
            Flow.FLOW_REPUBLISH -> {
                state.inProgress = true
                finishAdvertRepublication(ScreenState.VAS_PAYED)
            }
            Flow.FLOW_EDIT -> finishAdvertEditing()
            Flow.FLOW_VAS_SERVICES -> closeVasServices()
            Flow.FLOW_CREATE -> {
                state.inProgress = true
                finishAdvertCreation()
            }
        }
    }

    /**
     * Chains three requests: detail, edit parameters, then services. After the first call, the
     * loaded advert's own id is used, so a Youla id passed in only serves the detail lookup.
     * state.advert is set as soon as the detail arrives, before the chain completes.
     */
    private fun prepareAdvert(advertId: String, isYoulaId: Boolean = true): Single<Advert> {
        var advert: Advert? = null
        return requestAdvert(advertId, isYoulaId).flatMap {
            advert = it.advert
            state.advert = advert
            requestAdvertForEdit(advert!!.id).toSingle()
        }.flatMap { editAdvert ->
            advert?.userAdvertId = editAdvert.userAdvertId
            requestServices(advert!!.id, androidId).toSingle()
        }.flatMap { services ->
            advert?.services = services as ArrayList<Service>
            Single.just(advert!!)
        }
    }

    private fun notifyRepublishCompleted(advertId: String, isPublishSuccess: Boolean) {
        val advert = state.advert!!
        analyticsListings.createAdvertAction(advert)
        eventsListener.onNewEvent(
                EventsListener.EventType.REPUBLISH_COMPLETED,
                mapOf(
                        "advert_id" to advertId,
                        "is_publish_success" to isPublishSuccess.toString()
                )
        )
    }

    private fun requestAdvert(id: String, isYoulaId: Boolean = true): Single<AdvertDetailResponse>
            = if (isYoulaId) requestAdvertByYoulaId(id).toSingle()
              else requestAdvertById(id).toSingle()

    /**
     * Each request helper returns a function that takes a callback and passes it to ServerApi;
     * toSingle adapts that function to a Single for chaining.
     */
    private fun requestAdvertForEdit(advertId: String): (RequestCallback<AdvertParameters>) -> Unit
            = { serverApi.getAdvertForEdit(advertId, it) }

    private fun requestAdvertByYoulaId(advertId: String): (RequestCallback<AdvertDetailResponse>) -> Unit
            = { serverApi.getAdvertByYoulaId(advertId, it) }

    private fun requestServices(advertId: String, uid: String): (RequestCallback<List<Service>>) -> Unit
            = { serverApi.getServicesByAdvertId(advertId, uid, it) }

    private fun requestAdvertById(advertId: String): (RequestCallback<AdvertDetailResponse>) -> Unit
            = { serverApi.getAdvertById(advertId, it) }

    private fun checkCertificationPossibility(advertId: String): (RequestCallback<Boolean>) -> Unit
            = { serverApi.checkCertificationPossibility(advertId, it) }

    private fun publishAdvert(advertId: String): (RequestCallback<Boolean>) -> Unit
            = { serverApi.publishAdvert(advertId, it) }

    private class FlowProcessingException(message: String? = null): Exception(message)

    /**
     * Emitted as itself, so every subscriber gets the same instance, and fields read later may
     * already hold newer values.
     */
    class ViewState {

        val subject = PublishSubject.create<ViewState>()
        var service: Service? = null
        /**
         * True only when the latest emission came from a new topScreen, telling subscribers to add
         * that screen.
         */
        var needAddTopScreen: Boolean = false
        lateinit var flow: Flow
        var advert: Advert? = null
        var inProgress = false
            set(value) {
                if (field == value) return
                field = value
                // A progress change brings no new screen, so the current one is not added again.
                needAddTopScreen = false
                subject.onNext(this)
            }
        var error: Throwable? = null
            set(value) {
                // Clears progress first, which may itself emit, then ends the subject with the
                // error; a PublishSubject emits nothing more after onError.
                inProgress = false
                field = value
                subject.onError(value!!)
            }
        var topScreen = ScreenState.NONE
            set(value) {
                // Setting the same screen again emits nothing but still clears the flag.
                if (field == value) {
                    needAddTopScreen = false
                    return
                }
                field = value
                needAddTopScreen = true
                subject.onNext(this)
            }
    }

    enum class ScreenState {
        VAS_SERVICES_AS_ADD_SERVICES,
        VAS_SERVICES,
        PAID_PUBLISH,
        CAR_PRICE,
        PUBLISH_COMPLETED,
        EDIT_COMPLETED,
        VAS_PAYED,
        ADVERT_CREATED,
        CLOSE,
        NONE
    }

    enum class Flow(val entryPoint: String) {
        FLOW_REPUBLISH("Republish"),
        FLOW_EDIT("Edit"),
        FLOW_CREATE("Create"),
        FLOW_VAS_SERVICES("Ad"),
    }
}
