// Views of the layout image_upload_progress, looked up by id on a View that holds the layout.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.image_upload_progress.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.github.rahatarmanahmed.cpv.CircularProgressView
import com.selmetec.youla.R

val View.circularProgressView: CircularProgressView
    get() = findViewById<CircularProgressView>(R.id.circularProgressView)

val View.errorImageView: ImageView
    get() = findViewById<ImageView>(R.id.errorImageView)

val View.progress_bg: View
    get() = findViewById<View>(R.id.progress_bg)

val View.progress_wrapper: FrameLayout
    get() = findViewById<FrameLayout>(R.id.progress_wrapper)

val View.successImageView: ImageView
    get() = findViewById<ImageView>(R.id.successImageView)
