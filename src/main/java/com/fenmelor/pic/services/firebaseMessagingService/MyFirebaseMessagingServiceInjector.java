/*
 * Hands four dependencies to a MyFirebaseMessagingService by writing them straight into its
 * fields, one static setter per field, so they can be supplied from outside the service without a
 * constructor. Nothing checks for null, the setters can be called in any order, and calling one
 * again replaces the value it wrote before.
 */
package com.fenmelor.pic.services.firebaseMessagingService;

import com.fenmelor.pic.data.repositories.CredencialesRepository;

import notification.mapping.RemoteMessageMapper;

import app.data2.SharedPreferencesHelper;

public final class MyFirebaseMessagingServiceInjector {
    public static void setCredencialesRepository(
            MyFirebaseMessagingService instance,
            CredencialesRepository credencialesRepository
    ) {
        instance.credencialesRepository = credencialesRepository;
    }

    public static void setFirebaseNotificationTypeDecider(
            MyFirebaseMessagingService instance,
            FirebaseNotificationTypeDecider firebaseNotificationTypeDecider
    ) {
        instance.firebaseNotificationTypeDecider = firebaseNotificationTypeDecider;
    }

    public static void setRemoteMessageMapper(
            MyFirebaseMessagingService instance,
            RemoteMessageMapper remoteMessageMapper
    ) {
        instance.remoteMessageMapper = remoteMessageMapper;
    }

    public static void setSharedPreferencesHelper(
            MyFirebaseMessagingService instance, SharedPreferencesHelper sharedPreferencesHelper
    ) {
        instance.sharedPreferencesHelper = sharedPreferencesHelper;
    }

}
