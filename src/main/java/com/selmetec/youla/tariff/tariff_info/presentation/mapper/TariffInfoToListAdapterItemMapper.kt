/*
 * Builds the adapter items for the tariff screen: one TariffPageItem for the current tariff and
 * one for the deferred tariff, each holding the rows of its own nested list. map first sorts the
 * incoming actions into a button and a menu list per page. createTariffPage then assembles a
 * header block, an optional benefits section and an optional features section. Block and row
 * styling come from BaseTariffMapper, and TariffActionStyleToComponentButtonStyleMapper turns an
 * action's style into a button style.
 */
package com.selmetec.youla.tariff.tariff_info.presentation.mapper

import androidx.annotation.ColorRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.domain.mappers.BaseTariffMapper
import com.selmetec.youla.tariff.domain.mappers.TariffActionStyleToComponentButtonStyleMapper
import com.selmetec.youla.tariff.domain.model.PaymentMethodEntity
import com.selmetec.youla.tariff.domain.model.TariffActionEntity
import com.selmetec.youla.tariff.domain.model.TariffBenefitEntity
import com.selmetec.youla.tariff.domain.model.TariffEntity
import com.selmetec.youla.tariff.domain.model.TariffFieldInfoEntity
import com.selmetec.youla.tariff.domain.model.TariffTextColor
import com.selmetec.youla.tariff.models.domain.TariffFeatureEntity
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItem
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffHeaderBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffPackBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffPackItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPackRowColorSchema
import com.selmetec.youla.tariff.models.presentation.TariffPackRowItem
import com.selmetec.youla.tariff.models.presentation.TariffPaymentRowItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffTextDividerItem
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffInfoFeatureItemMeta
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffInfoHeaderItemMeta
import com.selmetec.youla.tariff.tariff_info.presentation.model.TariffPageItem
import javax.inject.Inject

class TariffInfoToListAdapterItemMapper @Inject constructor(
    private val baseTariffMapper: BaseTariffMapper,
    private val buttonStyleMapper: TariffActionStyleToComponentButtonStyleMapper
) {
    /**
     * Top and bottom padding for the Benefits and Features section titles.
     */
    private val primaryPadding = R.dimen.yds_dp12
    private val secondaryPadding = R.dimen.yds_dp8

    /**
     * Maps the color of a field or notice value: GREEN to the success color, RED to the error
     * color, and every other value to the secondary text color.
     */
    @ColorRes private fun getTextColorRes(color: TariffTextColor): Int = when (color) {
        TariffTextColor.GREEN -> R.color.text_success
        TariffTextColor.RED -> R.color.text_error
        else -> R.color.text_secondary
    }

    // Строка с типом оплаты
    private fun createPaymentRow(
        field: TariffFieldInfoEntity,
        tariffId: String,
        paymentMethod: PaymentMethodEntity
    ) = baseTariffMapper.createPrimaryRow(
        row = createPaymentRowContent(paymentMethod, field.title),
        colorSchema = baseTariffMapper.createClickableColorSchema(),
        meta = TariffPaymentRowItemMeta(tariffId, paymentMethod.id)
    )

    // содержимое строки с типом оплаты
    private fun createPaymentRowContent(
        paymentMethod: PaymentMethodEntity,
        title: String
    ) = BaseTariffMapper.Row(
        title = title,
        value = paymentMethod.text,
        icon = paymentMethod.icon.orEmpty(),
        isClickable = paymentMethod.isEditable,
        arrowVisible = false,
        maxLines = 1,
        isSupportIcon = true
    )

    // строка с опцией
    private fun createFeatureRow(
        feature: TariffFeatureEntity,
        tariffId: String
    ) =
        BaseTariffMapper.Row(
            title = feature.name,
            value = "",
            icon = feature.icon,
            isClickable = true,
            maxLines = 0,
            meta = TariffInfoFeatureItemMeta(
                featureSlug = feature.slug,
                tariffId = tariffId
            )
        )

    // строка с одним значением тарифа
    private fun createFieldItem(
        field: TariffFieldInfoEntity,
        tariffId: String,
        paymentMethod: PaymentMethodEntity
    ): AdapterItem = when (field.type) {
        // кнопка редактирования способа оплаты
        TariffFieldInfoEntity.Type.PAYMENT -> createPaymentRow(
            field = field,
            tariffId = tariffId,
            paymentMethod = paymentMethod
        )
        else -> createFieldRow(field)
    }

    /**
     * Builds one page. The items come out in this order: the header block, then the benefits title
     * and one block per benefit if there are any, then the features title and one block of feature
     * rows if there are any. The common action is not rendered here; only its presence is recorded
     * so the view holder can reserve space below the list.
     */
    private fun createTariffPage(
        tariff: TariffEntity,
        mainAction: TariffActionEntity?,
        menuActions: List<TariffActionEntity>,
        commonAction: TariffActionEntity?
    ): TariffPageItem {
        val items = ArrayList<AdapterItem>()

        // The header shows a menu icon only when the page has menu actions; null leaves the header
        // without one. The actions themselves travel in the header meta.
        val menuIcon = if (menuActions.isNotEmpty()) {
            R.drawable.ic_menu_24
        } else {
            null
        }
        val headBlockItems = ArrayList<AdapterItem>()
        // заголовок блока с тарифом
        headBlockItems.add(
            TariffHeaderBlockItem(
                title = tariff.tariffTitle,
                textStyle = TextStyle.HEADER_1,
                iconResId = menuIcon,
                meta = TariffInfoHeaderItemMeta(
                    tariffId = tariff.id,
                    actions = menuActions
                )
            )
        )
        // содержание блока с тарифом
        headBlockItems.addAll(
            tariff.fieldsInfo.map {
                // PAYMENT fields become a payment row built from the tariff's payment method. That
                // row is clickable only when the method is editable, shows one line with no arrow,
                // and uses an empty icon string when the icon is missing. Every other field type
                // becomes a plain row whose value falls back to an empty string and whose value
                // color follows the field style.
                createFieldItem(it, tariff.id, tariff.paymentMethod)
            }
        )

        // Counts the items appended after the field rows (0 to 2) and is passed as the end of the
        // block divider. Example: a tariff with a notice and a main action gives 2; with neither,
        // it stays 0.
        var bottomDividerCount = 0
        tariff.notice?.let {
            // When a button follows, the notice gets no bottom padding (0dp instead of 16dp). Its
            // top padding is 16dp in both cases.
            headBlockItems.add(createNoticeRow(it, hasButton = mainAction != null))
            bottomDividerCount++
        }

        mainAction?.let {
            // This is the first MAIN_BUTTON or DEFER_BUTTON action chosen in map, shown as a large
            // button with 16dp padding on every side. Its meta carries the tariff id and the
            // action.
            headBlockItems.add(
                TariffActionBtnItem(
                    actionBtnTitle = it.title,
                    buttonStyle = buttonStyleMapper.map(it.style),
                    buttonSize = ButtonComponent.ButtonSize.LARGE,
                    meta = TariffActionBtnItemMeta.TariffInfoAction(tariff.id, it),
                    paddingStart = R.dimen.yds_dp16,
                    paddingTop = R.dimen.yds_dp16,
                    paddingEnd = R.dimen.yds_dp16,
                    paddingBottom = R.dimen.yds_dp16
                )
            )
            bottomDividerCount++
        }
        // стилизуем блок с тарифом, задаем паддинги и тонкую полоску внизу
        items.add(
            baseTariffMapper.createBlock(
                items = headBlockItems,
                dividers = listOf(
                    DividerItemDecorator(
                        dividerRes = R.drawable.layer_divider_horizontal_offset_16,
                        end = bottomDividerCount
                    )
                ),
                meta = TariffPackItemMeta.Empty()
            )
        )

        // блок "Преимущества"
        if (tariff.benefits.isNotEmpty()) {
            // Benefits are skipped as a whole when the list is empty, so no title appears without
            // content.
            items.add(
                TariffTextDividerItem(
                    text = tariff.benefitsTitle,
                    paddingTop = primaryPadding,
                    paddingBottom = secondaryPadding
                )
            )
            // Each benefit gets its own styled block, in the order the tariff lists them.
            items.addAll(tariff.benefits.map { createBenefitBlock(it) })
        }

        // блок с опциями тарифа
        if (tariff.features.isNotEmpty()) {
            items.add(
                TariffTextDividerItem(
                    text = tariff.featuresTitle,
                    paddingTop = primaryPadding,
                    paddingBottom = secondaryPadding
                )
            )
            // All features share one block with a divider between rows. Each feature row is
            // clickable and has an empty value, and its meta carries the feature slug and the
            // tariff id.
            items.add(
                baseTariffMapper.createBlockFromRow(
                    items = tariff.features.map { createFeatureRow(it, tariff.id) },
                    divider = R.drawable.layer_divider_horizontal_offset_52
                )
            )
        }
        // hasCommonAction is the same for both pages, since map passes the one commonAction to
        // each.
        return TariffPageItem(items, hasCommonAction = commonAction != null)
    }

    // блок с преимуществом
    private fun createBenefitBlock(benefit: TariffBenefitEntity): TariffPackBlockItem {
        // The block is the header at index 0 followed by one row per benefit item; each row shows
        // the item's icon, title and size text. The first decorator starts at index 1, and the
        // second starts at the last index. So with 3 items, blockItems has 4 entries and the
        // second decorator starts at 3; with no items, it starts at 0, the header itself.
        val blockItems = ArrayList<AdapterItem>()
        // заголовок блока
        blockItems.add(
            TariffHeaderBlockItem(
                title = benefit.title,
                iconUrl = benefit.icon.orEmpty()
            )
        )
        // элементы блока
        blockItems.addAll(
            benefit.items.map { createBenefitItemRow(it) }
        )
        // стилизуем блок
        return baseTariffMapper.createBlock(
            items = blockItems,
            dividers = listOf(
                // отступ для горизонтальной линии между рядами
                DividerItemDecorator(
                    dividerRes = R.drawable.layer_divider_horizontal_offset_52,
                    start = 1
                ),
                // отступ для последней строки
                DividerItemDecorator(
                    dividerRes = R.drawable.layer_divider_horizontal_offset_16,
                    start = blockItems.size - 1,
                    end = 0
                )
            ),
            clickable = false,
            meta = TariffPackItemMeta.Empty()
        )
    }

    // Строка одного преимущества в блоке преимуществ
    private fun createBenefitItemRow(item: TariffBenefitEntity.ItemEntity) = TariffPackRowItem(
        iconUrl = item.icon,
        title = item.title,
        value = item.sizeText,
        colorSchema = TariffPackRowColorSchema()
    )

    // Строка с уведомлением
    private fun createNoticeRow(
        notice: TariffEntity.NoticeEntity,
        hasButton: Boolean
    ) = baseTariffMapper.createPrimaryRow(
        row = BaseTariffMapper.Row(
            title = "",
            value = notice.text,
            maxLines = 0,
            valueGravity = 17
        ),
        colorSchema = TariffPackRowColorSchema(
            titleColorRes = R.color.text_primary,
            valueColorRes = getTextColorRes(notice.color)
        ),
        paddingBottom = if (hasButton) {
            R.dimen.yds_dp0
        } else {
            R.dimen.yds_dp16
        },
        paddingTop = R.dimen.yds_dp16
    )

    // строка одного значения тарифа
    private fun createFieldRow(field: TariffFieldInfoEntity) = TariffPackRowItem(
        iconUrl = "",
        title = field.title,
        value = field.text.orEmpty(),
        colorSchema = TariffPackRowColorSchema(
            titleColorRes = R.color.text_primary,
            valueColorRes = getTextColorRes(field.style)
        )
    )

    /**
     * Создает элементы для отображения информации по двум страницам
     * @param currentTariff первая страничка тарифа
     * @param deferTariff вторая страничка тарифа
     * @param actions кнопка, пункты всплывающего меню
     */
    fun map(
        currentTariff: TariffEntity?,
        deferTariff: TariffEntity?,
        actions: List<TariffActionEntity>,
        commonAction: TariffActionEntity?
    ): List<AdapterItem> = mutableListOf<AdapterItem>().apply {
        // содеражние всплывающего меню для основного тарифа
        val mainMenuActions = mutableListOf<TariffActionEntity>()
        // содеражние всплывающего меню для 2-го тарифа
        val deferMenuActions = mutableListOf<TariffActionEntity>()
        // кнока для основного тарифа
        var mainAction: TariffActionEntity? = null
        // кнопка для 2-го тарифа
        var deferAction: TariffActionEntity? = null

        // Only the first MAIN_BUTTON and the first DEFER_BUTTON actions are kept. Later ones with
        // the same place match no branch and are dropped, as are COMMON_BUTTON and any other
        // place. Menu actions keep their input order. Example: [MAIN_BUTTON a, MAIN_MENU b,
        // MAIN_BUTTON c] gives mainAction a and mainMenuActions [b], and c is ignored.
        actions.forEach {
            when {
                // событие для кнока в разделе основного тарифа
                mainAction == null && it.place == TariffActionEntity.ActionPlace.MAIN_BUTTON -> mainAction = it
                // событие для кнока в разделе для 2-го тарифа
                deferAction == null && it.place == TariffActionEntity.ActionPlace.DEFER_BUTTON -> deferAction = it
                // событие для пункта что во всплывающем меню основного тарифа
                it.place == TariffActionEntity.ActionPlace.MAIN_MENU -> mainMenuActions.add(it)
                // событие для пункта что во всплывающем меню для 2-го  тарифа
                it.place == TariffActionEntity.ActionPlace.DEFER_MENU -> deferMenuActions.add(it)
            }
        }
        // Если есть основной тариф
        currentTariff?.let {
            // When both tariffs exist, the current page comes first. When currentTariff is null,
            // the deferred page (if any) is the only item, and with both null the result is an
            // empty list.
            add(
                createTariffPage(
                    tariff = it,
                    mainAction = mainAction,
                    menuActions = mainMenuActions,
                    commonAction = commonAction
                )
            )
        }

        // Если есть 2-й тариф
        deferTariff?.let {
            // The deferred page uses only the DEFER_BUTTON and DEFER_MENU actions.
            add(
                createTariffPage(
                    tariff = it,
                    mainAction = deferAction,
                    menuActions = deferMenuActions,
                    commonAction = commonAction
                )
            )
        }
    }
}
