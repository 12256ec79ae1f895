package com.evvenor.domain

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.evvenor.di.CarsModule
import com.evvenor.di.OrdersModule
import com.evvenor.di.TermsModule
import com.evvenor.di.TutorialsModule
import com.evvenor.di.UserModule
import com.evvenor.di.dataStore
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.models.CarClass
import com.evvenor.domain.orders.models.PendingReview
import com.evvenor.domain.user.models.User
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stores' rules over the app's real DataStore, each store built as the app's modules build it. */
@RunWith(RobolectricTestRunner::class)
class StoresTest {
    /**
     * This is the same DataStore the app uses, so what is written here is what the app's modules
     * read.
     */
    private val ds = ApplicationProvider.getApplicationContext<Context>().dataStore

    // The DataStore outlives a test in this JVM: start and leave it empty.
    @Before @After
    fun clear() = runBlocking<Unit> { ds.edit { it.clear() } }

    /**
     * One test in a fixed order: each car step depends on the state the ones before it leave.
     */
    @Test
    fun storeRules() = runBlocking {

        // Cars: the first car added becomes active, a later one does not replace it.
        val cars = CarsModule.provideCarRepository(CarsModule.provideCarStore(ds))
        val addCar = CarsModule.provideAddCarUseCase(cars)
        // getOrThrow makes a failed add fail the test here, not at a later assertion.
        addCar(Car(brand = "Honda", model = "Civic", carClass = CarClass.COMPACT, plateNumber = "A1")).getOrThrow()
        addCar(Car(brand = "Ford", model = "F-150", carClass = CarClass.LARGE, plateNumber = "B2")).getOrThrow()
        // Destructuring assumes getAll keeps insertion order: civic first, then ford.
        val (civic, ford) = cars.getAll()
        assertEquals(civic, cars.getActiveCar())
        // Deleting another car keeps the active one; deleting the active car leaves none active.
        assertEquals(listOf(civic), cars.delete(ford))
        assertEquals(civic, cars.getActiveCarFlow().first())
        assertEquals(emptyList<Car>(), cars.delete(civic))
        assertNull(cars.getActiveCar())
        assertNull(cars.getActiveCarFlow().first())
        // With no active car left, the next car added becomes active, and it is stored, not only cached.
        addCar(Car(brand = "Kia", model = "Soul", carClass = CarClass.MEDIUM, plateNumber = "C3")).getOrThrow()
        // A fresh repository over the same store, so the read cannot come from the first one's
        // memory.
        val reread = CarsModule.provideCarRepository(CarsModule.provideCarStore(ds))
        assertEquals("Kia", reread.getActiveCar()?.brand)
        // Setting through one repository is seen by the other, so neither keeps the active car
        // only in memory.
        cars.setActiveCar("")
        assertNull(reread.getActiveCar())

        // User: stored and read back by a fresh store.
        UserModule.provideUserStore(ds).setUser(User("Jane Doe", "+13065550123"))
        assertEquals(User("Jane Doe", "+13065550123"), UserModule.provideUserStore(ds).getUser())

        // Terms and tutorial: false until set, each under its own key.
        val terms = TermsModule.provideTermsStore(ds)
        val tutorial = TutorialsModule.provideTutorialStore(ds)
        assertFalse(terms.getTermsAccepted())
        terms.setTermsAccepted(true)
        assertTrue(terms.getTermsAccepted())
        assertFalse(tutorial.getTutorialViewed())

        // Pending review: kept with its exact timestamp; null clears it.
        val reviews = OrdersModule.providePendingReviewStore(ds)
        // The .123 fraction catches a store that rounds to whole seconds.
        val pending = PendingReview(7, Instant.parse("2024-05-01T10:15:30.123Z"))
        reviews.setPendingReview(pending)
        assertEquals(pending, OrdersModule.providePendingReviewStore(ds).getPendingReview())
        reviews.setPendingReview(null)
        assertNull(reviews.getPendingReview())
    }
}
