/*
 * Declares the component hook that fills injected fields of an OutgoingCallActivity.
 */
package com.torronia.ui.calling.activtiy;

public interface OutgoingCallActivity_GeneratedInjector {
  void injectOutgoingCallActivity(OutgoingCallActivity outgoingCallActivity);
}
