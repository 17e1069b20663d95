/*
 * Supplies ValidateEmail objects to Dagger: each get call asks ContactModule.INSTANCE for one and
 * rejects a null result, and callers share one factory object that holds no state.
 */
package com.torronia.ui.dashboard.fragments.contacts;

import com.torronia.usecases.validation.ValidateEmail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactModule_ProvideEmailValidationFactory implements Factory<ValidateEmail> {
  @Override
  public ValidateEmail get() {
    return provideEmailValidation();
  }

  public static ContactModule_ProvideEmailValidationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValidateEmail provideEmailValidation() {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands back
    // null.
    return Preconditions.checkNotNullFromProvides(ContactModule.INSTANCE.provideEmailValidation());
  }

  private static final class InstanceHolder {
    private static final ContactModule_ProvideEmailValidationFactory INSTANCE = new ContactModule_ProvideEmailValidationFactory();
  }
}
