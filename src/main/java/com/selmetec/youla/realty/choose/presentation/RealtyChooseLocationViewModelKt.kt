package com.selmetec.youla.realty.choose.presentation
