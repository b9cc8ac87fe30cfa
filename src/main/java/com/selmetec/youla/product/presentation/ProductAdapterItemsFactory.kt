package com.selmetec.youla.product.presentation
