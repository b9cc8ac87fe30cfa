package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import com.selmetec.youla.appactions.AbuseProductAction
import com.selmetec.youla.appactions.ApplyForJobAction
import com.selmetec.youla.appactions.ChatProductAction
import com.selmetec.youla.appactions.MakeProductFavoriteAction
import com.selmetec.youla.appactions.NeedCallProductAction
import com.selmetec.youla.appactions.SafeBuyProductAction
import com.selmetec.youla.appactions.ServiceRequestProductAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.post
import javax.inject.Inject

/**
 * Resumes what the user started before the product page was reopened, typically after logging in:
 * once the product is loaded, the pending action in the state becomes the matching PostAction,
 * which the other side effects carry out. The pending action is cleared first, so it runs once.
 */
class IslandProductPostActionSideEffect @Inject constructor() :
    SideEffect<IslandProductAction, IslandProductState> {

    override fun Environment<IslandProductAction>.invoke(
        action: IslandProductAction,
        state: IslandProductState
    ) {
        if (action !is IslandProductInternalAction.Data.Loaded) return
        val pending = state.action ?: return

        actions.post(IslandProductInternalAction.HandlePostAction())
        pending.toPostAction()?.let { actions.post(it) }
    }

    /**
     * Actions of other kinds have nothing to resume on this page.
     */
    private fun Action.toPostAction(): IslandProductInternalAction.PostAction? = when (this) {
        is NeedCallProductAction -> IslandProductInternalAction.PostAction.Call()
        is ChatProductAction -> IslandProductInternalAction.PostAction.Write()
        is MakeProductFavoriteAction -> IslandProductInternalAction.PostAction.AddToFavorite()
        is AbuseProductAction -> IslandProductInternalAction.PostAction.Abuse()
        is SafeBuyProductAction -> IslandProductInternalAction.PostAction.SafeDeal()
        is ServiceRequestProductAction -> IslandProductInternalAction.PostAction.ServiceRequest()
        is ApplyForJobAction -> IslandProductInternalAction.PostAction.RespondToVacancy()
        else -> null
    }
}
