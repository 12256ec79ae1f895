package com.evvenor.ui.theme

import androidx.compose.material.Typography

/**
 * Material's default type scale.
 */
val EvveNorTypography = Typography()
