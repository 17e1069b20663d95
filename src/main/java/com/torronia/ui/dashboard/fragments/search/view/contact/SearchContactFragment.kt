/*
 * Contact search screen built on BaseSearchFragment, which drives it through viewModel, searchType
 * and createAdapter. It supplies an activity-scoped SearchContactViewModel, marks the search as
 * CONTACT and builds a SearchContactAdapter. Tapping a result opens the contact detail screen for
 * that phone number.
 */
package com.torronia.ui.dashboard.fragments.search.view.contact

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.search.view.BaseSearchFragment
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchContactViewModel

class SearchContactFragment : BaseSearchFragment<ContactResponse>() {
    /**
     * activityViewModels shares one instance with every fragment of the hosting activity, so
     * search state outlives this fragment's view.
     */
    override val viewModel: SearchContactViewModel by activityViewModels()

    override val searchType: BaseSearchType
        get() = BaseSearchType.CONTACT

    override fun createAdapter(
        context: Context,
        searchData: List<ContactResponse>,
        queryText: String,
    ): RecyclerView.Adapter<*> {
        // The query text is read from etSearch when the adapter is built, so rows highlight
        // whatever the field held then.
        val adapter =
            SearchContactAdapter(
                requireContext(),
                searchData,
                binding.etSearch.text.toString(),
                this@SearchContactFragment::navigateToContactDetail,
            )
        return adapter
    }

    private fun navigateToContactDetail(phoneNumber: String) {
        val navDirection = SearchContactFragmentDirections.navigateToContactDetail(phoneNumber, 1)
        // The nav controller is looked up from this fragment's root view.
        Navigation.findNavController(this.binding.root).navigate(navDirection)
    }
}
