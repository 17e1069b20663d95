/*
 * Supplies ValidateName objects to Dagger: each get call asks ContactModule.INSTANCE for one and
 * rejects a null result, and callers share one factory object that holds no state.
 */
package com.torronia.ui.dashboard.fragments.contacts;

import com.torronia.usecases.validation.ValidateName;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactModule_ProvideFullNameValidationFactory implements Factory<ValidateName> {
  @Override
  public ValidateName get() {
    return provideFullNameValidation();
  }

  public static ContactModule_ProvideFullNameValidationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateName provideFullNameValidation() {
    return Preconditions.checkNotNullFromProvides(ContactModule.INSTANCE.provideFullNameValidation());
  }

  // The holder class is initialized on the first create call, so the shared factory is built once
  // and only when it is first needed.
  private static final class InstanceHolder {
    private static final ContactModule_ProvideFullNameValidationFactory INSTANCE = new ContactModule_ProvideFullNameValidationFactory();
  }
}
