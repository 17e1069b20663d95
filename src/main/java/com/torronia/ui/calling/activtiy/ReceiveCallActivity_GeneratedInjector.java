/*
 * Declares the component hook that fills injected fields of a ReceiveCallActivity.
 */
package com.torronia.ui.calling.activtiy;

public interface ReceiveCallActivity_GeneratedInjector {
  void injectReceiveCallActivity(ReceiveCallActivity receiveCallActivity);
}
