package com.evvenor.domain.serializers

import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a [Instant] as plain text, an ISO-8601 instant, e.g. 2024-05-01T10:15:30Z, and reads the same form back.
 */
object InstantSerializer : KSerializer<Instant> {
    /**
     * Serial names must be unique, so the fully qualified name keeps this from clashing with
     * another Instant serializer.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("com.evvenor.domain.serializers.InstantSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Instant) {
        // Zero fractions are dropped, so 10:15:30.000Z is written as 10:15:30Z.
        encoder.encodeString(value.toString())
    }

    /**
     * Text that is not an ISO instant, e.g. a bare 2024-05-01, throws DateTimeParseException and
     * fails decoding.
     */
    override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())
}
