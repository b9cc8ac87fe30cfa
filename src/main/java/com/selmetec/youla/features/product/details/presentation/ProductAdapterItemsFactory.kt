package com.selmetec.youla.features.product.details.presentation
