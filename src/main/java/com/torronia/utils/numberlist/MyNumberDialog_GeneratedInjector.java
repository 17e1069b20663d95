/*
 * Declares the single hook that fills a MyNumberDialog's injected fields.
 */
package com.torronia.utils.numberlist;

public interface MyNumberDialog_GeneratedInjector {
  void injectMyNumberDialog(MyNumberDialog myNumberDialog);
}
