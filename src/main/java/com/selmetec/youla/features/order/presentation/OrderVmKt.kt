package com.selmetec.youla.features.order.presentation
