// Stand-in for Firebase Realtime Database's IgnoreExtraProperties (com.google.firebase:firebase-database is not served by any registry): marks a class
// whose stored form may carry fields the class lacks; the in-memory database keeps objects as written.
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
