/*
 * Reads the stored user profile once: it suspends until the repository's preference flow emits,
 * then returns that first value.
 */
package com.torronia.usecases.user

import com.torronia.preferences.UserPreferences
import com.torronia.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class GetSavedUserUseCase @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): UserPreferences.SavedProfile {
        return userRepository.getPreferenceUserProfile().first()
    }
}
