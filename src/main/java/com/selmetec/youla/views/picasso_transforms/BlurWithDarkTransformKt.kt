package com.selmetec.youla.views.picasso_transforms
