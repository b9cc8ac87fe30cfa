/*
 * Bottom-sheet menu of actions for one product. The constructor inflates the rows, init looks them
 * up, the chained setters attach click handlers, and update decides which rows to show from the
 * product's state. init must run before any setter or update, because every row field stays null
 * until then. update can be called again for a new state, and rows that a branch does not touch
 * keep their earlier visibility.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.utils.ViewUtils;
import com.selmetec.youla.utils.ktx.ProductExtKt;

public class ProductBottomsheetView extends LinearLayout {

    private final View root;
    private TextView title;
    private View republishViewRow;
    private View deleteViewRow;
    private View expressViewRow;
    private View editViewRow;
    private View enableDiscountViewRow;
    private View disableDiscountViewRow;
    private View stopPublishViewRow;
    private View bargainRowView;
    private TextView bargainRowTextView;
    /**
     * Switch passed to init. When it is false, the express row is hidden whatever the product's
     * state.
     */
    private boolean isExpressDealEnabled;

    public ProductBottomsheetView(Context context) {
        super(context);
        root = inflate(context, R.layout.fragment_product_bottomsheet, this);
    }

    public ProductBottomsheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        root = inflate(context, R.layout.fragment_product_bottomsheet, this);
    }

    public ProductBottomsheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        root = inflate(context, R.layout.fragment_product_bottomsheet, this);
    }

    public ProductBottomsheetView setRepublishListener(View.OnClickListener clickListener) {
        republishViewRow.setOnClickListener(clickListener);
        return this;
    }

    public ProductBottomsheetView setDeleteListener(View.OnClickListener clickListener) {
        deleteViewRow.setOnClickListener(clickListener);
        return this;
    }

    public ProductBottomsheetView setExpressListener(View.OnClickListener clickListener) {
        expressViewRow.setOnClickListener(clickListener);
        return this;
    }
    public ProductBottomsheetView setEditListener(View.OnClickListener clickListener) {
        editViewRow.setOnClickListener(clickListener);
        return this;
    }

    public ProductBottomsheetView setStopPublishListener(View.OnClickListener clickListener) {
        stopPublishViewRow.setOnClickListener(clickListener);
        return this;
    }

    public ProductBottomsheetView setEnableDiscountListener(View.OnClickListener clickListener) {
        enableDiscountViewRow.setOnClickListener(clickListener);
        return this;
    }

    public ProductBottomsheetView setDisableDiscountListener(View.OnClickListener clickListener) {
        disableDiscountViewRow.setOnClickListener(clickListener);
        return this;
    }

    public ProductBottomsheetView setBargainClickListener(View.OnClickListener clickListener) {
        bargainRowView.setOnClickListener(clickListener);
        return this;
    }

    /**
     * Returns this so the call can be chained with the listener setters.
     */
    public ProductBottomsheetView init(boolean isExpressDealEnabled) {
        this.isExpressDealEnabled = isExpressDealEnabled;
        title = (TextView) root.findViewById(R.id.title);
        enableDiscountViewRow = root.findViewById(R.id.enable_discount);
        disableDiscountViewRow = root.findViewById(R.id.disable_discount);
        republishViewRow = root.findViewById(R.id.publish);
        expressViewRow = root.findViewById(R.id.express_row);
        editViewRow = root.findViewById(R.id.edit);
        deleteViewRow = root.findViewById(R.id.delete);
        stopPublishViewRow = root.findViewById(R.id.stop_publish);
        bargainRowView = root.findViewById(R.id.row_bargain_setting);
        bargainRowTextView = (TextView) bargainRowView.findViewById(R.id.row_bargain_setting_text);
        return this;
    }

    /**
     * True only when express deals are on, the product is not archived, sold, blocked or deleted,
     * and its promo state is 1.
     */
    private boolean shouldShowExpressItem(ProductEntity entity) {
        return isExpressDealEnabled
                && !entity.isArchived() && !entity.isSold()
                && !entity.isBlocked() && !entity.isDeleted()
                && entity.getFirePromoState() == 1;
    }

    public void update(ProductEntity entity) {
        title.setText(entity.getName());
        boolean isAllowedToBeDiscounted = entity.isDiscountable();
        // The two discount rows exclude each other. A discountable product with no discount shows
        // the enable row, one with a discount shows the disable row, and a product that cannot be
        // discounted shows neither.
        boolean isDiscounted = entity.getDiscount() > 0;
        enableDiscountViewRow.setVisibility(ViewUtils
                .getVisibility(isAllowedToBeDiscounted && !isDiscounted));
        disableDiscountViewRow.setVisibility(ViewUtils
                .getVisibility(isAllowedToBeDiscounted && isDiscounted));
        // Republish is hidden by default, and only status 3 below turns it back on.
        republishViewRow.setVisibility(View.GONE);

        switch (Product.getProductStatus(entity)) {
            case 1: {
                // Edit and express share one flag here, so both appear only for a rejected product
                // that is not sold.
                int editVisibility = entity.isRejected() && !entity.isSold() ?
                        View.VISIBLE : View.GONE;
                editViewRow.setVisibility(editVisibility);
                expressViewRow.setVisibility(editVisibility);
                deleteViewRow.setVisibility(View.VISIBLE);
                break;
            }case 2:
                editViewRow.setVisibility(View.GONE);
                // Status 2 leaves the express row as it was, so only the check after the switch
                // can hide it.
                deleteViewRow.setVisibility(View.VISIBLE);
                break;
            case 3:
                expressViewRow.setVisibility(View.VISIBLE);
                editViewRow.setVisibility(View.VISIBLE);

                // Archivation mode 3 keeps republish hidden for this status.
                if (entity.getArchivationMode() != 3) {
                    republishViewRow.setVisibility(View.VISIBLE);
                }
                deleteViewRow.setVisibility(View.VISIBLE);
                break;
            // Any other status can be edited and promoted but not deleted.
            default:
                editViewRow.setVisibility(View.VISIBLE);
                expressViewRow.setVisibility(View.VISIBLE);
                deleteViewRow.setVisibility(View.GONE);
                break;
        }

        // This check runs after the switch so it overrides any branch that showed the row. For
        // example, status 3 with express deals off ends with express hidden even though case 3
        // showed it.
        if (!shouldShowExpressItem(entity)) {
            expressViewRow.setVisibility(View.GONE);
        }

        if (Product.hasStopPublish(entity)) {
            stopPublishViewRow.setVisibility(View.VISIBLE);
        } else {
            stopPublishViewRow.setVisibility(View.GONE);
        }

        // Bargain type 2 offers turning bargaining on and type 1 offers turning it off. Any other
        // type hides the row and clears its text.
        switch(entity.getBargainType()) {
            case 2:
                bargainRowView.setVisibility(View.VISIBLE);
                bargainRowTextView.setText(R.string.bargain_product_menu_enable);
                break;

            case 1:
                bargainRowView.setVisibility(View.VISIBLE);
                bargainRowTextView.setText(R.string.bargain_product_menu_disable);
                break;

            default:
                bargainRowTextView.setText(null);
                bargainRowView.setVisibility(View.GONE);
                break;
        }
    }
}
