/*
 * Hosts a screen where a photo is taken or picked, shown blurred behind a sliding panel of fields,
 * and then priced and published. The activity holds no screen logic of its own. Clicks, adapter
 * events, picked files, permission results and activity results are all forwarded to
 * RecognitionViewModel. The activity renders two state streams, one for the photo area and one for
 * the bottom sheet, and shows dialogs from two service-event streams. Navigation events go to
 * RecognitionRouter. Every subscription is made in onCreate before the Create event is sent, and
 * each is kept with addDisposable.
 */
package com.selmetec.youla.recognition.ui

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.payments.SpreadingFeature
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.image.ContentSource
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.providers.AppRouter
import com.selmetec.youla.providers.EditProductProxy
import com.selmetec.youla.providers.FieldsPickerProxy
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.providers.ImagePickerProvider
import com.selmetec.youla.providers.ImagePickerProviderFactory
import com.selmetec.youla.providers.UserPhoneVerifierProxy
import com.selmetec.youla.recognition.R
import com.selmetec.youla.recognition.router.RecognitionExternalRouter
import com.selmetec.youla.recognition.router.RecognitionRouter
import com.selmetec.youla.recognition.ui.adapter.FieldsAdapter
import com.selmetec.youla.recognition.ui.adapter.SelectorAdapter
import com.selmetec.youla.recognition.ui.views.ChangePriceDialog
import com.selmetec.youla.recognition.ui.views.FieldsLayoutWrapper
import com.selmetec.youla.recognition.viewmodels.RecognitionBottomSheetServiceEvent
import com.selmetec.youla.recognition.viewmodels.RecognitionBottomSheetViewModel
import com.selmetec.youla.recognition.viewmodels.RecognitionViewModel
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.views.BlurBackgroundImageView
import com.selmetec.youla.views.RoundedDialog
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetDialog
import com.selmetec.youla.models.YServiceEvent
import com.google.android.flexbox.FlexboxLayoutManager
import com.squareup.picasso.Callback

import dagger.android.HasAndroidInjector

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_recognition.*
import kotlinx.android.synthetic.main.dialog_product_view.view.*

import javax.inject.Inject

import kotlin.math.max

/**
 * Takes part in the injected graph and is its own dismiss listener for the dialogs it shows. The
 * inherited showPermissionDeniedForeverDialog is deliberately a no-op, because that dialog is
 * driven by the view model's ShowPermissionForeverDeniedDialog event instead.
 */
class RecognitionActivity : BaseActivity(), HasAndroidInjector,
        DialogInterface.OnDismissListener, SpreadingFeature {

    //region injects
    @Inject lateinit var recognitionExternalRouter: RecognitionExternalRouter
    @Inject lateinit var viewModelFactory: ViewModelFactory<RecognitionViewModel>
    @Inject lateinit var bottomSheetViewModelFactory: ViewModelFactory<RecognitionBottomSheetViewModel>
    @Inject lateinit var imagePickerProviderFactory: ImagePickerProviderFactory
    @Inject lateinit var appRouter: AppRouter
    @Inject lateinit var fieldsPickerProxy: FieldsPickerProxy
    @Inject lateinit var userPhoneVerifierProxy: UserPhoneVerifierProxy
    @Inject lateinit var imageLoaderProvier: ImageLoaderProvider
    @Inject lateinit var editProductProxy: EditProductProxy
    @Inject lateinit var costFormatter: CostFormatter
    @Inject lateinit var schedulersFactory: SchedulersFactory
    @Inject lateinit var limitsFlowInteractor: LimitsFlowInteractor
    //endregion

    private lateinit var recognitionViewModel: RecognitionViewModel
    private lateinit var recognitionRouter: RecognitionRouter
    private lateinit var imagePickerProvider: ImagePickerProvider
    private lateinit var fieldsAdapter: FieldsAdapter
    private lateinit var selectorAdapter: SelectorAdapter
    /**
     * The last dialog shown from a view-model service event. It is dismissed before a replacement
     * is shown, so at most one such dialog is tracked at a time.
     */
    private var dialog: Dialog? = null
    private var priceTextColorAnimator: Animator? = null

    /**
     * Starts as CAMERA but is always overwritten by getIntentData before the view model receives
     * it in the Create event.
     */
    private var contentSource: ContentSource = ContentSource.CAMERA

    /**
     * Subscription to the currently open ChangePriceDialog's UI events. It is disposed whenever a
     * new price dialog replaces the old one, and again in onDestroy.
     */
    private var changePriceDisposable: Disposable? = null

    /**
     * Ratio of image movement to panel offset. For example, a panel offset of 200 px moves the
     * photo up by 100 px.
     */
    private val IMAGE_PARALLAX = 0.5f
    /**
     * Fragment tag used to find and remove an already shown ChangePriceDialog before showing a new
     * one.
     */
    private val DIALOG_FRAGMENT_TAG = "recognition_dialog_fragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recognition)
        getIntentData()
        initViews()

        // The provider restores its own state from savedInstanceState. The same folder name is
        // passed again in the Create data below.
        imagePickerProvider = imagePickerProviderFactory.create(this, savedInstanceState, "recognition_photo_folder")

        recognitionRouter = RecognitionRouter(
                activity = this,
                imagePickerProvider = imagePickerProvider,
                appRouter = appRouter,
                fieldsPickerProxy = fieldsPickerProxy,
                userPhoneVerifierProxy = userPhoneVerifierProxy,
                editProductProxy = editProductProxy,
                schedulersFactory = schedulersFactory,
                limitsFlowInteractor = limitsFlowInteractor,
                recognitionExternalRouter = recognitionExternalRouter
        )

        // Obtained through the ViewModelStore, so the same view model instance survives
        // configuration changes while the activity re-subscribes to it.
        recognitionViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(RecognitionViewModel::class.java)

        // Renders the photo, progress and error areas of the screen, and decides whether the
        // fields panel is slid up or down.
        val viewStateDisposable = recognitionViewModel.viewStateFlowable.subscribe {
            //render photo
            iv.visibility = if (it.imageVisible) View.VISIBLE else View.INVISIBLE

            // while(true) serves only as a breakable block. It exits at once when there is no file
            // or the file is already shown, otherwise it starts one load and breaks at the end.
            @Suppress("ReplaceNotNullAssertionWithElvisReturn")
            while (true) {
                if (it.pickedFile == null) break

                // The view tag remembers the identity hash of the last file loaded. If the same
                // File object is re-emitted, the hashes match and the reload is skipped. A
                // different but equal File instance gets a new hash and is loaded again.
                val hash = System.identityHashCode(it.pickedFile!!)
                if (iv.tag is Int && hash == iv.tag as Int) break
                iv.tag = hash

                imageLoaderProvier.loadImage(
                        view = iv,
                        file = it.pickedFile!!,
                        crop = it.useCrop,
                        callback = object : Callback {
                            override fun onSuccess() = Unit

                            override fun onError() = recognitionViewModel.accept(
                                    RecognitionUIEvent.ImageLoadFail()
                            )

                        }
                )

                // A one-shot listener: both callbacks clear it before reporting, so each load
                // produces at most one ImageLoaded or ImageLoadFail event from blur rendering.
                iv.setListener(object : BlurBackgroundImageView.BlurRenderingCompleteListener {
                    override fun onBlurRenderingComplete() {
                        iv.setListener(null)
                        recognitionViewModel.accept(RecognitionUIEvent.ImageLoaded())
                    }

                    override fun onBlurRenderingError() {
                        iv.setListener(null)
                        recognitionViewModel.accept(RecognitionUIEvent.ImageLoadFail())
                    }
                })
                break
            }
            // With no picked file the previous image is cleared, and the tag is left as it is.
            if (it.pickedFile == null) {
                iv.setImageDrawable(null)
            }

            //render loading
            progress_bar.visibility = if (it.showProgress) View.VISIBLE else View.GONE
            progress_hint_tv.visibility = if (it.showProgress) View.VISIBLE else View.GONE
            // Text is assigned only when it differs, so repeated identical states do not re-set
            // the view. The same pattern appears for the error texts below.
            if (progress_hint_tv.text != it.progressHint) {
                progress_hint_tv.text = it.progressHint
            }

            //render error
            error_tv.visibility = if (it.showError) View.VISIBLE else View.GONE
            retry_btn.visibility = if (it.showError) View.VISIBLE else View.GONE
            if (error_tv.text != it.errorText) {
                error_tv.text = it.errorText
            }
            if (retry_btn.text != it.errorButtonText) {
                retry_btn.text = it.errorButtonText
            }

            // fields_wrapper reports its offset while sliding, and that offset drives the photo
            // parallax set up in initViews.
            if (it.showBottomSheet) {
                fields_wrapper.slideUp()
            } else {
                fields_wrapper.slideDown()
            }
        }
        addDisposable(viewStateDisposable)

        // Renders the bottom sheet: it toggles the visibility of every section, updates texts
        // through updateText, and feeds the adapters, seekbar and price highlight.
        val bottomSheetDisposable = recognitionViewModel.bottomSheetViewModel.viewStateFlowable.subscribe {
            title_tv.text = it.title

            rv.visibility = if (it.showFields) View.VISIBLE else View.GONE
            divider.visibility = if (it.showFields) View.VISIBLE else View.GONE
            pb.visibility = if (it.showProgress) View.VISIBLE else View.GONE
            top_description_tv.visibility = if (it.showDescription) View.VISIBLE else View.GONE
            selector_rv.visibility = if (it.showSelector) View.VISIBLE else View.GONE
            fields_error_tv.visibility = if (it.showError) View.VISIBLE else View.GONE
            fields_retry_btn.visibility = if (it.showError) View.VISIBLE else View.GONE
            positive_button.visibility = if (it.showPositiveButton) View.VISIBLE else View.GONE
            negative_button.visibility = if (it.showNegativeButton) View.VISIBLE else View.GONE
            price_result_cl.visibility = if (it.showPriceResult) View.VISIBLE else View.GONE
            apply_btn.visibility = if (it.showApplyButton) View.VISIBLE else View.GONE
            bottom_description_tv.isClickable = it.hintClickable

            top_description_tv updateText it.description
            positive_button updateText it.positiveButtonText
            negative_button updateText it.negativeButtonText
            apply_btn updateText it.applyButtonText

            // Adapters receive new items only while their list is visible, so a hidden list keeps
            // its last items.
            if (it.showFields) {
                fieldsAdapter.items = it.fields
            }
            if (it.showSelector) {
                selectorAdapter.items = it.selectorValues
            }
            fields_error_tv updateText it.errorText
            fields_retry_btn updateText it.errorButtonText

            // max is applied before progress because SeekBar clamps progress to max. For example,
            // with an old max of 5, new valuesCount 10 and position 8, setting progress first
            // would leave it at 5.
            if (seekbar.max != it.valuesCount) {
                seekbar.max = it.valuesCount
            }
            if (seekbar.progress != it.currentPosition) {
                seekbar.progress = it.currentPosition
            }
            price_tv updateText it.priceText
            bottom_description_tv updateText it.hintText
            date_tv updateText it.dateText

            if (it.showFullscreenProgress) {
                showFullScreenLoading()
            } else {
                hideFullScreenLoading()
            }

            // isActivated records the last highlight state, so the color animation runs only on a
            // change. A sequence of true, true, false animates once toward accent and then once
            // back.
            if (it.priceHighlighted && !price_tv.isActivated) {
                animatePriceColor(it.priceHighlighted)
                price_tv.isActivated = true
            } else if (!it.priceHighlighted && price_tv.isActivated) {
                animatePriceColor(it.priceHighlighted)
                price_tv.isActivated = false
            }
        }
        addDisposable(bottomSheetDisposable)

        // Handles service events that open dialogs or toasts for the main flow.
        val serviceDisposable = recognitionViewModel.getServiceEvents().subscribe {
            if (it is YServiceEvent.ShowActionsBottomSheet) {
                // Dismissing the previous dialog also fires onDismiss below, so the view model
                // receives DialogDismiss for it before the new dialog appears.
                dialog?.dismiss()
                val bottomSheetDialog = ActionsBottomSheetDialog(this)
                bottomSheetDialog.let { dialog ->
                    dialog.setTitle(it.title)
                    dialog.setDescription(it.description)
                    dialog.setItems(it.list)
                    dialog.setOnDismissListener(this)
                    // Each selected item is mapped to ActionDialogItemClick and fed into the view
                    // model. The subscription is stored under dialogClicksKey, not added
                    // anonymously.
                    addDisposable(
                            dialogClicksKey,
                            dialog.selectedObservable.map { event -> BaseUiEvent.ActionDialogItemClick(event) }
                                    .subscribe(recognitionViewModel)
                    )
                    dialog.show()
                }
                dialog = bottomSheetDialog
            } else if (it is YServiceEvent.ShowPermissionForeverDeniedDialog) {
                dialog?.dismiss()
                val permissionDialog = RoundedDialog.Builder(this)
                        .setTitle(it.title)
                        .setMessage(it.message)
                        .setCustomButtons(R.layout.rounded_dialog_horizontal_buttons)
                        .setPositiveButton(R.string.go_to_settings, View.OnClickListener {
                            recognitionViewModel.accept(BaseUiEvent.OpenAppSettingsClick())
                        })
                        .setNegativeButton(R.string.cancel, View.OnClickListener {})
                        .gravity(Gravity.START)
                        .create()
                permissionDialog.setOnDismissListener(this)
                permissionDialog.show()
                dialog = permissionDialog
            } else if (it is YServiceEvent.ShowToast) {
                showToast(it.text)
            }
        }
        addDisposable(serviceDisposable)

        // Handles the bottom sheet's own service events: selector animation, adapter reset, price
        // change, publication success and close confirmation.
        val bottomSheetServiceDisposable = recognitionViewModel.bottomSheetViewModel.serviceEvents.subscribe {
            if (it is RecognitionBottomSheetServiceEvent.ScheduleSelectorLayoutAnimation) {
                // Scrolling to the start before scheduling the layout animation means the
                // animation plays from the first selector item.
                selector_rv.scrollToPosition(0)
                selector_rv.scheduleLayoutAnimation()
            } else if (it is RecognitionBottomSheetServiceEvent.ResetFieldsAdapter) {
                // Setting the adapter again makes the RecyclerView drop its current views and
                // rebind all fields from scratch.
                rv.adapter = fieldsAdapter
            } else if (it is RecognitionBottomSheetServiceEvent.ShowChagnePriceDialog) {
                // Any previous price dialog subscription and fragment are removed first.
                // commitNowAllowingStateLoss removes the fragment synchronously, so the show below
                // with the same tag never finds an old instance. It also works after state has
                // been saved.
                changePriceDisposable?.dispose()
                supportFragmentManager.findFragmentByTag(DIALOG_FRAGMENT_TAG)?.let { fragment ->
                    supportFragmentManager.beginTransaction().apply {
                        remove(fragment)
                        commitNowAllowingStateLoss()
                    }
                }
                val dialog = ChangePriceDialog(
                        origPrice = it.current,
                        title = getString(R.string.recognition_sell_price)
                )
                // The dialog's UI events go straight into the view model, which is why the
                // subscription is kept so it can be disposed on replacement or destroy.
                changePriceDisposable = dialog.uiEvents.subscribe(recognitionViewModel)
                dialog.show(supportFragmentManager, DIALOG_FRAGMENT_TAG)
            } else if (it is RecognitionBottomSheetServiceEvent.ShowSuccessPublicationDialog) {
                // A custom header shows the published product's formatted price, name and first
                // image above the standard title and message.
                val custom = View.inflate(this, R.layout.dialog_product_view, null)
                custom.price_tv.text = costFormatter.priceFormatter.format(it.product.productPrice, false)
                custom.name_tv.text = it.product.productName
                imageLoaderProvier.loadImageTopCorners(custom.product_iv, it.product.productFirstImgUrl)

                RoundedDialog.Builder(this)
                        .setHeaderView(custom)
                        .setTitle(R.string.recognition_published)
                        .setMessage(R.string.recognition_published_hint)
                        .setPositiveButton(R.string.recognition_go_to_edit, View.OnClickListener {
                            recognitionViewModel.accept(RecognitionBottomSheetUIEvent.GoToEditClick())
                        })
                        .setNegativeButton(R.string.recognition_close, View.OnClickListener {
                            recognitionViewModel.accept(RecognitionBottomSheetUIEvent.SuccesPublicationPopupCloseClick())
                        })
                        .setPositiveMediumTypeface()
                        .width(320.dpToPx)
                        .show().setCancelable(false)
            } else if (it is RecognitionBottomSheetServiceEvent.ShowCloseConfirmationDialog) {
                // The "no" button does nothing; only "yes" sends NavigationBack. This dialog is
                // not stored in the dialog field and has no dismiss listener.
                RoundedDialog.Builder(this)
                        .setMessage(R.string.recognition_close_confirm)
                        .setPositiveButton(R.string.recognition_yes, View.OnClickListener {
                            recognitionViewModel.accept(BaseUiEvent.NavigationBack())
                        })
                        .setNegativeButton(R.string.recognition_no, View.OnClickListener {})
                        .setCustomButtons(R.layout.rounded_dialog_horizontal_buttons)
                        .gravity(Gravity.START)
                        .show()
            } else if (it is YServiceEvent.ShowToast) {
                showToast(it.text)
            }
        }
        addDisposable(bottomSheetServiceDisposable)

        // Navigation is fully delegated: the router consumes route events and performs the
        // transitions.
        val routeDisposable = recognitionViewModel.routeEvent.subscribe(recognitionRouter)
        addDisposable(routeDisposable)

        // Adapter events from the selector and field lists are consumed directly by the view
        // model.
        val selectorEvensDisposable = selectorAdapter.events.subscribe(recognitionViewModel)
        addDisposable(selectorEvensDisposable)

        val fieldsEventsDisposable = fieldsAdapter.events.subscribe(recognitionViewModel)
        addDisposable(fieldsEventsDisposable)

        // Files delivered by the picker are wrapped as LocalFilePicked events. The view model then
        // emits a state with pickedFile set, which the photo renderer above loads.
        val pickDisposable = imagePickerProvider.pickFileResults().subscribe {
            recognitionViewModel.accept(BaseUiEvent.LocalFilePicked(it))
        }
        addDisposable(pickDisposable)

        // Sent after every subscription above is in place. It carries the content source, saved
        // state and the picker folder name.
        recognitionViewModel.accept(BaseUiEvent.Create(
                RecognitionViewModel.RecognitionActivityCreateData(
                        contentSource = contentSource,
                        savedState = savedInstanceState,
                        folder = "recognition_photo_folder"
                )
        ))
    }

    override fun onStart() {
        super.onStart()
        recognitionViewModel.accept(BaseUiEvent.Start())
    }

    /**
     * The picker and the price-dialog subscription are released here. The other subscriptions were
     * registered through addDisposable.
     */
    override fun onDestroy() {
        super.onDestroy()
        imagePickerProvider.destroy()
        changePriceDisposable?.dispose()
    }

    /**
     * super is not called, so the system back press does not finish the activity by itself. The
     * view model decides what happens next.
     */
    override fun onBackPressed() {
        recognitionViewModel.accept(BaseUiEvent.SystemBack())
    }

    /**
     * Shared by the actions sheet and the permission dialog, which both register this activity as
     * their dismiss listener.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        recognitionViewModel.accept(BaseUiEvent.DialogDismiss())
    }

    /**
     * The picker's state is written before the view model gets SaveState for the same bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imagePickerProvider.onSaveInstanceState(outState)
        recognitionViewModel.accept(BaseUiEvent.SaveState(outState))
    }

    /**
     * Every result goes first to the picker and as a generic ActivityResult event. Request code
     * 1457 with RESULT_OK and non-null data is also decoded into picked values. Request code 1458
     * reports PhoneVerified, which is true only for RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imagePickerProvider.onActivityResult(requestCode, resultCode, data)
        recognitionViewModel.accept(BaseUiEvent.ActivityResult(requestCode, resultCode, data))
        if (data != null && requestCode == 1457 && resultCode == RESULT_OK) {
            val result = fieldsPickerProxy.extractSelectItemValuesPickResult(data)
            recognitionViewModel.accept(RecognitionBottomSheetUIEvent.ValuePicked(result))
        } else if (requestCode == 1458) {
            recognitionViewModel.accept(RecognitionBottomSheetUIEvent.PhoneVerified(resultCode == RESULT_OK))
        }
    }

    @SuppressLint("NewApi")
    override fun onRequestPermissionsResult(requestCode: Int, permissionsOut: Array<out String>, grantResults: IntArray) {
        // Copies the vararg-typed array into a plain Array<String> for the picker and the event
        // factory.
        val permissions = arrayOf(*permissionsOut)
        super.onRequestPermissionsResult(requestCode, permissionsOut, grantResults)
        imagePickerProvider.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // shouldShowRequestPermissionRationale is passed as a function so the event can query
        // rationale state for each permission itself.
        recognitionViewModel.accept(
                BaseUiEvent.PermissionsResult.create(
                        requestCode,
                        permissions,
                        grantResults,
                        this::shouldShowRequestPermissionRationale
                )
        )
    }

    //region private methods
    private fun getIntentData() {
        // The extra must name a ContentSource constant, because valueOf throws
        // IllegalArgumentException for any other name.
        val contentSourceName = intent.getStringExtra(YIntent.ExtraKeys.CONTENT_SOURCE)
        contentSource = ContentSource.valueOf(contentSourceName)
    }

    /**
     * Runs before recognitionViewModel is assigned in onCreate. The listeners only read it when
     * clicked, by which time it is initialized.
     */
    private fun initViews() {
        close_iv.setOnClickListener {
            recognitionViewModel.accept(BaseUiEvent.NavigationBack())
        }
        retry_btn.setOnClickListener {
            recognitionViewModel.accept(BaseUiEvent.Retry())
        }
        scan_retry_tv.setOnClickListener {
            recognitionViewModel.accept(RecognitionBottomSheetUIEvent.ScanRetryClick())
        }
        positive_button.setOnClickListener {
            recognitionViewModel.accept(RecognitionBottomSheetUIEvent.PositiveButtonClick())
        }
        negative_button.setOnClickListener {
            recognitionViewModel.accept(RecognitionBottomSheetUIEvent.NegativeButtonClick())
        }
        apply_btn.setOnClickListener {
            recognitionViewModel.accept(RecognitionBottomSheetUIEvent.ApplyButtonClick())
        }
        fields_retry_btn.setOnClickListener {
            recognitionViewModel.accept(RecognitionBottomSheetUIEvent.RecognizePriceRetry())
        }

        price_tv.setOnClickListener {
            recognitionViewModel.accept(RecognitionBottomSheetUIEvent.PriceClick())
        }
        bottom_description_tv.setOnClickListener {
            recognitionViewModel.accept(RecognitionBottomSheetUIEvent.HintClick())
        }

        // Only user drags are forwarded. Progress set by the state renderer arrives with fromUser
        // false, so it does not echo back into the view model.
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, position: Int, fromUser: Boolean) {
                if (fromUser) {
                    recognitionViewModel.accept(RecognitionBottomSheetUIEvent.SeekbarProgressChanged(position))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

            override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit

        })

        // mutate gives this view its own drawable copy, so the white filter does not tint other
        // users of the same icon resource.
        val iconRefresh = ContextCompat.getDrawable(this, R.drawable.ic_refresh_24)?.mutate()
        iconRefresh?.colorFilter = PorterDuffColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP)
        scan_retry_tv.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRefresh, null, null, null)

        val fieldsLayoutManager = FlexboxLayoutManager(this)
        fieldsAdapter = FieldsAdapter(layoutInflater)
        // Stable ids let the RecyclerView keep item identity across updates. Change animations are
        // switched off just below, so rebinding a field does not cross-fade.
        fieldsAdapter.setHasStableIds(true)
        selectorAdapter = SelectorAdapter(layoutInflater)
        rv.layoutManager = fieldsLayoutManager
        rv.adapter = fieldsAdapter
        (rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // move the photo up at half the speed of the sliding fields panel
        fields_wrapper.offsetListener = (object : FieldsLayoutWrapper.FieldsOffsetListener {
            override fun onOffsetChanged(offset: Int) {
                // max keeps the photo from moving down when the offset is negative. For example,
                // an offset of -40 gives a translation of 0.
                iv.translationY = -max(offset * IMAGE_PARALLAX, 0f)
            }
        })

        // A hardware layer is kept only while the layout animation runs and is removed when it
        // ends.
        selector_rv.setLayoutAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) = Unit

            override fun onAnimationEnd(animation: Animation?) {
                selector_rv.setLayerType(View.LAYER_TYPE_NONE, null)
            }

            override fun onAnimationStart(animation: Animation?) {
                selector_rv.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }

        })
        selector_rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        selector_rv.adapter = selectorAdapter
        selector_rv.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL).apply {
            ContextCompat.getDrawable(this@RecognitionActivity, R.drawable.divider_8_vertical)?.let {
                setDrawable(it)
            }
        })
        // The selector's default item animator is removed, so its items animate only through the
        // layout animation.
        selector_rv.layoutAnimation.animation.interpolator = FastOutSlowInInterpolator()
        selector_rv.itemAnimator = null

        // One shared interpolator is used for all transition types. CHANGING is off by default in
        // LayoutTransition and is enabled here, while plain appear and disappear animations are
        // disabled.
        val interpolator = FastOutSlowInInterpolator()
        fields_ll.layoutTransition.setInterpolator(LayoutTransition.APPEARING, interpolator)
        fields_ll.layoutTransition.setInterpolator(LayoutTransition.CHANGING, interpolator)
        fields_ll.layoutTransition.setInterpolator(LayoutTransition.CHANGE_APPEARING, interpolator)
        fields_ll.layoutTransition.setInterpolator(LayoutTransition.CHANGE_DISAPPEARING, interpolator)
        fields_ll.layoutTransition.setInterpolator(LayoutTransition.DISAPPEARING, interpolator)
        fields_ll.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        fields_ll.layoutTransition.disableTransitionType(LayoutTransition.APPEARING)
        fields_ll.layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING)
        // As with the selector, fields_ll uses a hardware layer only for the duration of each
        // transition.
        fields_ll.layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun endTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) {
                fields_ll.setLayerType(View.LAYER_TYPE_NONE, null)
            }

            override fun startTransition(transition: LayoutTransition?, container: ViewGroup?, view: View?, transitionType: Int) {
                fields_ll.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        })
    }

    /**
     * Cancels any running animation and starts from the current text color, so an interrupted fade
     * continues from its mid-point color. ArgbEvaluator blends each channel separately instead of
     * interpolating the raw int value, and the fade lasts 500 ms.
     */
    private fun animatePriceColor(isHighlighted: Boolean) {
        priceTextColorAnimator?.cancel()
        priceTextColorAnimator = ObjectAnimator.ofInt(
                price_tv,
                "textColor",
                price_tv.currentTextColor,
                ContextCompat.getColor(this, if (isHighlighted) R.color.accent else R.color.text_primary)
        ).apply {
            setEvaluator(ArgbEvaluator())
            duration = 500L
            start()
        }
    }
    //endregion

    override fun showPermissionDeniedForeverDialog(titleId: Int, messageId: Int, onPositiveClick: () -> Unit, onNegativeClick: () -> Unit) {
        // ignore
    }

    /**
     * Lazily created key under which the actions-dialog click subscription is stored.
     */
    private val dialogClicksKey by uniqueLazyKey()
}
