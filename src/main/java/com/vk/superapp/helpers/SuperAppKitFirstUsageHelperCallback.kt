package com.vk.superapp.helpers

/**
 * Нотификация вызывается при создании ядра сделанной через `superapp` SDK
 */
public fun interface SuperAppKitFirstUsageHelperCallback {

    /**
     * Функция вызывается при самоом первом использовании экрана ядра на данной сессии
     */
    public fun onSuperAppKitActivityFirstPreCreate()
}
