// Stand-in for the calls SDK's error for a conversation that is not prepared yet (ru.ok.android.externcalls.sdk.exceptions.ConversationNotPreparedException).
package ru.ok.android.externcalls.sdk.exceptions

class ConversationNotPreparedException : IllegalStateException("Conversation is not prepared")
