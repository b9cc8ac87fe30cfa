/*
 * Builds the chat list adapter by registering 27 delegates with the delegates manager inherited
 * from BaseAdapter. One consumer and one image loader are passed in, and every delegate that takes
 * them gets the same instances, so every ViewModelEvent those delegates send reaches a single
 * receiver. Of the 27 delegates, 15 get the consumer, 4 get the image loader (three of those also
 * get the consumer) and 11 get neither.
 */
package com.selmetec.youla.messenger.ui.chat

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.messenger.ui.chat.adapter.BlockBigAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.BlockSmallAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.CallAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.DateAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.DiscountAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.DisputeArbiterAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.DisputeBigAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.DisputeSmallAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.ErrorAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.InfoMessageAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.LoadingAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.MyCallAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.MyImageAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.MyTextAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.MyUnknownAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.PaddingAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.ProductSoldedAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.RatedAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.RatingAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.SelectExecutorAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.SomeoneCallAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.SomeoneImageAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.SomeoneTextAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.SomeoneUnknownAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.SuggestAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.SystemAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.adapter.VideoAdapterDelegate
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.presentation.adapters.BaseAdapter
import com.selmetec.youla.presentation.utils.plusAssign
import io.reactivex.functions.Consumer

/**
 * Neither argument is stored in a field here. They only reach the delegates constructed in init.
 */
class ChatAdapter(
        consumer: Consumer<ViewModelEvent>,
        imageLoader: ImageLoader
) : BaseAdapter() {

    /**
     * Registration happens once, during construction, so the manager already holds every delegate
     * before any row can be bound.
     */
    init {
        delegatesManager += BlockBigAdapterDelegate(consumer)
        // This delegate gets no arguments, while BlockBigAdapterDelegate above takes the consumer.
        // DisputeBigAdapterDelegate and DisputeSmallAdapterDelegate are split the same way.
        delegatesManager += BlockSmallAdapterDelegate()
        delegatesManager += CallAdapterDelegate()
        delegatesManager += DateAdapterDelegate()
        delegatesManager += DiscountAdapterDelegate()
        delegatesManager += DisputeArbiterAdapterDelegate()
        delegatesManager += DisputeBigAdapterDelegate(consumer)
        delegatesManager += DisputeSmallAdapterDelegate()
        delegatesManager += ErrorAdapterDelegate(consumer)
        // This is the only delegate given the image loader but not the consumer.
        delegatesManager += InfoMessageAdapterDelegate(imageLoader)
        delegatesManager += LoadingAdapterDelegate()
        delegatesManager += MyCallAdapterDelegate(consumer)
        // This delegate takes both the consumer and the image loader, as do
        // SelectExecutorAdapterDelegate and SomeoneImageAdapterDelegate below.
        delegatesManager += MyImageAdapterDelegate(consumer, imageLoader)
        delegatesManager += MyTextAdapterDelegate(consumer)
        delegatesManager += MyUnknownAdapterDelegate(consumer)
        // Like the other argument-free delegates, this one gets neither dependency, so it cannot
        // send events through the consumer passed to this adapter.
        delegatesManager += PaddingAdapterDelegate()
        delegatesManager += ProductSoldedAdapterDelegate()
        delegatesManager += RatedAdapterDelegate()
        delegatesManager += RatingAdapterDelegate(consumer)
        delegatesManager += SelectExecutorAdapterDelegate(consumer, imageLoader)
        delegatesManager += SomeoneCallAdapterDelegate(consumer)
        delegatesManager += SomeoneImageAdapterDelegate(consumer, imageLoader)
        delegatesManager += SomeoneTextAdapterDelegate(consumer)
        delegatesManager += SomeoneUnknownAdapterDelegate(consumer)
        delegatesManager += SuggestAdapterDelegate(consumer)
        delegatesManager += SystemAdapterDelegate()
        // This is the last registration. A new delegate is added by appending a line here, passing
        // whichever of the two dependencies it needs.
        delegatesManager += VideoAdapterDelegate(consumer)
    }
}
