/*
 * Supplies a fragment's argument bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val navArgsFragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle =
        navArgsFragment.arguments ?:
                throw IllegalStateException("Fragment ${navArgsFragment} has null arguments")
}
