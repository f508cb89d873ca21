/*
 * Builds the single navigation action from the clients map screen to the ProfilePdv screen. The
 * static factory passes both required strings to the nested class, which checks them and stores
 * every argument in a raw HashMap keyed by name. getArguments turns that map into a Bundle and
 * writes false for the two flags when their keys are absent. equals, hashCode and toString read
 * through the getters.
 */
package com.fenmelor.pic.clientlist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class ClientsMapFragmentDirections {

    @NonNull
    public static ActionClientsMapFragmentToProfilePdvFragment actionClientsMapFragmentToProfilePdvFragment(
      @NonNull String observaciones, @NonNull String codCliente) {
        // Throws IllegalArgumentException when either string is null, checking observaciones
        // first.
        return new ActionClientsMapFragmentToProfilePdvFragment(observaciones, codCliente, null);
    }

    public static class ActionClientsMapFragmentToProfilePdvFragment implements NavDirections {
        /**
         * Maps argument name to value. Key presence counts in equals, while only values count in
         * hashCode.
         */
        public final HashMap arguments = new HashMap();
        @SuppressWarnings("unchecked")
        public ActionClientsMapFragmentToProfilePdvFragment(@NonNull String observaciones,
            @NonNull String codCliente) {
            if (observaciones == null) {
                throw new IllegalArgumentException("Argument \"observaciones\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("observaciones", observaciones);
            if (codCliente == null) {
                throw new IllegalArgumentException("Argument \"codCliente\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("codCliente", codCliente);
        }

        public ActionClientsMapFragmentToProfilePdvFragment(String observaciones, String codCliente,
            ClientsMapActionMarker marker) {
            this(observaciones, codCliente);
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A fresh Bundle is built on every call, so edits to it do not touch arguments.
            Bundle __result = new Bundle();
            if (arguments.containsKey("observaciones")) {
                String observaciones = (String)arguments.get("observaciones");
                __result.putString("observaciones", observaciones);
            }
            if (arguments.containsKey("codCliente")) {
                String codCliente = (String)arguments.get("codCliente");
                __result.putString("codCliente", codCliente);
            }
            // No method of this class puts fromDialog or fromClient, so both normally take the
            // false branch.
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
            return R.id.action_clientsMapFragment_to_profilePdvFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getObservaciones() {
            return (String)arguments.get("observaciones");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCodCliente() {
            return (String)arguments.get("codCliente");
        }

        @SuppressWarnings("unchecked")
        public boolean getFromDialog() {
            // Short-circuit form of the default: an absent key yields false without reading the
            // map, matching the Bundle default.
            return arguments.containsKey("fromDialog") && (boolean)arguments.get("fromDialog");
        }

        @SuppressWarnings("unchecked")
        public boolean getFromClient() {
            return arguments.containsKey("fromClient") && (boolean)arguments.get("fromClient");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionClientsMapFragmentToProfilePdvFragment that = (ActionClientsMapFragmentToProfilePdvFragment) object;
            // Presence is compared before value for each key. An instance with fromClient stored
            // as false in arguments therefore differs from one without the key, although both
            // getters return false.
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
            // Both sides return the same action id constant, so for two instances of this class
            // the result is decided by the checks above.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Starts at 1 and multiplies by 31 per field in a fixed order, so equal instances
            // always hash alike.
            int result = 1;
            result = 31 * result + (getObservaciones() != null ? getObservaciones().hashCode() : 0);
            result = 31 * result + (getCodCliente() != null ? getCodCliente().hashCode() : 0);
            result = 31 * result + (getFromDialog() ? 1 : 0);
            result = 31 * result + (getFromClient() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the flags through their getters, so unset flags appear as false.
            return "ActionClientsMapFragmentToProfilePdvFragment(actionId=" + getActionId() + "){"
                + "observaciones=" + getObservaciones()
                + ", codCliente=" + getCodCliente()
                + ", fromDialog=" + getFromDialog()
                + ", fromClient=" + getFromClient()
                + "}";
        }

    }
}
