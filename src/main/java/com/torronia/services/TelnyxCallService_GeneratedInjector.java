/*
 * Declares the call through which a TelnyxCallService receives its injected fields.
 */
package com.torronia.services;

public interface TelnyxCallService_GeneratedInjector {
  void injectTelnyxCallService(TelnyxCallService telnyxCallService);
}
