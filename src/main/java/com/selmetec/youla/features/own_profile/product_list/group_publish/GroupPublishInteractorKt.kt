package com.selmetec.youla.features.own_profile.product_list.group_publish
