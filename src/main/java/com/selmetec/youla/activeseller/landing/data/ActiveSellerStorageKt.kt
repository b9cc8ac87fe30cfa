package com.selmetec.youla.activeseller.landing.data
