/*
 * Checks how the product card's price mapper formats a price line and a struck-out original price,
 * using a CostFormatter backed by the application's resources. Stored amounts are scaled down by a
 * hundred, so 89000 is shown as "890 ₽". The original price shows when the price text is null or
 * blank, and the result is empty when no original amount is given.
 */
package com.selmetec.youla.product.island.presentation.mapper;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.product.island.domain.model.ProductPrice;
import com.selmetec.youla.utils.CostFormatter;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Product card: the price line, and the struck-out original price that shows only beside a real amount. */
@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = Application.class)
public class ProductPriceMapperTest {

    /**
     * The rouble sign as the symbol, paired with the RUB currency type, so every formatted amount
     * ends in "₽".
     */
    private static final ProductPrice.Currency RUB =
            new ProductPrice.Currency("\u20BD", ProductPrice.Currency.CurrencyType.RUB);

    /**
     * The formatter reads its strings and locale from the test application through
     * ResourceProvider, with the default locale.
     */
    private final ProductPriceMapper mapper = new ProductPriceMapper(new CostFormatter(
            new ResourceProvider(RuntimeEnvironment.getApplication(), () -> null, Locale.getDefault())));

    @Test
    public void originalPriceShowsOnlyWithoutPriceText() {
        ProductPrice discounted = new ProductPrice(89000L, null, RUB, 10, 99000L);
        assertEquals("890 \u20BD", mapper.priceToString$youla(discounted));
        assertEquals("990 \u20BD", mapper.originalPriceToStringOrEmpty$youla(discounted));
        // A price text of one space still counts as no price text, so the original price is shown
        // just as it is with null.
        assertEquals("990 \u20BD", mapper.originalPriceToStringOrEmpty$youla(new ProductPrice(89000L, " ", RUB, 10, 99000L)));

        // With price 0 and the text "Free", the original price is empty even though 99000 is set.
        // This case alone does not tell whether the zero or the text causes that.
        assertEquals("", mapper.originalPriceToStringOrEmpty$youla(new ProductPrice(0L, "Free", RUB, 10, 99000L)));
        assertEquals("Free", mapper.priceToString$youla(new ProductPrice(0L, "Free", RUB, null, null)));
        assertEquals("", mapper.originalPriceToStringOrEmpty$youla(new ProductPrice(89000L, null, RUB, null, null)));
    }
}
