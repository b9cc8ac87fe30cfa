// Views of the layout parrallax_bottom_sheet_dialog, looked up by id on a View that holds the layout.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.parrallax_bottom_sheet_dialog.view

import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selmetec.youla.core.R

val View.button_wrapper_ll: LinearLayout
    get() = findViewById<LinearLayout>(R.id.button_wrapper_ll)

val View.close_iv: ImageView
    get() = findViewById<ImageView>(R.id.close_iv)

val View.content_layout: FrameLayout
    get() = findViewById<FrameLayout>(R.id.content_layout)

val View.gradient: View
    get() = findViewById<View>(R.id.gradient)

val View.header: View
    get() = findViewById<View>(R.id.header)

val View.header_action_tv: TextView
    get() = findViewById<TextView>(R.id.header_action_tv)

val View.shading_view: View
    get() = findViewById<View>(R.id.shading_view)

val View.stub: ViewStub
    get() = findViewById<ViewStub>(R.id.stub)

val View.title_tv: TextView
    get() = findViewById<TextView>(R.id.title_tv)
