package com.torronia.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.torronia.R
import com.torronia.databinding.LayoutCustomToastBinding

/**
 * Shows the message in the custom toast card: green for success, red for failure. With isTopMargin
 * the toast sits at the top, one action bar height down; otherwise it keeps the default place.
 * Returns the toast so the caller can cancel it before showing the next one.
 */
fun showCustomToast(
    message: String,
    activity: Activity,
    isSuccess: Boolean,
    isTopMargin: Boolean = false
): Toast? {
    val binding = LayoutCustomToastBinding.inflate(activity.layoutInflater)
    binding.tvCustomToastMessage.text = message
    binding.customToastContainer.setCardBackgroundColor(
        ContextCompat.getColor(activity, if (isSuccess) R.color.green else R.color.error)
    )
    return Toast(activity.applicationContext).apply {
        duration = Toast.LENGTH_SHORT
        @Suppress("DEPRECATION")
        view = binding.root
        if (isTopMargin) {
            val actionBarSize = TypedValue()
            activity.theme.resolveAttribute(android.R.attr.actionBarSize, actionBarSize, true)
            val topMargin = TypedValue.complexToDimensionPixelSize(
                actionBarSize.data, activity.resources.displayMetrics
            )
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, topMargin)
        }
        show()
    }
}

fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: View(activity)
    val inputMethodManager =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * The keyboard is asked for after the next layout pass, since a field in a screen that is still
 * being created cannot receive it yet.
 */
fun requestFocusWithKeyboard(editText: EditText) {
    editText.requestFocus()
    editText.post {
        val inputMethodManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun setStatusBarColor(window: Window) {
    window.statusBarColor = ContextCompat.getColor(window.context, R.color.background)
}

/**
 * Returns text with the first case-insensitive match of queryText in bold primary colour; with no
 * query or no match the text comes back plain.
 */
fun textHighlighter(context: Context, queryText: String?, text: String): CharSequence {
    val startIndex =
        if (queryText.isNullOrEmpty()) -1 else text.lowercase().indexOf(queryText.lowercase())
    if (startIndex == -1) return text
    val endIndex = startIndex + queryText!!.length
    return SpannableString(text).apply {
        setSpan(
            ForegroundColorSpan(context.getColor(R.color.primary)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * A frame of the video at uri, or null when none can be read.
 */
fun getThumbnail(context: Context, uri: Uri): Bitmap? {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(context, uri)
        retriever.frameAtTime
    } catch (e: Exception) {
        e.printStackTrace()
        null
    } finally {
        retriever.release()
    }
}

fun getDisplayHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
