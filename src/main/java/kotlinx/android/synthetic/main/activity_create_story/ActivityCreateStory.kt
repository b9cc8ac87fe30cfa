// Views of the layout activity_create_story, looked up by id on an Activity.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.activity_create_story

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.views.BlurBackgroundImageView

val Activity.attach_iv: ImageView
    get() = findViewById<ImageView>(R.id.attach_iv)

val Activity.attach_wrapper_fl: FrameLayout
    get() = findViewById<FrameLayout>(R.id.attach_wrapper_fl)

val Activity.bubble_group: View
    get() = findViewById<View>(R.id.bubble_group)

val Activity.bubble_tv: TextView
    get() = findViewById<TextView>(R.id.bubble_tv)

val Activity.change_attach_clickable_wrapper_view: View
    get() = findViewById<View>(R.id.change_attach_clickable_wrapper_view)

val Activity.close_iv: ImageView
    get() = findViewById<ImageView>(R.id.close_iv)

val Activity.iv: BlurBackgroundImageView
    get() = findViewById<BlurBackgroundImageView>(R.id.iv)

val Activity.link_content_tv: TextView
    get() = findViewById<TextView>(R.id.link_content_tv)

val Activity.link_title_tv: TextView
    get() = findViewById<TextView>(R.id.link_title_tv)

val Activity.mute_iv: ImageView
    get() = findViewById<ImageView>(R.id.mute_iv)

val Activity.progress_bar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progress_bar)

val Activity.root: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.root)

val Activity.send_btn: Button
    get() = findViewById<Button>(R.id.send_btn)
