package com.torronia.utils.view

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torronia.databinding.LayoutMessageDialogBinding

/**
 * Shows a title, a message and one button. The no-argument form exists so callers can hold an
 * instance before the first message; it shows empty texts.
 */
class MessageDialog(
    private val title: String = "",
    private val message: String = "",
    private val buttonText: String = ""
) : DialogFragment() {

    private var _binding: LayoutMessageDialogBinding? = null
    private val binding get() = _binding!!

    private var onButtonClickListener: () -> Unit = {}
    private var onDismissListener: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LayoutMessageDialogBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvDialogTitle.text = title
            tvDialogMessage.text = message
            btnAction.text = buttonText
            // The click only runs the listener; the listener decides whether to dismiss.
            btnAction.setOnClickListener { onButtonClickListener.invoke() }
        }
    }

    /**
     * Runs only on cancel, such as back press or an outside touch, not on dismiss().
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDismissListener.invoke()
    }

    fun setOnButtonClick(onButtonClickListener: () -> Unit) {
        this.onButtonClickListener = onButtonClickListener
    }

    fun setOnDismissListener(onDismissListener: () -> Unit) {
        this.onDismissListener = onDismissListener
    }
}
