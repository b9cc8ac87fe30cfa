/*
 * Callback that receives the new number of checked quotations whenever that count changes.
 */
package ru.albenix.amru.ui.listener;

public interface OnReviewQuotationsCountChangedListener {
    void onQuotationsCountChanged(int checkedCount);
}
