package com.evvenor.domain.address

import com.evvenor.TestServers
import com.evvenor.di.HttpClientModule
import com.evvenor.domain.address.data.googlegeocoding.GoogleGeocodingAddressStore
import com.evvenor.domain.address.models.Address
import com.evvenor.domain.address.models.Coordinates
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reverse geocoding against the stubs/ geocoding server, through the app's geocoding client. */
// Under Robolectric: coroutines' error path loads android.os.Build, which fails outside the sandbox
// and then breaks every later Robolectric test in the same JVM.
@RunWith(RobolectricTestRunner::class)
class GeocodingAddressStoreTest {
    @Test
    fun addressFromComponents() = runBlocking {
        // Touched first so the stub runs and its host property is set before the client is built.
        TestServers.geocoding
        val store = GoogleGeocodingAddressStore(HttpClientModule.providesGeocodingHttpClient(), "test-key")

        assertEquals(
            Address("Saskatoon", "Canada", "S7L 4A1", "SK", "120 Prairie View Drive"),
            store.getAddress(Coordinates(52.1507, -106.734)),
        )
        // A rural place with a route only: no street number, locality or postal code.
        val rural = store.getAddress(Coordinates(52.5, -106.0))!!
        assertEquals(Address(country = "Canada", province = "SK", street = "Township Road 384"), rural)
        // With no city or postal code, line2 holds the country alone.
        assertEquals("Canada", rural.line2)
        // Far from every place: no result, no address.
        assertNull(store.getAddress(Coordinates(0.0, 0.0)))
    }
}
