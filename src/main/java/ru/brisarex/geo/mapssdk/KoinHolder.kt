/*
 * Holds its own Koin application, not the global one. Because getKoin is overridden, every
 * KoinComponent lookup made through this holder resolves against koinApp's container.
 */
package ru.brisarex.geo.mapssdk

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.component.KoinComponent
import org.koin.dsl.koinApplication
import ru.brisarex.geo.mapssdk.di.CommonDiModules

class KoinHolder : KoinComponent {
    val koinApp: KoinApplication = koinApplication()

    val commonDiModules: CommonDiModules =
        CommonDiModules()

    override fun getKoin(): Koin {
        return koinApp.koin
    }
}
