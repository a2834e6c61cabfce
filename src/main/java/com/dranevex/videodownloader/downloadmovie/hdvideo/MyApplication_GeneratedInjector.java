/*
 * Declares injectMyApplication, which SingletonC implements to inject the application.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
