package com.selmetec.youla.network

/**
 * Класс хранит параметры сервера.
 * Домены там указываются без '/' в конце строки.
 */
class ApiHostsConfig(val apiUrl: String, val gwApiUrl: String, val webUrl: String)
