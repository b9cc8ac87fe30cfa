/*
 * Fetches an optional info block per screen, gets the home block, which may be Hidden, and records
 * a shown home block by kind.
 */
package com.selmetec.youla.infoblock.api

import com.selmetec.youla.base.models.Optional
import io.reactivex.Completable
import io.reactivex.Single

interface InfoBlockInteractor {

    fun getInfoBlock(screen: InfoBlockScreen): Single<Optional<InfoBlock>>

    fun needShowInfoBlockHome(): Single<InfoBlock>

    fun showedInfoBlockHome(type: InfoBlockKind): Completable
}
