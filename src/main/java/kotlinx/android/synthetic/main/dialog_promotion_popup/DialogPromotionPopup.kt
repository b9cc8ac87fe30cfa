// Views of the layout dialog_promotion_popup, looked up by id on a Dialog.
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.dialog_promotion_popup

import android.app.Dialog
import android.widget.Button
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.views.NetworkImageView

val Dialog.popup_button: Button
    get() = findViewById<Button>(R.id.popup_button)

val Dialog.popup_message: TextView
    get() = findViewById<TextView>(R.id.popup_message)

val Dialog.popup_title: TextView
    get() = findViewById<TextView>(R.id.popup_title)

val Dialog.promotionTypeImageView: NetworkImageView
    get() = findViewById<NetworkImageView>(R.id.promotionTypeImageView)
