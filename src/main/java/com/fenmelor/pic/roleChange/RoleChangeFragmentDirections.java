/*
 * Builds the navigation request that leads from the role-change screen to the update screen. The
 * static factory creates the action with its required previousFragment. setKeepData optionally
 * adds a flag and returns the same object for chaining. getArguments turns the map into the Bundle
 * the destination reads. The action id comes from the app's R resources, and equals and hashCode
 * include it alongside the arguments.
 */
package com.fenmelor.pic.roleChange;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class RoleChangeFragmentDirections {
    public RoleChangeFragmentDirections() {
    }

    @NonNull
    public static ActionRoleChangeFragmentToUpdateFragment actionRoleChangeFragmentToUpdateFragment(
            @NonNull String previousFragment) {
        return new ActionRoleChangeFragmentToUpdateFragment(previousFragment);
    }

    public static class ActionRoleChangeFragmentToUpdateFragment implements NavDirections {
        /**
         * Keyed by the Bundle keys; previousFragment is stored by the constructor, keepData only
         * by setKeepData.
         */
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionRoleChangeFragmentToUpdateFragment(@NonNull String previousFragment) {
            this.arguments.put("previousFragment", previousFragment);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionRoleChangeFragmentToUpdateFragment setKeepData(boolean keepData) {
            this.arguments.put("keepData", keepData);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // True unless the entry was removed from the public map, since the constructor always
            // stores it.
            if (arguments.containsKey("previousFragment")) {
                String previousFragment = (String) arguments.get("previousFragment");
                __result.putString("previousFragment", previousFragment);
            }
            // An unset keepData is written as false, so the destination always receives the key.
            if (arguments.containsKey("keepData")) {
                boolean keepData = (boolean) arguments.get("keepData");
                __result.putBoolean("keepData", keepData);
            } else {
                __result.putBoolean("keepData", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_roleChangeFragment_to_updateFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean isKeepData() {
            // Reads only the map, so it reflects only what setKeepData stored; when nothing was
            // stored it returns false, the same default as getArguments.
            return arguments.containsKey("keepData") && (boolean) arguments.get("keepData");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getPreviousFragment() {
            return (String) arguments.get("previousFragment");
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
            ActionRoleChangeFragmentToUpdateFragment that = (ActionRoleChangeFragmentToUpdateFragment) object;
            if (this.arguments.containsKey("previousFragment") != that.arguments.containsKey("previousFragment")) {
                return false;
            }
            if (getPreviousFragment() != null ? !getPreviousFragment().equals(that.getPreviousFragment()) : that.getPreviousFragment() != null) {
                return false;
            }
            // Because presence is compared first, an action with keepData never set is unequal to
            // one with setKeepData(false), although both produce the same Bundle.
            if (this.arguments.containsKey("keepData") != that.arguments.containsKey("keepData")) {
                return false;
            }
            if (isKeepData() != that.isKeepData()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: previousFragment null and keepData false give 1 → 31 → 961, then 961*31
            // plus the action id.
            int result = 1;
            result = 31 * result + (getPreviousFragment() != null ? getPreviousFragment().hashCode() : 0);
            result = 31 * result + (isKeepData() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionRoleChangeFragmentToUpdateFragment(actionId=" + getActionId() + "){"
                    + "previousFragment=" + getPreviousFragment()
                    + ", keepData=" + isKeepData()
                    + "}";
        }
    }
}
