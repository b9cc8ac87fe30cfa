// Views of the layout view_product_buy, looked up by id on a View that holds the layout.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.view_product_buy.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.R

val View.arrow_iv: ImageView
    get() = findViewById<ImageView>(R.id.arrow_iv)

val View.buy_bonuses_tv: TextView
    get() = findViewById<TextView>(R.id.buy_bonuses_tv)

val View.buy_btn: Button
    get() = findViewById<Button>(R.id.buy_btn)

val View.buy_icon_iv: ImageView
    get() = findViewById<ImageView>(R.id.buy_icon_iv)

val View.buy_label_tv: TextView
    get() = findViewById<TextView>(R.id.buy_label_tv)

val View.buy_old_price_tv: TextView
    get() = findViewById<TextView>(R.id.buy_old_price_tv)

val View.buy_price_tv: TextView
    get() = findViewById<TextView>(R.id.buy_price_tv)

val View.root_view: View
    get() = findViewById<View>(R.id.root_view)
