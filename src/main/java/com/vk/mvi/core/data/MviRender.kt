package com.vk.mvi.core.data

/**
 * Маркер для рендера сцены, создаваемого в рамках [com.vk.mvi.core.base.MviReducerBase.scene]
 *
 * [S]: тип стейта, по которому происходит отрисовка
 */
interface MviRender<S : MviState>
