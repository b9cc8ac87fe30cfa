/*
 * Compound view for a single theme option. It inflates a layout holding an icon, a text component,
 * a selection container and a check icon. loadImage draws the option's picture with rounded
 * corners through the supplied loader. setSelected mirrors the selection state onto the container
 * and shows the check icon only while selected.
 */
package com.selmetec.youla.theme_settings.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.theme_settings.R

class ThemeSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val selectableContainer: ViewGroup
    private val selectIcon: ImageView
    private val settingIcon: ImageView
    var settingTextView: TextComponent

    init {
        View.inflate(context, R.layout.theme_settings_item, this)
        // Clickable and focusable, so the whole row receives taps and focus rather than only its
        // children.
        isClickable = true
        isFocusable = true
        selectableContainer = findViewById(R.id.selectable_vg)
        selectIcon = findViewById(R.id.select_iv)
        settingIcon = findViewById(R.id.setting_iv)
        settingTextView = findViewById(R.id.setting_tv)
    }

    fun loadImage(resId: Int, imageLoader: ImageLoader) {
        imageLoader.load(
            resId,
            ImageLoader.LoadTarget.ImageView(settingIcon),
            imageLoader.makeRequest().apply { cornersAll(7.dpToPx) }
        )
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        selectableContainer.isSelected = selected
        selectIcon.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
