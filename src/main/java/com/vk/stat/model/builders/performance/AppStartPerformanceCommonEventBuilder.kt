/*
 * Gathers device classes, resource usage and ANR and crash details for an app start into one
 * dev-null event. Each setter overwrites a single field and returns the builder for chaining.
 * build maps every field to a fixed argument position of TypeDevNullItem, with the event name
 * first. Unset fields are sent as null or as a sentinel, depending on the field. updatedVersion
 * comes from the base builder's constructor argument.
 */
package com.vk.stat.model.builders.performance

import com.vk.stat.model.DevNullEventKey
import com.vk.stat.model.StatDevNullEvent
import com.vk.stat.scheme.SchemeStat

/**
 * updatedVersion is handed to the base class, and build reads it back and sends it as 1 or 0.
 */
class AppStartPerformanceCommonEventBuilder(
    updatedVersion: Boolean
) : BaseAppStartPerformanceEventBuilder(updatedVersion = updatedVersion) {

    /**
     * Every field starts unset and none is required before build, so an untouched builder still
     * yields an event made of nulls, sentinels and zeros.
     */
    private var deviceBrand: String? = null
    private var cpuClass: Int? = null
    private var diskClass: Int? = null
    private var memoryClass: Int? = null
    private var overallClass: Int? = null
    /**
     * Unlike the other flags, this one is non-null and defaults to false, so it is sent as 0
     * unless hasEarlyAnr(true) is called.
     */
    private var earlyAnr: Boolean = false
    private var feedNetworkClass: Int? = null
    private var diskUsagePublic: Int? = null
    private var diskUsagePrivate: Int? = null
    private var memoryUsage: Int? = null
    private var memoryMaxUsage: Int? = null
    /**
     * These flags are nullable, but build compares them with true, so null and false both end up
     * as 0.
     */
    private var hasAppAnr: Boolean? = null
    private var hasAppCrash: Boolean? = null
    private var anrId: String? = null
    private var anrScreen: String? = null
    private var crashId: String? = null
    private var crashStackTraceHash: String? = null
    private var crashScreen: String? = null
    private var crashThread: String? = null
    private var crashClass: String? = null
    /**
     * installerPackage and newVersionPackageInstaller go to separate slots in build, and setting
     * one does not fill the other.
     */
    private var installerPackage: String? = null
    private var crashCodeowner: String? = null
    private var crashCodeownerExtractionTime: Long? = null
    private var newVersionPackageInstaller: String? = null
    /**
     * This field stays null unless startMethod is called, and it is passed through without any
     * default.
     */
    private var startMethod: Int? = null
    private var anrProcessImportance: String? = null

    /**
     * Each setter below replaces the previous value, and passing null clears the field back to
     * unset.
     */
    fun anrId(
        id: String?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.anrId = id
        }
    }

    fun anrProcessImportance(
        anrProcessImportance: String?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.anrProcessImportance = anrProcessImportance
        }
    }

    fun anrScreen(
        screenName: String?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.anrScreen = screenName
        }
    }

    fun cpuClass(
        value: Int?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.cpuClass = value
        }
    }

    fun crashClass(
        className: String?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.crashClass = className
        }
    }

    fun crashCodeowner(
        codeowner: String?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.crashCodeowner = codeowner
        }
    }

    /**
     * The time is held as a Long, but build narrows it to Int before sending.
     */
    fun crashCodeownerExtractionTime(
        codeownerExtractionTime: Long?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.crashCodeownerExtractionTime = codeownerExtractionTime
        }
    }

    fun crashId(
        id: String?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.crashId = id
        }
    }

    fun crashScreen(
        screenName: String?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.crashScreen = screenName
        }
    }

    fun crashStackTraceHash(
        stackTraceHash: String?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.crashStackTraceHash = stackTraceHash
        }
    }

    fun crashThread(
        thread: String?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.crashThread = thread
        }
    }

    fun deviceBrand(
        deviceBrand: String?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.deviceBrand = deviceBrand
        }
    }

    fun diskClass(
        value: Int?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.diskClass = value
        }
    }

    fun diskUsagePrivate(
        usage: Int?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.diskUsagePrivate = usage
        }
    }

    fun diskUsagePublic(
        usage: Int?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.diskUsagePublic = usage
        }
    }

    fun feedNetworkClass(
        value: Int?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.feedNetworkClass = value
        }
    }

    /**
     * Null is accepted here and is treated like false when the event is built.
     */
    fun hasAppAnr(
        anr: Boolean?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.hasAppAnr = anr
        }
    }

    fun hasAppCrash(
        crash: Boolean?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.hasAppCrash = crash
        }
    }

    fun hasEarlyAnr(
        value: Boolean
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.earlyAnr = value
        }
    }

    fun installerPackage(
        packageName: String?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.installerPackage = packageName
        }
    }

    fun memoryClass(
        value: Int?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.memoryClass = value
        }
    }

    fun memoryMaxUsage(
        size: Int?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.memoryMaxUsage = size
        }
    }

    fun memoryUsage(
        size: Int?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.memoryUsage = size
        }
    }

    fun newVersionPackageInstaller(
        packageName: String?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.newVersionPackageInstaller = packageName
        }
    }

    fun overallClass(
        value: Int?
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.overallClass = value
        }
    }

    /**
     * The parameter is a non-null Int, yet the field stays nullable, so a builder that never calls
     * this sends null for it.
     */
    fun startMethod(
        value: Int
    ): AppStartPerformanceCommonEventBuilder {
        return apply {
            this.startMethod = value
        }
    }

    /**
     * The arguments are positional, so their order is the sent layout. Moving, adding or dropping
     * one shifts every later value into the wrong slot. The nulls at fixed positions keep unused
     * slots empty.
     */
    override fun build(): StatDevNullEvent {
        // A missing cpu, disk, memory or overall class gives -1, while a missing feedNetworkClass
        // gives 0, so the two defaults differ. crashCodeownerExtractionTime is narrowed with
        // toInt, which keeps only the low 32 bits, so 5_000_000_000 would arrive as 705_032_704. A
        // missing extraction time gives -1.
        return StatDevNullEvent(
            SchemeStat.TypeDevNullItem(
                DevNullEventKey.APP_START_PERF_COMMON.eventName,
                null,
                anrScreen,
                diskUsagePublic,
                crashScreen,
                diskUsagePrivate,
                crashClass,
                memoryUsage,
                crashThread,
                if (hasAppAnr == true) 1 else 0,
                installerPackage,
                if (hasAppCrash == true) 1 else 0,
                newVersionPackageInstaller,
                if (updatedVersion) 1 else 0,
                anrProcessImportance,
                memoryMaxUsage,
                crashCodeowner,
                startMethod,
                anrId,
                crashCodeownerExtractionTime?.toInt() ?: -1,
                crashId,
                cpuClass ?: -1,
                crashStackTraceHash,
                diskClass ?: -1,
                deviceBrand,
                memoryClass ?: -1,
                null,
                overallClass ?: -1,
                null,
                if (earlyAnr) 1 else 0,
                null,
                feedNetworkClass ?: 0
            )
        )
    }
}
