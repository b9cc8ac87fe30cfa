// Views of the layout filters_select_item, looked up by id on a View that holds the layout.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.filters_select_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.filters.R

val View.selected_iv: ImageView
    get() = findViewById<ImageView>(R.id.selected_iv)

val View.title_tv: TextView
    get() = findViewById<TextView>(R.id.title_tv)
