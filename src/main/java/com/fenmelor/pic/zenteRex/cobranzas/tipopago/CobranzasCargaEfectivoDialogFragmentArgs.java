/*
 * Converts a Bundle into a typed holder of the four values the cash dialog receives: a balance
 * argument, the adapter item to edit, its position and a flag. fromBundle reads the balance first,
 * then toEdit, editPosition and soloACuenta. It stops with an exception at the first missing key
 * or at a null balance, and records each value in the shared arguments map. Getters, equals,
 * hashCode and toString read that map, so they assume fromBundle filled it.
 */
package com.fenmelor.pic.zenteRex.cobranzas.tipopago;

import android.os.Bundle;
import android.os.Parcelable;

import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaEfectivoAdapter;
import com.fenmelor.pic.util.ValueDoubleArgument;

import java.io.Serializable;
import java.util.HashMap;

public class CobranzasCargaEfectivoDialogFragmentArgs {
    /**
     * Public raw map holding the parsed values by name. Writes made to it after fromBundle show
     * through every getter.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Fails fast: the first absent key raises IllegalArgumentException, so with both
     * saldoDoubleArgument and soloACuenta missing, the message names saldoDoubleArgument because
     * it is checked first.
     */
    @SuppressWarnings("unchecked")
    public static CobranzasCargaEfectivoDialogFragmentArgs fromBundle(Bundle bundle) {
        CobranzasCargaEfectivoDialogFragmentArgs __result = new CobranzasCargaEfectivoDialogFragmentArgs();
        // Lets the bundle unpack app-defined Parcelable or Serializable values with this app's
        // class loader.
        bundle.setClassLoader(CobranzasCargaEfectivoDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("saldoDoubleArgument")) {
            // Checks the ValueDoubleArgument class, not the stored value, and throws
            // UnsupportedOperationException if that class implements neither interface.
            if (!Parcelable.class.isAssignableFrom(ValueDoubleArgument.class) && !Serializable.class.isAssignableFrom(ValueDoubleArgument.class)) {
                throw new UnsupportedOperationException(ValueDoubleArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            ValueDoubleArgument saldoDoubleArgument = (ValueDoubleArgument) bundle.get("saldoDoubleArgument");
            // A present key holding null is treated like a broken argument and rejected.
            if (saldoDoubleArgument == null) {
                throw new IllegalArgumentException("Argument \"saldoDoubleArgument\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("saldoDoubleArgument", saldoDoubleArgument);
        } else {
            throw new IllegalArgumentException("Required argument \"saldoDoubleArgument\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("toEdit")) {
            if (!Parcelable.class.isAssignableFrom(CobranzasCargaEfectivoAdapter.class) && !Serializable.class.isAssignableFrom(CobranzasCargaEfectivoAdapter.class)) {
                throw new UnsupportedOperationException(CobranzasCargaEfectivoAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // toEdit may legitimately be null; only the key itself is required.
            CobranzasCargaEfectivoAdapter toEdit = (CobranzasCargaEfectivoAdapter) bundle.get("toEdit");
            __result.arguments.put("toEdit", toEdit);
        } else {
            throw new IllegalArgumentException("Required argument \"toEdit\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("editPosition")) {
            int editPosition;
            // Any int under the key is kept unchecked, so a caller relying on it as a list index
            // must validate the range itself.
            editPosition = bundle.getInt("editPosition");
            __result.arguments.put("editPosition", editPosition);
        } else {
            throw new IllegalArgumentException("Required argument \"editPosition\" is missing and does not have an android:defaultValue");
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
     * Getters cast map entries back to their types. getEditPosition and getSoloACuenta unbox and
     * throw NullPointerException when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public ValueDoubleArgument getSaldoDoubleArgument() {
        return (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
    }

    @SuppressWarnings("unchecked")
    public CobranzasCargaEfectivoAdapter getToEdit() {
        return (CobranzasCargaEfectivoAdapter) arguments.get("toEdit");
    }

    @SuppressWarnings("unchecked")
    public int getEditPosition() {
        return (int) arguments.get("editPosition");
    }

    @SuppressWarnings("unchecked")
    public boolean getSoloACuenta() {
        return (boolean) arguments.get("soloACuenta");
    }

    /**
     * Equal only for the same exact class with matching key presence and equal values. The
     * nullable objects use equals, null matches only null, and primitives compare by value.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CobranzasCargaEfectivoDialogFragmentArgs that = (CobranzasCargaEfectivoDialogFragmentArgs) object;
        if (arguments.containsKey("saldoDoubleArgument") != that.arguments.containsKey("saldoDoubleArgument")) {
            return false;
        }
        if (getSaldoDoubleArgument() != null ? !getSaldoDoubleArgument().equals(that.getSaldoDoubleArgument()) : that.getSaldoDoubleArgument() != null) {
            return false;
        }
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
        if (arguments.containsKey("soloACuenta") != that.arguments.containsKey("soloACuenta")) {
            return false;
        }
        if (getSoloACuenta() != that.getSoloACuenta()) {
            return false;
        }
        return true;
    }

    /**
     * Combines the four values in equals order with the multiplier 31. For example, a balance hash
     * of 5, toEdit null, editPosition 2 and soloACuenta true give 36, then 1116, then 34598, then
     * 1072539.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
        result = 31 * result + (getToEdit() != null ? getToEdit().hashCode() : 0);
        result = 31 * result + getEditPosition();
        result = 31 * result + (getSoloACuenta() ? 1 : 0);
        return result;
    }

    /**
     * Each part of the text comes from its getter, so it shows whatever the map currently holds.
     */
    @Override
    public String toString() {
        return "CobranzasCargaEfectivoDialogFragmentArgs{" +
                "saldoDoubleArgument=" + getSaldoDoubleArgument() +
                ", toEdit=" + getToEdit() +
                ", editPosition=" + getEditPosition() +
                ", soloACuenta=" + getSoloACuenta() +
                "}";
    }
}
