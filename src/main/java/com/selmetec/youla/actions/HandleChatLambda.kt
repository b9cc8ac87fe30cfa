/*
 * Deferred chat handler. It hands openMainOrDo a block that publishes the action as a RouteEvent
 * on the handler's routing subject. For a nested chat action carrying a chat, the block then
 * builds and executes a ChatIntent with that chat and the action's previous source.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.intent.ChatIntent
import com.selmetec.youla.models.RouteEvent

internal class HandleChatLambda(
    private val activity: BaseActivity,
    private val handler: YActionHandler,
    private val action: Action,
    private val activiy: BaseActivity
) : () -> Unit {

    override fun invoke() {
        handler.openMainOrDo(activity, action as YAction) {
            // The route event goes out first, whatever the nested action is. A null nested action,
            // another id or a null chat opens nothing further.
            handler.routingSubject.onNext(RouteEvent.Action(action as YAction))
            // id 7 marks a chat action
            (action as YAction).action
                ?.takeIf { it.id == 7 }
                ?.let { it as ChatAction }
                ?.let { chatAction ->
                    chatAction.chat?.let { chat ->
                        val builder = ChatIntent.newBuilder()
                        builder.setChatEntity(chat)
                        builder.setSource(chatAction.previousSource)
                        builder.build().execute(activity)
                    }
                }
        }
    }

}
