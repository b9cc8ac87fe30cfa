package com.vk.mvi

/**
 * Дочерний [MviReadOnlyActionsHub], который создается из родительского [MviActionsHub] с помощью использования [transform]-функции.
 * Фактически, в родительский [MviActionsHub] добавили слой маппинга событий, не более
 */
internal class TransformedReadOnlyActionsHub<Action : MviAction, TransformedAction : MviAction>(
    private val actionsHub: MviActionsHub<Action>,
    private val transform: (Action) -> TransformedAction
) : MviReadOnlyActionsHub<TransformedAction> {

    private fun transformAction(action: Action): TransformedAction {
        return transform.invoke(action)
    }

    /**
     * The parent's Clearable is returned unchanged. transform runs once per delivered action for
     * each subscriber, inside the parent's callback.
     */
    override fun subscribe(block: (TransformedAction) -> Unit): Clearable {
        return actionsHub.subscribe(
            {
                block(transformAction(it))
            }
        )
    }
}
