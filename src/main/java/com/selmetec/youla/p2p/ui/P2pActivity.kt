/*
 * Wires the call screen to P2pViewModel. onCreate subscribes to three view model streams: view
 * states, service events and route events. Each is observed on the main scheduler, and Init is
 * sent only after all three are in place. View states go to render, which redraws texts, pictures
 * and which controls show. Service events bind the two video views. Route events finish the screen
 * or open chat, the dialer, menus, dialogs and permission requests. Taps, back presses, lifecycle
 * steps and permission results all return to the view model as P2pUiEvent values, and the video
 * views' render flag follows onStart and onStop.
 */
package com.selmetec.youla.p2p.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.p2p.R
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate
import com.selmetec.youla.p2p.delegate.P2pRouterDelegate
import com.selmetec.youla.p2p.provider.P2pIntentProvider
import com.selmetec.youla.p2p.util.P2pPermissionManager
import com.selmetec.youla.p2p.widget.VideoView
import com.selmetec.youla.p2prate.presentation.stars.createP2pRateStarsDialogFragment
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * The call screen. It shows the incoming call, the call in progress (audio, video, speaker and
 * camera controls over both participants' video) and the finished call with its retry and write
 * buttons. Everything it shows comes from P2pViewModel; every tap goes back to it as a P2pUiEvent.
 */
class P2pActivity : BaseActivity(), HasAndroidInjector {

    /**
     * Loads the product and user pictures in loadImage.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var p2pAnalyticsDelegate: P2pAnalyticsDelegate

    /**
     * Gives the app settings intent opened by the positive button of the settings dialog.
     */
    @Inject
    lateinit var p2pIntentProvider: P2pIntentProvider

    /**
     * Requests the microphone and camera permissions. It also tells whether a rationale can still
     * be shown, which decides if a refused permission leads to the settings dialog.
     */
    @Inject
    lateinit var p2pPermissionManager: P2pPermissionManager

    /**
     * Opens the chat for a product on the OpenChat route event.
     */
    @Inject
    lateinit var p2pRouterDelegate: P2pRouterDelegate

    /**
     * Builds the P2pViewModel through ViewModelRequest in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<P2pViewModel>

    /**
     * Its main scheduler is where every view model stream is observed, because render and the
     * event handlers touch views.
     */
    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    /**
     * Assigned right after the layout is set. setupClicks, the back callback and the subscriptions
     * all come after this, so their lambdas find it set.
     */
    private lateinit var viewModel: P2pViewModel

    /**
     * Nullable because findViewById may find no such view. Every use goes through ?., so a layout
     * without one simply skips that video.
     */
    private var myVideoView: VideoView? = null
    private var opponentVideoView: VideoView? = null

    /**
     * The last finished-call state, read by the retry and write buttons.
     */
    private var finishedState: P2pViewState.CallFinished? = null

    /**
     * The last picture urls handed to loadImage, so a new state with the same url does not reload
     * the picture. Both start as null, so a first state with a null url loads nothing.
     */
    private var loadedProductImage: String? = null
    private var loadedUserImage: String? = null

    /**
     * Order matters here: layout, view model, views and clicks, back callback, subscriptions, then
     * Init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.p2p)

        viewModel = ViewModelRequest(viewModelFactory, P2pViewModel::class.java).of(this)

        myVideoView = findViewById(R.id.my_video_view)
        opponentVideoView = findViewById(R.id.opponent_video_view)
        setupClicks()

        // The callback is enabled from the start, so back never finishes the activity by itself.
        // The view model decides, and the screen closes on the Close route event.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.accept(P2pUiEvent.BackPressed())
            }
        })

        // Adding each subscription to disposables ties its life to that container.
        disposables += viewModel.viewStates
            .observeOn(schedulersFactory.main)
            .subscribe(::render)
        disposables += viewModel.getServiceEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(::handleServiceEvent)
        disposables += viewModel.getRouteEvents()
            .observeOn(schedulersFactory.main)
            .subscribe(::handleRouteEvent)

        // Sent only after the three streams are subscribed, so whatever the view model emits in
        // reply to Init has subscribers to reach.
        viewModel.accept(P2pUiEvent.Init())
    }

    /**
     * Visible is sent first, then both video views resume rendering. onStop undoes the same steps
     * in reverse order.
     */
    override fun onStart() {
        super.onStart()
        viewModel.accept(P2pUiEvent.Screen.Visible())
        myVideoView?.setRender(true)
        opponentVideoView?.setRender(true)
    }

    override fun onStop() {
        myVideoView?.setRender(false)
        opponentVideoView?.setRender(false)
        viewModel.accept(P2pUiEvent.Screen.Invisible())
        super.onStop()
    }

    /**
     * Both video views are released before Destroyed reaches the view model, and super.onDestroy
     * runs last.
     */
    override fun onDestroy() {
        myVideoView?.release()
        opponentVideoView?.release()
        viewModel.accept(P2pUiEvent.Screen.Destroyed())
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result counts as refused, as does any single refusal. For example, [GRANTED,
        // DENIED] gives false, and [] also gives false.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        when (requestCode) {
            REQUEST_MICROPHONE -> {
                // For the microphone, only a refusal with no rationale left shows the settings
                // dialog, and PermissionChanged is sent once that dialog is declined or cancelled.
                // Granted, or refused with a rationale, sends PermissionChanged at once.
                if (!granted && !p2pPermissionManager.shouldShowRequestMicrophonePermissionRationale(this)) {
                    showSettingsDialog(R.string.p2p_dialog_title_microphone, R.string.p2p_dialog_button_negative_microphone) {
                        viewModel.accept(P2pUiEvent.PermissionChanged())
                    }
                } else {
                    viewModel.accept(P2pUiEvent.PermissionChanged())
                }
            }
            // For the camera, granted sends Granted.Camera. A refusal with no rationale left shows
            // the settings dialog and sends Cancel on decline. A refusal that can still show a
            // rationale sends Denied.Camera.
            REQUEST_CAMERA -> when {
                granted -> viewModel.accept(P2pUiEvent.Permission.Granted.Camera())
                !p2pPermissionManager.shouldShowRequestCameraPermissionRationale(this) ->
                    showSettingsDialog(R.string.p2p_dialog_title_camera, R.string.p2p_dialog_button_negative_camera) {
                        viewModel.accept(P2pUiEvent.Permission.Cancel())
                    }
                else -> viewModel.accept(P2pUiEvent.Permission.Denied.Camera())
            }
        }
    }

    /**
     * Each control maps to one event. Call and write read finishedState at tap time, so they send
     * nothing until a CallFinished state has been rendered.
     */
    private fun setupClicks() {
        click(R.id.accept_button_view) { P2pUiEvent.Click.Accept() }
        click(R.id.cancel_button_view) { P2pUiEvent.Click.Cancel() }
        click(R.id.hung_up_button_view) { P2pUiEvent.Click.HungUp() }
        click(R.id.audio_button_view) { P2pUiEvent.Click.Audio() }
        click(R.id.video_button_view) { P2pUiEvent.Click.Video(fromUser = true) }
        click(R.id.speaker_button_view) { P2pUiEvent.Click.Speaker() }
        click(R.id.camera_image_view) { P2pUiEvent.Click.Camera() }
        click(R.id.minimize_button_view) { P2pUiEvent.Click.Minimize() }
        click(R.id.close_button_view) { P2pUiEvent.Click.Close() }
        click(R.id.dummy_button_view) { P2pUiEvent.Click.Dummy() }
        click(R.id.space_view) { P2pUiEvent.Click.Space() }
        click(R.id.call_button_view) {
            finishedState?.let { P2pUiEvent.Click.Call(it.productId, it.phone) }
        }
        click(R.id.write_button_view) {
            finishedState?.let { P2pUiEvent.Click.Write(it.productId, it.callId) }
        }
    }

    /**
     * A missing view is skipped, and a null event sends nothing to the view model.
     */
    private fun click(id: Int, event: () -> P2pUiEvent?) {
        findViewById<View>(id)?.setOnClickListener { event()?.let(viewModel::accept) }
    }

    /**
     * Redraws the whole screen from one state. Every control's visibility follows the state kind,
     * so controls of the other kinds are hidden. For example, an Incoming state shows accept and
     * cancel and hides every in-call and finished control.
     */
    private fun render(state: P2pViewState) {
        setTexts(state)
        loadImages(state)

        val incoming = state is P2pViewState.Incoming
        val inCall = state as? P2pViewState.InCall
        val finished = state as? P2pViewState.CallFinished
        // Any state other than CallFinished sets this back to null, so the call and write taps
        // stop sending events.
        finishedState = finished

        setVisible(R.id.accept_button_view, incoming)
        setVisible(R.id.cancel_button_view, incoming)

        setVisible(R.id.audio_button_view, inCall != null)
        setVisible(R.id.video_button_view, inCall != null)
        setVisible(R.id.speaker_button_view, inCall != null)
        setVisible(R.id.hung_up_button_view, inCall != null)
        setVisible(R.id.minimize_button_view, inCall != null)
        // The camera flip control shows only during a call, and only while flipping is allowed and
        // the user's own video is on.
        setVisible(R.id.camera_image_view, inCall?.let { it.isFlipAllowed && it.isMyVideoEnabled } ?: false)
        // The microphone notice shows during a call only while audio is off.
        setVisible(R.id.microphone_text_view, inCall?.let { !it.isAudioEnabled } ?: false)

        // The four dummy views show and hide together, following isDummyEnabled.
        val dummy = inCall?.isDummyEnabled ?: false
        setVisible(R.id.dummy_background_view, dummy)
        setVisible(R.id.dummy_image_view, dummy)
        setVisible(R.id.dummy_text_view, dummy)
        setVisible(R.id.dummy_button_view, dummy)

        // The own video needs both of its containers shown, while the opponent's video has one
        // container.
        val myVideo = inCall?.isMyVideoEnabled ?: false
        val opponentVideo = inCall?.isOpponentVideoEnabled ?: false
        setVisible(R.id.my_video_rounded_container_view, myVideo)
        setVisible(R.id.my_video_shadow_container_view, myVideo)
        setVisible(R.id.opponent_video_container_view, opponentVideo)

        // Selected states change only during a call. In other states they keep their last values,
        // but those buttons are hidden then.
        inCall?.let {
            // Audio is selected when muted, the opposite of isAudioEnabled. Speaker and video are
            // selected when on.
            findViewById<View>(R.id.audio_button_view)?.isSelected = !it.isAudioEnabled
            findViewById<View>(R.id.speaker_button_view)?.isSelected = it.isSpeakerEnabled
            findViewById<View>(R.id.video_button_view)?.apply {
                isSelected = it.isMyVideoEnabled
                // When video is not allowed, the button stays tappable but half transparent, and
                // the tap still goes to the view model.
                alpha = if (it.isVideoAllowed) 1f else 0.5f
            }
        }

        setVisible(R.id.call_button_view, finished != null)
        setVisible(R.id.close_button_view, finished != null)
        // The write button and its text both follow hasWriteButton and are hidden outside a
        // finished call.
        setVisible(R.id.write_button_view, finished?.hasWriteButton ?: false)
        setVisible(R.id.write_text_view, finished?.hasWriteButton ?: false)
    }

    /**
     * The audio and video layouts each have their own user, product and status texts, and both are
     * fed from the same state fields.
     */
    private fun setTexts(state: P2pViewState) {
        setText(R.id.audio_user_text_view, state.userName)
        setText(R.id.video_user_text_view, state.userName)
        setText(R.id.audio_product_text_view, state.productName)
        setText(R.id.video_product_text_view, state.productName)
        setText(R.id.audio_status_text_view, state.status)
        setText(R.id.video_status_text_view, state.status)
    }

    private fun loadImages(state: P2pViewState) {
        // Each image is loaded once per url, not on every state.
        if (state.productImage != loadedProductImage) {
            loadedProductImage = state.productImage
            loadImage(R.id.product_image_view, state.productImage)
        }
        if (state.userImage != loadedUserImage) {
            loadedUserImage = state.userImage
            loadImage(R.id.user_image_view, state.userImage)
        }
    }

    /**
     * A null or empty url clears the picture instead of keeping the previous one. A missing view,
     * or one that is not an ImageView, is skipped.
     */
    private fun loadImage(id: Int, url: String?) {
        val imageView = findViewById<View>(id) as? ImageView ?: return
        if (url.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
        } else {
            imageLoader.load(url, ImageLoader.LoadTarget.ImageView(imageView), imageLoader.makeRequest())
        }
    }

    /**
     * A missing view, or one that is not a TextView, is skipped.
     */
    private fun setText(id: Int, text: String) {
        (findViewById<View>(id) as? TextView)?.text = text
    }

    /**
     * GONE rather than INVISIBLE, so hidden controls take no space in the layout.
     */
    private fun setVisible(id: Int, visible: Boolean) {
        findViewById<View>(id)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * SetupVideo binds both views to the same controller, each with its own participant id.
     * Service events of other types are ignored.
     */
    private fun handleServiceEvent(event: ServiceEvent) {
        when (event) {
            is P2pServiceEvent.SetupVideo -> {
                myVideoView?.bind(event.videoController, event.myId)
                opponentVideoView?.bind(event.videoController, event.opponentId)
            }
            is P2pServiceEvent.ShowVideoNotAllowedToast -> showToast(R.string.p2p_video_not_allowed)
        }
    }

    /**
     * Permission requests use the request codes that onRequestPermissionsResult later matches on.
     */
    private fun handleRouteEvent(event: RouteEvent) {
        when (event) {
            is P2pRouterEvent.Close -> finish()
            is P2pRouterEvent.OpenChat -> p2pRouterDelegate.openChat(event.productId)
            is P2pRouterEvent.OpenDialer -> openDialer(event.phone)
            is P2pRouterEvent.OpenMenu -> showCallMenu(event.phone, event.productId)
            is P2pRouterEvent.ShowRatingDialog ->
                createP2pRateStarsDialogFragment(event.bundle).show(supportFragmentManager, RATING_TAG)
            is P2pRouterEvent.ShowPermission.Microphone ->
                p2pPermissionManager.requestMicrophonePermission(this, REQUEST_MICROPHONE)
            is P2pRouterEvent.ShowPermission.Camera ->
                p2pPermissionManager.requestCameraPermission(this, REQUEST_CAMERA)
        }
    }

    /**
     * When no app handles ACTION_DIAL, Android throws ActivityNotFoundException. It is caught here
     * and shown through displayError instead of crashing the screen.
     */
    private fun openDialer(phone: String) {
        try {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
        } catch (e: Exception) {
            displayError(e)
        }
    }

    /**
     * The user picks between calling in the app and calling with the phone's dialer.
     */
    private fun showCallMenu(phone: String, productId: String) {
        // Item 0 is the in-app call, and item 1 shows the phone number itself and means the
        // dialer. Either choice goes back to the view model rather than acting here.
        provideAlertBuilder()
            .setItems(arrayOf<CharSequence>(getString(R.string.p2p_product_call), phone)) { _, which ->
                viewModel.accept(
                    if (which == 0) P2pUiEvent.Menu.Youla(productId)
                    else P2pUiEvent.Menu.Dialer(phone, productId)
                )
            }
            .show()
    }

    /**
     * A permission refused for good can only be given in the app's settings.
     */
    private fun showSettingsDialog(titleRes: Int, negativeRes: Int, onDecline: () -> Unit) {
        // The positive button opens the app settings and sends nothing. Declining, or cancelling
        // with back or a tap outside, runs onDecline, so the view model hears of the refusal
        // either way.
        provideAlertBuilder()
            .setTitle(titleRes)
            .setPositiveButton(R.string.p2p_dialog_button_positive) { _, _ ->
                startActivity(p2pIntentProvider.getAppSettingsIntent(this))
            }
            .setNegativeButton(negativeRes) { _, _ -> onDecline() }
            .setOnCancelListener { onDecline() }
            .show()
    }

    /**
     * The two request codes tell the permission requests apart in onRequestPermissionsResult.
     * RATING_TAG names the rating dialog fragment in the fragment manager.
     */
    private companion object {
        const val REQUEST_MICROPHONE = 7301
        const val REQUEST_CAMERA = 7302
        const val RATING_TAG = "p2p_rating"
    }
}
