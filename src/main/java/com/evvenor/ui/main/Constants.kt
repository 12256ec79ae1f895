/*
 * Lists the service options offered on the main screen, each tying a ServiceType to its name,
 * description and details string resources.
 */
package com.evvenor.ui.main

import com.evvenor.R
import com.evvenor.domain.orders.enumerations.ServiceType
import com.evvenor.ui.main.models.ServiceOption

/**
 * The name resources repeat the ones ServiceTypeText picks for each type, so a renamed resource
 * must change in both places.
 */
internal val SERVICE_OPTIONS = listOf(
    ServiceOption(
        type = ServiceType.LUXURY,
        name = R.string.wash_luxury_name,
        description = R.string.wash_luxury_description,
        details = R.string.wash_luxury_details
    ),
    ServiceOption(
        type = ServiceType.ULTIMATE,
        name = R.string.wash_ultimate_name,
        description = R.string.wash_ultimate_description,
        details = R.string.wash_ultimate_details
    ),
    ServiceOption(
        type = ServiceType.ELITE,
        name = R.string.wash_elite_name,
        description = R.string.wash_elite_description,
        details = R.string.wash_elite_details
    )
)
