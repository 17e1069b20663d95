/*
 * Binds the shared search flow to contacts by passing SearchContactUseCase's invoke as the search
 * function, so searchResult carries ContactResponse lists.
 */
package com.torronia.ui.dashboard.fragments.search.viewmodel

import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.search.usecase.SearchContactUseCase
import javax.inject.Inject

class SearchContactViewModel @Inject constructor(
    private val searchContactUseCase: SearchContactUseCase
) : SearchBaseViewModel<ContactResponse>(searchContactUseCase::invoke)
