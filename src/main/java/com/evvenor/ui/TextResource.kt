/*
 * Holds display text as a literal string, a string resource id, or neither, and resolves it
 * through a Context.
 */
package com.evvenor.ui

import android.content.Context
import androidx.annotation.StringRes

data class TextResource(
    val text: String? = null,
    @StringRes val resId: Int? = null
) {
    /**
     * Literal text wins over resId; with neither set, the result is null here and the given
     * default in the overloads below.
     */
    fun getText(context: Context): String? {
        return text ?: resId?.run(context::getString)
    }

    fun getText(context: Context, default: String): String {
        return text ?: resId?.run(context::getString) ?: default
    }

    fun getText(context: Context, @StringRes default: Int): String {
        return text ?: resId?.run(context::getString) ?: context.getString(default)
    }
}
