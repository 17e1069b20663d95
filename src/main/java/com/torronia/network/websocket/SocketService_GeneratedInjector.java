package com.torronia.network.websocket;

/**
 * Entry point on the service component that fills a SocketService's injected fields.
 */
public interface SocketService_GeneratedInjector {
  void injectSocketService(SocketService socketService);
}
