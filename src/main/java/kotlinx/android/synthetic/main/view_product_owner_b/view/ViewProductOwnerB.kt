// Views of the layout view_product_owner_b, looked up by id on a View that holds the layout.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.view_product_owner_b.view

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.views.NetworkImageView

val View.avatar_iv: NetworkImageView
    get() = findViewById<NetworkImageView>(R.id.avatar_iv)

val View.name_tv: TextView
    get() = findViewById<TextView>(R.id.name_tv)

val View.online_tv: TextView
    get() = findViewById<TextView>(R.id.online_tv)

val View.rating_bar: RatingBar
    get() = findViewById<RatingBar>(R.id.rating_bar)

val View.root_view: View
    get() = findViewById<View>(R.id.root_view)

val View.subscribe_btn: Button
    get() = findViewById<Button>(R.id.subscribe_btn)

val View.subscribe_tiny_btn: Button
    get() = findViewById<Button>(R.id.subscribe_tiny_btn)

val View.subscribe_wrapper: FrameLayout
    get() = findViewById<FrameLayout>(R.id.subscribe_wrapper)

val View.unsubscribe_btn: Button
    get() = findViewById<Button>(R.id.unsubscribe_btn)

val View.verified_iv: ImageView
    get() = findViewById<ImageView>(R.id.verified_iv)
