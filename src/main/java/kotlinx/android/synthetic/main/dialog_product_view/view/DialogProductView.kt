// Views of the layout dialog_product_view, looked up by id on a View that holds the layout.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.dialog_product_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.recognition.R

val View.name_tv: TextView
    get() = findViewById<TextView>(R.id.name_tv)

val View.price_tv: TextView
    get() = findViewById<TextView>(R.id.price_tv)

val View.product_iv: ImageView
    get() = findViewById<ImageView>(R.id.product_iv)
