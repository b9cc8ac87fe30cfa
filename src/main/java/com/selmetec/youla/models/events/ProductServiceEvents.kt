/*
 * Sealed product service events; its one subclass, StartBargain, holds no data.
 */
package com.selmetec.youla.models.events

import com.selmetec.youla.models.ServiceEvent

sealed class ProductServiceEvents : ServiceEvent {

    class StartBargain : ProductServiceEvents()
}
