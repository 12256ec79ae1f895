package com.evvenor.ui.main

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.evvenor.TestServers
import com.evvenor.di.HttpClientModule
import com.evvenor.di.OrdersModule
import com.evvenor.di.dataStore
import com.evvenor.domain.cars.data.CarDataStore
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.models.CarClass
import com.evvenor.domain.orders.models.Order
import com.evvenor.domain.orders.repositories.OrderRepository
import com.evvenor.domain.user.data.UserDataStore
import com.evvenor.domain.user.models.User
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Shared steps of the map, order and review tests. */
internal object MainTestSupport {
    val app: Application get() = ApplicationProvider.getApplicationContext()

    val CAR = Car(brand = "Subaru", model = "Outback", carClass = CarClass.MEDIUM, plateNumber = "SK 123")

    /** Starts the stub servers, empties the app's DataStore and stores a user and an active car. */
    fun storeUserAndCar() = runBlocking {
        // Read only for the side effect of accessing it; the value is discarded.
        TestServers.orders
        app.dataStore.edit { it.clear() }
        UserDataStore(app.dataStore).setUser(User("Ann Lee", "3065550123"))
        val cars = CarDataStore(app.dataStore)
        // The active car is the id that insert assigned, not whatever id CAR carries.
        cars.setActiveCar(cars.insert(CAR).id)
    }

    /** The order repository as the app's modules build it, against the stub order server. */
    val orders: OrderRepository by lazy {
        OrdersModule.provideOrderRepository(
            OrdersModule.provideOrderStore(HttpClientModule.provideApiHttpClient(HttpClientModule.provideServerHost())),
            OrdersModule.providePendingReviewStore(app.dataStore),
        )
    }

    /** The server's copy of the order whose review is pending, or null when none is. */
    fun pendingOrder(): Order? = runBlocking { orders.getPendingReview()?.let { orders.getById(it.orderId) } }

    /** Runs the main looper (geocoding waits a second on it) until [condition] holds. */
    fun ComposeTestRule.waitFor(condition: () -> Boolean) = waitUntil(15_000) {
        // Each poll moves the looper clock 100 ms, so a one-second wait passes after about ten
        // polls. The 15 s limit is wall time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        condition()
    }

    /**
     * Exact match unless substring is set.
     */
    fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
        waitFor { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The street shown for the map's first camera position. Its appearance marks the map as
     * settled.
     */
    const val ADDRESS = "120 Prairie View Drive"

    /** On Robolectric's default 320x470 dp the map gets no height; wider made the address dialog never idle. */
    const val PHONE = "w320dp-h640dp"
}
