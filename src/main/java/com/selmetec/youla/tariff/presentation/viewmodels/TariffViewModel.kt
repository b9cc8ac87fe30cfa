package com.selmetec.youla.tariff.presentation.viewmodels
