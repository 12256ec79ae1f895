/*
 * Gives small components 16 dp rounded corners; medium and large shapes keep Material defaults.
 */
package com.evvenor.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val EvveNorShapes = Shapes(
    small = RoundedCornerShape(16.dp),
)
