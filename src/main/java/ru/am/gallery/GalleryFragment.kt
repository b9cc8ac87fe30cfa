/*
 * Shows a bottom picker where the user picks photos from device albums and returns the chosen
 * URIs. onViewCreated builds an AlbumPhotoService and asks it for albums. The wrapped callback
 * chooses the remembered album, or else the first one, and hands it to setUpNewAlbum, which loads
 * that album's photos and either creates the grid adapter or swaps its URIs. Tapping the album
 * name opens a popup of the loaded albums, and choosing one stores its id and reloads the grid.
 * The current album id, the photo limit and the preselected URIs live in an InstanceState that is
 * saved to and restored from the fragment's bundle.
 */
package ru.am.gallery

import android.net.Uri
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import clearnet.android.CallbackHolder
import java.util.concurrent.Executor
import ru.am.gallery.databinding.BottompickerContentViewBinding
import ru.am.gallery.databinding.ItemAlbumBinding
import ru.am.kutils.bind
import ru.am.kutils.getPlural
import ru.am.kutils.inflate
import ru.am.kutils.setVisible
import ru.am.kutils.adapter.BindingRecyclerAdapter
import ru.am.kutils.service.InstanceState
import ru.am.kutils.service.InstanceStateProvider
import ru.am.kutils.service.UIExecutor
import ru.am.kutils.sugar.Action
import ru.am.navigation.BindingNavigationFragment
import ru.am.navigation.builder.AmNavigationSettings
import ru.am.navigation.builder.CustomLayoutNavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory

/**
 * The state object comes in through this private constructor, and the public no-argument
 * constructor further down supplies a fresh one, because Android recreates fragments through a
 * no-argument constructor.
 */
class GalleryFragment private constructor(
    private val state: InstanceState
) : BindingNavigationFragment<BottompickerContentViewBinding>() {

    private val uiExecutor = UIExecutor()
    private val ioExecutor: Executor = AmGallery.instance.ioExecutor

    private var imageGalleryAdapter: ImageGalleryAdapter? = null
    private var photoAlbums: List<PhotoAlbum>? = null
    private var photoService: AlbumPhotoService? = null
    private val callbackHolder = CallbackHolder(uiExecutor)
    /**
     * Stays null until albums first load; because it is restored from saved state, a recreated
     * fragment reopens the same album.
     */
    private var currentAlbumId by instanceState<String?>()

    /**
     * Read only when the grid adapter is created, so changing it afterwards does not reach an
     * existing adapter.
     */
    var maxPhotoCount by instanceState(0)
    var selectedUris by instanceState<List<String>>(emptyList())

    /**
     * Both observers go on the fragment lifecycle here, so callbacks wrapped by callbackHolder and
     * work on uiExecutor follow that lifecycle from the start.
     */
    init {
        setLayoutId(R.layout.bottompicker_content_view)
        lifecycle.addObserver(uiExecutor)
        lifecycle.addObserver(callbackHolder)
    }

    /**
     * Delegates to the shared InstanceState, so every property declared through it is written to
     * and read from the same bundle.
     */
    fun <T> instanceState(defaultValue: T): InstanceStateProvider.NotNull<T> =
        state.instanceState(defaultValue)

    fun <T> instanceState(): InstanceStateProvider.Nullable<T> = state.instanceState()

    private fun setUpNewAlbum(photoAlbum: PhotoAlbum) {
        // The callback keeps working with the binding that was current when the album was chosen
        val binding = this.binding
        binding.tvAlbumName.text = photoAlbum.name

        val service = this.photoService!!
        // Wrapping goes through callbackHolder, which was built on uiExecutor and observes the
        // lifecycle, so the photo result does not touch views directly from the service.
        val action = callbackHolder.wrap(
            object : Action<List<Uri>> {
                override fun apply(photoAlbum: List<Uri>) {
                    // The first load after each view creation builds the adapter with 3 columns,
                    // matching the grid; later album switches keep it and only replace its URIs.
                    if (imageGalleryAdapter == null) {
                        imageGalleryAdapter =
                            ImageGalleryAdapter.create(
                                activity, ArrayList<Uri>(photoAlbum), maxPhotoCount,
                                selectedUris, 3
                            )
                        binding.rvPhotos.adapter = imageGalleryAdapter
                        imageGalleryAdapter!!.setOnItemClickListener(object :
                            ImageGalleryAdapter.OnItemClickListener {
                            override fun onGalleryItemClick() {
                                updateSelectionInfo()
                            }

                        })
                    } else {
                        imageGalleryAdapter!!.updateUris(photoAlbum)
                    }
                    // An album with no photos shows the empty view and hides the add button.
                    binding.amvEmpty.setVisible(photoAlbum.isEmpty())
                    binding.bAddPhotos.setVisible(photoAlbum.isNotEmpty())

                    updateSelectionInfo()
                }
            },
            Action::class.java
        )
        service.getPhotos(photoAlbum.id) { photos -> action.apply(photos) }
    }

    /**
     * Needs the adapter to exist; it runs after each photo load and on every item click. The add
     * button is enabled only when at least one photo is selected.
     */
    private fun updateSelectionInfo() {
        binding.tvSelection.text = context!!.getString(
            R.string.gallery_photos_info,
            imageGalleryAdapter!!.selectedItemCount,
            maxPhotoCount
        )
        binding.bAddPhotos.isEnabled = imageGalleryAdapter!!.selectedItemCount > 0
        binding.bAddPhotos.text = context!!.resources.getPlural(R.plurals.gallery_photos_add, imageGalleryAdapter!!.selectedItemCount
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new service is built for each view, with the localized default album name.
        photoService = AlbumPhotoService(
            PhotoAndroidRetriever(context!!),
            ioExecutor,
            getString(R.string.gallery_album_default)
        )

        val action = callbackHolder.wrap(
            object : Action<List<PhotoAlbum>> {
                override fun apply(albums: List<PhotoAlbum>) {
                    photoAlbums = ArrayList<PhotoAlbum>(albums)
                    // On first launch the id is null and becomes the first album's id; after a
                    // restore the saved id is kept, and first picks the album with that id.
                    if (currentAlbumId == null) currentAlbumId = albums[0].id
                    setUpNewAlbum(albums.first { it.id == currentAlbumId })
                }
            },
            Action::class.java
        )
        photoService?.getAlbums { albums -> action.apply(albums) }
        setRecyclerView()

        binding.ivClose.setOnClickListener { this.back() }
        binding.tvAlbumName.setOnClickListener { showAlbumsPopup(it) }
        binding.bAddPhotos.setOnClickListener { complete() }
    }

    override fun buildNavigation(lf: LayoutFactory): CustomLayoutNavigationBuilder {
        return CustomLayoutNavigationBuilder(lf, AmNavigationSettings.emptySettings())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        state.onRestoreInstanceState(savedInstanceState)
    }

    /**
     * The adapter is tied to the old RecyclerView, so clearing it makes the next onViewCreated
     * build a new one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        imageGalleryAdapter = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The delegated properties are written into the bundle before the superclass saves its own
        // state.
        state.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    constructor() : this(InstanceState())

    private fun setRecyclerView() {
        val rvPhotos = binding.rvPhotos
        // Three columns, the same span count given to the spacing decoration and the adapter.
        rvPhotos.layoutManager = GridLayoutManager(rvPhotos.context, 3)
        rvPhotos.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                rvPhotos.context.resources.getDimensionPixelSize(R.dimen.album_item_padding),
                true
            )
        )
    }

    private fun showAlbumsPopup(anchorView: View) {
        // Until the albums have loaded there is nothing to list.
        val photoAlbums = photoAlbums ?: return
        val context = context!!
        val contentView = context.inflate(R.layout.view_popup_recycler)
        val popupWindow = PopupWindow(
            contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(ColorDrawable())
        val rv = contentView.bind<RecyclerView>(R.id.rv_list)
        rv.layoutManager = LinearLayoutManager(context)
        val adapter = BindingRecyclerAdapter<PhotoAlbum, ItemAlbumBinding>(
            photoAlbums!!.toMutableList(),
            R.layout.item_album
        )
        // The position indexes the same list the adapter was built from, so it maps straight to an
        // album.
        adapter.setItemClickListener { _, position: Int ->
            val photoAlbum = photoAlbums!![position]
            currentAlbumId = photoAlbum.id
            setUpNewAlbum(photoAlbum)
            popupWindow.dismiss()
        }
        rv.adapter = adapter
        // The anchor's x and y, which are relative to its parent, are passed as window
        // coordinates.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, anchorView.x.toInt(), anchorView.y.toInt())
    }

    /**
     * Does nothing when nothing is selected; otherwise it returns both the selected URIs and the
     * full list of the album's URIs under their own keys.
     */
    private fun complete() {
        if (imageGalleryAdapter!!.selectedItemCount > 0) {
            val selected = imageGalleryAdapter!!.selected
            returnResult {
                putParcelableArrayList("ARG_SELECTED_URIS", ArrayList(selected))
                putParcelableArrayList("ARG_ALL_URIS", ArrayList(imageGalleryAdapter!!.allUris))
            }
        }
    }
}
