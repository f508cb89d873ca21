/*
 * Builds the three navigation requests that leave the send-summary screen: to a dialog listing a
 * client's orders, to the send-sync screen, and to the home screen. Each static factory wraps the
 * required arguments in an action object, and optional ones are added through chained setters.
 * getArguments writes a Bundle that fills each unset optional key with its default. equals and
 * hashCode compare both the argument map and the action id. Every getter reads the map alone,
 * never the Bundle.
 */
package com.fenmelor.pic.send;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;
import com.fenmelor.pic.util.enums.UpdateStatusEnum;

import java.io.Serializable;
import java.util.HashMap;

public class SendResumeFragmentDirections {
    public SendResumeFragmentDirections() {
    }

    /**
     * clientCode may be null; a null status makes the constructor throw IllegalArgumentException.
     */
    @NonNull
    public static ActionSendResumeFragmentToDetailsOrdersByClientDialogFragment actionSendResumeFragmentToDetailsOrdersByClientDialogFragment(
            @Nullable String clientCode, @NonNull UpdateStatusEnum status) {
        return new ActionSendResumeFragmentToDetailsOrdersByClientDialogFragment(clientCode, status);
    }

    /**
     * clientCode may be null; fromHome is left unset, so it resolves to true.
     */
    @NonNull
    public static ActionSendResumeFragmentToSendSyncFragment actionSendResumeFragmentToSendSyncFragment(
            @Nullable String clientCode) {
        return new ActionSendResumeFragmentToSendSyncFragment(clientCode);
    }

    /**
     * Only the current check-in client is passed; the other home arguments keep the defaults
     * written by getArguments.
     */
    @NonNull
    public static ActionSendResumeFragmentToHomeFragment actionSendResumeFragmentToHomeFragment(
            @Nullable String clientecheckinactual) {
        return new ActionSendResumeFragmentToHomeFragment(clientecheckinactual);
    }

    public static class ActionSendResumeFragmentToDetailsOrdersByClientDialogFragment implements NavDirections {
        /**
         * Keys match the Bundle keys; clientCode and status are stored by the constructor,
         * fromClient only by setFromClient.
         */
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionSendResumeFragmentToDetailsOrdersByClientDialogFragment(
                @Nullable String clientCode, @NonNull UpdateStatusEnum status) {
            // Stored even when null, so the key is always present and getArguments writes it as a
            // null string.
            this.arguments.put("clientCode", clientCode);
            // Rejecting null here means getStatus and getArguments never see a null status on an
            // object built through this constructor.
            if (status == null) {
                throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("status", status);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSendResumeFragmentToDetailsOrdersByClientDialogFragment setFromClient(
                boolean fromClient) {
            // Returns this so the call can chain onto the factory's result.
            this.arguments.put("fromClient", fromClient);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("clientCode")) {
                String clientCode = (String) arguments.get("clientCode");
                __result.putString("clientCode", clientCode);
            }
            if (arguments.containsKey("status")) {
                UpdateStatusEnum status = (UpdateStatusEnum) arguments.get("status");
                // The branch depends only on the declared type, not on the value, so every call
                // takes the same one. The value goes to putParcelable if the type implements
                // Parcelable, otherwise to putSerializable if it implements Serializable,
                // otherwise UnsupportedOperationException is thrown. A null status goes to
                // putParcelable, which accepts null.
                if (Parcelable.class.isAssignableFrom(UpdateStatusEnum.class)
                        || status == null) {
                    __result.putParcelable("status", (Parcelable) Parcelable.class.cast(status));
                } else if (Serializable.class.isAssignableFrom(UpdateStatusEnum.class)) {
                    __result.putSerializable("status", (Serializable) Serializable.class.cast(status));
                } else {
                    throw new UnsupportedOperationException(UpdateStatusEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // An unset fromClient is written as false, so the destination always gets the key.
            if (arguments.containsKey("fromClient")) {
                boolean fromClient = (boolean) arguments.get("fromClient");
                __result.putBoolean("fromClient", fromClient);
            } else {
                __result.putBoolean("fromClient", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_SendResumeFragment_to_detailsOrdersByClientDialogFragment;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getClientCode() {
            return (String) arguments.get("clientCode");
        }

        @SuppressWarnings("unchecked")
        public boolean isFromClient() {
            // Reads only the map, so it reflects only setFromClient; when unset it returns the same
            // false default as getArguments.
            return arguments.containsKey("fromClient") && (boolean) arguments.get("fromClient");
        }

        /**
         * Non-null for objects from the constructor, which rejects null; only a direct write to
         * the public map could store null here.
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public UpdateStatusEnum getStatus() {
            return (UpdateStatusEnum) arguments.get("status");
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
            ActionSendResumeFragmentToDetailsOrdersByClientDialogFragment that = (ActionSendResumeFragmentToDetailsOrdersByClientDialogFragment) object;
            // Key presence is compared before each value, so an action with fromClient never set
            // is unequal to one with setFromClient(false) while their Bundles match.
            if (this.arguments.containsKey("clientCode") != that.arguments.containsKey("clientCode")) {
                return false;
            }
            if (getClientCode() != null ? !getClientCode().equals(that.getClientCode()) : that.getClientCode() != null) {
                return false;
            }
            if (this.arguments.containsKey("status") != that.arguments.containsKey("status")) {
                return false;
            }
            if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
                return false;
            }
            if (this.arguments.containsKey("fromClient") != that.arguments.containsKey("fromClient")) {
                return false;
            }
            if (isFromClient() != that.isFromClient()) {
                return false;
            }
            // Both sides are the same class at this point, so the ids match; the check keeps the
            // same comparison shape as the other actions.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getClientCode() != null ? getClientCode().hashCode() : 0);
            result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
            result = 31 * result + (isFromClient() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSendResumeFragmentToDetailsOrdersByClientDialogFragment(actionId=" + getActionId() + "){"
                    + "clientCode=" + getClientCode()
                    + ", status=" + getStatus()
                    + ", fromClient=" + isFromClient()
                    + "}";
        }
    }

    /**
     * Unlike the other optional flags here, fromHome defaults to true: getArguments writes true
     * and isFromHome returns true whenever the key is unset.
     */
    public static class ActionSendResumeFragmentToSendSyncFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionSendResumeFragmentToSendSyncFragment(@Nullable String clientCode) {
            // The clientCode key is always stored, even as null, which
            // SendSyncFragmentArgs.fromBundle relies on, since it throws when the key is missing.
            this.arguments.put("clientCode", clientCode);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionSendResumeFragmentToSendSyncFragment setFromHome(boolean fromHome) {
            // Returns this so the call can chain onto the factory's result.
            this.arguments.put("fromHome", fromHome);
            return this;
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("fromHome")) {
                boolean fromHome = (boolean) arguments.get("fromHome");
                __result.putBoolean("fromHome", fromHome);
            } else {
                __result.putBoolean("fromHome", true);
            }
            if (arguments.containsKey("clientCode")) {
                String clientCode = (String) arguments.get("clientCode");
                __result.putString("clientCode", clientCode);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_SendResumeFragment_to_sendSyncFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean isFromHome() {
            // Example: with no setFromHome call the result is true; after setFromHome(false) it is
            // false.
            return !arguments.containsKey("fromHome") || (boolean) arguments.get("fromHome");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getClientCode() {
            return (String) arguments.get("clientCode");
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
            ActionSendResumeFragmentToSendSyncFragment that = (ActionSendResumeFragmentToSendSyncFragment) object;
            // Comparing presence first makes an action with fromHome unset unequal to one with
            // setFromHome(true), though both yield the same Bundle and the same hashCode.
            if (this.arguments.containsKey("fromHome") != that.arguments.containsKey("fromHome")) {
                return false;
            }
            if (isFromHome() != that.isFromHome()) {
                return false;
            }
            if (this.arguments.containsKey("clientCode") != that.arguments.containsKey("clientCode")) {
                return false;
            }
            if (getClientCode() != null ? !getClientCode().equals(that.getClientCode()) : that.getClientCode() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Example: fromHome unset (true) and clientCode null give 1 → 32 → 992, then 992*31 =
            // 30752 plus the action id.
            int result = 1;
            result = 31 * result + (isFromHome() ? 1 : 0);
            result = 31 * result + (getClientCode() != null ? getClientCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSendResumeFragmentToSendSyncFragment(actionId=" + getActionId() + "){"
                    + "fromHome=" + isFromHome()
                    + ", clientCode=" + getClientCode()
                    + "}";
        }
    }

    /**
     * Only clientecheckinactual is given, through the constructor. notificationid,
     * previous_fragment and mustUpdatePlanning have no setter here, so unless something writes
     * them into the public map, getArguments sends -1, "none" and false.
     */
    public static class ActionSendResumeFragmentToHomeFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public ActionSendResumeFragmentToHomeFragment(@Nullable String clientecheckinactual) {
            this.arguments.put("clientecheckinactual", clientecheckinactual);
        }

        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each optional key falls back to a default, so the Bundle always holds all four keys;
            // clientecheckinactual is stored by the constructor even when null.
            if (arguments.containsKey("notificationid")) {
                int notificationid = (int) arguments.get("notificationid");
                __result.putInt("notificationid", notificationid);
            } else {
                __result.putInt("notificationid", -1);
            }
            if (arguments.containsKey("clientecheckinactual")) {
                String clientecheckinactual = (String) arguments.get("clientecheckinactual");
                __result.putString("clientecheckinactual", clientecheckinactual);
            }
            if (arguments.containsKey("previous_fragment")) {
                String previousFragment = (String) arguments.get("previous_fragment");
                __result.putString("previous_fragment", previousFragment);
            } else {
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
            return R.id.action_SendResumeFragment_to_homeFragment;
        }

        @SuppressWarnings("unchecked")
        public int getNotificationid() {
            // Uses the same -1 default as getArguments, so an unset id and an explicit -1 read
            // alike here but still differ in equals through the key-presence check.
            return arguments.containsKey("notificationid") ? (int) arguments.get("notificationid") : -1;
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getClientecheckinactual() {
            return (String) arguments.get("clientecheckinactual");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getPreviousFragment() {
            // Reads the map only, so when previous_fragment was never stored it returns null, not
            // the "none" that getArguments writes.
            return (String) arguments.get("previous_fragment");
        }

        @SuppressWarnings("unchecked")
        public boolean isMustUpdatePlanning() {
            return arguments.containsKey("mustUpdatePlanning") && (boolean) arguments.get("mustUpdatePlanning");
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
            ActionSendResumeFragmentToHomeFragment that = (ActionSendResumeFragmentToHomeFragment) object;
            // Presence is compared before each value, so the defaults filled in by getArguments
            // never make an unset key equal to an explicitly stored default.
            if (this.arguments.containsKey("notificationid") != that.arguments.containsKey("notificationid")) {
                return false;
            }
            if (getNotificationid() != that.getNotificationid()) {
                return false;
            }
            if (this.arguments.containsKey("clientecheckinactual") != that.arguments.containsKey("clientecheckinactual")) {
                return false;
            }
            if (getClientecheckinactual() != null ? !getClientecheckinactual().equals(that.getClientecheckinactual()) : that.getClientecheckinactual() != null) {
                return false;
            }
            if (this.arguments.containsKey("previous_fragment") != that.arguments.containsKey("previous_fragment")) {
                return false;
            }
            if (getPreviousFragment() != null ? !getPreviousFragment().equals(that.getPreviousFragment()) : that.getPreviousFragment() != null) {
                return false;
            }
            if (this.arguments.containsKey("mustUpdatePlanning") != that.arguments.containsKey("mustUpdatePlanning")) {
                return false;
            }
            if (isMustUpdatePlanning() != that.isMustUpdatePlanning()) {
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
            // notificationid enters the hash as its raw value; with every optional key unset and
            // clientecheckinactual null the steps are 1 → 30 → 930 → 28830 → 893730, then
            // 893730*31 plus the action id.
            result = 31 * result + getNotificationid();
            result = 31 * result + (getClientecheckinactual() != null ? getClientecheckinactual().hashCode() : 0);
            result = 31 * result + (getPreviousFragment() != null ? getPreviousFragment().hashCode() : 0);
            result = 31 * result + (isMustUpdatePlanning() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionSendResumeFragmentToHomeFragment(actionId=" + getActionId() + "){"
                    + "notificationid=" + getNotificationid()
                    + ", clientecheckinactual=" + getClientecheckinactual()
                    + ", previousFragment=" + getPreviousFragment()
                    + ", mustUpdatePlanning=" + isMustUpdatePlanning()
                    + "}";
        }
    }
}
