/*
 * Binds the shared search flow to messages by passing SearchMessageUseCase's invoke as the search
 * function, so results are MessageResponse lists.
 */
package com.torronia.ui.dashboard.fragments.search.viewmodel

import com.torronia.ui.dashboard.dto.MessageResponse
import com.torronia.ui.dashboard.fragments.search.usecase.SearchMessageUseCase
import javax.inject.Inject

class SearchMessageViewModel @Inject constructor(
    private val searchMessageUseCase: SearchMessageUseCase
) : SearchBaseViewModel<MessageResponse>(searchMessageUseCase::invoke)
