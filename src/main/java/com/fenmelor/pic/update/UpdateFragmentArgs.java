/*
 * Reads the update screen's arguments out of a Bundle into a map and exposes them through typed
 * getters, with equality and hashing based on those values.
 */
package com.fenmelor.pic.update;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class UpdateFragmentArgs {
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static UpdateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UpdateFragmentArgs __result = new UpdateFragmentArgs();
    // Sets this class's loader on the bundle before any read, so unparcelling can resolve the
    // app's classes.
    bundle.setClassLoader(UpdateFragmentArgs.class.getClassLoader());
    // previousFragment is required. A missing key throws IllegalArgumentException, while a key
    // present with a null value is accepted and stored as null.
    if (bundle.containsKey("previousFragment")) {
      String previousFragment;
      previousFragment = bundle.getString("previousFragment");
      __result.arguments.put("previousFragment", previousFragment);
    } else {
      throw new IllegalArgumentException("Required argument \"previousFragment\" is missing and does not have an android:defaultValue");
    }
    // keepData is optional and defaults to false, so after fromBundle the map always holds it and
    // getKeepData can unbox it directly.
    if (bundle.containsKey("keepData")) {
      boolean keepData;
      keepData = bundle.getBoolean("keepData");
      __result.arguments.put("keepData", keepData);
    } else {
      __result.arguments.put("keepData", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPreviousFragment() {
    return (String) arguments.get("previousFragment");
  }

  @SuppressWarnings("unchecked")
  public boolean getKeepData() {
    return (boolean) arguments.get("keepData");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    UpdateFragmentArgs that = (UpdateFragmentArgs) object;
    // Compares key presence before values, so a stored null and an absent key count as different.
    if (arguments.containsKey("previousFragment") != that.arguments.containsKey("previousFragment")) {
      return false;
    }
    if (getPreviousFragment() != null ? !getPreviousFragment().equals(that.getPreviousFragment()) : that.getPreviousFragment() != null) {
      return false;
    }
    if (arguments.containsKey("keepData") != that.arguments.containsKey("keepData")) {
      return false;
    }
    if (getKeepData() != that.getKeepData()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: previousFragment null and keepData true give 31 * (31 * 1 + 0) + 1 = 962.
    int result = 1;
    result = 31 * result + (getPreviousFragment() != null ? getPreviousFragment().hashCode() : 0);
    result = 31 * result + (getKeepData() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UpdateFragmentArgs{"
        + "previousFragment=" + getPreviousFragment()
        + ", keepData=" + getKeepData()
        + "}";
  }
}
