// Views of the layout messenger_chat_bargain, looked up by id on a LayoutContainer (through its containerView).
// Written in the place of the Kotlin Android Extensions synthetic properties.
package kotlinx.android.synthetic.main.messenger_chat_bargain

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.R
import com.selmetec.youla.design.component.TextComponent
import kotlinx.android.extensions.LayoutContainer

/**
 * Lookups go through containerView of the LayoutContainer, which may be null; then, or for a
 * missing id, the non-null cast throws.
 */
val LayoutContainer.avatar_iv: ImageView
    get() = containerView?.findViewById<ImageView>(R.id.avatar_iv) as ImageView

val LayoutContainer.description_tc: TextComponent
    get() = containerView?.findViewById<TextComponent>(R.id.description_tc) as TextComponent

/**
 * The three buttons are typed TextView, so the layout may put a TextView or any subclass such as
 * Button at these ids.
 */
val LayoutContainer.first_button_v: TextView
    get() = containerView?.findViewById<TextView>(R.id.first_button_v) as TextView

/**
 * Each button property has a matching divider property, first_divider_v, second_divider_v and
 * third_divider_v, each looked up on its own.
 */
val LayoutContainer.first_divider_v: View
    get() = containerView?.findViewById<View>(R.id.first_divider_v) as View

/**
 * description_tc, message_tc and price_tc are checked against TextComponent, so a plain TextView
 * at those ids would throw.
 */
val LayoutContainer.message_tc: TextComponent
    get() = containerView?.findViewById<TextComponent>(R.id.message_tc) as TextComponent

val LayoutContainer.price_tc: TextComponent
    get() = containerView?.findViewById<TextComponent>(R.id.price_tc) as TextComponent

val LayoutContainer.second_button_v: TextView
    get() = containerView?.findViewById<TextView>(R.id.second_button_v) as TextView

val LayoutContainer.second_divider_v: View
    get() = containerView?.findViewById<View>(R.id.second_divider_v) as View

val LayoutContainer.third_button_v: TextView
    get() = containerView?.findViewById<TextView>(R.id.third_button_v) as TextView

val LayoutContainer.third_divider_v: View
    get() = containerView?.findViewById<View>(R.id.third_divider_v) as View
