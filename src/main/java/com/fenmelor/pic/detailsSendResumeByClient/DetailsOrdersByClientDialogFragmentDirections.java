/*
 * Describes the navigation move from the details dialog to the profile screen. A static factory
 * builds an ActionToProfilePdvFragment holding two required strings, and an optional fromDialog
 * flag can be chained on. The navigation component then reads getActionId and getArguments to
 * perform the move. Arguments stay in a string-keyed map until getArguments copies them into a new
 * Bundle on each call, writing false for either boolean flag when it is unset. equals, hashCode
 * and toString work from the same map contents plus the action id.
 */
package com.fenmelor.pic.detailsSendResumeByClient;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class DetailsOrdersByClientDialogFragmentDirections {
    /**
     * Passing null as the marker selects the three-argument constructor, which forwards to the
     * checking two-argument one, so a null string throws IllegalArgumentException here.
     */
    public static ActionToProfilePdvFragment actionToProfilePdvFragment(String observaciones, String codCliente) {
        return new ActionToProfilePdvFragment(observaciones, codCliente, null);
    }

    public static class ActionToProfilePdvFragment implements NavDirections {
        /**
         * Holds observaciones and codCliente from construction, and fromDialog once it is set; no
         * code in this class ever puts "fromClient".
         */
        @SuppressWarnings("SpellCheckingInspection")
        public final HashMap arguments = new HashMap();

        public ActionToProfilePdvFragment(String observaciones, String codCliente, ConstructorMarker marker) {
            // The marker is ignored; this overload only forwards to the two-argument constructor.
            this(observaciones, codCliente);
        }

        @SuppressWarnings("unchecked")
        public ActionToProfilePdvFragment(String observaciones, String codCliente) {
            // Both values are checked before either is stored; empty strings are accepted.
            if (observaciones == null) {
                throw new IllegalArgumentException("Argument \"observaciones\" is marked as non-null but was passed a null value.");
            }
            if (codCliente == null) {
                throw new IllegalArgumentException("Argument \"codCliente\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("observaciones", observaciones);
            this.arguments.put("codCliente", codCliente);
        }

        @SuppressWarnings("unchecked")
        public ActionToProfilePdvFragment setFromDialog(boolean fromDialog) {
            this.arguments.put("fromDialog", fromDialog);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // A new Bundle is built on each call, so editing the result leaves this action
            // unchanged. After only the factory call, it holds the two strings plus
            // fromDialog=false and fromClient=false.
            Bundle __result = new Bundle();
            if (arguments.containsKey("observaciones")) {
                String observaciones = (String) arguments.get("observaciones");
                __result.putString("observaciones", observaciones);
            }
            if (arguments.containsKey("codCliente")) {
                String codCliente = (String) arguments.get("codCliente");
                __result.putString("codCliente", codCliente);
            }
            if (arguments.containsKey("fromDialog")) {
                boolean fromDialog = (boolean) arguments.get("fromDialog");
                __result.putBoolean("fromDialog", fromDialog);
            } else {
                // Unset flags are written as false, so the receiving side always finds both
                // boolean keys.
                __result.putBoolean("fromDialog", false);
            }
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
            // Resource id of this action in the navigation graph; the navigation component pairs
            // it with getArguments to perform the move.
            return R.id.action_detailsOrdersByClientDialogFragment_to_profilePdvFragment;
        }

        @SuppressWarnings("unchecked")
        public String getObservaciones() {
            return (String) arguments.get("observaciones");
        }

        @SuppressWarnings("unchecked")
        public String getCodCliente() {
            return (String) arguments.get("codCliente");
        }

        @SuppressWarnings("unchecked")
        public boolean getFromDialog() {
            // Unboxes directly and throws NullPointerException unless setFromDialog was called,
            // whereas getArguments reports false in that case.
            return (boolean) arguments.get("fromDialog");
        }

        @SuppressWarnings("unchecked")
        public boolean getFromClient() {
            // Throws NullPointerException when "fromClient" is absent, which holds unless a caller
            // put that key into the public map.
            return (boolean) arguments.get("fromClient");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToProfilePdvFragment that = (ActionToProfilePdvFragment) object;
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
            // The flag is read only when it is present, so the unboxing getter is never called on
            // a missing key.
            if (arguments.containsKey("fromDialog") && getFromDialog() != that.getFromDialog()) {
                return false;
            }
            if (arguments.containsKey("fromClient") != that.arguments.containsKey("fromClient")) {
                return false;
            }
            if (arguments.containsKey("fromClient") && getFromClient() != that.getFromClient()) {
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
            result = 31 * result + (getObservaciones() != null ? getObservaciones().hashCode() : 0);
            result = 31 * result + (getCodCliente() != null ? getCodCliente().hashCode() : 0);
            // An absent flag and a false flag both add 0; equals still tells them apart by key
            // presence.
            result = 31 * result + (arguments.containsKey("fromDialog") && getFromDialog() ? 1 : 0);
            result = 31 * result + (arguments.containsKey("fromClient") && getFromClient() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Reads the flags through arguments.get rather than the getters, so an unset flag
            // prints "null" instead of throwing.
            return "ActionDetailsOrdersByClientDialogFragmentToProfilePdvFragment(actionId="
                    + getActionId() + "){"
                    + "observaciones=" + getObservaciones()
                    + ", codCliente=" + getCodCliente()
                    + ", fromDialog=" + arguments.get("fromDialog")
                    + ", fromClient=" + arguments.get("fromClient")
                    + "}";
        }
    }
}
