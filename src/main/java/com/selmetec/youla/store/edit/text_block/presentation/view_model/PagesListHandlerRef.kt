/*
 * Binds a StoreEditTexBlockViewModel so that calling this function hands a list of selector
 * bottom-sheet items to its showPages, and the JVM signature records only java/util/List because
 * generic element types are erased.
 */
package com.selmetec.youla.store.edit.text_block.presentation.view_model

import com.selmetec.youla.design.legacy.bottomsheet.selector.SelectorBottomSheetItem
import com.selmetec.youla.store.edit.text_block.domain.model.StoreEditBlockButtonItem
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the view model's showPages. */
@Suppress("FunctionName")
internal class PagesListHandlerRef(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, StoreEditTexBlockViewModel::class.java, "showPages", "showPages(Ljava/util/List;)V", 0),
    Function1<List<SelectorBottomSheetItem<StoreEditBlockButtonItem>>, Any?> {
    /**
     * The list is forwarded as given, whether empty or not.
     */
    override fun invoke(p1: List<SelectorBottomSheetItem<StoreEditBlockButtonItem>>) {
        (receiver as StoreEditTexBlockViewModel).showPages(p1)
    }
}
