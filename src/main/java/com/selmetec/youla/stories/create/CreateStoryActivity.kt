/*
 * Hosts the story-creation screen: user input, lifecycle calls, activity results and image-picker
 * responses are turned into events for CreateStoryViewModel, and its view states, one-off effects
 * and route events drive the views and a CreateStoryRouter. onCreate reads the content source from
 * the intent, wires click listeners, then subscribes to the view model streams and the picker.
 * Only after those subscriptions does it send the created event. Video content is played by a
 * GesturePlayerTextureView inserted into root at runtime. The send button renders bitmaps of the
 * preview for the view model to publish.
 */
package com.selmetec.youla.stories.create

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider

import com.selmetec.youla.R
import com.selmetec.youla.YAppRouter
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.bottom_sheets.BaseBottomSheetDialog
import com.selmetec.youla.bottom_sheets.actions.ActionsBottomSheetDialog
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.image.ContentSource
import com.selmetec.youla.image_picker.ImagePicker
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.stories.StoriesRepository
import com.selmetec.youla.stories.StoriesUIEvent
import com.selmetec.youla.stories.create.models.CreateStoryViewEffect
import com.selmetec.youla.stories.create.models.CreateStoryViewState
import com.selmetec.youla.stories.models.StorySettingsContentParams
import com.selmetec.youla.utils.ktx.getFirstExternalFilesDir
import com.selmetec.youla.utils.ktx.uniqueLazyKey
import com.selmetec.youla.views.video.GesturePlayerTextureView
import com.selmetec.youla.views.video.PlayerTextureView

import dagger.android.HasAndroidInjector

import com.squareup.picasso.Callback

import kotlinx.android.synthetic.main.activity_create_story.*

import javax.inject.Inject

class CreateStoryActivity : BaseActivity(), HasAndroidInjector {

    @Inject
    lateinit var storiesRepository: StoriesRepository

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<CreateStoryViewModel>

    @Inject
    lateinit var imageLoader: ImageLoaderProvider

    @Inject
    lateinit var imagePicker: ImagePicker

    @Inject
    lateinit var appRouter: YAppRouter

    private lateinit var createStoryViewModel: CreateStoryViewModel
    private lateinit var createStoryRouter: CreateStoryRouter
    /**
     * Holds the actions sheet currently shown, so that a new ShowActionsBottomSheet effect can
     * dismiss it before opening the next one.
     */
    private var bottomSheetDialog: BaseBottomSheetDialog<*>? = null
    /**
     * Key passed to addDisposable for every actions sheet's click subscription, so all sheets
     * register their click streams under this one key.
     */
    private val dialogClicksKey: String by uniqueLazyKey()
    /**
     * The CAMERA default is overwritten in onCreate by getIntentData before anything reads it.
     */
    private var contentSource: ContentSource = ContentSource.CAMERA

    /**
     * Copied from every view state; renderBitmap reads it to pick the output resolution and falls
     * back to the measured size of iv while it is null.
     */
    private var contentParams: StorySettingsContentParams? = null
    /**
     * Null until the first Video content arrives; each later Video content object replaces it with
     * a newly built view.
     */
    private var playerTextureView: GesturePlayerTextureView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_story)

        // Must run before the created event at the end of onCreate, because that event carries
        // contentSource.
        getIntentData()
        initViews()
        initImagePicker(imagePicker, "stories_photos")
        // A provider on this activity's viewModelStore returns the same CreateStoryViewModel
        // instance across configuration changes.
        createStoryViewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(CreateStoryViewModel::class.java)
        createStoryRouter = CreateStoryRouter(this, imagePicker)

        addDisposable(createStoryViewModel.getViewEffects().subscribe { effect ->
            when (effect) {
                is CreateStoryViewEffect.ShowActionsBottomSheet -> {
                    bottomSheetDialog?.dismiss()
                    with(ActionsBottomSheetDialog(this)) {
                        setTitle(effect.title)
                        setDescription(effect.description)
                        setItems(effect.list)
                        // Sheet selections are wrapped as ActionsBottomSheetClick events and fed
                        // straight into the view model, which serves as the subscriber.
                        addDisposable(dialogClicksKey, selectedObservable
                            .map { YUIEvent.Click.ActionsBottomSheetClick(it) }
                            .subscribe(createStoryViewModel))
                        show()
                        bottomSheetDialog = this
                    }
                }
                is CreateStoryViewEffect.ShowToast -> showToast(effect.text)
            }
        })

        // Every state rewrites all the views it touches, so each state has to carry the complete
        // screen and not a delta.
        addDisposable(createStoryViewModel.getViewStateFlowable().subscribe { state ->
            contentParams = state.contentParams
            mute_iv.isVisible = state.muteButtonVisible
            // The mute icon is activated while sound is on, the inverse of muted.
            mute_iv.isActivated = !state.muted
            mute_iv.isEnabled = state.muteButtonClickable
            playerTextureView?.setMute(state.muted)
            progress_bar.isVisible = state.loading
            // isInvisible keeps the layout space of iv while the progress bar replaces it.
            iv.isInvisible = state.loading
            val content = state.content
            iv.showImage(content is CreateStoryViewState.CreateStoryContent.Photo)
            playerTextureView?.isInvisible = content !is CreateStoryViewState.CreateStoryContent.Video
            // The player is hidden through alpha during loading, on top of the visibility rule
            // above, which depends only on the content type.
            playerTextureView?.alpha = if (state.loading) 0f else 1f
            send_btn.isVisible = state.showSendButton
            // The identity hash of the content object is stored in iv.tag, so a state that carries
            // the same instance as the last load skips reloading. An equal but newly created
            // object still reloads. The first content always loads, since iv.tag does not yet hold
            // an Int.
            val hash = System.identityHashCode(content)
            // чтобы не перезатереть контент тем же самым
            if (content != null && (iv.tag !is Int || hash != iv.tag)) {
                iv.tag = hash
                when (content) {
                    is CreateStoryViewState.CreateStoryContent.Photo -> {
                        // Photo content is loaded resized with the memory cache disabled. Only a
                        // successful load reports CREATE_STORY_CONTENT_WAS_SHOWN; errors are
                        // ignored.
                        imageLoader.loadImageResized(
                            iv,
                            content.file,
                            resizeWidth = content.params.resizeWidth,
                            resizeHeight = content.params.resizeHeight,
                            crop = content.params.crop,
                            disableMemoryCache = true,
                            callback = object : Callback {
                                override fun onSuccess() {
                                    createStoryViewModel.accept(
                                        YUIEvent.Base(
                                            YUIEvent.CREATE_STORY_CONTENT_WAS_SHOWN
                                        )
                                    )
                                }

                                override fun onError() = Unit
                            })
                    }
                    is CreateStoryViewState.CreateStoryContent.Video -> {
                        // For video, iv shows the preview frame as a background. It takes its size
                        // from previewParams and its crop from params, and reports
                        // CREATE_STORY_BACKGROUND_WAS_SHOWN; the content-shown event comes later
                        // from the player's first rendered frame.
                        imageLoader.loadImageResized(
                            iv,
                            content.preview,
                            resizeWidth = content.previewParams.resizeWidth,
                            resizeHeight = content.previewParams.resizeHeight,
                            crop = content.params.crop,
                            disableMemoryCache = true,
                            callback = object : Callback {
                                override fun onSuccess() {
                                    createStoryViewModel.accept(
                                        YUIEvent.Base(
                                            YUIEvent.CREATE_STORY_BACKGROUND_WAS_SHOWN
                                        )
                                    )
                                }

                                override fun onError() = Unit
                            })
                        // Each new Video content object replaces the player view: the previous one
                        // is removed from the layout, which releases its player.
                        playerTextureView?.let { root.removeView(it) }
                        // The clip's fromMicros and toMicros bounds are passed on to the player as
                        // from and to.
                        playerTextureView = createPlayerTextureView(
                            absoluteFilePath = content.file.absolutePath,
                            content.fromMicros, content.toMicros
                        )
                    }
                }
            } else if (content == null) {
                // Clearing the image leaves iv.tag unchanged; the player view is not removed here
                // and is hidden only by the content-type visibility rule above.
                iv.setImageDrawable(null)
            }
            state.attach?.let { attach ->
                attach_iv.visibility = View.VISIBLE
                link_title_tv.visibility = View.VISIBLE
                link_content_tv.visibility = View.VISIBLE
                link_content_tv.text = attach.text
                // A profile attach gets an oval white background and a fixed link icon; a product
                // attach gets a rounded stroke foreground and loads the product image into
                // attach_iv.
                when (attach) {
                    is CreateStoryViewState.Attach.Profile -> {
                        attach_wrapper_fl.background = ContextCompat.getDrawable(this, R.drawable.oval_white)
                        attach_wrapper_fl.foreground = null
                        attach_iv.setImageResource(R.drawable.ic_link_stories_24)
                    }
                    is CreateStoryViewState.Attach.Product -> {
                        attach_wrapper_fl.background = null
                        attach_wrapper_fl.foreground =
                            ContextCompat.getDrawable(this, R.drawable.white_rounded_8_stroke)
                        imageLoader.loadImageAllCorners(
                            attach_iv,
                            attach.imageUrl
                        )
                    }
                }
            } ?: kotlin.run {
                attach_iv.visibility = View.INVISIBLE
                link_title_tv.visibility = View.INVISIBLE
                link_content_tv.visibility = View.INVISIBLE
            }
            // A null or empty bubble text hides the whole bubble group.
            if (state.bubbleText.isNullOrEmpty()) {
                bubble_group.visibility = View.GONE
            } else {
                bubble_group.visibility = View.VISIBLE
                bubble_tv.text = state.bubbleText
            }

            if (state.modalLoading) {
                showFullScreenLoading()
            } else {
                hideFullScreenLoading()
            }
        })

        // Navigation requests from the view model go to the router, which is built with
        // imagePicker and this activity.
        addDisposable(createStoryViewModel.getRouteEvent().subscribe(createStoryRouter))

        // Each picker response is passed through four handlers that turn video permission, a
        // picked file with its MIME type, an error or a cancel into view model events.
        addDisposable(imagePicker.responseObservable().subscribe { response ->
            response.doIfVideoGrantedResponse {
                createStoryViewModel.accept(BaseUiEvent.VideoGranted())
            }
            response.doIfSingleResponse { file, mimeType ->
                createStoryViewModel.accept(BaseUiEvent.FilePicked(file, mimeType))
            }
            response.doIfError {
                createStoryViewModel.accept(YUIEvent.Base(YUIEvent.IMAGE_PICKER_ERROR))
            }
            response.doIfCancelPick {
                createStoryViewModel.accept(YUIEvent.Base(YUIEvent.IMAGE_PICKER_CANCEL))
            }
        })

        // Sent last, after all subscriptions exist, with the content source and any saved bundle.
        createStoryViewModel.accept(YUIEvent.CreateStoryActivityCreated(contentSource, savedInstanceState))
    }

    override fun onStart() {
        super.onStart()
        createStoryViewModel.accept(YUIEvent.Base(YUIEvent.START))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The bundle is handed to the view model; on recreation, savedInstanceState returns to it
        // through the created event.
        createStoryViewModel.accept(YUIEvent.SaveState(outState))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded without filtering by request code; the view model decides which
        // ones it handles.
        createStoryViewModel.accept(YUIEvent.ActivityResult(requestCode, resultCode, data))
    }

    private fun getIntentData() {
        val contentSourceString = intent.getStringExtra(YIntent.ExtraKeys.CONTENT_SOURCE)
        this.contentSource = ContentSource.valueOf(contentSourceString)
    }

    private fun initViews() {
        send_btn.setOnClickListener {
            val isShowImage = iv.isShowImage()
            // Before rendering, iv is forced to show its image, so the first bitmap contains the
            // static picture with the preview's matrix applied.
            iv.showImage(true) // красим битмап в матрицу, только когда статическая картинка
            val playerTextureView = playerTextureView
            // накладываем те же матрицы, что и на превью контент
            val matrix = playerTextureView?.takeIf { it.isVisible }?.matrix?.run { this }
            val bitmapWithMatrix = renderBitmap(matrix)
            iv.showImage(false)
            // The second render has the image hidden, so it carries no content matrix; afterwards
            // the original show-image flag is restored.
            val bitmapWithoutMatrix = renderBitmap(null)
            iv.showImage(isShowImage)

            createStoryViewModel.accept(
                StoriesUIEvent.Click.StoryCreateClick(
                    playerTextureView?.rotation ?: 0f,
                    playerTextureView?.scaleX ?: 0f,
                    playerTextureView?.translationX ?: 0f,
                    playerTextureView?.translationY ?: 0f,
                    root.width,
                    root.height,
                    getFirstExternalFilesDir("stories_photos"),
                    bitmapWithMatrix,
                    bitmapWithoutMatrix
                )
            )
        }
        close_iv.setOnClickListener { createStoryViewModel.accept(YUIEvent.Base(YUIEvent.CLOSE)) }
        change_attach_clickable_wrapper_view.setOnClickListener {
            createStoryViewModel.accept(
                YUIEvent.Base(
                    YUIEvent.CREATE_STORY_ATTACH_CLICK
                )
            )
        }
        bubble_tv.setOnClickListener {
            createStoryViewModel.accept(
                YUIEvent.Base(
                    YUIEvent.CREATE_STORY_BUBBLE_CLICK
                )
            )
        }
        mute_iv.setOnClickListener {
            createStoryViewModel.accept(
                YUIEvent.Base(
                    YUIEvent.CREATE_STORY_MUTE_CLICK
                )
            )
        }
    }

    /**
     * Builds a player for the given file and range, inserts it into root at child index 1 so it
     * draws above the first child and below the rest, and pins it to all four root edges. Its
     * first rendered frame reports CREATE_STORY_CONTENT_WAS_SHOWN to the view model.
     */
    fun createPlayerTextureView(
        absoluteFilePath: String,
        from: Long,
        to: Long
    ): GesturePlayerTextureView {
        val textureView =
            GesturePlayerTextureView(
                this
            ).apply {
                setSource(
                    absoluteFilePath,
                    from,
                    to
                )
                // A generated id is needed because ConstraintSet addresses views by id.
                this.id = View.generateViewId()
                // The player receives the current root size, so root must already be laid out for
                // the size to be meaningful.
                setWindowHeight(root.width, root.height)
                layoutParams =
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
                    )
            }
        root.addView(textureView, 1)
        // The set is cloned from root after addView, so the new view is part of it; applyTo then
        // writes the edge constraints back.
        ConstraintSet().let { constraintSet ->
            constraintSet.clone(root)
            constraintSet.connect(
                textureView.id,
                ConstraintSet.TOP,
                root.id,
                ConstraintSet.TOP
            )
            constraintSet.connect(
                textureView.id,
                ConstraintSet.BOTTOM,
                root.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.connect(
                textureView.id,
                ConstraintSet.START,
                root.id,
                ConstraintSet.START
            )
            constraintSet.connect(
                textureView.id,
                ConstraintSet.END,
                root.id,
                ConstraintSet.END
            )
            constraintSet.applyTo(root)
        }
        textureView.setFirstFrameRenderedListener(PlayerTextureView.OnFirstFrameRenderedListener {
            createStoryViewModel.accept(
                YUIEvent.Base(
                    YUIEvent.CREATE_STORY_CONTENT_WAS_SHOWN
                )
            )
        })
        return textureView
    }

    /**
     * Renders iv into a bitmap at the content's maximum resolution while keeping the aspect ratio
     * of iv. A landscape view of 1920x1080 has a ratio of 0.5625, so with imageMaxWidth 1280 the
     * result is 1280x720. A portrait view of 1080x1920 has a ratio of about 1.778, so with
     * imageMaxHeight 2560 the result is 1440x2560. A square view takes the height branch.
     */
    private fun renderBitmap(matrix: Matrix?): Bitmap {
        var resWidth = iv.measuredWidth
        var resHeight = iv.measuredHeight
        val contentParams = contentParams

        // рендерим с учетом максимального разрешения
        contentParams?.run {
            val ratio = iv.measuredHeight.toFloat() / iv.measuredWidth
            if (iv.measuredWidth > iv.measuredHeight) {
                resWidth = imageMaxWidth
                resHeight = (resWidth * ratio).toInt()
            } else {
                resHeight = imageMaxHeight
                resWidth = (resHeight / ratio).toInt()
            }
        }
        return iv.drawOnBitmap(resWidth, resHeight, matrix)
    }
}
