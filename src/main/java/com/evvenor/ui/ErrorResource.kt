/*
 * Describes an error for display: an optional exception plus a message and a title, each held as
 * either literal text or a string resource. The primary constructor defaults both texts to shared
 * resource strings, while the String and Int overloads wrap their arguments. getMessage and
 * getTitle resolve the texts through a Context, using a default the caller supplies.
 */
package com.evvenor.ui

import android.content.Context
import androidx.annotation.StringRes
import com.evvenor.R

data class ErrorResource(
    val exception: Throwable? = null,
    val message: TextResource = DefaultErrorMessage,
    val title: TextResource = DefaultErrorTitle
) {
    /**
     * A null title here becomes an empty TextResource, so getTitle returns the caller's default
     * rather than DefaultErrorTitle; the Int overload below behaves the same way.
     */
    constructor(exception: Throwable? = null, message: String, title: String? = null) : this(
        exception,
        TextResource(text = message),
        TextResource(text = title)
    )

    constructor(
        exception: Throwable? = null,
        @StringRes message: Int,
        @StringRes title: Int? = null
    ) : this(exception, TextResource(resId = message), TextResource(resId = title))

    fun getMessage(context: Context, default: String) = message.getText(context, default)
    fun getMessage(context: Context, @StringRes default: Int) = message.getText(context, default)

    fun getTitle(context: Context, default: String) = title.getText(context, default)
    fun getTitle(context: Context, @StringRes default: Int) = title.getText(context, default)
}

/**
 * These are the defaults for the primary constructor's message and title.
 */
internal val DefaultErrorMessage = TextResource(resId = R.string.dialog_error_message_default)
internal val DefaultErrorTitle = TextResource(resId = R.string.dialog_error_title_default)
