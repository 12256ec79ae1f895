/*
 * Persists a car list and an active car id in a Preferences DataStore. The list sits under one key
 * as a JSON array of CarData, converted to and from Car by the two top-level functions. Each write
 * replaces the whole list and then refreshes an in-memory cache, which getAll serves after its
 * first read. The flows instead read the stored value on every emission.
 */
package com.evvenor.domain.cars.data

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.evvenor.domain.cars.models.Car
import com.evvenor.domain.cars.models.CarClass
import com.evvenor.domain.cars.stores.CarStore
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

private const val KEY_CARS = "cars"
private const val KEY_ACTIVE_CAR = "active_car"

internal fun CarData(car: Car) = CarData(
    id = car.id,
    brand = car.brand,
    model = car.model,
    carClass = car.carClass.toString(),
    plateNumber = car.plateNumber,
)

/**
 * CarClass.valueOf throws if the stored text is not an exact constant name, so it must match what
 * toString wrote.
 */
internal fun Car(car: CarData) = Car(
    id = car.id,
    brand = car.brand,
    model = car.model,
    carClass = CarClass.valueOf(car.carClass),
    plateNumber = car.plateNumber
)

class CarDataStore(private val dataStore: DataStore<Preferences>) : CarStore {
    private val carsKey = stringPreferencesKey(KEY_CARS)
    private val activeCarKey = stringPreferencesKey(KEY_ACTIVE_CAR)

    // Null until the first getAll; afterwards it holds the last loaded or saved list.
    private var cachedCars: List<Car>? = null

    override suspend fun setActiveCar(carId: String?) {
        dataStore.edit { preferences ->
            if (carId.isNullOrEmpty()) {
                preferences.remove(activeCarKey)
            } else {
                preferences[activeCarKey] = carId
            }
        }
    }

    override suspend fun getActiveCarIdFlow(): Flow<String?> {
        return dataStore.data.map { preferences ->
            preferences[activeCarKey]
        }
    }

    // Takes only the current stored value through first rather than observing changes.
    override suspend fun getActiveCarId(): String? {
        return dataStore.data.map { preferences ->
            preferences[activeCarKey]
        }.first()
    }

    override suspend fun insert(car: Car): Car {
        // Any incoming id is replaced by a fresh random UUID, and the returned copy carries it.
        val newCar = car.copy(id = UUID.randomUUID().toString())

        // Reads through the cache, so the new car is appended to the cached list.
        val current = getAll()

        saveAndRefreshCache(current + newCar)

        return newCar
    }

    override suspend fun delete(car: Car) {
        val current = getAll()
        // Removes every entry with that id; an unknown id rewrites the same list.
        saveAndRefreshCache(current.filter { it.id != car.id })
    }

    override suspend fun getById(id: String): Car? {
        return getAll().find { it.id == id }
    }

    override suspend fun getAll(): List<Car> {
        cachedCars?.let { return it }

        val loaded = loadCars()
        cachedCars = loaded
        return loaded
    }

    // Bypasses the cache; a missing or empty value yields an empty list.
    override suspend fun getAllFlow(): Flow<List<Car>> {
        return dataStore.data.map { preferences ->
            preferences[carsKey]
        }.map { serialized ->
            deserializeCars(serialized)
        }
    }

    private suspend fun loadCars(): List<Car> {
        val data = dataStore.data.map { preferences ->
            preferences[carsKey]
        }.first()

        return data?.let { deserializeCars(it) } ?: emptyList()
    }

    internal fun deserializeCars(serialized: String?): List<Car> {
        // Otherwise malformed JSON makes decodeFromString throw.
        if (serialized.isNullOrEmpty()) return emptyList()

        return Json.decodeFromString<List<CarData>>(serialized)
            .map { Car(it) }
    }

    private suspend fun saveAndRefreshCache(cars: List<Car>) {
        // Saving first means a failed write leaves the cache unchanged.
        saveCars(cars)
        cachedCars = cars
    }

    private suspend fun saveCars(cars: List<Car>) {
        val carsData = cars.map { CarData(it) }
        val serialized = Json.encodeToString(carsData)

        dataStore.edit { preferences ->
            preferences[carsKey] = serialized
        }
    }
}
