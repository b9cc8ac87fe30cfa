// Views of the layout view_promo, looked up by id on a View that holds the layout.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.view_promo.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.R

val View.add_iv: ImageView
    get() = findViewById<ImageView>(R.id.add_iv)

val View.content: ViewGroup
    get() = findViewById<ViewGroup>(R.id.content)

val View.hover: View
    get() = findViewById<View>(R.id.hover)

val View.label_group: View
    get() = findViewById<View>(R.id.label_group)

val View.logo_iv: ImageView
    get() = findViewById<ImageView>(R.id.logo_iv)

val View.message_tv: TextView
    get() = findViewById<TextView>(R.id.message_tv)

val View.shading_view: View
    get() = findViewById<View>(R.id.shading_view)

val View.title_tv: TextView
    get() = findViewById<TextView>(R.id.title_tv)
