/*
 * Click handler that opens the full-screen gallery for an advert. It packs the price, name, seller
 * contacts, a serialized payload and the photo URLs into a PhotosInfo, and starts at the photo the
 * detail pager shows.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import android.view.View
import ru.am.imageviewer.model.OwnerContact
import ru.am.imageviewer.model.PhotosInfo
import ru.am.imageviewer.ui.GalleryWithCallBlockActivity
import ru.albenix.amru.databinding.FragmentAdvertDetailBinding
import ru.albenix.amru.model.Advert
import ru.albenix.amru.model.GalleryPayload
import ru.albenix.amru.utils.Convert

internal class GalleryOpener(
    private val binding: FragmentAdvertDetailBinding,
    private val owner: BaseAdvertDetailFragment,
    private val advert: Advert
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Each photo's l URL is preferred, with m as the fallback. Photos with neither are
        // dropped, and no photos gives an empty list.
        val urls = advert.photos?.mapNotNull { it.l ?: it.m } ?: emptyList()
        val context = view.context
        // A missing price is formatted as 0, and a missing seller or address becomes empty. When
        // the advert has no youlaId, owner.youlaId must be non-null or the !! throws.
        GalleryWithCallBlockActivity.open(
            context,
            PhotosInfo(
                Convert.splitWithSpace(advert.prices?.RUR ?: 0),
                advert.fullCarName,
                advert.contacts?.seller ?: "",
                advert.contacts?.fullAddress ?: "",
                owner.gson.toJson(GalleryPayload(advert)),
                advert.youlaId ?: owner.youlaId!!,
                "auto",
                owner.getSubcategoryBy(advert),
                advert.contacts?.phones?.map {
                    OwnerContact(
                        it.phone,
                        it.ext,
                        it.time ?: ""
                    )
                } ?: emptyList(),
                urls
            ),
            binding.photoLayout!!.viewPager.currentItem
        )
    }
}
