// Stand-in: the older package name of the maker's mini-app SDK model, joined to com.vk.external.miniapp.net.app.WebApiApplication.
package com.vk.superapp.api.dto.app

typealias WebApiApplication = com.vk.external.miniapp.net.app.WebApiApplication
