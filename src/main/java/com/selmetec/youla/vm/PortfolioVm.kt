/*
 * Backs a portfolio screen shown either on a product page or as the user's own portfolio settings
 * page. The view pushes UI events into accept. The product-page and settings-created events reset
 * all state and subscribe to the interactor's portfolio stream. Each emitted portfolio is stored,
 * rendered into adapter items, diffed against the previous list and posted as view state. Clicks
 * produce view effects (bottom sheets, dialogs, snackbars) or route events. A gallery click stores
 * selectedPhoto and selectedPhotoPosition, and the later action-sheet click reads them, so that
 * order of events is required for actions to hit the right slot.
 */
package com.selmetec.youla.vm

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.R
import com.selmetec.youla.adapters.EmptyDummyItem
import com.selmetec.youla.adapters.PortfolioAdapter
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.diff.PortfolioDiffCallback
import com.selmetec.youla.analitycs.PortfolioAnalytics
import com.selmetec.youla.bottom_sheets.BottomSheetActionsFactory
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetItem
import com.selmetec.youla.bottom_sheets.selector.SelectorBottomSheetItem
import com.selmetec.youla.interactor.PortfolioInteractor
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.HeaderAdapterItem
import com.selmetec.youla.models.Portfolio
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.dpToPxF
import com.selmetec.youla.utils.ktx.ErrorType
import com.selmetec.youla.utils.ktx.getMessageType
import com.selmetec.youla.utils.ktx.returnOnType
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.PublishProcessor
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Implements Consumer<UIEvent>, so the view hands every event to accept. Nothing is emitted until
 * a ProductPageBecomeVisible or PortfolioSettingsCreated event starts the subscription.
 */
class PortfolioVm @Inject constructor(
        private val schedulersFactory: SchedulersFactory,
        private val resourceProvider: ResourceProvider,
        private val interactor: PortfolioInteractor,
        private val accountManager: YAccountManager,
        private val portfolioAnalytics: PortfolioAnalytics,
        bottomSheetActionsFactory: BottomSheetActionsFactory
) : ViewModel(), Consumer<UIEvent> {

    /**
     * Radius in pixels used to round the first and last field rows, only on the settings page.
     */
    private val CORNER_RADIUS = 8.dpToPxF

    /**
     * Latest portfolio from the stream. It is null before the first emission and right after a
     * reset, and most handlers skip their work while it is null.
     */
    private val currentPortfolio = AtomicReference<Portfolio>()
    /**
     * Items of the last render. Null means the next render is sent without a diff and fires the
     * show analytics.
     */
    private val currentPortfolioItems = AtomicReference<List<AdapterItem>>()
    /**
     * Photo of the last clicked gallery slot; null for an empty slot. Retry resends it.
     */
    private var selectedPhoto: FeatureImage? = null
    /**
     * Slot index chosen by the last gallery click; -1 means none chosen. updatePhoto and
     * deletePhoto do nothing while it is -1.
     */
    private var selectedPhotoPosition = -1
    //параметры для апдейтов
    private var isMyPortfolio = false
    /**
     * Switches rendering, analytics and the allowance check used before subscribing.
     */
    private var isInProductPage = false
    private var productId: String? = null
    /**
     * Only one portfolio subscription lives at a time; subscribeToPortfolioChanges disposes this
     * one before creating the next.
     */
    private var portfolioUpdatesDisposable: Disposable? = null
    private var userId: String? = null
    private var categoryId: String? = null

    //действия в шите
    private val actionMakePhoto = bottomSheetActionsFactory.create(
        R.drawable.icon_menu_camera,
        R.string.make_photo)
    /**
     * The click handler in accept tells actions apart only with ==, so each sheet item must be one
     * of these instances.
     */
    private val actionAttachFromGallery = bottomSheetActionsFactory.create(
        R.drawable.ic_gallery_24,
        R.string.choose_from_gallery)
    private val actionPreview = bottomSheetActionsFactory.create(
        R.drawable.ic_eye_new,
        R.string.preview)
    /**
     * Routed the same way as actionMakePhoto: both open the camera for selectedPhotoPosition.
     */
    private val actionRephoto = bottomSheetActionsFactory.create(
        R.drawable.icon_menu_camera,
        R.string.rephoto)
    private val actionDelete = bottomSheetActionsFactory.create(
        R.drawable.icon_delete_grey,
        R.string.delete)
    private val actionRetry = bottomSheetActionsFactory.create(
        R.drawable.ic_refresh,
        R.string.retry)

    //дамми
    private val noConnectionDummy by lazy {
        // Lazy, so the strings are read only when an error is first shown. Used for NETWORK and
        // TIMEOUT errors; every other error gets errorDummy.
        EmptyDummyItem(R.drawable.pic_offline,
            resourceProvider.getString(R.string.no_connection),
            resourceProvider.getString(R.string.no_connection_description),
            resourceProvider.getString(R.string.try_again))
    }
    private val errorDummy by lazy {
        EmptyDummyItem(R.drawable.pic_error,
            resourceProvider.getString(R.string.other_error_dummy_title),
            resourceProvider.getString(R.string.other_error_description),
            resourceProvider.getString(R.string.try_again))
    }
    //паблишеры для вью
    private val viewStatePublisher: PublishProcessor<PortfolioViewState> = PublishProcessor.create()
    /**
     * PublishProcessor keeps nothing, so effects posted while the view is not subscribed are lost.
     * The same holds for states and route events.
     */
    private val viewEffectsPublisher: PublishProcessor<PortfolioViewEffect> = PublishProcessor.create()
    private val routeEventsPublisher: PublishProcessor<RouteEvent> = PublishProcessor.create()

    //ошибки
    init {
        // Interactor errors become a snackbar rather than an error state, so the shown content
        // stays on screen.
        interactor.errorConsumer = Consumer { error -> postViewEffect(PortfolioViewEffect.ShowSnackbar(error.getMessageType(resourceProvider))) }
    }



    /**
     * Exposed as Flowable so the view can only subscribe, not push into the processor.
     */
    fun getViewState(): Flowable<PortfolioViewState> = viewStatePublisher

    fun getViewEffects(): Flowable<PortfolioViewEffect> = viewEffectsPublisher

    fun getRouteEvents(): Flowable<RouteEvent> = routeEventsPublisher

    /**
     * Releases the interactor and the portfolio subscription when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        interactor.onCleared()
        portfolioUpdatesDisposable?.dispose()
    }

    /**
     * Dispatches on the concrete event type. Events not matched by any branch are ignored.
     */
    override fun accept(event: UIEvent) {
        if (event is YUIEvent.ProductPageBecomeVisible) {//пришли показывать резюме в пдп
            isInProductPage = true
            isMyPortfolio = event.isMyProduct
            userId = event.product.owner.id
            categoryId = event.product.category
            // Clearing the cached portfolio and items makes the first emission of the new
            // subscription render without a diff and fire the show analytics.
            currentPortfolio.set(null)
            currentPortfolioItems.set(null)
            selectedPhoto = null
            selectedPhotoPosition = -1

            productId = event.product.id
            subscribeToPortfolioChanges()
        } else if (event is YUIEvent.PortfolioSettingsCreated) {//пришли создавать свою страницу с резюме
            // Settings page: always the signed-in user's own portfolio, with no product attached.
            isInProductPage = false
            isMyPortfolio = true
            userId = accountManager.userId
            categoryId = event.categoryId
            currentPortfolio.set(null)
            currentPortfolioItems.set(null)
            selectedPhoto = null
            selectedPhotoPosition = -1

            productId = null
            subscribeToPortfolioChanges()
        } else if (event is YUIEvent.Click.PortfolioFieldClick) {
            val portfolio = currentPortfolio.get()
            when(event.field.widget) {
                "select" -> {//показываем шит с выбираемыми значениями
                    // Only the first stored value of the field counts as selected. A sheet item is
                    // checked when its id matches it; for example, values A and B with B stored
                    // gives B checked.
                    val selected = portfolio.portfolioValues[event.field.slug]?.firstOrNull()
                    val fieldTitle = event.field.title
                    val values = event.field.values.map {
                        SelectorBottomSheetItem(it.value, it.id == selected?.id, it)
                    }
                    postViewEffect(PortfolioViewEffect.ShowSelectorBottomSheet(fieldTitle, values))
                }
            }
        } else if (event is YUIEvent.Click.PortfolioGalleryPhotoClick) {
            //клик по фото в галерее
            currentPortfolio.get()?.let {portfolio ->
                val selected = event.photo
                // Kept for the action sheet that follows, whose click arrives later as
                // ActionsBottomSheetClick.
                selectedPhoto = selected
                selectedPhotoPosition = event.position

                when {
                    !isMyPortfolio -> {//открываем фотовью для фото в портфолио
                        //нужно исключить пустые изображения, иначе индекс сместится
                        openPhotoWatch(portfolio, event.position)
                    }
                    selected == null -> {//добавляем фото на пустое место
                        postViewEffect(PortfolioViewEffect.ShowActionsBottomSheet(resourceProvider.getString(R.string.add_photo), null,
                            listOf(actionMakePhoto, actionAttachFromGallery)))
                    }
                    selected.network -> {
                        // The dialog's OK event comes back as PORTFOLIO_BLOCKED_DIALOG_OK_CLICK,
                        // which deletes the slot stored above.
                        if (selected.blockMode == 1) {//фото попало под модерацию и заблокировано
                            postViewEffect(PortfolioViewEffect.ShowAlertDialog(resourceProvider.getString(R.string.photo_blocked), resourceProvider.getString(R.string.photo_breaks_rules), YUIEvent.Base(YUIEvent.PORTFOLIO_BLOCKED_DIALOG_OK_CLICK)))
                        } else {//ок, показываем шит действий
                            postViewEffect(PortfolioViewEffect.ShowActionsBottomSheet(null,null,
                                listOf(
                                    actionPreview,
                                    actionRephoto,
                                    actionAttachFromGallery,
                                    actionDelete
                                )))
                        }
                    }
                    else -> {//фото еще не загрузилось
                        // Local photo: progress is looked up by its hash. If it is neither in
                        // progress nor failed, no sheet is shown.
                        getProgressInfo(selected)?.let { info ->
                            if (info.isInProgress) {//еще обрабатывается по прежнему, показываем кнопку отмены
                                postViewEffect(PortfolioViewEffect.ShowActionsBottomSheet(null, null, listOf(actionDelete)))
                            } else if (info.isError) {//во время предыдущей попытки произошла ошибка
                                postViewEffect(PortfolioViewEffect.ShowActionsBottomSheet(null, null, listOf(actionRetry, actionDelete)))
                            }
                        }
                    }
                }
            }
        } else if (event is YUIEvent.Click.PortfolioFieldValueClick) {
            //обновляем значение
            updateFieldValue(event.value)
        } else if (event is YUIEvent.Click.ActionsBottomSheetClick) {
            // Every action works on the slot and photo stored by the previous gallery click.
            with(event.action) {
                when {
                    this == actionMakePhoto || this == actionRephoto -> takeFromCamera()
                    this == actionAttachFromGallery -> takeFromGallery()
                    // openPhotoWatch converts the slot index into an index among the non-empty
                    // photos.
                    this == actionPreview -> currentPortfolio.get()?.let {openPhotoWatch(it, selectedPhotoPosition)}
                    this == actionDelete -> deletePhoto(selectedPhotoPosition)
                    this == actionRetry -> selectedPhoto?.let {updatePhoto(it, selectedPhotoPosition)}
                }
            }
        } else if (event is YUIEvent.LocalImagesPicked) {
            // Builds the queue of target slots: the chosen slot first, then every other empty slot
            // in order. Each picked image takes the next slot, and images beyond the queue are
            // dropped. Example: slot 2 chosen, images [A,null,null,null] gives queue [2,1,3];
            // picking four images sends three.
            val indices = LinkedList<Int>()
            val selectedPosition = selectedPhotoPosition
            // With no slot chosen, the event's position is used, defaulting to 0. Only an explicit
            // position goes into the queue; otherwise the empty slots alone are used. Setting
            // selectedPhotoPosition here lets updatePhoto pass its -1 guard.
            if (selectedPosition == -1) {
                val position = event.position ?: 0
                selectedPhotoPosition = position
                if (event.position != null) indices.add(selectedPhotoPosition)
            } else indices.add(selectedPosition)

            currentPortfolio.get()?.let { portfolio ->
                portfolio.images?.forEachIndexed { index, featureImage ->
                    if (featureImage != null || index == selectedPhotoPosition) return@forEachIndexed
                    indices.addLast(index)
                }
            }

            for(picked in event.images) {
                //создаем фичу чтоб отправить в интерактор
                val featureImage = FeatureImage()
                // The hash is built from the picked item, and getProgressInfo uses it as the key
                // for non-network images.
                featureImage.id = featureImage.hashCodeObject().toString()
                featureImage.network = false
                featureImage.link = picked.toString()
                featureImage.hash = picked.hashCode().toString()

                if (!indices.isEmpty()) updatePhoto(featureImage, indices.pollFirst())
            }
        } else if (event is YUIEvent.Click.PortfolioGalleryClick) {
            //клик по месту для добавления новой картинки
            currentPortfolio.get()?.let { portfolio ->
                val indexToBeAdded = portfolio.images?.indexOfFirst { it == null } ?: -1
                if(indexToBeAdded != -1) {
                    selectedPhotoPosition = indexToBeAdded
                    postViewEffect(PortfolioViewEffect.ShowActionsBottomSheet(resourceProvider.getString(R.string.add_photo), null,
                        listOf(actionMakePhoto, actionAttachFromGallery)))
                }
            }
        } else if (event is YUIEvent.Base) {
            when(event.id) {
                YUIEvent.BACK -> postRouteEvent(RouteEvent.Back())
                // Re-subscribes from scratch, which also disposes any live subscription.
                YUIEvent.RETRY -> subscribeToPortfolioChanges()
                // Retries the last update for the cached portfolio. Nothing happens before the
                // first emission.
                YUIEvent.RETRY_SNACKBAR -> currentPortfolio.get()?.let(interactor::retryUpdate)
                YUIEvent.RESUME -> {
                    //проверяем подписались мы или еще не подписались на обновления
                    if (portfolioUpdatesDisposable?.isDisposed == false && userId != null && categoryId != null) {
                        interactor.requestUpdatesIfExists(userId!!, categoryId!!, productId)
                    }
                }
                YUIEvent.PORTFOLIO_BLOCKED_DIALOG_OK_CLICK -> deletePhoto(selectedPhotoPosition)//удаляем заблокированное фото
            }
        }
    }

    /**
     * Always disposes the old subscription first. Without both userId and categoryId it returns,
     * leaving no live stream.
     */
    private fun subscribeToPortfolioChanges() {
        portfolioUpdatesDisposable?.dispose()
        val userId = userId
        val categoryId = categoryId
        if (userId == null || categoryId == null) return

        // On a product page the category allowance is checked first, and the owner also needs the
        // seller-profile option on. For example, allowed true, own portfolio and the option off
        // gives false: an empty Data is posted and the stream completes with no portfolio.
        portfolioUpdatesDisposable = when {
            isInProductPage -> interactor.isPortfolioAllowedInCategory(categoryId)//если юзер не включил пункт sellerProfile - у нас запросом принято решение показывать ему или нет его резюме
                    .map { isAllowed -> isAllowed && (!isMyPortfolio || accountManager.getUser()?.options?.isSellerProfileEnabled == true) }
                    .doOnSuccess { if (it) showProgress() else postViewState(PortfolioViewState.Data()) }
                    .toFlowable()
                    .flatMap { isAllowed ->
                        if(isAllowed) interactor.portfolioFlowable(userId, categoryId, productId)
                        else Flowable.empty()
                    }
            else -> interactor
                .portfolioFlowable(userId, categoryId, productId)
                .doOnSubscribe { showProgress() }

        }.map { portfolio ->
            //фетчим портфолио, пришедшее с сервера
            currentPortfolio.set(portfolio)
            // Rendering, including the DiffUtil pass, runs inside the chain before the schedulers
            // transform is applied.
            renderPortfolioItems(portfolio)
        }
            .transform(schedulersFactory)
            .subscribe({ portfolioItems ->
                hideProgress()
                //добавляем портфолио для показа в адаптере
                postViewState(PortfolioViewState.Data(portfolioItems))
            }, {
                // The error ends the subscription; the view gets a dummy chosen by error type.
                error ->
                hideProgress()
                val dummy = getDummyByError(error)
                postViewState(PortfolioViewState.Error(dummy))
            })
    }

    //ViewState
    sealed class PortfolioViewState {
        /**
         * A null data value means there is nothing to show, as when the portfolio is not allowed.
         */
        class Data(val data: PortfolioAdapter.PortfolioAdapterData? = null) : PortfolioViewState()
        class Loading(val isLoading: Boolean) : PortfolioViewState()
        class Error(val dummy: EmptyDummyItem): PortfolioViewState()
    }

    private fun postViewState(state: PortfolioViewState) {
        viewStatePublisher.onNext(state)
    }

    //ViewEffect
    sealed class PortfolioViewEffect {
        class ShowActionsBottomSheet(val title: String?, val description: String?, val list: List<ActionsBottomSheetItem>): PortfolioViewEffect()
        class ShowSelectorBottomSheet(val title: String?, val list: List<SelectorBottomSheetItem<Portfolio.Value>>): PortfolioViewEffect()
        class ShowAlertDialog(val title: String, val description: String, val okEvent: YUIEvent): PortfolioViewEffect()
        class ShowSnackbar(val message: String): PortfolioViewEffect()
    }

    private fun postViewEffect(effect: PortfolioViewEffect) {
        viewEffectsPublisher.onNext(effect)
    }

    //Events
    private fun postRouteEvent(event: RouteEvent) {
        routeEventsPublisher.onNext(event)
    }

    /**
     * Worked example: images [A,null,B] and index 2. take(2) is [A,null], which sums to -1, so the
     * position is 1, B's place in the filtered list [A,B]. A negative index is clamped to 0 first.
     */
    private fun openPhotoWatch(portfolio: Portfolio, imageIndex: Int) {
        val photos = portfolio.images.filterNotNullTo(ArrayList())
        val fixedIndex = Math.max(imageIndex, 0)
        //нужно пересчитать индекс - из-за того что пустые элементы при этом просматриваться не будут
        val fixedPosition = fixedIndex + portfolio.images.take(fixedIndex).sumBy { if (it!= null) 0 else -1 }
        postRouteEvent(RouteEvent.PortfolioPhotoWatchScreen(photos, fixedPosition))
    }

    private fun takeFromCamera() {
        // Clamped to 0 because the slot may still be -1 when no gallery slot was chosen.
        postRouteEvent(RouteEvent.PhotoFromCamera(Math.max(0, selectedPhotoPosition)))
    }

    private fun takeFromGallery() {
        currentPortfolio.get()?.let { portfolio ->
            val emptyIndicesCount = portfolio.images.count { it == null }
            // Passes the target slot and how many images may be picked, at least 1. For example,
            // three empty slots allow three images.
            postRouteEvent(RouteEvent.PhotoFromGallery(Math.max(0, selectedPhotoPosition), Math.max(1, emptyIndicesCount)))
        }
    }

    private fun updateFieldValue(selectedValue: Portfolio.Value) {
        val portfolio = currentPortfolio.get()
        // Single choice: the field's values are replaced by a set holding just this value.
        interactor.setFieldValue(selectedValue.fieldSlug, setOf(selectedValue), portfolio)
    }

    /**
     * The guard checks selectedPhotoPosition, not index, because picked images go to queued slots
     * that can differ from the selected one.
     */
    private fun updatePhoto(featureImage: FeatureImage, index: Int) {
        if(selectedPhotoPosition == -1) return
        val portfolio = currentPortfolio.get()
        portfolio?.let {
            interactor.setPhoto(featureImage, portfolio, index)
        }
    }

    /**
     * Same guard as updatePhoto. Here the index passed in is always selectedPhotoPosition.
     */
    private fun deletePhoto(index: Int) {
        if(selectedPhotoPosition == -1) return
        val portfolio = currentPortfolio.get()
        portfolio?.let {
            interactor.deletePhoto(portfolio, index)
        }
    }

    //рендеринг адаптерайтемов
    private fun renderPortfolioItems(portfolio: Portfolio): PortfolioAdapter.PortfolioAdapterData {
        // Own portfolio gives field rows plus a gallery with empty slots. Another user's real
        // portfolio gives one full item. Another user's fake portfolio gives an empty list.
        val newList = mutableListOf<AdapterItem>()
        // The header and rounded first and last rows appear only on the settings page. Dividers
        // are drawn under every row except the last, and under all rows on a product page.
        if(isMyPortfolio) {//Резюме хозяина
            if (!isInProductPage) newList += HeaderAdapterItem(resourceProvider.getString(R.string.portfolio_header))
            portfolio.portfolioFields?.forEachIndexed { index, field ->
                newList += YAdapterItem.BaseRow(
                    title = field.title,
                    icon = null,
                    valueText = portfolio.portfolioValues[field.slug]?.map { it.value }?.joinToString (","),
                    hintText = resourceProvider.getString(R.string.not_specified),
                    useBottomDivider = isInProductPage || index < portfolio.portfolioFields.size - 1,
                    id = field.id.toInt(),
                    payload = YUIEvent.Click.PortfolioFieldClick(field),
                    topLeftCorner = if (index == 0 && !isInProductPage) CORNER_RADIUS else 0F,
                    topRightCorner = if (index == 0 && !isInProductPage) CORNER_RADIUS else 0F,
                    bottomLeftCorner = if (index == portfolio.portfolioFields.size - 1 && !isInProductPage) CORNER_RADIUS else 0F,
                    bottomRightCorner = if (index == portfolio.portfolioFields.size - 1 && !isInProductPage) CORNER_RADIUS else 0F
                )
            }
            // The gallery keeps null slots so they render as add-photo places, each with its
            // upload progress.
            val adapterItem = YAdapterItem.PortfolioGallery(portfolio.id, portfolio.images.mapIndexed { galleryIndex, image ->
                YAdapterItem.PortfolioGalleryPhoto(portfolio.id, image, true, getProgressInfo(image), galleryIndex)
            })
            newList += adapterItem
        } else if (!portfolio.isFake){//полноценное портфолио
            // Shows only the non-empty photos, indexed afresh from 0. The title is set only on a
            // product page.
            val adapterItem = YAdapterItem.FullPortfolio(
                portfolio.id,
                YAdapterItem.PortfolioGallery(portfolio.id, portfolio.images
                    .filterNotNull()
                    .mapIndexed { galleryIndex, image ->
                        YAdapterItem.PortfolioGalleryPhoto(
                        portfolio.id,
                        image,
                        false,
                        null,
                        galleryIndex
                    )
                    }
                ),
                if (isInProductPage) resourceProvider.getString(R.string.master_portfolio) else "",
                createDescription(portfolio, resourceProvider.getString(R.string.not_specified))
            )
            newList += adapterItem
        }
        // The new list becomes the baseline for the next diff in the same step that reads the old
        // one.
        val previousItems = currentPortfolioItems.getAndSet(newList)

        // First render after a reset: the show analytics fire once and the list is sent whole. On
        // a product page without productId no event is sent.
        if(previousItems == null) {//если раньше не было адаптерайтемов отправляем все сразу
            if (isInProductPage) {
                if (isMyPortfolio) productId?.let { portfolioAnalytics.myPortfolioShow(portfolio.category, it) }
                else productId?.let { portfolioAnalytics.portfolioShow(portfolio.category, it) }
            } else if (portfolio.isFake) portfolioAnalytics.openEmptyPortfolio(portfolio.category)
            else portfolioAnalytics.openPersistedPortfolio(portfolio.category, portfolio.images.filter { it != null && it.network }.map { it!!.id })
            return PortfolioAdapter.PortfolioAdapterData(newList, null)//иначе какой резон вычислять diffUtils? :)
        }

        val diffCallback = PortfolioDiffCallback(previousItems, newList)
        // detectMoves is false, so reordered items come out as removals and insertions.
        val diffResult = DiffUtil.calculateDiff(diffCallback, false)
        return PortfolioAdapter.PortfolioAdapterData(newList, diffResult)
    }

    private fun showProgress() = postViewState(PortfolioViewState.Loading(true))

    private fun hideProgress() = postViewState(PortfolioViewState.Loading(false))

    /**
     * Network images are keyed by id, local ones by the hash set when they were picked.
     */
    private fun getProgressInfo(image: FeatureImage?) = image?.let { interactor.getProgressInfo(if (image.network) image.id else image.hash) }

    /**
     * Produces one line per field, "Title: v1, v2", or the placeholder when the field has no
     * values. Example: fields Size and Color with only Size set gives "Size: M" and then "Color: "
     * with the placeholder.
     */
    private fun createDescription(portfolio: Portfolio, notSpecifiedPlaceholder: String) = SpannableStringBuilder().apply {
        portfolio.portfolioFields?.forEachIndexed { index, field ->
            val start = length
            append(field.title).append(": ")
            portfolio.portfolioValues[field.slug].let { values ->
                if (values != null) append(values.joinToString(", ") { it.value }) else append(notSpecifiedPlaceholder)
                if (index < portfolio.portfolioFields.size - 1) append('\n')
                //красим значения в серый если они отсутствуют
                val color = resourceProvider.getColor(when {
                    values != null -> R.color.secondary_text
                    else -> R.color.gray_b0
                })
                // The span runs from the start of the line, so the title, the values and the
                // trailing newline all take the color.
                setSpan(ForegroundColorSpan(color), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
    //дамми
    private fun getDummyByError(throwable: Throwable) = throwable.returnOnType { errorType: ErrorType, _ ->
        when(errorType) {
            ErrorType.NETWORK, ErrorType.TIMEOUT -> noConnectionDummy
            else -> errorDummy
        }
    }
}
