package com.selmetec.youla.views.loadingRecyclerView.Dummy

import android.content.Context
import android.util.AttributeSet
import android.view.View

class CommonErrorDummy : LRVErrorDummy {

    /**
     * Passes null attributes, so only the parent's defaults apply.
     */
    constructor(context: Context) : super(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)


    /**
     * All arguments are resource ids. The dummy is made visible first, then the image, title,
     * description and button are all replaced.
     */
    fun fillDummy(imageRes: Int, titleRes: Int, descriptionRes: Int, buttonTextRes: Int) {
        show()
        dummyImageView.setImageResource(imageRes)
        dummyTitleTextView.setText(titleRes)
        dummyDescriptionTextView.setText(descriptionRes)
        dummyButton.setText(buttonTextRes)
    }

    /**
     * Text form for dummies built from already resolved strings (the image stays a resource id).
     * A null title or button text leaves it empty.
     */
    fun fillDummy(title: String?, imageRes: Int, description: String, buttonText: String?) {
        show()
        dummyImageView.setImageResource(imageRes)
        dummyTitleTextView.text = title
        dummyDescriptionTextView.text = description
        dummyButton.text = buttonText
    }

    /* Clicks */
    fun retryBtn(): View = dummyButton
}
