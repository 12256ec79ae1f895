package com.evvenor.ui.components

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

// Composable lambdas shared by the text field composables and their preview.
@Suppress("ClassName", "FunctionName")
object ComposableSingletonsTextFieldsKt {
    internal var `lambda-1`: @Composable () -> Unit = {}

    internal var `lambda-2`: @Composable () -> Unit = {}

    internal var plusText: @Composable () -> Unit = {
        Text("+")
    }

    /**
     * Preview field built on plusText as its trailing icon; the empty change handler means the
     * shown value never changes.
     */
    internal var previewTextField: @Composable () -> Unit = {
        LabelledTextField("Value", {}, label = "Label", action = plusText)
    }
}
