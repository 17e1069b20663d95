/*
 * Supplies the message variant of the shared search screen, giving the base fragment an
 * activity-scoped view model and a message adapter whose tapped rows open that thread's chat.
 */
package com.torronia.ui.dashboard.fragments.search.view.message

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.torronia.ui.dashboard.dto.MessageResponse
import com.torronia.ui.dashboard.fragments.search.view.BaseSearchFragment
import com.torronia.ui.dashboard.fragments.search.view.call.SearchCallLogFragmentDirections
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchMessageViewModel

class SearchMessageFragment : BaseSearchFragment<MessageResponse>() {
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * results.
     */
    private val viewModelLazy: SearchMessageViewModel by activityViewModels()

    override val viewModel: SearchMessageViewModel get() = viewModelLazy
    override val searchType = BaseSearchType.MESSAGE

    override fun createAdapter(
        context: Context,
        searchData: List<MessageResponse>,
        queryText: String
    ): RecyclerView.Adapter<*> {
        // Each row's tap passes back its thread number, which drives the navigation.
        return SearchMessageAdapter(
            requireContext(),
            searchData,
            binding.etSearch.text.toString()
        ) { threadNumber ->
            navigateToChat(threadNumber)
        }
    }

    private fun navigateToChat(threadNumber: String) {
        val action =
            SearchCallLogFragmentDirections.navigateToChat(threadNumber)
        // Finds the controller from the binding's root view, so this must run while the view
        // exists.
        Navigation.findNavController(binding.root).navigate(action)
    }
}
