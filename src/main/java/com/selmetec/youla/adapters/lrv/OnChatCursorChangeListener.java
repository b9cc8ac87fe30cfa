package com.selmetec.youla.adapters.lrv;

/**
 * Слушатель изменений курсора чата
 */
public interface OnChatCursorChangeListener {
    /**
     * Takes no arguments, so a listener learns only that the chat cursor changed, not what
     * changed.
     */
    void onChatCursorChanged();
}
