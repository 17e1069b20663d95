/*
 * Carries display text either as a ready string or as a string resource with format arguments, and
 * resolves it to a String only when asString is given a Context.
 */
package com.torronia.utils

import android.content.Context

sealed class UiText {
    data class DynamicString(val value: String) : UiText()
    /**
     * args are spread into getString as format arguments for the resource.
     */
    class StringResource(val resId: Int, vararg val args: Any) : UiText()


    fun asString(context: Context): String {
        return when (this) {
            is DynamicString -> value
            is StringResource -> context.getString(resId, *args)
        }
    }
}
