package com.torronia.utils.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torronia.databinding.LayoutSingleLoginDialogBinding

/**
 * Asks whether to sign in on this device although the account is signed in elsewhere. Its texts
 * come from the layout.
 */
class SingleSignInDialog : DialogFragment() {

    private var _binding: LayoutSingleLoginDialogBinding? = null
    private val binding get() = _binding!!

    private var onPositiveButtonClickListener: () -> Unit = {}
    private var onNegativeButtonClickListener: () -> Unit = {}
    private var onDismissListener: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutSingleLoginDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The clicks only run the listeners; the listeners decide whether to dismiss.
        binding.btnPositiveAction.setOnClickListener { onPositiveButtonClickListener.invoke() }
        binding.btnNegativeAction.setOnClickListener { onNegativeButtonClickListener.invoke() }
    }

    /**
     * Runs only on cancel, such as back press or an outside touch, not on dismiss().
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismissListener.invoke()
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
}
