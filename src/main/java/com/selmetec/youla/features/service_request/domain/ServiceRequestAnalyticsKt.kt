package com.selmetec.youla.features.service_request.domain
