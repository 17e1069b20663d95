/*
 * Declares a single hook that receives a ChatBoxActivity for member injection.
 */
package com.torronia.ui.dashboard;

public interface ChatBoxActivity_GeneratedInjector {
  void injectChatBoxActivity(ChatBoxActivity chatBoxActivity);
}
