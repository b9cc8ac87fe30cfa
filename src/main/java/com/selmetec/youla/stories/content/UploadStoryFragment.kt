/*
 * Displays an uploaded story's cover image in the photo story layout. getInstance stores the
 * UploadCover and story id in the fragment arguments. onViewCreated reads the cover back from
 * those arguments and chooses a local preview file or the bitmap carried in the content. It then
 * sets the chosen image on the view. The load, play, reload and progress hooks do nothing here.
 */
package com.selmetec.youla.stories.content

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selmetec.youla.R
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.stories.models.StoryContent
import com.selmetec.youla.utils.rx.SchedulersFactory
import java.io.File
import javax.inject.Inject

class UploadStoryFragment : BaseStoryContentFragment(), Injectable {

    @Inject
    lateinit var imageLoader: ImageLoaderProvider

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.story_photo_content_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val uploadCover = arguments?.getParcelable<StoryContent.UploadCover>(YIntent.ExtraKeys.STORY_CONTENT)
        // A missing cover or preview gives an empty path, so the exists check fails and the
        // carried bitmap is used instead.
        val coverPath = uploadCover?.preview ?: ""
        val cover = File(coverPath)
        // Prefer the local preview file, fall back to the bitmap carried in the content
        val bitmap: Bitmap? = when {
            cover.exists() -> BitmapFactory.decodeFile(cover.absolutePath)
            uploadCover != null -> uploadCover.cover
            else -> null
        }
        // If no bitmap is found, or decodeFile returns null, the image view keeps what the layout
        // shows.
        bitmap?.let {
            ivContent.setImageBitmap(it)
        }
    }

    override fun onCanLoadStatusChanged() {
    }

    override fun onCanPlayStatusChanged() {
    }

    override fun onDestroyView() {
        // ivContent is resolved through requireView, so this call relies on the view still being
        // present here.
        imageLoader.cancelRequest(ivContent)
        super.onDestroyView()
    }

    override fun reload() {
    }

    override fun resetProgress() {
    }

    companion object {
        /**
         * The arguments are set before the fragment is attached, so onViewCreated can read the
         * cover from them.
         */
        fun getInstance(dummy: StoryContent.UploadCover, storyId: String): UploadStoryFragment {
            val bundle = Bundle()
            bundle.putParcelable(YIntent.ExtraKeys.STORY_CONTENT, dummy)
            bundle.putString(YIntent.ExtraKeys.STORY_ID, storyId)
            val fragment = UploadStoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The view is looked up again on each access, and requireView throws when the fragment has no
     * view.
     */
    private val ivContent: ImageView
        get() = requireView().findViewById(R.id.iv)
}
