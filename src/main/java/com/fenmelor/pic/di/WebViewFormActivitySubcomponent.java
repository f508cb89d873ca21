/*
 * Declares the injector for WebViewFormActivity; its nested Factory creates that injector from an
 * activity instance.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.webviewform.WebViewFormActivity;

import dagger.android.AndroidInjector;

public interface WebViewFormActivitySubcomponent extends AndroidInjector<WebViewFormActivity> {

  interface Factory extends AndroidInjector.Factory<WebViewFormActivity> {
  }
}
