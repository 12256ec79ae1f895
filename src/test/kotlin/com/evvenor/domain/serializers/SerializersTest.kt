package com.evvenor.domain.serializers

import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/** Each serializer writes ISO-8601 text and reads back exactly what it wrote. */
class SerializersTest {
    private fun <T> check(serializer: KSerializer<T>, value: T, text: String) {
        val written = Json.encodeToString(serializer, value)
        // Json writes each value as a quoted string, hence the added quotes.
        assertEquals("\"$text\"", written)
        assertEquals(value, Json.decodeFromString(serializer, written))
    }

    @Test
    fun readBackWhatTheyWrite() {
        // Nanosecond precision checks that nothing is truncated.
        check(InstantSerializer, Instant.parse("2024-05-01T10:15:30.123456789Z"), "2024-05-01T10:15:30.123456789Z")
        // A leap day, so a parser that rejects 29 February fails.
        check(LocalDateSerializer, LocalDate.of(2024, 2, 29), "2024-02-29")
        check(LocalTimeSerializer, LocalTime.of(9, 5, 7), "09:05:07")
        // Whole minutes are written without seconds, and still read back.
        check(LocalTimeSerializer, LocalTime.MIDNIGHT, "00:00")
    }
}
