/*
 * Dagger module that builds a new name, email and phone number validator for each injection, since
 * every provider constructs a fresh instance and none carries a scope.
 */
package com.torronia.ui.dashboard.fragments.contacts

import com.torronia.usecases.validation.ValidateEmail
import com.torronia.usecases.validation.ValidateName
import com.torronia.usecases.validation.ValidatePhoneNumber
import dagger.Module
import dagger.Provides

@Module
object ContactModule {

    @Provides
    fun provideFullNameValidation() = ValidateName()

    @Provides
    fun provideEmailValidation() = ValidateEmail()

    @Provides
    fun providePhoneNoValidation() = ValidatePhoneNumber()
}
