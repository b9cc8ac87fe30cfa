// Views of the layout stories_activity, looked up by id on an Activity.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.stories_activity

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.R
import com.selmetec.youla.stories.StoriesViewPager
import com.selmetec.youla.stories.swipeback.SwipeBackLayout

val Activity.close_iv: ImageView
    get() = findViewById<ImageView>(R.id.close_iv)

val Activity.error_tv: TextView
    get() = findViewById<TextView>(R.id.error_tv)

val Activity.progress_bar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.progress_bar)

val Activity.retry_btn: Button
    get() = findViewById<Button>(R.id.retry_btn)

val Activity.root_cl: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.root_cl)

val Activity.stories_vp: StoriesViewPager
    get() = findViewById<StoriesViewPager>(R.id.stories_vp)

val Activity.swipe_back: SwipeBackLayout
    get() = findViewById<SwipeBackLayout>(R.id.swipe_back)
