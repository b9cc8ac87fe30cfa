/*
 * Binds a delivery toggle block. bind copies the texts, links, logo colors and drawables for both
 * switch states from the item into fields. The switch, header taps and the check listener then
 * read those fields to redraw the block and emit events. Link taps and switch changes go out
 * through a PublishProcessor exposed by getEvents. bind detaches the check listener before setting
 * the switch, so restoring state emits no SwitchDelivery event, and reattaches it afterwards.
 */
package com.selmetec.youla.viewholders

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.delivery.UIEventDelivery
import com.selmetec.youla.image.ImageTools
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.base.utils.ktx.setMarginTop
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class DeliveryBlockViewHolder(private val view: View) {

    private val processor = PublishProcessor.create<UIEvent>()
    private val container = view.findViewById<View>(R.id.delivery_wrapper)
    private val headerBackground = view.findViewById<View>(R.id.header_background_view)
    private val titleTextView = view.findViewById<TextView>(R.id.delivery_title_tv)
    private val switchView = view.findViewById<SwitchCompat>(R.id.delivery_switch)
    private val logoImageView = view.findViewById<ImageView>(R.id.logo_iv)
    private val messageView = view.findViewById<TextView>(R.id.message_tv)
    private val linkView = view.findViewById<TextView>(R.id.link_tv)
    /**
     * Each Pair holds the link label first and the link target second; updateTexts shows the
     * first, and getLink sends the second.
     */
    private var linkOn = Pair("", "")
    private var linkOff = Pair("", "")
    private var switchOnText: SpannableStringBuilder? = null
    private var switchOffText: SpannableStringBuilder? = null
    /**
     * These are color and drawable resource ids for the logo, resolved by getLogoColor and
     * getLogo. They must be valid ids before setChecked runs, and getLogo throws if the drawable
     * resolves to null.
     */
    private var switchOnLogoColor: Int = 0
    private var switchOffLogoColor: Int = 0
    private var switchOnLogoRes: Int = 0
    private var switchOffLogoRes: Int = 0
    private var isBlocked = false


    init {
        linkView.setOnClickListener {
            // The link is picked from the switch's state at click time, not from the state the
            // item was bound with.
            processor.onNext(YUIEvent.Click.Hyperlink(linkView.text.toString(), getLink()))
        }
        headerBackground.setOnClickListener {
            // While blocked, the switch is hidden and header taps do nothing; otherwise toggle
            // fires the check listener just as a user change would.
            if (!isBlocked) switchView.toggle()
        }
    }

    fun bind(item: YAdapterItem.DeliveryBlockItem) {
        isBlocked = item.isBlocked
        container.isVisible = item.isVisible
        switchView.isVisible = !item.isBlocked

        linkOn = item.linkOn
        linkOff = item.linkOff
        switchOnText = item.switchOnText
        switchOffText = item.switchOffText
        switchOnLogoColor = item.switchOnLogoColor
        switchOffLogoColor = item.switchOffLogoColor
        switchOnLogoRes = item.switchOnDrawable
        switchOffLogoRes = item.switchOffDrawable

        updateTitle(item.isBlocked)
        detachCheckListener()
        // A blocked item is always shown unchecked, whatever item.isChecked says; for example,
        // isChecked true with isBlocked true gives false.
        switchView.isChecked = item.isChecked && !item.isBlocked
        // setChecked is called directly because the listener is detached here, so the selected
        // state and tinted logo would not update otherwise.
        setChecked(item.isChecked && !item.isBlocked)

        updateTexts(item.isChecked && !item.isBlocked)
        attachCheckListener()
    }

    fun getEvents(): Flowable<UIEvent> {
        return processor
    }

    fun setContainerMarginTop(marginTop: Int) {
        container.setMarginTop(marginTop)
    }

    fun isVisible(): Boolean = container.isVisible

    private fun attachCheckListener() {
        switchView.setOnCheckedChangeListener { _, isChecked ->
            setChecked(isChecked)
            updateTexts(isChecked)
            // Only this listener emits SwitchDelivery, so it fires for user toggles and header
            // taps but not during bind.
            processor.onNext(UIEventDelivery.SwitchDelivery(isChecked))
        }
    }

    private fun setChecked(isChecked: Boolean) {

        // Selected state on the container, header and logo lets their state-list resources switch
        // appearance.
        container.isSelected = isChecked
        headerBackground.isSelected = isChecked
        logoImageView.isSelected = isChecked
        logoImageView.setImageDrawable(ImageTools.getTintedIcon(getLogo(isChecked), getLogoColor(isChecked)))
    }


    private fun getLogoColor(isChecked: Boolean) =
        if (isChecked) {
            ContextCompat.getColor(view.context, switchOnLogoColor)
        } else {
            ContextCompat.getColor(view.context, switchOffLogoColor)
        }

    private fun getLogo(isChecked: Boolean): Drawable =
        if (isChecked) {
            ContextCompat.getDrawable(view.context, switchOnLogoRes)!!
        } else {
            ContextCompat.getDrawable(view.context, switchOffLogoRes)!!
        }


    private fun detachCheckListener() {
        switchView.setOnCheckedChangeListener(null)
    }

    private fun updateTexts(isChecked: Boolean) {
        messageView.text = if (isChecked) switchOnText else switchOffText
        linkView.text = (if (isChecked) linkOn else linkOff).first
    }

    private fun updateTitle(isBlocked: Boolean) {
        titleTextView.text = if (isBlocked) {
            view.resources.getString(R.string.delivery_not_available)
        } else {
            view.resources.getString(R.string.youla_delivery)
        }
    }

    private fun getLink(): String {
        return (if (switchView.isChecked) linkOn else linkOff).second
    }
}
