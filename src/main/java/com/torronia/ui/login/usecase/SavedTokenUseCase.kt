/*
 * Exposes the saved login tokens as a nullable Flow by delegating directly to the authentication
 * repository, so callers collect it over time rather than reading it once.
 */
package com.torronia.ui.login.usecase

import com.torronia.repository.AuthenticationRepository
import com.torronia.ui.login.dto.LoginResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SavedTokenUseCase @Inject constructor(
    private val authenticationRepository: AuthenticationRepository
) {
    operator fun invoke(): Flow<LoginResponse?> {
        return authenticationRepository.getSavedToken()
    }
}
