/*
 * Runs a list search through an injected suspend function and reports each attempt as events on a
 * shared flow. setQueryText stores the query and calls search, which cancels any running job and
 * launches a new one on the IO dispatcher. That coroutine emits Loading, calls the use case with
 * the query and the current parameter, then emits Success with the data or Failure with a message
 * from ApiUtils. The parameter is read inside the coroutine, so setParameter should run before
 * setQueryText for the new value to reach that search.
 */
package com.torronia.ui.dashboard.fragments.search.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import com.torronia.utils.api.event.SearchResponseEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

abstract class SearchBaseViewModel<T>(private val searchUseCase: suspend (String, String) -> Resource<List<T>>) :
    ViewModel() {

    // Private MutableStateFlow for internal updates
    private val _queryText = MutableStateFlow("")
    private val _parameter = MutableStateFlow("")
    private val parameter: String get() = _parameter.value

    /**
     * With no replay, events emitted while nothing is collecting are dropped, so the UI must be
     * collecting before a query is set.
     */
    private val _searchResult = MutableSharedFlow<SearchResponseEvent<List<T>>>()
    val searchResult: SharedFlow<SearchResponseEvent<List<T>>> = _searchResult.asSharedFlow()

    fun setParameter(id: String) {
        _parameter.value = id
    }

    fun setQueryText(queryText: String) {
        _queryText.value = queryText
        search(queryText)
    }

    private var searchJob: Job? = null

    /**
     * Each call cancels the previous search and launches its own coroutine, so only the latest
     * query's results are emitted.
     */
    private fun search(searchQuery: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            _searchResult.emit(SearchResponseEvent.Loading)
            // The parameter getter reads the state flow here, at run time, not when search was
            // called.
            val result = searchUseCase(searchQuery, parameter)
            when (result) {
                is Resource.Success -> {
                    _searchResult.emit(SearchResponseEvent.Success(result.data!!))
                }

                is Resource.Error -> {
                    val error = ApiUtils.getErrorMessage(result.message)
                    _searchResult.emit(SearchResponseEvent.Failure(error))
                }
            }
        }
    }
}
