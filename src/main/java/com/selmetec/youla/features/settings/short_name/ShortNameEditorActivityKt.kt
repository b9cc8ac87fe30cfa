package com.selmetec.youla.features.settings.short_name
