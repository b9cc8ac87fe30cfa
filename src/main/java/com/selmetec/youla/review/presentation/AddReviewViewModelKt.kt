package com.selmetec.youla.review.presentation
