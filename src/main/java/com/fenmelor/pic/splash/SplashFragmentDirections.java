/*
 * Builds the navigation actions that leave the splash screen through five static factories. Three
 * return a plain action that carries only a destination id, and two return action objects that
 * also carry arguments. Each argument-carrying action keeps its values in a raw map keyed by
 * argument name. getArguments copies that map into a Bundle and fills defaults for keys never set,
 * and the getters, equals, hashCode and toString all read the same map. Setters return the action
 * itself, so calls can be chained before the object is handed to navigation.
 */
package com.fenmelor.pic.splash;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class SplashFragmentDirections {
  @NonNull
  public static ActionSplashFragmentToHomeFragment actionSplashFragmentToHomeFragment(@Nullable
      String clientecheckinactual) {
    return new ActionSplashFragmentToHomeFragment(clientecheckinactual);
  }

  @NonNull
  public static NavDirections actionSplashFragmentToLoginFragmentAreYouSeller() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragmentAreYouSeller);
  }

  @NonNull
  public static NavDirections actionSplashFragmentToLoginFragmentSendAuthenticationCode() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragmentSendAuthenticationCode);
  }

  @NonNull
  public static NavDirections actionSplashFragmentToLoginFragmentStep1() {
    return new ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragmentStep1);
  }

  @NonNull
  public static ActionSplashFragmentToLoginFragmentStep2 actionSplashFragmentToLoginFragmentStep2(
      boolean downloadSettings) {
    return new ActionSplashFragmentToLoginFragmentStep2(downloadSettings);
  }

  /**
   * Carries one boolean. The constructor always stores downloadSettings, so each instance built
   * through it has the key, and getDownloadSettings can unbox it without a fallback.
   */
  public static class ActionSplashFragmentToLoginFragmentStep2 implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionSplashFragmentToLoginFragmentStep2(boolean downloadSettings) {
      arguments.put("downloadSettings", downloadSettings);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // For instances built through the constructor the key is present, so the Bundle receives the
      // boolean exactly as it was passed.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("downloadSettings")) {
        boolean downloadSettings = (boolean) arguments.get("downloadSettings");
        __outArguments.putBoolean("downloadSettings", downloadSettings);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_splashFragment_to_loginFragmentStep2;
    }

    @SuppressWarnings("unchecked")
    public boolean getDownloadSettings() {
      return (boolean) arguments.get("downloadSettings");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplashFragmentToLoginFragmentStep2 that = (ActionSplashFragmentToLoginFragmentStep2) object;
      if (arguments.containsKey("downloadSettings") != that.arguments.containsKey("downloadSettings")) {
        return false;
      }
      if (getDownloadSettings() != that.getDownloadSettings()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: with downloadSettings true, result is 31 * 1 + 1 = 32, then 31 * 32 +
      // actionId = 992 + actionId. Equal objects share both inputs, so they hash alike.
      result = 31 * result + (getDownloadSettings() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashFragmentToLoginFragmentStep2(actionId=" + getActionId() + "){downloadSettings=" + getDownloadSettings() + "}";
    }
  }

  /**
   * Carries up to four values: clientecheckinactual from the constructor, notificationid and
   * mustUpdatePlanning through chained setters, and previous_fragment. No method here stores
   * previous_fragment, so the Bundle gets the "none" fallback for it unless the public map is
   * written directly.
   */
  public static class ActionSplashFragmentToHomeFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionSplashFragmentToHomeFragment(@Nullable String clientecheckinactual) {
      arguments.put("clientecheckinactual", clientecheckinactual);
    }

    @SuppressWarnings("unchecked")
    public ActionSplashFragmentToHomeFragment setNotificationid(int notificationid) {
      arguments.put("notificationid", notificationid);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionSplashFragmentToHomeFragment setMustUpdatePlanning(boolean mustUpdatePlanning) {
      arguments.put("mustUpdatePlanning", mustUpdatePlanning);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Keys missing from the map get defaults: notificationid -1, previous_fragment "none" and
      // mustUpdatePlanning false. clientecheckinactual has no default and is copied only when
      // present. Example: new ActionSplashFragmentToHomeFragment("a").setMustUpdatePlanning(true)
      // yields notificationid=-1, clientecheckinactual="a", previous_fragment="none" and
      // mustUpdatePlanning=true.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("notificationid")) {
        int notificationid = (int) arguments.get("notificationid");
        __outArguments.putInt("notificationid", notificationid);
      } else {
        __outArguments.putInt("notificationid", -1);
      }
      if (arguments.containsKey("clientecheckinactual")) {
        String clientecheckinactual = (String) arguments.get("clientecheckinactual");
        __outArguments.putString("clientecheckinactual", clientecheckinactual);
      }
      if (arguments.containsKey("previous_fragment")) {
        String previousFragment = (String) arguments.get("previous_fragment");
        __outArguments.putString("previous_fragment", previousFragment);
      } else {
        __outArguments.putString("previous_fragment", "none");
      }
      if (arguments.containsKey("mustUpdatePlanning")) {
        boolean mustUpdatePlanning = (boolean) arguments.get("mustUpdatePlanning");
        __outArguments.putBoolean("mustUpdatePlanning", mustUpdatePlanning);
      } else {
        __outArguments.putBoolean("mustUpdatePlanning", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_splashFragment_to_homeFragment;
    }

    /**
     * Reads the map as set, or the -1 default that getArguments sends when unset.
     */
    @SuppressWarnings("unchecked")
    public int getNotificationid() {
      return arguments.containsKey("notificationid") ? (int) arguments.get("notificationid") : -1;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getClientecheckinactual() {
      return (String) arguments.get("clientecheckinactual");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPreviousFragment() {
      return (String) arguments.get("previous_fragment");
    }

    @SuppressWarnings("unchecked")
    public boolean getMustUpdatePlanning() {
      // Falls back to false when unset, the same value getArguments sends.
      return arguments.containsKey("mustUpdatePlanning") ? (boolean) arguments.get("mustUpdatePlanning") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSplashFragmentToHomeFragment that = (ActionSplashFragmentToHomeFragment) object;
      // Presence is compared before value because the getters substitute defaults. An action given
      // setNotificationid(-1) and one never given an id both read -1, yet only one holds the key,
      // so they are not equal.
      if (arguments.containsKey("notificationid") != that.arguments.containsKey("notificationid")) {
        return false;
      }
      if (getNotificationid() != that.getNotificationid()) {
        return false;
      }
      if (arguments.containsKey("clientecheckinactual") != that.arguments.containsKey("clientecheckinactual")) {
        return false;
      }
      // Null-tolerant string comparison: two null values match, while a null and a non-null value
      // do not.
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
      if (getMustUpdatePlanning() != that.getMustUpdatePlanning()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes the getter values with defaults included, so the two -1 cases above hash alike
      // while staying unequal, which the equals/hashCode contract allows. Example start: an unset
      // notificationid gives 31 * 1 - 1 = 30 before the next field is mixed in.
      result = 31 * result + getNotificationid();
      result = 31 * result + (getClientecheckinactual() != null ? getClientecheckinactual().hashCode() : 0);
      result = 31 * result + (getPreviousFragment() != null ? getPreviousFragment().hashCode() : 0);
      result = 31 * result + (getMustUpdatePlanning() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSplashFragmentToHomeFragment(actionId=" + getActionId() + "){notificationid=" + getNotificationid() + ", clientecheckinactual=" + getClientecheckinactual() + ", previousFragment=" + getPreviousFragment() + ", mustUpdatePlanning=" + getMustUpdatePlanning() + "}";
    }
  }
}
