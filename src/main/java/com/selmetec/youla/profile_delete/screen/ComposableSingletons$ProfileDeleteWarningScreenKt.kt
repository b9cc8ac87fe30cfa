/*
 * Builds nine composable lambdas once, when the object is first accessed: four theme-styled texts,
 * three bullet points, a 12 dp spacer and a parameterless call to the warning content. The titles
 * use header1 in the primary text colour, and the subtitles use body3 in the secondary colour.
 * Every item lambda ignores its LazyItemScope, so it renders the same wherever a list places it.
 * Each lambda is made with composableLambdaInstance under a distinct integer key and cast to a
 * plain function type. None of them captures state, so one instance serves every composition.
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

// Shared composable lambdas for the warning screen's list items and its preview.
internal object `ComposableSingletons$ProfileDeleteWarningScreenKt` {
    /**
     * Page title with only 4 dp horizontal padding and no vertical padding, so spacing above and
     * below comes from neighbouring items.
     */
    internal val `lambda$648673967`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        648673967, false,
        @Composable fun(
            it: LazyItemScope,
        ) {
            ComposeTextComponent(
                text = stringResource(id = R.string.profile_delete_warning_title),
                style = AppTheme.typography.header1,
                color = AppTheme.colors.text.primary,
                modifier = Modifier.padding(horizontal = 4.dp),
            )
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Subtitle under the page title; its 4 dp sides match the title, and 16 dp top padding sets it
     * apart.
     */
    internal val `lambda$-1005686426`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -1005686426, false,
        @Composable fun(
            it: LazyItemScope,
        ) {
            // Uses body3 in the secondary colour, one step below the header1 primary title.
            ComposeTextComponent(
                text = stringResource(id = R.string.profile_delete_warning_subtitle),
                style = AppTheme.typography.body3,
                color = AppTheme.colors.text.secondary,
                modifier = Modifier.padding(start = 4.dp, top = 16.dp, end = 4.dp),
            )
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Card title whose 16 dp sides are wider than the page title's 4 dp, which indents it.
     */
    internal val `lambda$1627672228`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        1627672228, false,
        @Composable fun(
            it: LazyItemScope,
        ) {
            // The 12 dp top padding separates the card title from the card's top edge.
            ComposeTextComponent(
                text = stringResource(id = R.string.profile_delete_warning_card_title),
                style = AppTheme.typography.header1,
                color = AppTheme.colors.text.primary,
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
            )
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Card subtitle with the same 16 dp sides as the card title.
     */
    internal val `lambda$-1688128421`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -1688128421, false,
        @Composable fun(
            it: LazyItemScope,
        ) {
            // The 8 dp bottom padding leaves a small gap before the first bullet point.
            ComposeTextComponent(
                text = stringResource(id = R.string.profile_delete_warning_card_subtitle),
                style = AppTheme.typography.body3,
                color = AppTheme.colors.text.secondary,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            )
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * First of three bullet items; each differs only in the string resource it shows.
     */
    internal val `lambda$-1159887972`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -1159887972, false,
        @Composable fun(
            it: LazyItemScope,
        ) {
            // Only the text is passed, so all other styling comes from BulletPointComponent's
            // defaults.
            BulletPointComponent(
                text = stringResource(id = R.string.profile_delete_warning_bp1),
            )
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Second bullet, built the same way as the first.
     */
    internal val `lambda$-631647523`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -631647523, false,
        @Composable fun(
            it: LazyItemScope,
        ) {
            BulletPointComponent(
                text = stringResource(id = R.string.profile_delete_warning_bp2),
            )
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Third and last bullet of this set.
     */
    internal val `lambda$-103407074`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        -103407074, false,
        @Composable fun(
            it: LazyItemScope,
        ) {
            BulletPointComponent(
                text = stringResource(id = R.string.profile_delete_warning_bp3),
            )
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Yields a 12 dp gap with no content, as a lazy-list item.
     */
    internal val `lambda$424833375`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        424833375, false,
        @Composable fun(
            it: LazyItemScope,
        ) {
            Spacer(modifier = Modifier.height(12.dp))
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * Has no LazyItemScope parameter, so it is meant as standalone content and not as a list item.
     */
    internal val `lambda$377907627`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        377907627, false,
        @Composable fun() {
            // Passes an empty callback, so any action the content reports does nothing.
            ProfileDeleteWarningContent { }
        }
    ) as Function2<Composer, Int, Unit>
}
