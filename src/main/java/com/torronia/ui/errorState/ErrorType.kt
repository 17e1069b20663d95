/*
 * Lists the two error kinds that decide which error page is shown.
 */
package com.torronia.ui.errorState

enum class ErrorType { NO_INTERNET_CONNECTION, SERVER_ERROR }
