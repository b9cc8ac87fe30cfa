/*
 * Shows an advert's inspection certificate as a sectioned list in a RecyclerView. On a fresh start
 * it requests the certificate from the server, turns it into rows with buildItems and only then
 * attaches the adapter, so the list stays empty until the answer arrives. After recreation it
 * restores the saved rows from the Bundle instead of requesting again. Row clicks are dispatched
 * by layout id: photo and damage rows open the gallery, and the publish switcher sends its state
 * to the server. That switcher row exists only when newInstance(Advert) found the advert to be the
 * user's own.
 */
package ru.albenix.amru.ui.fragments.carprice

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import java.io.Serializable
import ru.am.imageviewer.ui.GalleryActivity
import ru.am.kutils.keyvalue.bundleOf
import ru.am.kutils.keyvalue.bundleTo
import ru.am.kutils.keyvalue.set
import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentCarPriceInspectionBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.InspectionResult
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.ui.fragments.AmBindingNavigationFragment
import ru.albenix.amru.ui.navigation.navigation
import ru.albenix.amru.utils.ExtendedRequestCallback

class CarPriceInspectionFragment : AmBindingNavigationFragment<FragmentCarPriceInspectionBinding>() {

    companion object {
        private val logger = Registry.registry().provideDebugLog("CarPriceInspectionFragment")
        const val EXTRA_ADVERT_ID = "advert_id"
        const val EXTRA_IS_USER_ADVERT = "is_user_advert"
        const val EXTRA_LIST = "extra_list"

        @JvmStatic
        fun newInstance(advertId: String, isUserAdvert: Boolean = false): CarPriceInspectionFragment {
            logger.log("advertId=$advertId, isUserAdvert=$isUserAdvert")
            return CarPriceInspectionFragment().apply {
                arguments = bundleOf(
                    EXTRA_ADVERT_ID bundleTo advertId,
                    EXTRA_IS_USER_ADVERT bundleTo isUserAdvert
                )
            }
        }

        @JvmStatic
        fun newInstance(advert: Advert): CarPriceInspectionFragment {
            val userId = Registry.registry().userSettings.userId
            val userAdvertId = advert.userAdvertId
            logger.log("userId=$userId, userAdvertId=$userAdvertId")
            // True only when both ids are non-empty and equal: userId "42" with userAdvertId "42"
            // gives true, while a null or empty userAdvertId gives false.
            val isUserAdvert = userId.isNotEmpty() && !userAdvertId.isNullOrEmpty() && userId == userAdvertId
            return newInstance(advert.id, isUserAdvert)
        }
    }

    lateinit var advertId: String
    private var isUserAdvert: Boolean = false

    /**
     * Rows now shown; buildItems refills this same list and onSaveInstanceState writes it into the
     * Bundle, so every row class must be Serializable for saving to succeed.
     */
    private var items = mutableListOf<TreeViewAdapter.BaseItem>()

    /**
     * The casts below hold only while each of these layout ids belongs to exactly one item class;
     * clicks on rows with other layout ids are ignored.
     */
    private val itemClickListener = object : TreeViewAdapter.OnItemClickListener {
        override fun onItemClick(view: View, item: TreeViewAdapter.BaseItem) {
            when (item.layoutId) {
                R.layout.item_carprice_publish_switcher -> {
                    (item as PublishSwitcherItem).isPublished.let {
                        // The callback is empty, so nothing on screen reacts to the server's
                        // reply.
                        serverApi.setCertificatePublic(advertId, it, ExtendedRequestCallback.callback {})
                    }
                }
                R.layout.item_carprice_images_viewpager -> {
                    (item as PhotosItem).photos.let {
                        // Opens the gallery on the photo at item.position; context!! throws if the
                        // fragment is no longer attached.
                        GalleryActivity.open(context!!, it.getPhotoUrls(), item.position)
                    }
                }
                R.layout.item_carprice_damage -> {
                    (item as DamageItem).damage.photos.let {
                        // No start position is passed here, unlike the photos row.
                        GalleryActivity.open(context!!, it.getPhotoUrls())
                    }
                }
            }
        }
    }

    /**
     * Maps each row layout id to the adapter that binds it; only the three clickable row types
     * receive the click listener.
     */
    private val adapter by lazy {
        TreeViewAdapter(
            mapOf(
                R.layout.item_carprice_images_viewpager to PhotosAdapter(itemClickListener),
                R.layout.item_carprice_damage to DamageAdapter(itemClickListener),
                R.layout.item_carprice_publish_switcher to PublishSwitchAdapter(itemClickListener),
                R.layout.item_inspection_car_info to TreeViewAdapter.TreeViewNodeAdapter<ViewDataBinding>(),
                R.layout.item_carprice_option to TreeViewAdapter.TreeViewNodeAdapter<ViewDataBinding>(),
                R.layout.item_carprice_section_main to TreeViewAdapter.TreeViewSectionAdapter<ViewDataBinding>(),
                R.layout.item_carprice_section_options to TreeViewAdapter.TreeViewSectionAdapter<ViewDataBinding>()
            )
        )
    }

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        // Sets the layout resource for this fragment together with its toolbar title.
        layoutId = R.layout.fragment_car_price_inspection

        return navigation(lf)
            .toolbarTitle(getString(R.string.car_price_inspection_title))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment was created without the arguments that newInstance sets.
        advertId = arguments?.getString(EXTRA_ADVERT_ID)!!
        isUserAdvert = arguments?.getBoolean(EXTRA_IS_USER_ADVERT, false)!!
        // No saved state means a first start, so the certificate is fetched; otherwise the saved
        // rows are shown with no network call.
        if (savedInstanceState == null) {
            serverApi.getCertificateByAdvert(advertId, ExtendedRequestCallback.callback { certificate ->
                adapter.update(buildItems(certificate))
                binding.rvContent.adapter = adapter
            })
        } else {
            // The cast is unchecked because the Bundle holds only a Serializable; it matches what
            // onSaveInstanceState stores.
            @Suppress("UNCHECKED_CAST")
            items = savedInstanceState.getSerializable(EXTRA_LIST) as MutableList<TreeViewAdapter.BaseItem>
            adapter.update(items)
            binding.rvContent.adapter = adapter
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.set(EXTRA_LIST, items as Serializable)
    }

    private fun showGallery(photos: ArrayList<String>, position: Int = 0) {
        GalleryActivity.open(context!!, photos, position)
    }

    private fun buildItems(certificate: InspectionResult): MutableList<TreeViewAdapter.BaseItem> {
        // Refills the fragment's own list, so onSaveInstanceState saves exactly what is shown;
        // each call replaces the earlier rows.
        val items = this.items
        items.clear()

        // The photos row is added only when there are photos, so it is always the first row when
        // present.
        if (certificate.photos.isNotEmpty()) {
            items.add(PhotosItem(certificate.photos))
        }

        // The car info section is always added, with a single row built from the whole
        // certificate.
        items.add(MainSectionItem().apply {
            title = getString(R.string.car_price_inspection_car_info_title)
            sectionItems = mutableListOf(InspectionCarInfoItem(certificate))
        })

        if (certificate.options.isNotEmpty()) {
            items.add(MainSectionItem().apply {
                title = getString(R.string.car_price_inspection_options_title)
                sectionItems = certificate.options.map {
                    OptionSectionItem(it)
                }.toMutableList()
                // The list is non-empty because of the check above, so last() cannot throw; with
                // three options, only the first two keep their divider.
                sectionItems.last().let {
                    (it as OptionSectionItem).showDivider = false
                }
            })
        }

        if (certificate.damages.isNotEmpty()) {
            items.add(MainSectionItem().apply {
                title = getString(R.string.car_price_inspection_damages_title)
                sectionItems = certificate.damages.map {
                    DamageItem(it)
                }.toMutableList()
                // As with options, the last damage row drops its divider, and the emptiness check
                // keeps last() from throwing.
                sectionItems.last().let {
                    (it as DamageItem).showDivider = false
                }
            })
        }

        // Added last, so the switcher appears below all sections.
        if (isUserAdvert) {
            items.add(PublishSwitcherItem().apply {
                isPublished = certificate.`public`
            })
        }

        return items
    }
}
