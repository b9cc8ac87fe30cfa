// Views of the layout view_select_item, looked up by id on a View that holds the layout.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.view_select_item.view

import android.view.View
import android.widget.TextView
import com.selmetec.youla.core.R

val View.subtitle_tv: TextView
    get() = findViewById<TextView>(R.id.subtitle_tv)

val View.title_tv: TextView
    get() = findViewById<TextView>(R.id.title_tv)

val View.value_tv: TextView
    get() = findViewById<TextView>(R.id.value_tv)
