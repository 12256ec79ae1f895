/*
 * Draws a car picture chosen by car class using Compose. The public CarImage(carClass) hands
 * compact, large and medium classes to their own composables. Each of these passes a fixed
 * drawable id to a private CarImage overload, which renders it scaled to fit with no content
 * description. Any other class draws nothing. Previews show each of the three pictures.
 */
package com.evvenor.ui.components.images

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.evvenor.R
import com.evvenor.domain.cars.models.CarClass

@Composable
fun CarImage(
    carClass: CarClass,
    modifier: Modifier = Modifier,
) {
    // For unmatched classes the else branch emits no node, so the caller's modifier is never
    // applied.
    when (carClass) {
        CarClass.COMPACT -> CompactCarImage(modifier)

        CarClass.LARGE -> LargeCarImage(modifier)

        CarClass.MEDIUM -> MediumCarImage(modifier)

        // Other car classes have no image
        else -> {}
    }
}

@Composable
fun CompactCarImage(modifier: Modifier = Modifier) {
    CarImage(
        carRes = R.drawable.ic_car_compact,
        modifier = modifier,
    )
}

@Composable
fun LargeCarImage(modifier: Modifier = Modifier) {
    CarImage(
        carRes = R.drawable.ic_car_large,
        modifier = modifier,
    )
}

@Composable
fun MediumCarImage(modifier: Modifier = Modifier) {
    CarImage(
        carRes = R.drawable.ic_car_medium,
        modifier = modifier,
    )
}

@Composable
private fun CarImage(
    @DrawableRes carRes: Int,
    modifier: Modifier
) {
    // A null contentDescription makes accessibility services treat the picture as decorative.
    Image(
        painter = painterResource(id = carRes),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}

@Preview
@Composable
private fun CompactCarImagePreview() {
    CompactCarImage()
}

@Preview
@Composable
private fun LargeCarImagePreview() {
    LargeCarImage()
}

@Preview
@Composable
private fun MediumCarImagePreview() {
    MediumCarImage()
}
