/*
 * Merges two banner sources behind one InfoBlockInteractor, and the general info block always
 * takes priority. The VK soft-migration banner is used only when the info block comes back Hidden.
 * Both inner interactors turn request failures and disabled screens into Hidden, so the merge only
 * has to choose between them. After a home bottom sheet is shown, callers must report its kind so
 * that the matching source records the showing.
 */
package com.selmetec.youla.infoblock.impl.internal.domain

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.infoblock.api.InfoBlock
import com.selmetec.youla.infoblock.api.InfoBlockInteractor
import com.selmetec.youla.infoblock.api.InfoBlockKind
import com.selmetec.youla.infoblock.api.InfoBlockScreen
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class CompositeInfoBlockInteractorImpl @Inject constructor(
    private val infoBlockInteractor: InfoBlockInteractorImpl,
    private val vkSoftMigrationInteractor: VkSoftMigrationInteractorImpl
) : InfoBlockInteractor {

    override fun getInfoBlock(screen: InfoBlockScreen): Single<Optional<InfoBlock>> {
        // zip subscribes to both sources, so the soft-migration request also runs when the info
        // block wins.
        return Single.zip(
            infoBlockInteractor.getInfoBlock(screen),
            vkSoftMigrationInteractor.getVkMigrationBanner(screen),
            { infoBlock, softMigration ->
                Optional(
                    when {
                        // When both are Hidden, the Optional carries null rather than a Hidden
                        // block.
                        infoBlock is InfoBlock.Hidden -> when (softMigration) {
                            is InfoBlock.Hidden -> null
                            else -> softMigration
                        }
                        else -> infoBlock
                    }
                )
            }
        )
    }

    override fun needShowInfoBlockHome(): Single<InfoBlock> {
        return infoBlockInteractor.needShowInfoBlockHome().flatMap {
            when {
                it is InfoBlock.Hidden -> vkSoftMigrationInteractor.needShowVkMigrationBottomSheet()
                else -> Single.just(it)
            }
        }
    }

    override fun showedInfoBlockHome(type: InfoBlockKind): Completable {
        return when (type) {
            InfoBlockKind.SOFT -> vkSoftMigrationInteractor.showedBottomSheet()
            else -> infoBlockInteractor.showedInfoBlockHome()
        }
    }
}
