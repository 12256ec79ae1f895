package com.evvenor.ui.main

import com.evvenor.R
import com.evvenor.domain.orders.enumerations.ServiceType
import com.evvenor.ui.main.models.ServiceOption

/**
 * List order is the order the options are offered in, not the enum's order.
 */
internal val SERVICE_OPTIONS = listOf(
    ServiceOption(
        type = ServiceType.LUXURY,
        nameRes = R.string.wash_luxury_name,
        descriptionRes = R.string.wash_luxury_description,
        detailsRes = R.string.wash_luxury_details
    ),
    ServiceOption(
        type = ServiceType.ULTIMATE,
        nameRes = R.string.wash_ultimate_name,
        descriptionRes = R.string.wash_ultimate_description,
        detailsRes = R.string.wash_ultimate_details
    ),
    ServiceOption(
        type = ServiceType.ELITE,
        nameRes = R.string.wash_elite_name,
        descriptionRes = R.string.wash_elite_description,
        detailsRes = R.string.wash_elite_details
    )
)
