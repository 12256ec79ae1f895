/*
 * Builds the slide-out garage drawer menu with Jetpack Compose. It shows a back button and a
 * title, a user section that switches between a read-only view and an edit form, and rows that
 * pass taps on select car, add car, support and tutorial to the caller. NavigationMenu holds the
 * two pieces of state: edit mode and whether the support dialog is open. It passes plain values
 * and callbacks down to stateless composables. Edits flow upward: EditingUserDetails keeps draft
 * text locally and hands both values to onSave, and NavigationMenu ends edit mode before passing
 * them on to its caller.
 */
package com.evvenor.ui.main.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.DrawerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.evvenor.R
import com.evvenor.ui.components.LabelledTextField
import com.evvenor.ui.components.text.PhoneNumberVisualTransformation
import com.evvenor.ui.main.components.CustomClickable
import com.evvenor.ui.main.components.CustomIconClickable
import com.evvenor.ui.main.components.EditIconButton
import com.evvenor.ui.theme.LightGrey
import com.evvenor.ui.theme.MedGrey
import com.evvenor.ui.theme.EvveNorTheme
import com.evvenor.utils.PhoneNumberValidator
import com.evvenor.utils.phoneFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * This is the stateful entry point. The caller supplies the drawer and a scope so the menu can
 * close itself. The username and phone are shown exactly as given, so after a save the caller must
 * pass the new values back for the display to change.
 */
@Composable
fun NavigationMenu(
    drawerState: DrawerState,
    coroutineScope: CoroutineScope,
    username: String,
        phoneNumber: String,
        onAddCarClick: () -> Unit,
    onEmailClick: () -> Unit,
    onSelectCarClick: () -> Unit,
    onTutorialClick: () -> Unit,
    onSaveUserDetails: (String, String) -> Unit,
    ) {

    // Both flags use remember rather than rememberSaveable, so they return to false whenever this
    // composable re-enters composition or the activity is recreated.
    val isEditing = remember { mutableStateOf(false) }
    // Only decides whether SupportOptionsDialog is in the composition at all; closing the dialog
    // means setting this back to false.
    val openDialog = remember { mutableStateOf(false) }


    // The save callback is wrapped so edit mode is switched off before the caller's handler runs,
    // which removes the form in the next recomposition.
    NavigationMenuContent(
        isEditing = isEditing.value,
        onEditingChange = { isEditing.value = it },
        onBackPressed = {
            isEditing.value = false
            coroutineScope.launch {
                // close() suspends while the drawer animates, so it is launched in the caller's
                // scope. isEditing is cleared first so the drawer reopens in display mode and any
                // unsaved draft is discarded.
                drawerState.close()
            }
        },
        username = username,
        phoneNumber = phoneNumber,
        onAddCarClick = onAddCarClick,
        onSelectCarClick = onSelectCarClick,
        onSupportClick = { openDialog.value = true },
        onTutorialClick = onTutorialClick,
        onSaveUserDetails = { username, phoneNumber ->
            isEditing.value = false
            onSaveUserDetails(username, phoneNumber)
        }
    )

    // The email choice runs the caller's handler first and then closes the dialog. A dismissal
    // closes it without calling anything else.
    if (openDialog.value) {
        SupportOptionsDialog(
            onDismissRequest = { openDialog.value = false },
            onEmailClick = {
                onEmailClick()
                openDialog.value = false
            }
        )
    }


}

/**
 * Takes all of its state from parameters, so the preview below can drive it with a local flag just
 * as NavigationMenu does.
 */
@Composable
private fun NavigationMenuContent(
    isEditing: Boolean,
        onEditingChange: (Boolean) -> Unit,
        onBackPressed: () -> Unit,
        username: String,
        phoneNumber: String,
        onAddCarClick: () -> Unit,
        onSelectCarClick: () -> Unit,
        onSupportClick: () -> Unit,
        onTutorialClick: () -> Unit,
        onSaveUserDetails: (String, String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackButton(onClick = onBackPressed)

        TitleText()

        // Only this inner column scrolls, so the back button and title stay at the top while the
        // user section and the buttons move under them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            UserSection(
                isEditing = isEditing,
                onEditingChange = onEditingChange,
                username = username,
                phoneNumber = phoneNumber,
                onSave = onSaveUserDetails
            )

            Divider(
                modifier = Modifier
                    .fillMaxWidth()
            )

            // The call order here is the on-screen order of the rows; each row only forwards its
            // tap.
            SelectCarButton(onClick = onSelectCarClick)

            AddCarButton(onClick = onAddCarClick)

            SupportButton(onClick = onSupportClick)

            TutorialButton(onClick = onTutorialClick)
        }
    }
}

@Composable
private fun BackButton(onClick: () -> Unit) {
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(56.dp)
    ) {
        arrowBackIcon()
    }
}

@Composable
private fun TitleText(
    modifier: Modifier = Modifier
) {
    Text(
        modifier = modifier.padding(horizontal = 16.dp),
        text = stringResource(id = R.string.menu_garage),
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold
    )
}

/**
 * The two branches are different composables. Switching modes therefore removes EditingUserDetails
 * together with its remembered drafts, so each edit session starts from the current username and
 * phoneNumber.
 */
@Composable
private fun UserSection(
    isEditing: Boolean,
        onEditingChange: (Boolean) -> Unit,
        username: String,
        phoneNumber: String,
        onSave: (String, String) -> Unit,
) {
    if (isEditing) {
        EditingUserDetails(
            username = username,
            phoneNumber = phoneNumber,
            onSave = onSave
        )
    } else {
        DisplayUserDetails(
            username = username,
            phoneNumber = phoneNumber,
            // this is passed as a modifier to weight
            modifier = Modifier.fillMaxWidth(),
            onEditClick = {
                // change to edit mode
                onEditingChange(true)
            }
        )
    }
}

/**
 * Keeps draft copies of both values and reports them only through onSave. Leaving without saving
 * happens through the back button, which drops the drafts.
 */
@Composable
internal fun EditingUserDetails(
    username: String,
    phoneNumber: String,
    onSave: (String, String) -> Unit,
) {

    // clear the focus of the user text fields when done is pressed
    val focusManager: FocusManager = LocalFocusManager.current
    // Remembered so that one validator instance is reused across recompositions instead of a new
    // one being built on every keystroke.
    val phoneNumberValidator: PhoneNumberValidator = remember { PhoneNumberValidator() }

    // Seeded once, when the form enters composition. If the username parameter changes while the
    // form is open, the draft is not updated.
    val changedUserName = remember {
        mutableStateOf(username)
    }

    // Holds the text exactly as typed. The visual transformation on the field changes only how it
    // is drawn, not this value.
    val changedPhoneNumber = remember {
        mutableStateOf(phoneNumber)
    }

    // Recomputed on every recomposition, which follows each keystroke because both state values
    // are read here. For example, an empty name with any phone gives false and disables saving.
    // Because && short-circuits, the validator is never called with an empty phone string.
    val validInput =
        changedUserName.value.isNotEmpty() &&
                changedPhoneNumber.value.isNotEmpty() &&
                phoneNumberValidator.isCanadianPhoneNumber(changedPhoneNumber.value)

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // display user text fields to allow for changing
            Column(
                modifier = Modifier
                    .weight(1F)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Done on the keyboard only clears focus, which hides the keyboard; it does not
                // save.
                LabelledTextField(
                    value = changedUserName.value,
                    onValueChange = {
                        changedUserName.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    keyboardActions = KeyboardActions(onDone = {
                        focusManager.clearFocus()
                    }),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true
                )

                // The number keyboard shapes the soft keyboard only. onValueChange stores whatever
                // text arrives, such as pasted characters, and validInput alone decides whether it
                // can be saved.
                LabelledTextField(
                    value = changedPhoneNumber.value,
                    onValueChange = {
                        changedPhoneNumber.value = it
                    },
                    modifier = Modifier
                        .fillMaxWidth(),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                        }),
                    keyboardOptions = KeyboardOptions.Default.copy(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    singleLine = true,
                    visualTransformation = PhoneNumberVisualTransformation()
                )
            }
        }

        // Focus is cleared before onSave, so the keyboard is dismissed before the parent leaves
        // edit mode. The values sent are the drafts, not the original parameters.
        SaveButton(
            enabled = validInput,
            onClick = {
                focusManager.clearFocus()
                // pass the edited values to the parent
                onSave(changedUserName.value, changedPhoneNumber.value)
            }
        )

    }
}

/**
 * enabled both blocks clicks and, through the tint, shows whether saving is possible. With
 * contentDescription set to null, the icon has no spoken label.
 */
@Composable
private fun SaveButton(
    enabled: Boolean,
    onClick: () -> Unit,
) {
    IconButton(
        modifier = Modifier.padding(4.dp),
        enabled = enabled,
        onClick = onClick
    ) {
        Icon(
            painter = painterResource(id = R.drawable.garage_checkmark),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            // the check mark will only appear dark if enabled
            tint = if (enabled) MedGrey else LightGrey
        )
    }
}

/**
 * The phone is passed through phoneFilter before display, while the username is shown unchanged.
 * The modifier parameter is applied to the inner text column ahead of weight and padding; the
 * outer Row always fills the width.
 */
@Composable
internal fun DisplayUserDetails(
    username: String,
    phoneNumber: String,
    modifier: Modifier = Modifier,
    onEditClick: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // display the user's current details
        Column(
            modifier = modifier
                .weight(1F)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = username,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = phoneFilter(phoneNumber),
                fontSize = 20.sp
            )
        }

        // EditIconButton takes a dp value for its padding rather than a Modifier.
        EditIconButton(
            iconPadding = 4.dp,
            onClick = { onEditClick() }
        )
    }
}

/**
 * This and the next three wrappers each pair a string resource and an icon with the caller's click
 * handler. Select car and add car use CustomClickable, while support and tutorial use
 * CustomIconClickable.
 */
@Composable
private fun SelectCarButton(onClick: () -> Unit) {
    CustomClickable(
        text = stringResource(id = R.string.menu_select_car),
        onClick = onClick
    ) {
        arrowRightIcon()
    }
}

@Composable
private fun AddCarButton(onClick: () -> Unit) {
    CustomClickable(
        text = stringResource(id = R.string.menu_add_car),
        onClick = onClick
    ) {
        addCarArrowIcon()
    }
}

@Composable
private fun SupportButton(onClick: () -> Unit) {
    CustomIconClickable(
        text = stringResource(id = R.string.menu_support),
        onClick = onClick
    ) {
        chatBoxIcon()
    }
}

@Composable
private fun TutorialButton(onClick: () -> Unit) {
    CustomIconClickable(
        text = stringResource(id = R.string.menu_tutorial),
        onClick = onClick
    ) {
        reportIcon()
    }
}

/**
 * System dismissal and the Cancel button get the same onDismissRequest, so both close the dialog
 * through the same state change in NavigationMenu.
 */
@Composable
private fun SupportOptionsDialog(
    onDismissRequest: () -> Unit,
    onEmailClick: () -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        SupportOptionsContent(
            onDismissRequest = onDismissRequest,
            onEmailClick = onEmailClick
        )
    }
}

/**
 * Kept apart from the Dialog wrapper, which lets SupportOptionsContentPreview render it directly
 * without opening a dialog window.
 */
@Composable
internal fun SupportOptionsContent(
    onDismissRequest: () -> Unit,
    onEmailClick: () -> Unit,
) {
    Surface(
        shape = RoundedCornerShape(
            4.dp
        )
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SupportEmailButton(onClick = onEmailClick)

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // Cancel calls the same callback as a tap outside the dialog, so it closes without
                // any email action.
                TextButton(
                    onClick = onDismissRequest,
                ) {
                    cancelButtonText()
                }
            }
        }
    }
}

@Composable
private fun SupportEmailButton(onClick: () -> Unit) {
    CustomClickable(
        text = stringResource(id = R.string.menu_support_email_button),
        onClick = onClick
    ) {
        supportEmailArrowIcon()
    }
}

/**
 * Keeps its own edit flag so the edit icon and the save button switch modes as they would in
 * NavigationMenu. Back, navigation and support taps do nothing.
 */
@Composable
private fun NavigationMenuPreview() {
    val isEditing = remember { mutableStateOf(false) }
    EvveNorTheme {
        NavigationMenuContent(
            isEditing = isEditing.value,
            onEditingChange = { isEditing.value = it },
            onBackPressed = {},
            username = "Username",
            phoneNumber = "12345678900",
            onAddCarClick = {},
            onSelectCarClick = {},
            onSupportClick = {},
            onTutorialClick = {},
            onSaveUserDetails = { _, _ ->
                isEditing.value = false
            }
        )
    }
}

/**
 * The sample phone goes through phoneFilter, as real data does, so the preview shows its displayed
 * form.
 */
@Preview("Display user details", showBackground = true, widthDp = 250, heightDp = 100)
@Composable
private fun DisplayUserDetailsPreview() {
    EvveNorTheme {
        DisplayUserDetails(
            username = "Username",
            phoneNumber = "12345678900",
            onEditClick = {}
        )
    }
}

/**
 * Save here does nothing, so the form stays open. The sample phone becomes the initial draft and
 * is drawn through PhoneNumberVisualTransformation.
 */
@Preview("Editing user details", showBackground = true, widthDp = 250, heightDp = 200)
@Composable
private fun EditingUserDetailsPreview() {
    EvveNorTheme {
        EditingUserDetails(
            username = "Username",
            phoneNumber = "12345678900",
            onSave = { _, _ -> }
        )
    }
}

/**
 * Shows only the dialog's content, on a plain background without a dialog window.
 */
@Preview("Support options", showBackground = true, widthDp = 250, heightDp = 150)
@Composable
private fun SupportOptionsContentPreview() {
    EvveNorTheme {
        SupportOptionsContent(
            onDismissRequest = {},
            onEmailClick = {}
        )
    }
}
