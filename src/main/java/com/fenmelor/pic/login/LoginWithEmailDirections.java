/*
 * Builds the navigation actions that leave the email login screen. One goes to the update screen
 * with the name of the previous fragment and an optional keepData flag; the other goes to the
 * role-change screen with an email and a password. Each action keeps its values in a raw HashMap
 * and copies them into a new Bundle only when getArguments is called, so later setter calls show
 * up in later bundles. equals compares which keys are present, their values and the action id.
 */
package com.fenmelor.pic.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class LoginWithEmailDirections {
  /**
   * keepData is left unset on the returned action; chain setKeepData to set it.
   */
  public static ActionLoginWithEmailToUpdate actionToUpdate(String previousFragment) {
    return new ActionLoginWithEmailToUpdate(previousFragment);
  }

  public static ActionLoginWithEmailToRoleChange actionToRoleChange(String email,
      String password) {
    return new ActionLoginWithEmailToRoleChange(email, password);
  }

  public static class ActionLoginWithEmailToUpdate implements NavDirections {
    /**
     * Holds previousFragment from construction, stored as is even when null. keepData appears only
     * after setKeepData.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The marker is ignored; the call delegates to the one-argument constructor.
     */
    public ActionLoginWithEmailToUpdate(String previousFragment,
        WithEmailUpdateArgsMarker marker) {
      this(previousFragment);
    }

    public ActionLoginWithEmailToUpdate(String previousFragment) {
      arguments.put("previousFragment", previousFragment);
    }

    /**
     * Returns this so the call can be chained after actionToUpdate. Calling it again overwrites
     * the earlier value.
     */
    public ActionLoginWithEmailToUpdate setKeepData(boolean keepData) {
      this.arguments.put("keepData", keepData);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("previousFragment")) {
        String previousFragment = (String) arguments.get("previousFragment");
        __outBundle.putString("previousFragment", previousFragment);
      }
      // keepData is written in both branches, so the bundle always carries it, as false when
      // setKeepData was never called.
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
      return R.id.action_loginFragmentWithEmail_to_updateFragment;
    }

    public String getPreviousFragment() {
      return (String) arguments.get("previousFragment");
    }

    public boolean getKeepData() {
      Object keepData = arguments.get("keepData");
      // An absent key reads as false, the same default that getArguments writes.
      return keepData != null && (boolean) keepData;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionLoginWithEmailToUpdate that = (ActionLoginWithEmailToUpdate) object;
        if (arguments.containsKey("previousFragment") != that.arguments.containsKey("previousFragment")) {
          return false;
        }
        if (getPreviousFragment() != null ? !getPreviousFragment().equals(that.getPreviousFragment()) : that.getPreviousFragment() != null) {
          return false;
        }
        // Presence is compared before value. An action given setKeepData(false) is therefore not
        // equal to one never given it, even though both put keepData false in the bundle and have
        // the same hash.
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
      // Example: with previousFragment null and keepData unset, result goes 31*1+0 = 31, then
      // 31*31+0 = 961, then 961*31 plus the action id.
      result = 31 * result + (getPreviousFragment() != null ? getPreviousFragment().hashCode() : 0);
      result = 31 * result + (getKeepData() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentWithEmailToUpdateFragment(actionId=" + getActionId() + "){"
          + "previousFragment=" + getPreviousFragment()
          + ", keepData=" + getKeepData()
          + "}";
    }
  }

  public static class ActionLoginWithEmailToRoleChange implements NavDirections {
    /**
     * The constructors store email and password whether they are null or not. This class has no
     * setter for isCalledFromHome.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The marker is ignored; the call delegates to the two-argument constructor.
     */
    public ActionLoginWithEmailToRoleChange(String email, String password,
        WithEmailSyntheticArgsMarker marker) {
      this(email, password);
    }

    public ActionLoginWithEmailToRoleChange(String email, String password) {
      arguments.put("email", email);
      arguments.put("password", password);
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("email")) {
        String email = (String) arguments.get("email");
        __outBundle.putString("email", email);
      }
      if (arguments.containsKey("password")) {
        String password = (String) arguments.get("password");
        __outBundle.putString("password", password);
      }
      // Nothing in this class stores isCalledFromHome. Unless a caller writes it into the public
      // arguments map, this takes the else branch and the bundle gets false.
      if (arguments.containsKey("isCalledFromHome")) {
        boolean isCalledFromHome = (boolean) arguments.get("isCalledFromHome");
        __outBundle.putBoolean("isCalledFromHome", isCalledFromHome);
      } else {
        __outBundle.putBoolean("isCalledFromHome", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_loginFragmentWithEmail_to_roleChangeFragment;
    }

    public String getEmail() {
      return (String) arguments.get("email");
    }

    public String getPassword() {
      return (String) arguments.get("password");
    }

    public boolean getIsCalledFromHome() {
      Object isCalledFromHome = arguments.get("isCalledFromHome");
      // An absent key reads as false, the same default that getArguments writes.
      return isCalledFromHome != null && (boolean) isCalledFromHome;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionLoginWithEmailToRoleChange that = (ActionLoginWithEmailToRoleChange) object;
        if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
          return false;
        }
        if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
          return false;
        }
        if (arguments.containsKey("password") != that.arguments.containsKey("password")) {
          return false;
        }
        if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) {
          return false;
        }
        if (arguments.containsKey("isCalledFromHome") != that.arguments.containsKey("isCalledFromHome")) {
          return false;
        }
        if (getIsCalledFromHome() != that.getIsCalledFromHome()) {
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
      // Example with both strings null and the flag absent: 31, then 961, then 29791, then
      // 29791*31 plus the action id.
      result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
      result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
      result = 31 * result + (getIsCalledFromHome() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionLoginFragmentWithEmailToRoleChangeFragment(actionId=" + getActionId() + "){"
          + "email=" + getEmail()
          + ", password=" + getPassword()
          + ", isCalledFromHome=" + getIsCalledFromHome()
          + "}";
    }
  }
}
