// Views of the layout item_choose_product, looked up by id on a View that holds the layout.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.item_choose_product.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.R

val View.discount_badge: TextView
    get() = findViewById<TextView>(R.id.discount_badge)

val View.name_tv: TextView
    get() = findViewById<TextView>(R.id.name_tv)

val View.old_price_tv: TextView
    get() = findViewById<TextView>(R.id.old_price_tv)

val View.price_tv: TextView
    get() = findViewById<TextView>(R.id.price_tv)

val View.product_iv: ImageView
    get() = findViewById<ImageView>(R.id.product_iv)
