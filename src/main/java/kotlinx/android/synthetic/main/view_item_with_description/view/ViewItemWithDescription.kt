// Views of the layout view_item_with_description, looked up by id on a View that holds the layout.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.view_item_with_description.view

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmetec.youla.R
import com.selmetec.youla.views.NetworkImageView

val View.badge_tv: TextView
    get() = findViewById<TextView>(R.id.badge_tv)

val View.bottom_separator_view: View
    get() = findViewById<View>(R.id.bottom_separator_view)

val View.description_tv: TextView
    get() = findViewById<TextView>(R.id.description_tv)

val View.icon_iv: NetworkImageView
    get() = findViewById<NetworkImageView>(R.id.icon_iv)

val View.item_wrapper: ConstraintLayout
    get() = findViewById<ConstraintLayout>(R.id.item_wrapper)

val View.link_tv: TextView
    get() = findViewById<TextView>(R.id.link_tv)

val View.title_tv: TextView
    get() = findViewById<TextView>(R.id.title_tv)

val View.top_separator_view: View
    get() = findViewById<View>(R.id.top_separator_view)
