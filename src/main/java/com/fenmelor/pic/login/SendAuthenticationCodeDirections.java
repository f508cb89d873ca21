/*
 * Builds the one navigation action from the send-authentication-code screen to the update screen,
 * carrying previousFragment and an optional keepData flag. The factory method fills in
 * previousFragment, setKeepData can be chained on the result, and getArguments turns the stored
 * map into a new Bundle on each call.
 */
package com.fenmelor.pic.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class SendAuthenticationCodeDirections {
  public static ActionSendAuthCodeToUpdateFragment actionWithPreviousFragment(
      String previousFragment) {
    return new ActionSendAuthCodeToUpdateFragment(previousFragment);
  }

  public static class ActionSendAuthCodeToUpdateFragment implements NavDirections {
    /**
     * previousFragment is stored at construction, null included. keepData is present only after
     * setKeepData.
     */
    public final HashMap arguments = new HashMap();

    public ActionSendAuthCodeToUpdateFragment(String previousFragment,
        SendAuthCodeSyntheticArgsMarker marker) {
      this(previousFragment);
    }

    public ActionSendAuthCodeToUpdateFragment(String previousFragment) {
      arguments.put("previousFragment", previousFragment);
    }

    /**
     * Chainable; a second call replaces the first value.
     */
    public ActionSendAuthCodeToUpdateFragment setKeepData(boolean keepData) {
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
      // The bundle always receives keepData, as false when it was never set.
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
      return R.id.action_loginFragmentSendAuthenticationCode_to_updateFragment;
    }

    public String getPreviousFragment() {
      return (String) arguments.get("previousFragment");
    }

    public boolean getKeepData() {
      // containsKey guards the cast, so an unset flag reads as false and the code never tries to
      // unbox null.
      return arguments.containsKey("keepData") && (boolean) arguments.get("keepData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionSendAuthCodeToUpdateFragment that = (ActionSendAuthCodeToUpdateFragment) object;
        if (arguments.containsKey("previousFragment") != that.arguments.containsKey("previousFragment")) {
          return false;
        }
        // Null-safe comparison: two null previousFragment values count as equal, but a null and a
        // non-null do not.
        if (getPreviousFragment() != null ? !getPreviousFragment().equals(that.getPreviousFragment()) : that.getPreviousFragment() != null) {
          return false;
        }
        // Presence counts. After setKeepData(false), an action is unequal to an otherwise
        // identical one where keepData was never set, while their hashes stay the same.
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
      // Example: with previousFragment null and keepData true, result goes 31, then 31*31+1 = 962,
      // then 962*31 plus the action id.
      result = 31 * result + (getPreviousFragment() != null ? getPreviousFragment().hashCode() : 0);
      result = 31 * result + (getKeepData() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentSendAuthenticationCodeToUpdateFragment(actionId=" + getActionId() + "){"
          + "previousFragment=" + getPreviousFragment()
          + ", keepData=" + getKeepData()
          + "}";
    }
  }
}
