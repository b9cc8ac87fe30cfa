/*
 * Decides whether to offer the group-unarchive popup and runs the unarchive flow through the
 * repository. The popup is loaded only when the user is authorised, the AB config enables the
 * feature, and acceptShowPopup has not yet been called on this singleton. Otherwise an empty
 * Optional is emitted. The list is mapped to adapter items with the current selection, and any
 * load failure becomes a single error item. The unarchive response is turned into a popup item
 * that reports the outcome.
 */
package com.selmetec.youla.group_unarchive

import com.selmetec.youla.R
import com.selmetec.youla.group_unarchive.mappers.ArchiveProductMapper
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.presentation.model.YAdapterItem.GroupUnarchivePopupItem
import com.selmetec.youla.models.YAdapterItemFactory
import com.selmetec.youla.models.dto.UnarchiveRequestParams
import com.selmetec.youla.models.texts.GroupUnarchiveTexts
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.repositories.GroupUnarchiveRepository
import com.selmetec.youla.repository.text.TextRepository
import com.selmetec.youla.utils.rx.Optional

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GroupUnarchiveInteractor @Inject constructor(
        private val textRepository: TextRepository,
        private val groupUnarchiveRepository: GroupUnarchiveRepository,
        private val accountManager: YAccountManager,
        private val abConfigProvider: AbConfigProvider,
        private val archiveProductMapper: ArchiveProductMapper,
        private val throwableItemFactory: YAdapterItemFactory
) {
    /**
     * Held only in memory, so it lasts for the singleton's lifetime and is not persisted here.
     */
    private var isShowedDialog = false

    fun loadGroupUnarchivePopup(): Single<Optional<GroupUnarchivePopupItem>> {
        val showFeature = abConfigProvider
                .provideAbTestConfig()
                .tests
                .groupUnarchiveProducts

        // The AB flag and the authorisation state are read when this method is called, not when
        // the returned Single is subscribed.
        return if (accountManager.isAuthorised() && !isShowedDialog && showFeature) {
            loadGroupUnarchivePopupData()
        } else {
            // An Optional wrapping null means no popup should be shown.
            Single.fromCallable { Optional<GroupUnarchivePopupItem>(null) }
        }
    }

    fun acceptShowPopup(): Completable {
        // The flag is set before the returned Completable runs, so the popup is suppressed even if
        // that call fails or is never subscribed.
        isShowedDialog = true
        return groupUnarchiveRepository.acceptShowGroupUnarchivePopup()
    }

    /**
     * The loaded list is discarded, and only completion or error reaches the caller.
     */
    fun loadList(): Completable = groupUnarchiveRepository
            .loadGroupUnarchiveList(accountManager.userId, true)
            .ignoreElement()

    /**
     * Errors do not propagate. The stream succeeds with a one-element list holding the error item
     * built from the throwable.
     */
    fun loadGroupUnarchiveList(selectedIds: Set<String>): Single<List<AdapterItem>> =
            groupUnarchiveRepository.loadGroupUnarchiveList(accountManager.userId)
                    .map { archiveProductMapper.apply(it, selectedIds) }
                    .onErrorReturn { listOf(throwableItemFactory.getErrorItem(it)) }


    fun unarchiveProducts(productsIds: Set<String>): Single<GroupUnarchivePopupItem> {
        return groupUnarchiveRepository
                .unarchiveProducts(UnarchiveRequestParams(productsIds.toList()))
                .map {
                    // The success image is used only when no product was unavailable; otherwise -1
                    // is passed. For example, availableCount 3 and unavailableCount 1 give -1,
                    // count 3 and a true flag. With availableCount 0, the flag is false.
                    GroupUnarchivePopupItem(
                            if (it.unavailableCount == 0) R.drawable.group_unarchive_im_bg_popup_success else -1,
                            it.title,
                            it.message,
                            it.availableCount,
                            it.availableCount > 0)
                }
    }

    private fun loadGroupUnarchivePopupData(): Single<Optional<GroupUnarchivePopupItem>> =
            textRepository.getTexts(GroupUnarchiveTexts::class.java)
                    .map {
                        // The initial popup uses the fixed popup background and the title and
                        // description from the loaded texts.
                        Optional(GroupUnarchivePopupItem(R.drawable.group_unarchive_im_bg_popup, it.title, it.description))
                    }
}
