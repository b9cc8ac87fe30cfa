// Views of the layout activity_create_limit, looked up by id on an Activity.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.activity_create_limit

import android.app.Activity
import android.widget.FrameLayout
import com.selmetec.youla.R

val Activity.container: FrameLayout
    get() = findViewById<FrameLayout>(R.id.container)
