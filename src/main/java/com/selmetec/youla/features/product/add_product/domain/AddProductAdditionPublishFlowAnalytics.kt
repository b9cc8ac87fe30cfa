/*
 * Sends tracker events for the publish step of adding a product. Every public method starts from
 * the same product/publish base event and adds an action. Click events also add an element name.
 * The result then goes to sendYTrackerEvent from BaseAnalytics. The publish-button click also
 * carries the product id, the chosen strategy and the tariff's analytics parameters.
 */
package com.selmetec.youla.features.product.add_product.domain

import com.selmetec.youla.analitycs.api.AnalyticsTracker
import com.selmetec.youla.analitycs.api.BaseAnalytics
import com.selmetec.youla.features.product.details.domain.model.StrategyEntity
import com.selmetec.youla.features.product.details.domain.model.TariffInfoEntity
import javax.inject.Inject
import org.json.JSONObject

class AddProductAdditionPublishFlowAnalytics @Inject constructor(
    holder: AnalyticsTracker,
) : BaseAnalytics(holder) {

    private fun publishEvent() = createYTrackerEvent(EVENT_SCREEN_PRODUCT, EVENT_FEATURE_PUBLISH)

    /**
     * Adds publish_strategy and tariff_info to the event. With no tariff, JSONObject.NULL is put
     * instead of a Kotlin null, because org.json's put removes the key when given null. This keeps
     * tariff_info always present, as JSON null.
     */
    private fun buildPublishEvent(event: JSONObject, strategy: StrategyEntity, tariffInfo: TariffInfoEntity?) = values(
        event, JSONObject()
            .put(EVENT_VALUE_PUBLISH_STRATEGY, strategyName(strategy.type))
            .put(EVENT_VALUE_TARIFF_INFO, tariffInfo?.let { JSONObject(it.analyticsParams) } ?: JSONObject.NULL)
    )

    /**
     * The when has no else branch, so adding a StrategyEntity.Type constant stops compilation
     * until it gets a name here. A server strategy string that the repository does not recognise
     * arrives as PUBLISH_LIST and is reported as publish_list.
     */
    private fun strategyName(type: StrategyEntity.Type): String = when (type) {
        StrategyEntity.Type.PUBLISH_LIST -> EVENT_VALUE_PUBLISH_STRATEGY_PUBLISH_LIST
        StrategyEntity.Type.TRIAL_TARIFF_UPGRADE -> EVENT_VALUE_PUBLISH_STRATEGY_TRIAL_TARIFF_UPGRADE
        StrategyEntity.Type.TRIAL_TARIFF_CREATE -> EVENT_VALUE_PUBLISH_STRATEGY_TRIAL_TARIFF_CREATE
        StrategyEntity.Type.TARIFF_UPGRADE -> EVENT_VALUE_PUBLISH_STRATEGY_TARIFF_UPGRADE
        StrategyEntity.Type.TARIFF_CREATE -> EVENT_VALUE_PUBLISH_STRATEGY_TARIFF_CREATE
        StrategyEntity.Type.TARIFF_INACTIVE -> EVENT_VALUE_PUBLISH_STRATEGY_TARIFF_INACTIVE
    }

    fun clickAboutTariffCoast() = sendYTrackerEvent(element(actionClick(publishEvent()), EVENT_ELEMENT_ABOUT_COAST_TARIFF))
    fun clickDetailAboutTariff() = sendYTrackerEvent(element(actionClick(publishEvent()), EVENT_ELEMENT_MORE_ABOUT_TARIFF))

    fun clickPublishButton(productId: String, strategy: StrategyEntity, tariffInfo: TariffInfoEntity?) = sendYTrackerEvent(
        buildPublishEvent(
            event = productId(
                element(actionClick(publishEvent()), EVENT_ELEMENT_PUBLISH_BUTTON),
                productId
            ),
            strategy = strategy,
            tariffInfo = tariffInfo
        )
    )

    fun showPublishScreen() = sendYTrackerEvent(actionShow(publishEvent()))
}

/**
 * These names are private to this file. The strategy values are the same strings the
 * publish-strategy repository parses from the server response.
 */
private const val EVENT_SCREEN_PRODUCT = "product"
private const val EVENT_FEATURE_PUBLISH = "publish"
private const val EVENT_VALUE_PUBLISH_STRATEGY = "publish_strategy"
private const val EVENT_VALUE_TARIFF_INFO = "tariff_info"
private const val EVENT_VALUE_PUBLISH_STRATEGY_PUBLISH_LIST = "publish_list"
private const val EVENT_VALUE_PUBLISH_STRATEGY_TRIAL_TARIFF_UPGRADE = "trial_tariff_upgrade"
private const val EVENT_VALUE_PUBLISH_STRATEGY_TRIAL_TARIFF_CREATE = "trial_tariff_create"
private const val EVENT_VALUE_PUBLISH_STRATEGY_TARIFF_UPGRADE = "tariff_upgrade"
private const val EVENT_VALUE_PUBLISH_STRATEGY_TARIFF_CREATE = "tariff_create"
private const val EVENT_VALUE_PUBLISH_STRATEGY_TARIFF_INACTIVE = "tariff_inactive"
private const val EVENT_ELEMENT_ABOUT_COAST_TARIFF = "info_about_cost_tariff"
private const val EVENT_ELEMENT_MORE_ABOUT_TARIFF = "more_about_tariff"
private const val EVENT_ELEMENT_PUBLISH_BUTTON = "publish_button"
