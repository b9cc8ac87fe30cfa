// Stand-in for the maker's stat SDK benchmark check (com.vk.stat.model.isImportantBenchmark): the benchmarks sent without a time window.
package com.vk.stat.model

fun StatBenchmarkEvent.isImportantBenchmark(): Boolean =
    isOpenWithUrl || isInstallReferrer || isAppStarts || isMiniAppStart || isSuperAppStatWidgetLoading ||
        isAudioMessageTranscriptLoadingItem || isPerfPowerConsumption || isMessagingPerformanceMetricEvent ||
        isAccessibilityItem || isStoryOrVideoLoading || isMiniAppPerformance
