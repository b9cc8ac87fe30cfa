/*
 * Vertical compound view with an icon, a title, an info message and an optional action text, all
 * inflated from layout_action_message. XML attributes are read once at construction to set the
 * icon with its tint and size, the text appearances and texts, and the action's visibility. A
 * click on the action text is forwarded to the supplied listener with this whole view as the
 * source. show and hide delegate to Animations.
 */
package ru.am.design

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import ru.am.kutils.bind
import ru.am.kutils.movement.Animations
import ru.am.kutils.setTextAppearanceCompat

class ActionMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init right after inflation and before setAttributes, which reads them.
     */
    private lateinit var iconView: ImageView
    private lateinit var titleView: TextView
    private lateinit var infoView: TextView
    private lateinit var actionView: TextView

    init {
        orientation = VERTICAL
        // Inflation attaches the layout to this view before any child is bound.
        inflate(context, R.layout.layout_action_message, this)
        iconView = bind(R.id.icon)
        titleView = bind(R.id.title)
        infoView = bind(R.id.info)
        actionView = bind(R.id.action)

        // With no AttributeSet none of the defaults below apply, so text appearances and action
        // visibility stay as the inflated layout defines them.
        if (attrs != null) setAttributes(attrs)
    }

    private fun setAttributes(attrs: AttributeSet) {
        val styles = context.obtainStyledAttributes(attrs, R.styleable.ActionMessageView)
        if (styles.hasValue(R.styleable.ActionMessageView_actionIcon))
            // The drawable is mutated so the tint below changes only this view's copy and not
            // other users of the same resource. If getDrawable returns null, the !! throws a
            // NullPointerException.
            iconView.setImageDrawable(AppCompatResources.getDrawable(context, styles.getResourceId(R.styleable.ActionMessageView_actionIcon, 0))!!.mutate())
        if (styles.hasValue(R.styleable.ActionMessageView_amv_iconTint))
            // Runs after the icon step, so the tint lands on the mutated drawable when actionIcon
            // is set.
            DrawableCompat.setTint(iconView.drawable, styles.getColor(R.styleable.ActionMessageView_amv_iconTint, 0))
        // Width and height are applied independently, so an unset dimension keeps the layout's
        // value. Reassigning layoutParams makes the view lay out again.
        if (styles.hasValue(R.styleable.ActionMessageView_iconWidth)) iconView.layoutParams.apply {
            width = styles.getDimensionPixelSize(R.styleable.ActionMessageView_iconWidth, 0)
            iconView.layoutParams = this
        }
        if (styles.hasValue(R.styleable.ActionMessageView_iconHeight)) iconView.layoutParams.apply {
            height = styles.getDimensionPixelSize(R.styleable.ActionMessageView_iconHeight, 0)
            iconView.layoutParams = this
        }
        // The appearance is applied before the text and falls back to Amv_TitleAppearance when the
        // attribute is absent.
        titleView.setTextAppearanceCompat(
            styles.getResourceId(
                R.styleable.ActionMessageView_titleTextAppearance,
                R.style.Amv_TitleAppearance
            )
        )
        if (styles.hasValue(R.styleable.ActionMessageView_title))
            titleView.text = styles.getString(R.styleable.ActionMessageView_title)
        infoView.setTextAppearanceCompat(
            styles.getResourceId(
                R.styleable.ActionMessageView_messageTextAppearance,
                R.style.Amv_MessageAppearance
            )
        )
        if (styles.hasValue(R.styleable.ActionMessageView_message))
            infoView.text = styles.getString(R.styleable.ActionMessageView_message)
        if (styles.hasValue(R.styleable.ActionMessageView_actionText))
            actionView.text = styles.getString(R.styleable.ActionMessageView_actionText)
        // The action stays hidden unless actionVisible is explicitly true.
        setActionVisibility(styles.getBoolean(R.styleable.ActionMessageView_actionVisible, false))
        // After recycle, styles must not be read again.
        styles.recycle()
    }

    /**
     * The listener receives this ActionMessageView as the clicked view, not the inner action
     * TextView.
     */
    fun actionClickListener(listener: View.OnClickListener) =
        actionView.setOnClickListener { listener.onClick(this@ActionMessageView) }

    fun setActionVisibility(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden action takes no space.
        actionView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun show() {
        Animations.show(this)
    }

    fun hide() {
        Animations.hide(this)
    }
}
