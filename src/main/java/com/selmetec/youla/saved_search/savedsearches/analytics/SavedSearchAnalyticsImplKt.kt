package com.selmetec.youla.saved_search.savedsearches.analytics
