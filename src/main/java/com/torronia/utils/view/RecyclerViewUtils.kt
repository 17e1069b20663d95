package com.torronia.utils.view

import android.view.View
import android.widget.TextView

/**
 * Section headers for paged lists. Each row carries its own header view, which is shown only on
 * the first row of its section; title or date is worked out from the item by the caller's lambda.
 */
object RecyclerViewUtils {

    /**
     * Shows the title on the row at position when the row above it has a different title, or there
     * is none. Search lists never show titles, and a row not loaded yet shows none.
     */
    fun <T : Any> showTitle(
        position: Int,
        textView: TextView,
        currentItem: T?,
        message: List<T?>,
        searchAdapter: Boolean = false,
        title: (T) -> String
    ) {
        if (searchAdapter || currentItem == null) {
            textView.visibility = View.GONE
            return
        }
        showIfSectionStart(textView, title(currentItem), message.getOrNull(position - 1), title)
    }

    /**
     * For a chat list drawn bottom-up (reverseLayout), where the row after position is the older
     * message shown above it: the date is shown on the oldest message of each day.
     */
    fun <T : Any> showChatTime(
        position: Int,
        textView: TextView,
        currentItem: T?,
        message: List<T?>,
        date: (T) -> String
    ) {
        if (currentItem == null) {
            textView.visibility = View.GONE
            return
        }
        showIfSectionStart(textView, date(currentItem), message.getOrNull(position + 1), date)
    }

    private fun <T : Any> showIfSectionStart(
        textView: TextView,
        header: String,
        itemAbove: T?,
        headerOf: (T) -> String
    ) {
        textView.text = header
        textView.visibility =
            if (itemAbove == null || headerOf(itemAbove) != header) View.VISIBLE else View.GONE
    }
}
