/*
 * Builds the navigation actions that leave the send/sync screen, either for the update-result
 * screen or for the home screen. Each static factory returns a new NavDirections object that keeps
 * its arguments in a private map. Callers may chain setters on it before the navigation component
 * reads getActionId and getArguments. getArguments writes a value for every key, using a fixed
 * default for any key that was never stored. equals, hashCode and toString are built from the same
 * getters, so two actions with the same id and argument values compare equal.
 */
package com.fenmelor.pic.send;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class SendSyncFragmentDirections {
  /**
   * Starts with an empty map, so unless setUpdate or setFromHome is called the bundle carries the
   * defaults chosen in getArguments.
   */
  public static ActionSendSyncFragmentToUpdateSuccessfulFragment actionToUpdateSuccessfulFragment(
      ) {
    return new ActionSendSyncFragmentToUpdateSuccessfulFragment();
  }

  /**
   * The client string is the only argument this action takes at creation. The other home arguments
   * have no setter here and always fall back to their defaults.
   */
  public static ActionSendSyncFragmentToHomeFragment actionToHomeFragment(
      String clientecheckinactual) {
    return new ActionSendSyncFragmentToHomeFragment(clientecheckinactual);
  }

  public static class ActionSendSyncFragmentToUpdateSuccessfulFragment implements NavDirections {
    /**
     * Holds only values that were set explicitly, and getArguments and equals care whether a key
     * is present, not just what it holds. The map is a raw HashMap, so every read casts back to
     * the expected type.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Returns this so calls can chain, as in
     * actionToUpdateSuccessfulFragment().setUpdate(false).setFromHome(true).
     */
    @SuppressWarnings("unchecked")
    public ActionSendSyncFragmentToUpdateSuccessfulFragment setUpdate(boolean update) {
      this.arguments.put("update", update);
      return this;
    }

    /**
     * Storing false is not the same as storing nothing: an absent fromHome becomes true in the
     * bundle.
     */
    @SuppressWarnings("unchecked")
    public ActionSendSyncFragmentToUpdateSuccessfulFragment setFromHome(boolean fromHome) {
      this.arguments.put("fromHome", fromHome);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call and filled with copied primitives, so changing it does
      // not touch the map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("update")) {
        boolean update = (boolean) arguments.get("update");
        __result.putBoolean("update", update);
      } else {
        // An unset update is sent as true, so the destination sees false only after
        // setUpdate(false).
        __result.putBoolean("update", true);
      }
      if (arguments.containsKey("fromHome")) {
        boolean fromHome = (boolean) arguments.get("fromHome");
        __result.putBoolean("fromHome", fromHome);
      } else {
        __result.putBoolean("fromHome", true);
      }
      // error_update follows the same pattern, but its default is false.
      if (arguments.containsKey("error_update")) {
        boolean errorUpdate = (boolean) arguments.get("error_update");
        __result.putBoolean("error_update", errorUpdate);
      } else {
        __result.putBoolean("error_update", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This resource id names the navigation action, and equals and hashCode both include it.
      return R.id.action_sendSyncFragment_to_updateSuccessfulFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getUpdate() {
      return (boolean) arguments.get("update");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromHome() {
      return (boolean) arguments.get("fromHome");
    }

    @SuppressWarnings("unchecked")
    public boolean getErrorUpdate() {
      // The containsKey check makes an absent error_update read as false instead of unboxing a
      // missing entry.
      return arguments.containsKey("error_update") && (boolean) arguments.get("error_update");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSendSyncFragmentToUpdateSuccessfulFragment that = (ActionSendSyncFragmentToUpdateSuccessfulFragment) object;
      // Each key is compared first by presence and then by value. So an action with update stored
      // as true differs from one where update was never stored, even though both produce the same
      // bundle.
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
      // Folds each boolean in as 1 or 0 with multiplier 31, then adds the action id. For example,
      // update true with fromHome and errorUpdate false gives 1, then 32, 992 and 30752, and
      // finally 30752*31 plus the id.
      result = 31 * result + (getUpdate() ? 1 : 0);
      result = 31 * result + (getFromHome() ? 1 : 0);
      result = 31 * result + (getErrorUpdate() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the getter values, which are not the defaults that getArguments would send.
      return "ActionSendSyncFragmentToUpdateSuccessfulFragment(actionId=" + getActionId() + "){"
          + "update=" + getUpdate()
          + ", fromHome=" + getFromHome()
          + ", errorUpdate=" + getErrorUpdate()
          + "}";
    }
  }

  public static class ActionSendSyncFragmentToHomeFragment implements NavDirections {
    /**
     * The constructor always stores clientecheckinactual, even when it is null, so that key is
     * present on every instance.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionSendSyncFragmentToHomeFragment(String clientecheckinactual) {
      this.arguments.put("clientecheckinactual", clientecheckinactual);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // No setter in this class stores notificationid, so when it is absent the bundle gets -1,
      // the same value getNotificationid returns.
      if (arguments.containsKey("notificationid")) {
        int notificationid = (int) arguments.get("notificationid");
        __result.putInt("notificationid", notificationid);
      } else {
        __result.putInt("notificationid", -1);
      }
      // This check always passes because the constructor stores the key, and a null client string
      // is written as a null entry.
      if (arguments.containsKey("clientecheckinactual")) {
        String clientecheckinactual = (String) arguments.get("clientecheckinactual");
        __result.putString("clientecheckinactual", clientecheckinactual);
      }
      if (arguments.containsKey("previous_fragment")) {
        String previousFragment = (String) arguments.get("previous_fragment");
        __result.putString("previous_fragment", previousFragment);
      } else {
        // An absent previous_fragment is sent as the string "none", while getPreviousFragment
        // returns null for the same state.
        __result.putString("previous_fragment", "none");
      }
      if (arguments.containsKey("mustUpdatePlanning")) {
        boolean mustUpdatePlanning = (boolean) arguments.get("mustUpdatePlanning");
        __result.putBoolean("mustUpdatePlanning", mustUpdatePlanning);
      } else {
        __result.putBoolean("mustUpdatePlanning", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_sendSyncFragment_to_homeFragment;
    }

    @SuppressWarnings("unchecked")
    public int getNotificationid() {
      // Returns the same -1 default as getArguments, so reading and sending agree when the key is
      // absent.
      return arguments.containsKey("notificationid") ? (int) arguments.get("notificationid") : -1;
    }

    @SuppressWarnings("unchecked")
    public String getClientecheckinactual() {
      return (String) arguments.get("clientecheckinactual");
    }

    @SuppressWarnings("unchecked")
    public String getPreviousFragment() {
      return (String) arguments.get("previous_fragment");
    }

    @SuppressWarnings("unchecked")
    public boolean getMustUpdatePlanning() {
      return arguments.containsKey("mustUpdatePlanning") && (boolean) arguments.get("mustUpdatePlanning");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSendSyncFragmentToHomeFragment that = (ActionSendSyncFragmentToHomeFragment) object;
      if (arguments.containsKey("notificationid") != that.arguments.containsKey("notificationid")) {
        return false;
      }
      if (getNotificationid() != that.getNotificationid()) {
        return false;
      }
      if (arguments.containsKey("clientecheckinactual") != that.arguments.containsKey("clientecheckinactual")) {
        return false;
      }
      // The comparison handles null: two null client strings are equal, but a null and a non-null
      // string are not.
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
      // notificationid goes in as its raw int. For example, -1 with a null client, a null previous
      // fragment and false gives 30, then 930, 28830 and 893730, before the action id is folded
      // in.
      result = 31 * result + getNotificationid();
      result = 31 * result + (getClientecheckinactual() != null ? getClientecheckinactual().hashCode() : 0);
      result = 31 * result + (getPreviousFragment() != null ? getPreviousFragment().hashCode() : 0);
      result = 31 * result + (getMustUpdatePlanning() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSendSyncFragmentToHomeFragment(actionId=" + getActionId() + "){"
          + "notificationid=" + getNotificationid()
          + ", clientecheckinactual=" + getClientecheckinactual()
          + ", previousFragment=" + getPreviousFragment()
          + ", mustUpdatePlanning=" + getMustUpdatePlanning()
          + "}";
    }
  }
}
