package com.selmetec.youla.payment_services.presentation.analytics
