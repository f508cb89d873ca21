/*
 * Builds navigation directions from the client list screen to four destinations: the clients map,
 * the send screen, the update screen and the ProfilePdv screen. The clients map action is a plain
 * ActionOnlyNavDirections; the other three are nested classes that keep their arguments in a raw
 * HashMap keyed by argument name. Setters put entries into that map and return this for chaining.
 * getArguments copies the map into a Bundle and fills defaults for absent flags, while equals,
 * hashCode and toString read through the getters, so defaults count there just like set values.
 */
package com.fenmelor.pic.clientlist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class ClientListFragmentDirections {
    /** The graph's name for toClientsMapFragment. */
    public static NavDirections actionClientListFragmentToClientsMapFragment() {
        // Alias under the graph's long action name; it returns exactly what toClientsMapFragment
        // returns, so callers may use either name.
        return toClientsMapFragment();
    }


    @NonNull
    public static NavDirections toClientsMapFragment() {
        // Only the action id travels with this action; there are no arguments.
        return new ActionOnlyNavDirections(R.id.action_clientListFragment_to_clientsMapFragment);
    }

    /**
     * Both strings are required: the nested constructor throws IllegalArgumentException on null,
     * checking observaciones before codCliente. fromDialog and fromClient start unset and read as
     * false.
     */
    @NonNull
    public static ActionClientListFragmentToProfilePdvFragment actionClientListFragmentToProfilePdvFragment(
      @NonNull String observaciones, @NonNull String codCliente) {
        return new ActionClientListFragmentToProfilePdvFragment(observaciones, codCliente, null);
    }

    /**
     * clientCode is stored even when null, so the key is present and getArguments writes a null
     * string under it.
     */
    @NonNull
    public static ActionClientListFragmentToSendFragment actionClientListFragmentToSendFragment(
      String clientCode) {
        return new ActionClientListFragmentToSendFragment(clientCode, null);
    }

    /**
     * previousFragment is stored even when null, just like clientCode for the send action.
     */
    @NonNull
    public static ActionClientListFragmentToUpdateFragment actionClientListFragmentToUpdateFragment(
      String previousFragment) {
        return new ActionClientListFragmentToUpdateFragment(previousFragment, null);
    }

    /**
     * Directions to the send screen. Only clientCode and fromHome are put through its methods.
     * fromProfilePdv and fromClient read their defaults unless their keys are placed in the public
     * arguments map.
     */
    public static class ActionClientListFragmentToSendFragment implements NavDirections {
        /**
         * Maps argument name to boxed value. A present key overrides its default, and key presence
         * by itself also affects equals.
         */
        public final HashMap arguments = new HashMap();
        @SuppressWarnings("unchecked")
        public ActionClientListFragmentToSendFragment(String clientCode) {
            this.arguments.put("clientCode", clientCode);
        }

        /**
         * Delegates to the one-argument constructor, so clientCode is stored the same way.
         */
        public ActionClientListFragmentToSendFragment(String clientCode, ClientListSendMarker marker) {
            this(clientCode);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionClientListFragmentToSendFragment setFromHome(boolean fromHome) {
            // Stores the boxed flag. From then on, getArguments and getFromHome use it instead of
            // the default true, and equals treats this instance as different from one where the
            // key was never put.
            this.arguments.put("fromHome", fromHome);
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A fresh Bundle is built on every call, so changes to the returned Bundle never reach
            // arguments.
            Bundle __result = new Bundle();
            if (arguments.containsKey("fromHome")) {
                boolean fromHome = (boolean)arguments.get("fromHome");
                __result.putBoolean("fromHome", fromHome);
            } else {
                // fromHome defaults to true, unlike the other two flags, which default to false.
                __result.putBoolean("fromHome", true);
            }
            if (arguments.containsKey("fromProfilePdv")) {
                boolean fromProfilePdv = (boolean)arguments.get("fromProfilePdv");
                __result.putBoolean("fromProfilePdv", fromProfilePdv);
            } else {
                __result.putBoolean("fromProfilePdv", false);
            }
            if (arguments.containsKey("fromClient")) {
                boolean fromClient = (boolean)arguments.get("fromClient");
                __result.putBoolean("fromClient", fromClient);
            } else {
                __result.putBoolean("fromClient", false);
            }
            // Written only when the key exists. The constructors always put it, even with a null
            // value.
            if (arguments.containsKey("clientCode")) {
                String clientCode = (String)arguments.get("clientCode");
                __result.putString("clientCode", clientCode);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_clientListFragment_to_sendFragment;
        }

        @SuppressWarnings("unchecked")
        public boolean getFromHome() {
            // Uses the same default as getArguments, so the getter and the Bundle agree: an unset
            // flag reads true.
            return arguments.containsKey("fromHome") ? (boolean)arguments.get("fromHome") : true;
        }

        @SuppressWarnings("unchecked")
        public boolean getFromProfilePdv() {
            return arguments.containsKey("fromProfilePdv") ? (boolean)arguments.get("fromProfilePdv") : false;
        }

        @SuppressWarnings("unchecked")
        public boolean getFromClient() {
            return arguments.containsKey("fromClient") ? (boolean)arguments.get("fromClient") : false;
        }

        @SuppressWarnings("unchecked")
        public String getClientCode() {
            // Has no containsKey check, so a missing key and a stored null both return null.
            return (String)arguments.get("clientCode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionClientListFragmentToSendFragment that = (ActionClientListFragmentToSendFragment) object;
            // Key presence is compared before values. For example, an instance after
            // setFromHome(true) is not equal to a fresh one, although getFromHome returns true for
            // both.
            if (arguments.containsKey("fromHome") != that.arguments.containsKey("fromHome")) {
                return false;
            }
            if (getFromHome() != that.getFromHome()) {
                return false;
            }
            if (arguments.containsKey("fromProfilePdv") != that.arguments.containsKey("fromProfilePdv")) {
                return false;
            }
            if (getFromProfilePdv() != that.getFromProfilePdv()) {
                return false;
            }
            if (arguments.containsKey("fromClient") != that.arguments.containsKey("fromClient")) {
                return false;
            }
            if (getFromClient() != that.getFromClient()) {
                return false;
            }
            if (arguments.containsKey("clientCode") != that.arguments.containsKey("clientCode")) {
                return false;
            }
            // Null-aware comparison: two null client codes are equal, but a null and a non-null
            // one are not.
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
            // Hashes getter values, not key presence, so equal instances always hash alike. The
            // two instances in the fromHome example differ under equals yet share a hash, which
            // the hashCode contract allows.
            int result = 1;
            result = 31 * result + (getFromHome() ? 1 : 0);
            result = 31 * result + (getFromProfilePdv() ? 1 : 0);
            result = 31 * result + (getFromClient() ? 1 : 0);
            result = 31 * result + (getClientCode() != null ? getClientCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints getter values, so defaults look like set values. A fresh instance with
            // clientCode C1 prints fromHome=true, fromProfilePdv=false, fromClient=false,
            // clientCode=C1.
            return "ActionClientListFragmentToSendFragment(actionId=" + getActionId() + "){"
                + "fromHome=" + getFromHome()
                + ", fromProfilePdv=" + getFromProfilePdv()
                + ", fromClient=" + getFromClient()
                + ", clientCode=" + getClientCode()
                + "}";
        }

    }

    /**
     * Directions to the update screen. keepData has no setter here and reads false unless its key
     * is put into arguments.
     */
    public static class ActionClientListFragmentToUpdateFragment implements NavDirections {
        public final HashMap arguments = new HashMap();
        @SuppressWarnings("unchecked")
        public ActionClientListFragmentToUpdateFragment(String previousFragment) {
            this.arguments.put("previousFragment", previousFragment);
        }

        public ActionClientListFragmentToUpdateFragment(String previousFragment, ClientListUpdateMarker marker) {
            this(previousFragment);
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores previousFragment, so this branch runs even for a null
            // value.
            if (arguments.containsKey("previousFragment")) {
                String previousFragment = (String)arguments.get("previousFragment");
                __result.putString("previousFragment", previousFragment);
            }
            if (arguments.containsKey("keepData")) {
                boolean keepData = (boolean)arguments.get("keepData");
                __result.putBoolean("keepData", keepData);
            } else {
                // keepData falls back to false in the Bundle, matching getKeepData.
                __result.putBoolean("keepData", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_clientListFragment_to_updateFragment;
        }

        @SuppressWarnings("unchecked")
        public String getPreviousFragment() {
            return (String)arguments.get("previousFragment");
        }

        @SuppressWarnings("unchecked")
        public boolean getKeepData() {
            return arguments.containsKey("keepData") ? (boolean)arguments.get("keepData") : false;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionClientListFragmentToUpdateFragment that = (ActionClientListFragmentToUpdateFragment) object;
            if (arguments.containsKey("previousFragment") != that.arguments.containsKey("previousFragment")) {
                return false;
            }
            // Null-aware value check after the presence check, following the same pattern as the
            // send directions.
            if (getPreviousFragment() != null ? !getPreviousFragment().equals(that.getPreviousFragment()) : that.getPreviousFragment() != null) {
                return false;
            }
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

        @Override
        public int hashCode() {
            int result = 1;
            // Starts at 1 and multiplies by 31 before adding each field. A null previousFragment
            // contributes 0.
            result = 31 * result + (getPreviousFragment() != null ? getPreviousFragment().hashCode() : 0);
            result = 31 * result + (getKeepData() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionClientListFragmentToUpdateFragment(actionId=" + getActionId() + "){"
                + "previousFragment=" + getPreviousFragment()
                + ", keepData=" + getKeepData()
                + "}";
        }

    }

    /**
     * Directions to the ProfilePdv screen, with two required strings and two optional flags. Only
     * fromClient has a setter.
     */
    public static class ActionClientListFragmentToProfilePdvFragment implements NavDirections {
        public final HashMap arguments = new HashMap();
        @SuppressWarnings("unchecked")
        public ActionClientListFragmentToProfilePdvFragment(@NonNull String observaciones,
            @NonNull String codCliente) {
            // Each check runs before its put. A null observaciones throws before anything is
            // stored; a null codCliente throws only after observaciones is already in the
            // discarded instance's map.
            if (observaciones == null) {
                throw new IllegalArgumentException("Argument \"observaciones\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("observaciones", observaciones);
            if (codCliente == null) {
                throw new IllegalArgumentException("Argument \"codCliente\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("codCliente", codCliente);
        }

        public ActionClientListFragmentToProfilePdvFragment(String observaciones, String codCliente,
            ClientListActionMarker marker) {
            this(observaciones, codCliente);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionClientListFragmentToProfilePdvFragment setFromClient(boolean fromClient) {
            // Replaces the false default for fromClient in both getArguments and getFromClient.
            this.arguments.put("fromClient", fromClient);
            return this;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("observaciones")) {
                String observaciones = (String)arguments.get("observaciones");
                __result.putString("observaciones", observaciones);
            }
            if (arguments.containsKey("codCliente")) {
                String codCliente = (String)arguments.get("codCliente");
                __result.putString("codCliente", codCliente);
            }
            // fromDialog falls back to false here; no method of this class puts that key.
            if (arguments.containsKey("fromDialog")) {
                boolean fromDialog = (boolean)arguments.get("fromDialog");
                __result.putBoolean("fromDialog", fromDialog);
            } else {
                __result.putBoolean("fromDialog", false);
            }
            if (arguments.containsKey("fromClient")) {
                boolean fromClient = (boolean)arguments.get("fromClient");
                __result.putBoolean("fromClient", fromClient);
            } else {
                __result.putBoolean("fromClient", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_clientListFragment_to_profilePdvFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getObservaciones() {
            // The NonNull promise holds because the constructor rejects null, unless arguments is
            // changed directly.
            return (String)arguments.get("observaciones");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCodCliente() {
            return (String)arguments.get("codCliente");
        }

        @SuppressWarnings("unchecked")
        public boolean getFromDialog() {
            return arguments.containsKey("fromDialog") ? (boolean)arguments.get("fromDialog") : false;
        }

        @SuppressWarnings("unchecked")
        public boolean getFromClient() {
            return arguments.containsKey("fromClient") ? (boolean)arguments.get("fromClient") : false;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionClientListFragmentToProfilePdvFragment that = (ActionClientListFragmentToProfilePdvFragment) object;
            if (arguments.containsKey("observaciones") != that.arguments.containsKey("observaciones")) {
                return false;
            }
            if (getObservaciones() != null ? !getObservaciones().equals(that.getObservaciones()) : that.getObservaciones() != null) {
                return false;
            }
            if (arguments.containsKey("codCliente") != that.arguments.containsKey("codCliente")) {
                return false;
            }
            if (getCodCliente() != null ? !getCodCliente().equals(that.getCodCliente()) : that.getCodCliente() != null) {
                return false;
            }
            // Same presence-then-value rule as the other actions: an instance after
            // setFromClient(false) is unequal to a fresh one, even though both report false.
            if (arguments.containsKey("fromDialog") != that.arguments.containsKey("fromDialog")) {
                return false;
            }
            if (getFromDialog() != that.getFromDialog()) {
                return false;
            }
            if (arguments.containsKey("fromClient") != that.arguments.containsKey("fromClient")) {
                return false;
            }
            if (getFromClient() != that.getFromClient()) {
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
            // Built from getter values in a fixed order, so two equal instances always produce the
            // same hash.
            result = 31 * result + (getObservaciones() != null ? getObservaciones().hashCode() : 0);
            result = 31 * result + (getCodCliente() != null ? getCodCliente().hashCode() : 0);
            result = 31 * result + (getFromDialog() ? 1 : 0);
            result = 31 * result + (getFromClient() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Shows defaulted flags as false, the same way the getters report them.
            return "ActionClientListFragmentToProfilePdvFragment(actionId=" + getActionId() + "){"
                + "observaciones=" + getObservaciones()
                + ", codCliente=" + getCodCliente()
                + ", fromDialog=" + getFromDialog()
                + ", fromClient=" + getFromClient()
                + "}";
        }

    }
}
