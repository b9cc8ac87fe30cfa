package com.selmetec.youla.tariff.presentation.action
