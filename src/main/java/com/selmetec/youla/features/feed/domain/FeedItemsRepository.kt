package com.selmetec.youla.features.feed.domain
