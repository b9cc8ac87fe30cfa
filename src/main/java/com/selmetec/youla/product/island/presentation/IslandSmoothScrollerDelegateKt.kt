package com.selmetec.youla.product.island.presentation
