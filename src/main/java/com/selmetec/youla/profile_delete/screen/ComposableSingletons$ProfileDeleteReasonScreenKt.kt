/*
 * Builds five composable lambdas once, when the object is first accessed: three spacers of 24, 16
 * and 12 dp, one header1 title text, and a parameterless call to the reason content. Each lambda
 * is made with composableLambdaInstance under its own integer key and cast to a plain function
 * type taking a Composer and an Int. They capture no state, so the same instances serve every
 * composition.
 */
package com.selmetec.youla.profile_delete.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selmetec.youla.design_compose.component.ComposeTextComponent
import com.selmetec.youla.design_compose.theme.AppTheme
import com.selmetec.youla.profile_delete.R

// Shared composable lambdas for the reason screen's list items and its preview.
internal object `ComposableSingletons$ProfileDeleteReasonScreenKt` {
    /**
     * Yields a 24 dp vertical gap as a lazy-list item; the LazyItemScope receiver is ignored.
     */
    internal val `lambda$1761404717`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        1761404717, false,
        @Composable fun(
            it: LazyItemScope,
        ) {
            Spacer(modifier = Modifier.height(24.dp))
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Keyed separately from the spacers so Compose keeps the title's group distinct.
     */
    internal val `lambda$699194660`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        699194660, false,
        @Composable fun(
            it: LazyItemScope,
        ) {
            // Horizontal padding is 8 dp on each side, and the 12 dp bottom padding separates the
            // title from whatever follows.
            ComposeTextComponent(
                text = stringResource(id = R.string.profile_delete_reason_title),
                style = AppTheme.typography.header1,
                color = AppTheme.colors.text.primary,
                modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 12.dp),
            )
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Yields a 16 dp gap, between the 24 dp and 12 dp spacers in size.
     */
    internal val `lambda$585584165`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        585584165, false,
        @Composable fun(
            it: LazyItemScope,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Yields the smallest gap of this set, 12 dp.
     */
    internal val `lambda$471973670`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        471973670, false,
        @Composable fun(
            it: LazyItemScope,
        ) {
            Spacer(modifier = Modifier.height(12.dp))
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Takes only a Composer and an Int, with no item scope, so it works as standalone content
     * rather than as a list item.
     */
    internal val `lambda$-689795589`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -689795589, false,
        @Composable fun() {
            // The empty trailing lambda makes the content's callback a no-op.
            ProfileDeleteReasonContent { }
        }
    ) as Function2<Composer, Int, Unit>
}
