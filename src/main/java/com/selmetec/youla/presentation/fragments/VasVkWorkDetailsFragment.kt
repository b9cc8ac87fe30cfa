/*
 * Shows a details screen built from a parcelable init data passed in the fragment arguments: three
 * text fields, a drawable from the init data, and a product image loaded through the injected
 * image loader. createVasVkWorkDetailsFragment stores that data under the class's simple name, and
 * onViewCreated reads it back with the same key. Taps on the footer button are forwarded to
 * actionBtnClickListener, which the host assigns.
 */
package com.selmetec.youla.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.models.presentation.VasVkWorkDetailsInitData
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import javax.inject.Inject

class VasVkWorkDetailsFragment: BaseFragment(), Injectable {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_vas_vk_work_details, container, false)

    /**
     * Lateinit, so it must be injected before onViewCreated reaches the image load, or an
     * UninitializedPropertyAccessException is thrown.
     */
    @Inject lateinit var imageLoader: ImageLoaderProvider

    /**
     * A plain property that is not saved in the arguments or state, so after the fragment is
     * recreated it stays null and taps do nothing until the host assigns it again.
     */
    var actionBtnClickListener: (() -> Unit)? = null

    private fun onActionButtonClicked(view: View) {
        actionBtnClickListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Key must match the one used by the factory below; missing arguments make
        // requireArguments throw, and a missing entry fails the non-null assertion.
        val initData = requireArguments().getParcelable<VasVkWorkDetailsInitData>(VasVkWorkDetailsInitData::class.simpleName)!!

        val imageView = view.findViewById<ImageView>(R.id.image_iv)
        view.findViewById<TextComponent>(R.id.title_tc).text = initData.title
        view.findViewById<TextComponent>(R.id.description_tc).text = initData.description
        view.findViewById<TextComponent>(R.id.subtitle_tc).text= initData.subtitle
        view.findViewById<FooterButtonComponent>(R.id.action_btn)
            .button.setOnClickListener { onActionButtonClicked(it) }

        val phoneView = view.findViewById<ImageView>(R.id.phone_iv)
        phoneView.setImageDrawable(requireContext().getDrawableCompat(initData.backgroundImage))

        // Product images arrive as a URL and go through the loader, unlike the phone drawable set
        // above from the init data.
        imageLoader.loadImageSmallTopCorners(imageView, initData.productImagesUrl)
    }
}

fun createVasVkWorkDetailsFragment(initData: VasVkWorkDetailsInitData): VasVkWorkDetailsFragment =
        VasVkWorkDetailsFragment().apply {
            // The factory is the only shown path that supplies the arguments onViewCreated
            // requires.
            arguments = Bundle().apply { putParcelable(VasVkWorkDetailsInitData::class.simpleName, initData) }
        }
