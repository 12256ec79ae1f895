/*
 * Shows a form for a user's name and phone number and connects it to a UserViewModel. The first
 * UserScreen collects the view model's name, phone, busy and validity flows as Compose state. It
 * passes them to a stateless UserScreen overload and routes edits and save clicks back to the view
 * model. Completion events call onDone, busy state is shown by an overlay, and errors go to
 * ErrorDialog. The stateless overload and the private field composables only lay out the form, so
 * the preview can draw it without a view model.
 */
package com.evvenor.ui.user

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.evvenor.R
import com.evvenor.ui.components.BusyOverlayContainer
import com.evvenor.ui.components.LabelledTextField
import com.evvenor.ui.components.LargeButton
import com.evvenor.ui.components.LogoImage
import com.evvenor.ui.components.dialogs.ErrorDialog
import com.evvenor.ui.components.text.PhoneNumberVisualTransformation
import com.evvenor.ui.theme.EvveNorTheme
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Fixed key for the LaunchedEffect below, so the effect starts once when the screen enters
 * composition and recomposition never restarts it; the block keeps the onDone it captured at that
 * first launch.
 */
private const val KEY_ON_DONE_EVENT = "on_done_event"

@Composable
fun UserScreen(userViewModel: UserViewModel, onDone: () -> Unit) {

    val focusManager = LocalFocusManager.current

    val username: String by userViewModel.username.collectAsState()
    val phoneNumber: String by userViewModel.phoneNumber.collectAsState()

    val isBusy: Boolean by userViewModel.isBusy().collectAsState()
    val isValid: Boolean by userViewModel.isValid.collectAsState()

    // Calls onDone every time the view model reports completion
    LaunchedEffect(KEY_ON_DONE_EVENT) {
        // launchIn(this) ties the collection to the effect's coroutine scope, so it is cancelled
        // when this screen leaves composition and no event can call onDone after that.
        userViewModel.onCompleteEvent.onEach {
            onDone.invoke()
        }.launchIn(this)
    }

    BusyOverlayContainer(isBusy = isBusy) {

        UserScreen(
            username, { userViewModel.onNameChange(it) },
            phoneNumber, { userViewModel.onNumberChange(it) },
            isValid,
            {
                // Focus is cleared before saving so the text fields stop editing before the save
                // begins.
                focusManager.clearFocus()

                userViewModel.onSave()
            }
        )
    }

    // Composed after the busy container, not inside it, and given the whole view model to read its
    // error state from.
    ErrorDialog(userViewModel)
}

@Composable
fun UserScreen(
    username: String, onNameChange: (String) -> Unit,
    phoneNumber: String, onNumberChange: (String) -> Unit,
    saveEnabled: Boolean, onSaveClick: () -> Unit
) {

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = rememberScaffoldState()
    ) {
        // padding(it) comes before verticalScroll, so the scaffold's inner padding stays fixed;
        // the later 16.dp padding is inside the scroll and moves with the content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LogoImage(modifier = Modifier.padding(16.dp))

            NameInputField(username, onNameChange)

            PhoneNumberInputField(phoneNumber, onNumberChange)

            Spacer(modifier = Modifier.weight(1f))

            LargeButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onSaveClick,
                enabled = saveEnabled
            ) {
                Text(
                    text = stringResource(R.string.user_info_save),
                    color = LocalContentColor.current
                )
            }
        }
    }
}

@Composable
private fun NameInputField(value: String, onChange: (String) -> Unit) {
    // ImeAction.Next makes the keyboard's action key move focus on to the phone field instead of
    // closing the keyboard.
    LabelledTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions.Default.copy(
            imeAction = ImeAction.Next
        ),
        label = stringResource(id = R.string.user_info_name_label),
        singleLine = true
    )
}

@Composable
private fun PhoneNumberInputField(value: String, onChange: (String) -> Unit) {

    val focusManager = LocalFocusManager.current

    LabelledTextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() }
        ),
        action = {
            Image(
                painter = painterResource(id = R.drawable.flag_of_malaysia),
                contentDescription = stringResource(id = R.string.cd_mys_flag_of_malaysia)
            )
        },
        label = stringResource(R.string.user_info_phone_number_label),
        singleLine = true,
        visualTransformation = PhoneNumberVisualTransformation()
    )
}

@Preview
@Composable
private fun UserInfoScreenPreview() {
    EvveNorTheme {

        // Previews the empty starting state, with blank fields and a disabled save button, using
        // no-op callbacks.
        UserScreen(
            username = "",
            onNameChange = {},
            phoneNumber = "",
            onNumberChange = {},
            saveEnabled = false,
            onSaveClick = {}
        )
    }
}
