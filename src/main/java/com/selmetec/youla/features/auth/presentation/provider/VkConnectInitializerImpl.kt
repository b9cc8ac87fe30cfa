package com.selmetec.youla.features.auth.presentation.provider
