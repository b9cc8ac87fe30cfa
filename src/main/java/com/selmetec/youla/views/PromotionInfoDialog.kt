/*
 * Shows a cancellable dialog without a title that displays a promotion's info title, text and type
 * icon, and closes from its button. The content view is set in the constructor, so the views
 * already exist when onCreate fills them from entity.
 */
package com.selmetec.youla.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window

import com.selmetec.youla.R
import com.selmetec.youla.models.entity.PromotionEntity

import kotlinx.android.synthetic.main.dialog_promotion_popup.*

class PromotionInfoDialog(context: Context, private val entity: PromotionEntity) :
        Dialog(context) {

    init {
        prepare()
    }

    private fun prepare() {
        setCancelable(true)
        // Android requires window features to be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_promotion_popup)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        udpateUI()
    }

    private fun udpateUI() {
        entity.run {
            popup_title.text = infoTitle
            popup_message.text = infoText
            promotionTypeImageView.download(promotionType.iconPopupUrl)
        }

        popup_button.setOnClickListener { dismiss() }
    }
}
