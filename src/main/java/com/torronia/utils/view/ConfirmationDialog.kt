/*
 * Asks the user to confirm blocking or unblocking a contact, and one flag chooses the title,
 * message, positive label and positive tint. showConfirmationDialog stores the username and the
 * flag before show, so they are in place when onViewCreated builds the texts. Both values are also
 * written to the saved state and read back in onCreate, so a recreated dialog shows the same text.
 * The click and cancel actions live in lambdas set through the public setters and are not saved,
 * so after recreation they revert to the no-op defaults. The window is shaped in onCreateView and
 * onStart the same way AppDialog does it.
 */
package com.torronia.utils.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.torronia.R
import com.torronia.databinding.LayoutConfirmationDialogBinding

class ConfirmationDialog : DialogFragment() {

    private var _binding: LayoutConfirmationDialogBinding? = null
    private val binding get() = _binding!!

    private var username = ""
    /**
     * True selects the block texts and the error tint; false selects the unblock texts and the
     * primary tint.
     */
    private var blockStatus: Boolean = true
    private var onPositiveButtonClickListener: () -> Unit = {}
    private var onNegativeButtonClickListener: () -> Unit = {}
    private var onDismissListener: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // The current field value is the fallback, so a bundle without the key leaves the
            // default in place.
            username = savedInstanceState.getString(KEY_USERNAME, username)
            blockStatus = savedInstanceState.getBoolean(KEY_BLOCK_STATUS, blockStatus)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Lambdas cannot go into the bundle, so only these two plain values survive recreation.
        super.onSaveInstanceState(outState)
        outState.putString(KEY_USERNAME, username)
        outState.putBoolean(KEY_BLOCK_STATUS, blockStatus)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutConfirmationDialogBinding.inflate(inflater, container, false)
        if (dialog != null && dialog?.window != null) {
            dialog!!.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                requestFeature(Window.FEATURE_NO_TITLE)
                attributes.windowAnimations = R.style.DialogAnimation
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvDialogTitle.text =
                getString(if (blockStatus) R.string.block_contact_confirmation_title else R.string.unblock_contact_confirmation_title)
            // The username fills the format argument of the chosen string resource, and the result
            // is parsed as HTML, so markup in the resource is rendered rather than shown as text.
            val dialogContent = Html.fromHtml(
                getString(
                    if (blockStatus) R.string.block_contact_confirmation_description else R.string.unblock_contact_confirmation_description,
                    username
                ),
                Html.FROM_HTML_MODE_LEGACY
            );
            tvDialogMessage.text = dialogContent
            btnPositiveAction.apply {
                text = getString(if (blockStatus) R.string.block else R.string.unblock)
                backgroundTintList = ContextCompat.getColorStateList(
                    requireContext(),
                    if (blockStatus) R.color.error else R.color.primary
                )
                // Only runs the listener; closing the dialog is left to the caller.
                setOnClickListener {
                    onPositiveButtonClickListener.invoke()
                }
            }
            btnNegativeAction.setOnClickListener {
                onNegativeButtonClickListener.invoke()
            }
        }
    }

    /**
     * Runs on back press or a touch outside, not when dismiss() is called, so the dismiss listener
     * fires only on cancellation.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismissListener.invoke()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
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

    fun showConfirmationDialog(
        username: String,
        blockStatus: Boolean,
        fragmentManager: FragmentManager,
        tag: String?
    ) {
        // Set before show, because show commits the fragment asynchronously and onViewCreated
        // reads these fields only later.
        setUsername(username)
        setBlockState(blockStatus)
        show(fragmentManager, tag)
    }

    private fun setUsername(username: String) {
        this.username = username
    }

    private fun setBlockState(isBlock: Boolean) {
        blockStatus = isBlock
    }

    fun setOnPositiveButtonClick(onPositiveButtonClickListener: () -> Unit) {
        this.onPositiveButtonClickListener = onPositiveButtonClickListener
    }

    fun setOnNegativeButtonClick(onNegativeButtonClickListener: () -> Unit) {
        this.onNegativeButtonClickListener = onNegativeButtonClickListener
    }

    fun setOnDismissListener(onDismissListener: () -> Unit) {
        this.onDismissListener = onDismissListener
    }

    /**
     * Bundle keys for the two saved values; onCreate and onSaveInstanceState must use the same
     * pair.
     */
    private companion object {
        const val KEY_USERNAME = "confirmation_dialog_username"
        const val KEY_BLOCK_STATUS = "confirmation_dialog_block_status"
    }
}
