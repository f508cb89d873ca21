/*
 * Builds the two navigation actions that leave the update screen: one to the home screen and one
 * to the update-result screen. Each action keeps its arguments in a raw map keyed by argument name
 * and lets chained setters add optional values. getArguments turns the map into a Bundle and fills
 * a fixed default for each optional key left unset. The getters for numeric and boolean values
 * apply those same defaults, and equals, hashCode and toString are built from the getters plus the
 * action id.
 */
package com.fenmelor.pic.update;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class UpdateFragmentDirections {
  /**
   * Only the home action takes a constructor argument. The result action starts empty and relies
   * on defaults or setters.
   */
  @NonNull
  public static ActionUpdateFragmentToHomeFragment actionUpdateFragmentToHomeFragment(
      @Nullable String clientecheckinactual) {
    return new ActionUpdateFragmentToHomeFragment(clientecheckinactual);
  }

  @NonNull
  public static ActionUpdateFragmentToUpdateSuccessfulFragment actionUpdateFragmentToUpdateSuccessfulFragment(
      ) {
    return new ActionUpdateFragmentToUpdateSuccessfulFragment();
  }

  /**
   * Carries clientecheckinactual from the constructor plus notificationid, previous_fragment and
   * mustUpdatePlanning. This class offers no setter for the last three, so unless the public map
   * is written directly, getArguments sends -1, "none" and false for them.
   */
  public static class ActionUpdateFragmentToHomeFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionUpdateFragmentToHomeFragment(@Nullable String clientecheckinactual) {
      arguments.put("clientecheckinactual", clientecheckinactual);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Bundle from a fresh new ActionUpdateFragmentToHomeFragment(null): notificationid=-1,
      // clientecheckinactual=null, previous_fragment="none", mustUpdatePlanning=false. The null is
      // copied because the constructor stored the key.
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
      return R.id.action_updateFragment_to_homeFragment;
    }

    @SuppressWarnings("unchecked")
    public int getNotificationid() {
      // Returns -1 when the key is absent, the same default getArguments writes, so the getter and
      // the Bundle agree.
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
      ActionUpdateFragmentToHomeFragment that = (ActionUpdateFragmentToHomeFragment) object;
      // Key presence is checked before each value because a default from a getter cannot be told
      // apart from an explicitly stored equal value.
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
      // Worked start: with no notificationid, result is 31 * 1 + (-1) = 30. Each later field
      // multiplies the running total by 31 before adding its own hash.
      result = 31 * result + getNotificationid();
      result = 31 * result + (getClientecheckinactual() != null ? getClientecheckinactual().hashCode() : 0);
      result = 31 * result + (getPreviousFragment() != null ? getPreviousFragment().hashCode() : 0);
      result = 31 * result + (getMustUpdatePlanning() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reports getter values, so an unset notificationid prints as -1 and the action id appears
      // as the raw integer resource id.
      return "ActionUpdateFragmentToHomeFragment(actionId=" + getActionId() + "){notificationid=" + getNotificationid() + ", clientecheckinactual=" + getClientecheckinactual() + ", previousFragment=" + getPreviousFragment() + ", mustUpdatePlanning=" + getMustUpdatePlanning() + "}";
    }
  }

  /**
   * Carries three booleans: update, fromHome and error_update. Only the last two have setters, so
   * update reaches the Bundle as true unless the public map is written directly.
   */
  public static class ActionUpdateFragmentToUpdateSuccessfulFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Stores nothing, so every argument starts at its default.
     */
    @SuppressWarnings("unchecked")
    public ActionUpdateFragmentToUpdateSuccessfulFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionUpdateFragmentToUpdateSuccessfulFragment setFromHome(boolean fromHome) {
      arguments.put("fromHome", fromHome);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionUpdateFragmentToUpdateSuccessfulFragment setErrorUpdate(boolean errorUpdate) {
      // Stores under error_update, the same key that getArguments, getErrorUpdate and equals read.
      // The Bundle therefore reflects this call instead of its false default.
      arguments.put("error_update", errorUpdate);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Defaults for unset keys are update true, fromHome true and error_update false. Example:
      // new ActionUpdateFragmentToUpdateSuccessfulFragment().setErrorUpdate(true) sends
      // update=true, fromHome=true and error_update=true.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("update")) {
        boolean update = (boolean) arguments.get("update");
        __outArguments.putBoolean("update", update);
      } else {
        __outArguments.putBoolean("update", true);
      }
      if (arguments.containsKey("fromHome")) {
        boolean fromHome = (boolean) arguments.get("fromHome");
        __outArguments.putBoolean("fromHome", fromHome);
      } else {
        __outArguments.putBoolean("fromHome", true);
      }
      if (arguments.containsKey("error_update")) {
        boolean errorUpdate = (boolean) arguments.get("error_update");
        __outArguments.putBoolean("error_update", errorUpdate);
      } else {
        __outArguments.putBoolean("error_update", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_updateFragment_to_updateSuccessfulFragment;
    }

    /**
     * The defaults mirror getArguments: true for update and fromHome, false for error_update, so
     * the getters report what the Bundle will hold.
     */
    @SuppressWarnings("unchecked")
    public boolean getUpdate() {
      return arguments.containsKey("update") ? (boolean) arguments.get("update") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromHome() {
      return arguments.containsKey("fromHome") ? (boolean) arguments.get("fromHome") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getErrorUpdate() {
      return arguments.containsKey("error_update") ? (boolean) arguments.get("error_update") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUpdateFragmentToUpdateSuccessfulFragment that = (ActionUpdateFragmentToUpdateSuccessfulFragment) object;
      // An explicit setFromHome(true) and an unset fromHome both read true but compare unequal
      // here, because presence is checked first.
      if (arguments.containsKey("update") != that.arguments.containsKey("update")) {
        return false;
      }
      if (getUpdate() != that.getUpdate()) {
        return false;
      }
      if (arguments.containsKey("fromHome") != that.arguments.containsKey("fromHome")) {
        return false;
      }
      if (getFromHome() != that.getFromHome()) {
        return false;
      }
      if (arguments.containsKey("error_update") != that.arguments.containsKey("error_update")) {
        return false;
      }
      if (getErrorUpdate() != that.getErrorUpdate()) {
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
      // Example for a fresh action: 31 * 1 + 1 = 32 for update, 31 * 32 + 1 = 993 for fromHome, 31
      // * 993 + 0 = 30783 for error_update, then 31 * 30783 + actionId.
      result = 31 * result + (getUpdate() ? 1 : 0);
      result = 31 * result + (getFromHome() ? 1 : 0);
      result = 31 * result + (getErrorUpdate() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUpdateFragmentToUpdateSuccessfulFragment(actionId=" + getActionId() + "){update=" + getUpdate() + ", fromHome=" + getFromHome() + ", errorUpdate=" + getErrorUpdate() + "}";
    }
  }
}
