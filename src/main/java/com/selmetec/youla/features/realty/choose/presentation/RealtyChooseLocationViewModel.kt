package com.selmetec.youla.features.realty.choose.presentation
