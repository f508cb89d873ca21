/*
 * Turns a Bundle into a typed holder for the tickets dialog: the adapter item being edited, its
 * position, a balance argument and a flag. fromBundle checks toEdit, editPosition,
 * saldoDoubleArgument and soloACuenta in that order and throws on the first missing key or a null
 * balance. Each accepted value goes into the shared arguments map. The getters and the equals,
 * hashCode and toString overrides then read only from that map.
 */
package com.fenmelor.pic.zenteRex.cobranzas.tipopago;

import android.os.Bundle;
import android.os.Parcelable;

import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTicketsAdapter;
import com.fenmelor.pic.util.ValueDoubleArgument;

import java.io.Serializable;
import java.util.HashMap;

public class CobranzasCargaTicketsDialogFragmentArgs {
    /**
     * Public, mutable raw map of argument name to value. Everything else in the class reads it, so
     * direct edits change their results.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Returns a filled holder or throws. A missing key gives IllegalArgumentException naming that
     * key, and an adapter or balance class that is neither Parcelable nor Serializable gives
     * UnsupportedOperationException.
     */
    @SuppressWarnings("unchecked")
    public static CobranzasCargaTicketsDialogFragmentArgs fromBundle(Bundle bundle) {
        CobranzasCargaTicketsDialogFragmentArgs __result = new CobranzasCargaTicketsDialogFragmentArgs();
        // Needed so that bundle.get can resolve the app's own classes when unparcelling toEdit and
        // the balance.
        bundle.setClassLoader(CobranzasCargaTicketsDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("toEdit")) {
            if (!Parcelable.class.isAssignableFrom(CobranzasCargaTicketsAdapter.class) && !Serializable.class.isAssignableFrom(CobranzasCargaTicketsAdapter.class)) {
                throw new UnsupportedOperationException(CobranzasCargaTicketsAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Stored without a null check, so getToEdit can return null even after a successful
            // fromBundle.
            CobranzasCargaTicketsAdapter toEdit = (CobranzasCargaTicketsAdapter) bundle.get("toEdit");
            __result.arguments.put("toEdit", toEdit);
        } else {
            throw new IllegalArgumentException("Required argument \"toEdit\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("editPosition")) {
            int editPosition;
            // Read only after containsKey succeeds, so the value is not range-checked and a
            // negative position passes through.
            editPosition = bundle.getInt("editPosition");
            __result.arguments.put("editPosition", editPosition);
        } else {
            throw new IllegalArgumentException("Required argument \"editPosition\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("saldoDoubleArgument")) {
            if (!Parcelable.class.isAssignableFrom(ValueDoubleArgument.class) && !Serializable.class.isAssignableFrom(ValueDoubleArgument.class)) {
                throw new UnsupportedOperationException(ValueDoubleArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ValueDoubleArgument saldoDoubleArgument = (ValueDoubleArgument) bundle.get("saldoDoubleArgument");
            // The balance must be both present and non-null.
            if (saldoDoubleArgument == null) {
                throw new IllegalArgumentException("Argument \"saldoDoubleArgument\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("saldoDoubleArgument", saldoDoubleArgument);
        } else {
            throw new IllegalArgumentException("Required argument \"saldoDoubleArgument\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("soloACuenta")) {
            boolean soloACuenta;
            soloACuenta = bundle.getBoolean("soloACuenta");
            __result.arguments.put("soloACuenta", soloACuenta);
        } else {
            throw new IllegalArgumentException("Required argument \"soloACuenta\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Casting getters: a value of another type under a key causes ClassCastException. The int and
     * boolean ones also throw NullPointerException if their key was never put.
     */
    @SuppressWarnings("unchecked")
    public CobranzasCargaTicketsAdapter getToEdit() {
        return (CobranzasCargaTicketsAdapter) arguments.get("toEdit");
    }

    @SuppressWarnings("unchecked")
    public int getEditPosition() {
        return (int) arguments.get("editPosition");
    }

    @SuppressWarnings("unchecked")
    public ValueDoubleArgument getSaldoDoubleArgument() {
        return (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
    }

    @SuppressWarnings("unchecked")
    public boolean getSoloACuenta() {
        return (boolean) arguments.get("soloACuenta");
    }

    /**
     * Requires the same exact class, the same key presence and equal values. Objects are compared
     * with null-aware equals and primitives by value.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CobranzasCargaTicketsDialogFragmentArgs that = (CobranzasCargaTicketsDialogFragmentArgs) object;
        if (arguments.containsKey("toEdit") != that.arguments.containsKey("toEdit")) {
            return false;
        }
        if (getToEdit() != null ? !getToEdit().equals(that.getToEdit()) : that.getToEdit() != null) {
            return false;
        }
        if (arguments.containsKey("editPosition") != that.arguments.containsKey("editPosition")) {
            return false;
        }
        if (getEditPosition() != that.getEditPosition()) {
            return false;
        }
        if (arguments.containsKey("saldoDoubleArgument") != that.arguments.containsKey("saldoDoubleArgument")) {
            return false;
        }
        if (getSaldoDoubleArgument() != null ? !getSaldoDoubleArgument().equals(that.getSaldoDoubleArgument()) : that.getSaldoDoubleArgument() != null) {
            return false;
        }
        if (arguments.containsKey("soloACuenta") != that.arguments.containsKey("soloACuenta")) {
            return false;
        }
        if (getSoloACuenta() != that.getSoloACuenta()) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the fields in equals order with 31 per step. For example, toEdit null, editPosition 3,
     * a balance hash of 7 and soloACuenta false give 31, 964, 29891, then 926621.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getToEdit() != null ? getToEdit().hashCode() : 0);
        result = 31 * result + getEditPosition();
        result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
        result = 31 * result + (getSoloACuenta() ? 1 : 0);
        return result;
    }

    /**
     * Built from the current getter values, so an absent int or boolean key makes it throw rather
     * than print.
     */
    @Override
    public String toString() {
        return "CobranzasCargaTicketsDialogFragmentArgs{" +
                "toEdit=" + getToEdit() +
                ", editPosition=" + getEditPosition() +
                ", saldoDoubleArgument=" + getSaldoDoubleArgument() +
                ", soloACuenta=" + getSoloACuenta() +
                "}";
    }
}
