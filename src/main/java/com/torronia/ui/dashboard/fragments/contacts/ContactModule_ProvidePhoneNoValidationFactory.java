/*
 * Supplies ValidatePhoneNumber objects to Dagger: each get call asks ContactModule.INSTANCE for
 * one and rejects a null result, and callers share one factory object that holds no state.
 */
package com.torronia.ui.dashboard.fragments.contacts;

import com.torronia.usecases.validation.ValidatePhoneNumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactModule_ProvidePhoneNoValidationFactory implements Factory<ValidatePhoneNumber> {
  @Override
  public ValidatePhoneNumber get() {
    return providePhoneNoValidation();
  }

  public static ContactModule_ProvidePhoneNoValidationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidatePhoneNumber providePhoneNoValidation() {
    // checkNotNullFromProvides throws if providePhoneNoValidation returns null, so a null
    // validator fails here rather than later at its use.
    return Preconditions.checkNotNullFromProvides(ContactModule.INSTANCE.providePhoneNoValidation());
  }

  private static final class InstanceHolder {
    private static final ContactModule_ProvidePhoneNoValidationFactory INSTANCE = new ContactModule_ProvidePhoneNoValidationFactory();
  }
}
