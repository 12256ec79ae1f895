package com.evvenor

import stubs.server.GeocodingServer
import stubs.server.OrderServer

/**
 * The stubs/ order and geocoding servers, started once on 127.0.0.1; the app reaches them through
 * its settings, never the address it names.
 */
object TestServers {
    val orders: OrderServer = OrderServer.start()
    val geocoding: GeocodingServer = GeocodingServer.start()

    /**
     * Runs when the object is first touched, after both servers have started; a test must touch
     * TestServers before the app reads these properties.
     */
    init {
        System.setProperty("evvenor.serverHost", "127.0.0.1:${orders.port}/api")
        System.setProperty("evvenor.geocodingHost", "127.0.0.1:${geocoding.port}")
    }
}
