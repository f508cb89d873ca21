/*
 * Builds the navigation action that leads from the historical date list to the historical order
 * list. Both static factories end in the two-argument constructor of
 * ActionToHistoricalOperationOrderList. That constructor stores fechaSel as given and rejects a
 * null subTitleDatosPDV. The action reports a fixed action id from R and turns its map into a
 * Bundle in getArguments, writing tipoOperacion as -1 when the map has no such key. equals and
 * hashCode cover the three values and the action id.
 */
package com.fenmelor.pic.orders;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class HistoricalOperationDateListFragmentDirections {
    /** The graph's name for actionToOrderList. */
    public static ActionToHistoricalOperationOrderList actionHistoricalOperationDateListFragmentToHistoricalOperationOrderListFragment(
            String fechaSel, @NonNull String subTitleDatosPDV) {
        // Forwards to actionToOrderList with the same arguments.
        return actionToOrderList(fechaSel, subTitleDatosPDV);
    }


    public static ActionToHistoricalOperationOrderList actionToOrderList(
            String fechaSel, @NonNull String subTitleDatosPDV) {
        // Passes null as the EmptyNavArgs marker, which only selects the three-argument
        // constructor and is never read.
        return new ActionToHistoricalOperationOrderList(fechaSel, subTitleDatosPDV, null);
    }

    @SuppressWarnings("unused")
    public static class ActionToHistoricalOperationOrderList implements NavDirections {
        /**
         * Raw map from argument name to boxed value; it is public and writable, and both the
         * getters and getArguments read it.
         */
        public final HashMap arguments = new HashMap();

        public ActionToHistoricalOperationOrderList(String fechaSel, @NonNull String subTitleDatosPDV,
                                                    EmptyNavArgs marker) {
            // Delegates to the two-argument constructor and discards the marker.
            this(fechaSel, subTitleDatosPDV);
        }

        public ActionToHistoricalOperationOrderList(String fechaSel,
                                                    @NonNull String subTitleDatosPDV) {
            // fechaSel is stored even when null, so its key is always present and getArguments
            // writes it to the Bundle as a null string.
            arguments.put("fechaSel", fechaSel);
            // Throws before subTitleDatosPDV is stored, so a null subtitle yields no action
            // object.
            if (subTitleDatosPDV == null) {
                throw new IllegalArgumentException(
                        "Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
            }
            arguments.put("subTitleDatosPDV", subTitleDatosPDV);
        }

        @Override
        public int getActionId() {
            return R.id.action_historicalOperationDateListFragment_to_historicalOperationOrderListFragment;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructors never put tipoOperacion, so unless a caller adds it to the public
            // map, the Bundle gets -1 under that key.
            if (arguments.containsKey("tipoOperacion")) {
                int tipoOperacion = (int) arguments.get("tipoOperacion");
                __result.putInt("tipoOperacion", tipoOperacion);
            } else {
                __result.putInt("tipoOperacion", -1);
            }
            if (arguments.containsKey("fechaSel")) {
                String fechaSel = (String) arguments.get("fechaSel");
                __result.putString("fechaSel", fechaSel);
            }
            if (arguments.containsKey("subTitleDatosPDV")) {
                String subTitleDatosPDV = (String) arguments.get("subTitleDatosPDV");
                __result.putString("subTitleDatosPDV", subTitleDatosPDV);
            }
            return __result;
        }

        /**
         * Falls back to -1 when the key is missing, the same value getArguments writes in that
         * case.
         */
        @SuppressWarnings("unchecked")
        public int getTipoOperacion() {
            Object tipoOperacion = arguments.get("tipoOperacion");
            return tipoOperacion != null ? (int) tipoOperacion : -1;
        }

        @SuppressWarnings("unchecked")
        public String getFechaSel() {
            return (String) arguments.get("fechaSel");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSubTitleDatosPDV() {
            return (String) arguments.get("subTitleDatosPDV");
        }

        /**
         * Two actions are equal when they hold the same keys, equal values and the same action id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToHistoricalOperationOrderList that = (ActionToHistoricalOperationOrderList) object;
            if (arguments.containsKey("tipoOperacion") != that.arguments.containsKey("tipoOperacion")) {
                return false;
            }
            if (getTipoOperacion() != that.getTipoOperacion()) {
                return false;
            }
            if (arguments.containsKey("fechaSel") != that.arguments.containsKey("fechaSel")) {
                return false;
            }
            if (getFechaSel() != null ? !getFechaSel().equals(that.getFechaSel()) : that.getFechaSel() != null) {
                return false;
            }
            if (arguments.containsKey("subTitleDatosPDV") != that.arguments.containsKey("subTitleDatosPDV")) {
                return false;
            }
            if (getSubTitleDatosPDV() != null ? !getSubTitleDatosPDV().equals(that.getSubTitleDatosPDV()) : that.getSubTitleDatosPDV() != null) {
                return false;
            }
            return getActionId() == that.getActionId();
        }

        @Override
        public int hashCode() {
            int result = 1;
            // An absent tipoOperacion contributes -1 here, the value its getter returns.
            result = 31 * result + getTipoOperacion();
            result = 31 * result + (getFechaSel() != null ? getFechaSel().hashCode() : 0);
            result = 31 * result + (getSubTitleDatosPDV() != null ? getSubTitleDatosPDV().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionHistoricalOperationDateListFragmentToHistoricalOperationOrderListFragment(actionId=" + getActionId() + "){"
                    + "tipoOperacion=" + getTipoOperacion()
                    + ", fechaSel=" + getFechaSel()
                    + ", subTitleDatosPDV=" + getSubTitleDatosPDV()
                    + "}";
        }
    }
}
