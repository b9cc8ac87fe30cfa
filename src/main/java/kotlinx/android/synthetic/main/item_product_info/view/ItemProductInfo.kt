// Views of the layout item_product_info, looked up by id on a View that holds the layout.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.item_product_info.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.R

val View.title_icon_iv: ImageView
    get() = findViewById<ImageView>(R.id.title_icon_iv)

val View.title_tv: TextView
    get() = findViewById<TextView>(R.id.title_tv)

val View.value_tv: TextView
    get() = findViewById<TextView>(R.id.value_tv)
