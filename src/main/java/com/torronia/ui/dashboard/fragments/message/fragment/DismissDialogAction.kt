/*
 * Callback that closes the given confirmation dialog when invoked.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

import com.torronia.utils.view.ConfirmationDialog

class DismissDialogAction(private val dialog: ConfirmationDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
