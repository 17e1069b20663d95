/*
 * Declares the component hook that fills injected fields of a TorroniaFirebaseMessagingService.
 */
package com.torronia.services.fcm;

public interface TorroniaFirebaseMessagingService_GeneratedInjector {
  void injectTorroniaFirebaseMessagingService(TorroniaFirebaseMessagingService torroniaFirebaseMessagingService);
}
