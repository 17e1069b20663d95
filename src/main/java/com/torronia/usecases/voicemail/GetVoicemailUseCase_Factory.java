/*
 * Creates GetVoicemailUseCase instances, each given the VoicemailRepository the held provider
 * yields at call time; both get() and newInstance end in the same constructor call.
 */
package com.torronia.usecases.voicemail;

import com.torronia.repository.VoicemailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetVoicemailUseCase_Factory implements Factory<GetVoicemailUseCase> {
  private final Provider<VoicemailRepository> voicemailRepositoryProvider;

  public GetVoicemailUseCase_Factory(
      Provider<VoicemailRepository> voicemailRepositoryProvider) {
    // Only the provider is stored; nothing is resolved until get() runs.
    this.voicemailRepositoryProvider = voicemailRepositoryProvider;
  }

  @Override
  public GetVoicemailUseCase get() {
    return newInstance(voicemailRepositoryProvider.get());
  }

  public static GetVoicemailUseCase_Factory create(
      Provider<VoicemailRepository> voicemailRepositoryProvider) {
    return new GetVoicemailUseCase_Factory(voicemailRepositoryProvider);
  }

  public static GetVoicemailUseCase newInstance(VoicemailRepository voicemailRepository) {
    // Needs an already resolved repository; no provider is involved.
    return new GetVoicemailUseCase(voicemailRepository);
  }
}
