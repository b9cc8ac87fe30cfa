package com.selmetec.youla.resume.domain
