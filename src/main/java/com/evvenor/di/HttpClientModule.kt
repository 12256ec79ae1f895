package com.evvenor.di

private const val SERVER_HOST = "ServerHost"
const val API_CLIENT = "ApiClient"
const val GEOCODING_CLIENT = "GeocodingClient"
