/*
 * Declares the call through which a TwilioCallService receives its injected fields.
 */
package com.torronia.services;

public interface TwilioCallService_GeneratedInjector {
  void injectTwilioCallService(TwilioCallService twilioCallService);
}
