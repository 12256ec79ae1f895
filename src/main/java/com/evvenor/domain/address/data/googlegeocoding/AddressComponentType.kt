/*
 * Lists the type tags an address component may carry, each constant bound by @SerialName to the
 * exact lowercase snake_case string seen in JSON. Decoding matches on those strings, not on the
 * constant names, so renaming a constant leaves the wire format unchanged while editing a
 * @SerialName string changes what is accepted. AddressComponent.types holds these values as a Set.
 */
package com.evvenor.domain.address.data.googlegeocoding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default kotlinx.serialization settings, a JSON string absent from this list makes decoding
 * fail with a SerializationException, so the enclosing AddressComponent cannot be built; a new tag
 * must be added here to be accepted.
 */
@Serializable
enum class AddressComponentType {

    /**
     * Numbered levels are separate constants: a component tagged administrative_area_level_2 does
     * not also match ADMINISTRATIVE_AREA_LEVEL_1 unless both strings appear.
     */
    @SerialName("administrative_area_level_1")
    ADMINISTRATIVE_AREA_LEVEL_1,

    @SerialName("administrative_area_level_2")
    ADMINISTRATIVE_AREA_LEVEL_2,

    @SerialName("administrative_area_level_3")
    ADMINISTRATIVE_AREA_LEVEL_3,

    @SerialName("administrative_area_level_4")
    ADMINISTRATIVE_AREA_LEVEL_4,

    @SerialName("administrative_area_level_5")
    ADMINISTRATIVE_AREA_LEVEL_5,

    @SerialName("administrative_area_level_6")
    ADMINISTRATIVE_AREA_LEVEL_6,

    @SerialName("administrative_area_level_7")
    ADMINISTRATIVE_AREA_LEVEL_7,

    @SerialName("archipelago")
    ARCHIPELAGO,

    @SerialName("colloquial_area")
    COLLOQUIAL_AREA,

    @SerialName("continent")
    CONTINENT,

    @SerialName("country")
    COUNTRY,

    @SerialName("establishment")
    ESTABLISHMENT,

    @SerialName("finance")
    FINANCE,

    @SerialName("floor")
    FLOOR,

    @SerialName("food")
    FOOD,

    @SerialName("general_contractor")
    GENERAL_CONTRACTOR,

    @SerialName("geocode")
    GEOCODE,

    @SerialName("health")
    HEALTH,

    @SerialName("intersection")
    INTERSECTION,

    @SerialName("landmark")
    LANDMARK,

    @SerialName("locality")
    LOCALITY,

    @SerialName("natural_feature")
    NATURAL_FEATURE,

    @SerialName("neighborhood")
    NEIGHBORHOOD,

    @SerialName("place_of_worship")
    PLACE_OF_WORSHIP,

    @SerialName("plus_code")
    PLUS_CODE,

    @SerialName("point_of_interest")
    POINT_OF_INTEREST,

    @SerialName("political")
    POLITICAL,

    @SerialName("post_box")
    POST_BOX,

    /**
     * postal_code, postal_code_prefix and postal_code_suffix decode to distinct constants;
     * matching is exact, not by prefix.
     */
    @SerialName("postal_code")
    POSTAL_CODE,

    @SerialName("postal_code_prefix")
    POSTAL_CODE_PREFIX,

    @SerialName("postal_code_suffix")
    POSTAL_CODE_SUFFIX,

    @SerialName("postal_town")
    POSTAL_TOWN,

    @SerialName("premise")
    PREMISE,

    @SerialName("room")
    ROOM,

    @SerialName("route")
    ROUTE,

    @SerialName("street_address")
    STREET_ADDRESS,

    @SerialName("street_number")
    STREET_NUMBER,

    /**
     * SUBLOCALITY and its numbered levels are independent entries; a component listing both
     * sublocality and sublocality_level_1 yields two Set members.
     */
    @SerialName("sublocality")
    SUBLOCALITY,

    @SerialName("sublocality_level_1")
    SUBLOCALITY_LEVEL_1,

    @SerialName("sublocality_level_2")
    SUBLOCALITY_LEVEL_2,

    @SerialName("sublocality_level_3")
    SUBLOCALITY_LEVEL_3,

    @SerialName("sublocality_level_4")
    SUBLOCALITY_LEVEL_4,

    @SerialName("sublocality_level_5")
    SUBLOCALITY_LEVEL_5,

    @SerialName("subpremise")
    SUBPREMISE,

    @SerialName("town_square")
    TOWN_SQUARE

}
