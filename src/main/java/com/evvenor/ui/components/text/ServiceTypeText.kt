/*
 * Shows a service type as one localized line that fills a format string with the wash name and the
 * type's price.
 */
package com.evvenor.ui.components.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.evvenor.R
import com.evvenor.domain.orders.enumerations.ServiceType

@Composable
fun ServiceTypeText(serviceType: ServiceType) {
    // The when is exhaustive over ServiceType, so adding a type fails compilation here until it
    // gets a name resource.
    val nameResourceId = remember(serviceType) {
        when (serviceType) {
            ServiceType.ELITE -> R.string.wash_elite_name
            ServiceType.LUXURY -> R.string.wash_luxury_name
            ServiceType.ULTIMATE -> R.string.wash_ultimate_name
        }
    }
    Text(
        stringResource(
            R.string.place_order_wash_type_format,
            stringResource(nameResourceId),
            serviceType.price
        )
    )
}
