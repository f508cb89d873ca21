/*
 * Reads the home screen's navigation arguments out of a Bundle and serves them through typed
 * getters. fromBundle copies four keys into the raw arguments map. It fills defaults for three of
 * them and throws IllegalArgumentException when clientecheckinactual is missing. The getters then
 * unbox from that map, and equals, hashCode and toString all work on its contents. So two objects
 * built from bundles with the same values compare equal.
 */
package com.fenmelor.pic.home;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.HashMap;

public class HomeNewFragmentArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public HomeNewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static HomeNewFragmentArgs fromBundle(Bundle bundle) {
    HomeNewFragmentArgs __result = new HomeNewFragmentArgs();
    // The bundle uses this loader when it unparcels its contents, so it is set before the first
    // key lookup.
    bundle.setClassLoader(HomeNewFragmentArgs.class.getClassLoader());
    // Example: a bundle holding only clientecheckinactual "A" yields notificationid -1,
    // previous_fragment "none" and mustUpdatePlanning false.
    if (bundle.containsKey("notificationid")) {
      int notificationid;
      notificationid = bundle.getInt("notificationid");
      __result.arguments.put("notificationid", notificationid);
    } else {
      __result.arguments.put("notificationid", -1);
    }
    // A key present with a null value is accepted and stored as null, hence the @Nullable getter;
    // only a missing key throws.
    if (bundle.containsKey("clientecheckinactual")) {
      String clientecheckinactual;
      clientecheckinactual = bundle.getString("clientecheckinactual");
      __result.arguments.put("clientecheckinactual", clientecheckinactual);
    } else {
      throw new IllegalArgumentException("Required argument \"clientecheckinactual\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("previous_fragment")) {
      String previousFragment;
      previousFragment = bundle.getString("previous_fragment");
      __result.arguments.put("previous_fragment", previousFragment);
    } else {
      __result.arguments.put("previous_fragment", "none");
    }
    if (bundle.containsKey("mustUpdatePlanning")) {
      boolean mustUpdatePlanning;
      mustUpdatePlanning = bundle.getBoolean("mustUpdatePlanning");
      __result.arguments.put("mustUpdatePlanning", mustUpdatePlanning);
    } else {
      __result.arguments.put("mustUpdatePlanning", false);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @Nullable
  public String getClientecheckinactual() {
    return (String) arguments.get("clientecheckinactual");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public boolean isMustUpdatePlanning() {
    // Unboxes directly; fromBundle always stores this key, so an object it returns never finds the
    // key absent.
    return (boolean) arguments.get("mustUpdatePlanning");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  public int getNotificationid() {
    return (int) arguments.get("notificationid");
  }

  public String getPreviousFragment() {
    return (String) arguments.get("previous_fragment");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    HomeNewFragmentArgs that = (HomeNewFragmentArgs) object;
    // Key presence is compared before the value. Every object from fromBundle holds all four keys,
    // so for them only the values decide.
    if (arguments.containsKey("notificationid") != that.arguments.containsKey("notificationid")) {
      return false;
    }
    if (getNotificationid() != that.getNotificationid()) {
      return false;
    }
    if (arguments.containsKey("clientecheckinactual") != that.arguments.containsKey("clientecheckinactual")) {
      return false;
    }
    if (getClientecheckinactual() != null ? !getClientecheckinactual().equals(that.getClientecheckinactual()) : that.getClientecheckinactual() != null) {
      return false;
    }
    if (arguments.containsKey("previous_fragment") != that.arguments.containsKey("previous_fragment")) {
      return false;
    }
    if (getPreviousFragment() != null ? !getPreviousFragment().equals(that.getPreviousFragment()) : that.getPreviousFragment() != null) {
      return false;
    }
    if (arguments.containsKey("mustUpdatePlanning") != that.arguments.containsKey("mustUpdatePlanning")) {
      return false;
    }
    if (isMustUpdatePlanning() != that.isMustUpdatePlanning()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // No action id is mixed in here; the hash covers just the four argument values.
    result = 31 * result + getNotificationid();
    result = 31 * result + (getClientecheckinactual() != null ? getClientecheckinactual().hashCode() : 0);
    result = 31 * result + (getPreviousFragment() != null ? getPreviousFragment().hashCode() : 0);
    result = 31 * result + (isMustUpdatePlanning() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HomeNewFragmentArgs{"
        + "notificationid=" + getNotificationid()
        + ", clientecheckinactual=" + getClientecheckinactual()
        + ", previousFragment=" + getPreviousFragment()
        + ", mustUpdatePlanning=" + isMustUpdatePlanning()
        + "}";
  }
}
