/*
 * A kotlinx.serialization serializer that stores a LocalTime as a single string primitive, written
 * with toString and read with LocalTime.parse.
 */
package com.evvenor.domain.serializers

import java.time.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a [LocalTime] as plain text, an ISO-8601 time, e.g. 10:15:30, and reads the same form back.
 */
object LocalTimeSerializer : KSerializer<LocalTime> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.evvenor.domain.serializers.LocalTimeSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LocalTime) {
        // toString drops zero seconds, so 10:15:00 is written as "10:15" and half a second as
        // "10:15:30.500"; parse reads both back.
        encoder.encodeString(value.toString())
    }

    /**
     * A malformed value throws DateTimeParseException and fails the whole decode.
     */
    override fun deserialize(decoder: Decoder): LocalTime = LocalTime.parse(decoder.decodeString())
}
