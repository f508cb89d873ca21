/*
 * Declares the injector for MyFirebaseMessagingService; its nested Factory's create takes the
 * service instance and returns that injector.
 */
package com.fenmelor.pic.di;

import com.fenmelor.pic.services.firebaseMessagingService.MyFirebaseMessagingService;

import dagger.android.AndroidInjector;

public interface MyFirebaseMessagingServiceSubcomponent extends AndroidInjector<MyFirebaseMessagingService> {

  interface Factory extends AndroidInjector.Factory<MyFirebaseMessagingService> {}
}
