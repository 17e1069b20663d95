/*
 * A one-method interface; SingletonC implements it so the singleton component can inject a
 * BaseApp.
 */
package com.torronia.di;

public interface BaseApp_GeneratedInjector {
  void injectBaseApp(BaseApp baseApp);

}
