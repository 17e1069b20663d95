/*
 * Hands out the hosting activity's view-model store, so view models obtained through it outlive
 * the fragment.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
