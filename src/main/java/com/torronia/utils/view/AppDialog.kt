/*
 * Shows a confirmation dialog pinned to the bottom of the screen. Its message and button labels
 * come from the constructor, and its button actions come from two lambdas supplied through
 * setters. onCreateView inflates the layout and strips the window's title and background,
 * onViewCreated fills in the texts and wires the buttons, and onStart sizes the window to full
 * width and anchors it at the bottom. The setters may be called before or after show, because the
 * click handlers read the lambda fields only when a button is tapped.
 */
package com.torronia.utils.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.torronia.R
import com.torronia.databinding.LayoutAppDialogBinding

/**
 * Bottom sheet-style dialog with one message and two buttons. The constructor values are read when
 * the view is built in onViewCreated. The no-argument form is the one the fragment manager restores.
 */
class AppDialog(
    private val message: String = "",
    private val positiveLabel: String? = null,
    private val negativeLabel: String? = null,
    private val color: String? = null
) : DialogFragment() {
    private var _binding: LayoutAppDialogBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding; reading it earlier throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Both default to no-ops, so a button whose setter was never called does nothing, and neither
     * button closes the dialog by itself.
     */
    private var onPositiveButtonClickListener: () -> Unit = {}
    private var onNegativeButtonClickListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One restored after a configuration change has lost its texts and listeners, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutAppDialogBinding.inflate(inflater, container, false)
        if (dialog != null && dialog?.window != null) {
            dialog!!.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Requested here, before the dialog's content is set, because window features
                // cannot be requested after that point.
                requestFeature(Window.FEATURE_NO_TITLE)
                attributes.windowAnimations = R.style.DialogAnimation
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvDialogMessage.text = message
            // A null label leaves the button with empty text.
            btnPositive.text = positiveLabel
            btnNegative.text = negativeLabel
            // Only the exact string "positive" turns the positive text green; null or any other
            // value keeps the layout's colour.
            if (color == "positive") {
                btnPositive.setTextColor(resources.getColor(R.color.green500))
            }
            btnPositive.setOnClickListener {
                onPositiveButtonClickListener.invoke()
            }
            btnNegative.setOnClickListener {
                onNegativeButtonClickListener.invoke()
            }
        }
    }

    fun setOnPositiveButtonClick(onPositiveButtonClickListener: () -> Unit) {
        this.onPositiveButtonClickListener = onPositiveButtonClickListener
    }

    fun setOnNegativeButtonClick(onNegativeButtonClickListener: () -> Unit) {
        this.onNegativeButtonClickListener = onNegativeButtonClickListener
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // Full width with content height, plus bottom gravity, gives the sheet-like
                // placement.
                window.setLayout(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )
                window.setGravity(Gravity.BOTTOM)
                setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
                window.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            }
        }
    }
}

/**
 * Passes the fragment's own tag, as read at call time, as the transaction tag.
 */
fun AppDialog.showLogoutDialog(fragmentManager: FragmentManager) {
    show(fragmentManager, this.tag)
}
