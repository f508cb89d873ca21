/*
 * Builds the navigation action from the update-successful screen to the home screen. The static
 * factory creates an ActionToHomeFragment carrying the clientecheckinactual string, and
 * setPreviousFragment can add an optional value before the action is handed to the navigation
 * component. That component reads getActionId and getArguments. Arguments live in a map keyed by
 * bundle names, and getArguments fills in defaults for keys not in it.
 */
package com.fenmelor.pic.update;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class UpdateSuccessfulFragmentDirections {
    public static ActionToHomeFragment actionToHomeFragment(String clientecheckinactual) {
        return new ActionToHomeFragment(clientecheckinactual);
    }

    public static class ActionToHomeFragment implements NavDirections {
        /**
         * Of the shown members, only the constructor and setPreviousFragment write this map.
         * Absent keys fall back to -1 for notificationid and false for mustUpdatePlanning.
         */
        public final HashMap values = new HashMap();

        public ActionToHomeFragment(String clientecheckinactual) {
            // The key is stored even when the argument is null, so containsKey stays true and
            // getArguments then writes a null string under it.
            this.values.put("clientecheckinactual", clientecheckinactual);
        }

        @SuppressWarnings("unchecked")
        public ActionToHomeFragment setPreviousFragment(String previousFragment) {
            // Returns this so the call can be chained onto the factory result.
            this.values.put("previous_fragment", previousFragment);
            return this;
        }

        @SuppressWarnings("unchecked")
        public int getNotificationid() {
            return values.containsKey("notificationid") ? (int) values.get("notificationid") : -1;
        }

        @SuppressWarnings("unchecked")
        public String getClientecheckinactual() {
            return (String) values.get("clientecheckinactual");
        }

        @SuppressWarnings("unchecked")
        public String getPreviousFragment() {
            // Returns null when setPreviousFragment was not called, although getArguments sends
            // "none" in that case.
            return (String) values.get("previous_fragment");
        }

        @SuppressWarnings("unchecked")
        public boolean getMustUpdatePlanning() {
            // An absent key short-circuits to false before the cast, so no null is unboxed.
            return values.containsKey("mustUpdatePlanning") && (boolean) values.get("mustUpdatePlanning");
        }

        @Override
        public int getActionId() {
            // Generated resource id of this navigation action; equals and hashCode include it as
            // well.
            return R.id.action_updateSuccessfulFragment_to_homeFragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            // Every key except clientecheckinactual is always written, using -1, "none" and false
            // when unset. A fresh action from the factory yields notificationid -1, its
            // clientecheckinactual value, previous_fragment "none" and mustUpdatePlanning false.
            Bundle __result = new Bundle();
            if (values.containsKey("notificationid")) {
                int notificationid = (int) values.get("notificationid");
                __result.putInt("notificationid", notificationid);
            } else {
                __result.putInt("notificationid", -1);
            }
            if (values.containsKey("clientecheckinactual")) {
                String clientecheckinactual = (String) values.get("clientecheckinactual");
                __result.putString("clientecheckinactual", clientecheckinactual);
            }
            if (values.containsKey("previous_fragment")) {
                String previousFragment = (String) values.get("previous_fragment");
                __result.putString("previous_fragment", previousFragment);
            } else {
                __result.putString("previous_fragment", "none");
            }
            if (values.containsKey("mustUpdatePlanning")) {
                boolean mustUpdatePlanning = (boolean) values.get("mustUpdatePlanning");
                __result.putBoolean("mustUpdatePlanning", mustUpdatePlanning);
            } else {
                __result.putBoolean("mustUpdatePlanning", false);
            }
            return __result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToHomeFragment that = (ActionToHomeFragment) object;
            if (values.containsKey("notificationid") != that.values.containsKey("notificationid")) {
                return false;
            }
            if (getNotificationid() != that.getNotificationid()) {
                return false;
            }
            if (values.containsKey("clientecheckinactual") != that.values.containsKey("clientecheckinactual")) {
                return false;
            }
            // Null-safe string comparison: two nulls are equal, while a null and a non-null value
            // are not.
            if (getClientecheckinactual() != null ? !getClientecheckinactual().equals(that.getClientecheckinactual()) : that.getClientecheckinactual() != null) {
                return false;
            }
            if (values.containsKey("previous_fragment") != that.values.containsKey("previous_fragment")) {
                return false;
            }
            if (getPreviousFragment() != null ? !getPreviousFragment().equals(that.getPreviousFragment()) : that.getPreviousFragment() != null) {
                return false;
            }
            if (values.containsKey("mustUpdatePlanning") != that.values.containsKey("mustUpdatePlanning")) {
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
            // The notification id is added raw, so the default of -1 lowers the running value by
            // one at this step.
            result = 31 * result + getNotificationid();
            result = 31 * result + (getClientecheckinactual() != null ? getClientecheckinactual().hashCode() : 0);
            result = 31 * result + (getPreviousFragment() != null ? getPreviousFragment().hashCode() : 0);
            result = 31 * result + (getMustUpdatePlanning() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionUpdateSuccessfulFragmentToHomeFragment(actionId=" + getActionId() + "){"
                + "notificationid=" + getNotificationid()
                + ", clientecheckinactual=" + getClientecheckinactual()
                + ", previousFragment=" + getPreviousFragment()
                + ", mustUpdatePlanning=" + getMustUpdatePlanning()
                + "}";
        }
    }
}
