/*
 * Builds the navigation actions that leave the second login step. One takes no arguments and goes
 * to the send-authentication-code screen; the other goes to the update screen and carries
 * previousFragment and an optional keepData flag. That action keeps its values in a map, lets
 * setKeepData be chained, and builds a new Bundle from the map on each getArguments call.
 */
package com.fenmelor.pic.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class Step2Directions {
  public static androidx.navigation.NavDirections actionToSendAuthCode() {
    // ActionOnlyNavDirections carries only the action id, and its bundle is empty.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_loginFragmentStep2_to_loginFragmentSendAuthenticationCode);
  }

  public static ActionStep2ToUpdateFragment actionWithPreviousFragment(String previousFragment) {
    return new ActionStep2ToUpdateFragment(previousFragment);
  }

  public static class ActionStep2ToUpdateFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Ignores the marker and delegates to the one-argument constructor.
     */
    public ActionStep2ToUpdateFragment(String previousFragment, Step2SyntheticMarker marker) {
      this(previousFragment);
    }

    public ActionStep2ToUpdateFragment(String previousFragment) {
      arguments.put("previousFragment", previousFragment);
    }

    /**
     * Returns this for chaining; repeated calls keep only the last value.
     */
    public ActionStep2ToUpdateFragment setKeepData(boolean keepData) {
      arguments.put("keepData", keepData);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("previousFragment")) {
        String previousFragment = (String) arguments.get("previousFragment");
        __outBundle.putString("previousFragment", previousFragment);
      }
      // keepData goes into the bundle in both branches, defaulting to false, so the bundle always
      // holds the key.
      if (arguments.containsKey("keepData")) {
        boolean keepData = (boolean) arguments.get("keepData");
        __outBundle.putBoolean("keepData", keepData);
      } else {
        __outBundle.putBoolean("keepData", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragmentStep2_to_updateFragment;
    }

    public String getPreviousFragment() {
      return (String) arguments.get("previousFragment");
    }

    public boolean getKeepData() {
      // containsKey guards the unboxing, so an unset flag reads as false.
      return arguments.containsKey("keepData") && (boolean) arguments.get("keepData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionStep2ToUpdateFragment that = (ActionStep2ToUpdateFragment) object;
        if (arguments.containsKey("previousFragment") != that.arguments.containsKey("previousFragment")) {
          return false;
        }
        // previousFragment is compared with equals, and two nulls count as equal.
        if (getPreviousFragment() != null ? !getPreviousFragment().equals(that.getPreviousFragment()) : that.getPreviousFragment() != null) {
          return false;
        }
        // Because key presence is checked, equals treats an explicit setKeepData(false) as
        // different from an unset flag, though the hashes match.
        if (arguments.containsKey("keepData") != that.arguments.containsKey("keepData")) {
          return false;
        }
        if (getKeepData() != that.getKeepData()) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with previousFragment null and keepData false, result goes 31, then 961, then
      // 961*31 plus the action id.
      result = 31 * result + (getPreviousFragment() != null ? getPreviousFragment().hashCode() : 0);
      result = 31 * result + (getKeepData() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentStep2ToUpdateFragment(actionId=" + getActionId() + "){"
          + "previousFragment=" + getPreviousFragment()
          + ", keepData=" + getKeepData()
          + "}";
    }
  }
}
