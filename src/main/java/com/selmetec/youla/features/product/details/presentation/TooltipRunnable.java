/*
 * Runnable that tries to show the promotion-discount tooltip on the product page, then removes
 * itself from the fragment's details list view.
 */
package com.selmetec.youla.features.product.details.presentation;

import com.selmetec.youla.features.product.details.domain.action.ProductViewAction;

class TooltipRunnable implements Runnable {
    final ProductPageFragment fragment;
    final ProductViewAction.PromotionDiscount.ShowTooltip tooltip;

    TooltipRunnable(ProductPageFragment fragment, ProductViewAction.PromotionDiscount.ShowTooltip tooltip) {
        this.fragment = fragment;
        this.tooltip = tooltip;
    }

    @Override
    public void run() {
        // The product id is read from the page manager's last result when the callback runs, not
        // when it is built. It therefore reflects whichever result is current at that moment.
        ProductPageFragment.getDiscountTooltipDelegate(fragment).tryShowTooltip(
                fragment.pageManager.getLastResult().getProductId(),
                tooltip.getTitle(),
                tooltip.getIconUrl());
        // Drops any still-pending posts of this same runnable, so an earlier repeated post cannot
        // show the tooltip again.
        ProductPageFragment.getDetailsRecyclerView(fragment).removeCallbacks(this);
    }
}
