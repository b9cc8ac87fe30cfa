/*
 * Checks the text WalletTransactionAmountMapper gives a wallet operation's amount. The expected
 * strings come from the same CostFormatter the mapper gets, so only the sign is tested: INCOME
 * adds a plus, PAYMENT always a minus, CORRECT follows the amount's sign, and UNKNOWN__ gets no
 * sign.
 */
package com.selmetec.youla.wallet.balance.domain.mapper;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.type.WalletTransactionStatus;
import com.selmetec.youla.type.WalletTransactionType;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.wallet.balance.domain.model.WalletTransaction;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The amount of a wallet operation in the history: its sign comes from the operation's type. */
@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = Application.class)
public class WalletTransactionAmountMapperTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ResourceProvider resources = new ResourceProvider(app, () -> null, Locale.getDefault());
    private final CostFormatter costFormatter = new CostFormatter(resources);
    /**
     * The mapper shares the resources and formatter above, which keeps the expected amount text in
     * step with the mapper's own.
     */
    private final WalletTransactionAmountMapper mapper = new WalletTransactionAmountMapper(resources, costFormatter);

    /**
     * Transactions that differ only in type and amount, the two values the assertions vary; the
     * other fields are fixed, with the first status value.
     */
    private static WalletTransaction tx(WalletTransactionType type, int amount) {
        return new WalletTransaction("1", new WalletTransaction.Date(1, 2, 2024), new WalletTransaction.Time(10, 0),
                amount, "", "", "", type, WalletTransactionStatus.values()[0], "");
    }

    @Test
    public void incomeAddsPaymentSubtractsAndCorrectionFollowsItsSign() {
        // 15000 formatted with false as its second argument, the unsigned text every expected
        // string starts from; a negative PAYMENT or CORRECT amount still gives this same unsigned
        // text after its sign.
        String amount = costFormatter.getPriceFormatter().format(15000L, false);
        assertEquals("+" + amount, mapper.map(tx(WalletTransactionType.INCOME, 15000)));
        assertEquals("-" + amount, mapper.map(tx(WalletTransactionType.PAYMENT, 15000)));
        assertEquals("-" + amount, mapper.map(tx(WalletTransactionType.PAYMENT, -15000)));
        assertEquals("+" + amount, mapper.map(tx(WalletTransactionType.CORRECT, 15000)));
        assertEquals("-" + amount, mapper.map(tx(WalletTransactionType.CORRECT, -15000)));
        assertEquals(amount, mapper.map(tx(WalletTransactionType.UNKNOWN__, 15000)));
    }

    @Test
    public void zeroIsShownAsZeroRoubles() {
        String roubles = app.getString(com.selmetec.youla.core.R.string.roubles_short);
        // Zero shows as 0 followed directly by the short roubles string, with no space; CORRECT
        // with 0 takes a minus, where INCOME takes a plus.
        assertEquals("+0" + roubles, mapper.map(tx(WalletTransactionType.INCOME, 0)));
        assertEquals("-0" + roubles, mapper.map(tx(WalletTransactionType.CORRECT, 0)));
    }
}
