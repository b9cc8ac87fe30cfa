package com.selmetec.youla.design.component.image_field
