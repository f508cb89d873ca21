/*
 * Unpacks six required arguments from a Bundle into a map and serves them through typed getters: a
 * ValueDoubleArgument balance, a CobranzasCargaOtrosAdapter to edit with its int position, two
 * Strings codigoValor and descripcionValor, and a soloACuenta flag. fromBundle reads them in that
 * order and throws at the first key that is absent, so a returned instance always holds all six.
 * Only toEdit may be null; the balance and both strings are rejected when null. equals, hashCode
 * and toString walk the fields in the same order fromBundle reads them.
 */
package com.fenmelor.pic.zenteRex.cobranzas.tipopago;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaOtrosAdapter;
import com.fenmelor.pic.util.ValueDoubleArgument;

import java.io.Serializable;
import java.util.HashMap;

public class CobranzasCargaOtrosDialogFragmentArgs {


    /**
     * Holds each value under its bundle key name; primitives are stored boxed and unboxed again by
     * the getters.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CobranzasCargaOtrosDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CobranzasCargaOtrosDialogFragmentArgs __result = new CobranzasCargaOtrosDialogFragmentArgs();
        // Set before the first bundle.get so the Bundle can load ValueDoubleArgument and
        // CobranzasCargaOtrosAdapter, both application classes, when unparcelling.
        bundle.setClassLoader(CobranzasCargaOtrosDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("saldoDoubleArgument")) {
            ValueDoubleArgument saldoDoubleArgument;
            // The check looks at the declared class rather than the stored value, so its outcome
            // is the same for every bundle.
            if (Parcelable.class.isAssignableFrom(ValueDoubleArgument.class) || Serializable.class.isAssignableFrom(ValueDoubleArgument.class)) {
                saldoDoubleArgument = (ValueDoubleArgument) bundle.get("saldoDoubleArgument");
            } else {
                throw new UnsupportedOperationException(ValueDoubleArgument.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (saldoDoubleArgument == null) {
                throw new IllegalArgumentException("Argument \"saldoDoubleArgument\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("saldoDoubleArgument", saldoDoubleArgument);
        } else {
            throw new IllegalArgumentException("Required argument \"saldoDoubleArgument\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("toEdit")) {
            CobranzasCargaOtrosAdapter toEdit;
            if (Parcelable.class.isAssignableFrom(CobranzasCargaOtrosAdapter.class) || Serializable.class.isAssignableFrom(CobranzasCargaOtrosAdapter.class)) {
                toEdit = (CobranzasCargaOtrosAdapter) bundle.get("toEdit");
            } else {
                throw new UnsupportedOperationException(CobranzasCargaOtrosAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // toEdit is stored without a null check, so a key that is present but null is kept and
            // getToEdit returns null.
            __result.arguments.put("toEdit", toEdit);
        } else {
            throw new IllegalArgumentException("Required argument \"toEdit\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("editPosition")) {
            int editPosition;
            // Presence was checked just above, so getInt's default of 0 is never used for a
            // missing key.
            editPosition = bundle.getInt("editPosition");
            __result.arguments.put("editPosition", editPosition);
        } else {
            throw new IllegalArgumentException("Required argument \"editPosition\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("codigoValor")) {
            String codigoValor;
            // getString returns null both for a stored null and for a value that is not a String;
            // either case fails the check below.
            codigoValor = bundle.getString("codigoValor");
            if (codigoValor == null) {
                throw new IllegalArgumentException("Argument \"codigoValor\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("codigoValor", codigoValor);
        } else {
            throw new IllegalArgumentException("Required argument \"codigoValor\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("descripcionValor")) {
            String descripcionValor;
            descripcionValor = bundle.getString("descripcionValor");
            // Only null is rejected here; the text itself is not checked, in the same way as
            // codigoValor.
            if (descripcionValor == null) {
                throw new IllegalArgumentException("Argument \"descripcionValor\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("descripcionValor", descripcionValor);
        } else {
            throw new IllegalArgumentException("Required argument \"descripcionValor\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("soloACuenta")) {
            boolean soloACuenta;
            // Without the presence check an absent key would read as false; here it throws
            // instead.
            soloACuenta = bundle.getBoolean("soloACuenta");
            __result.arguments.put("soloACuenta", soloACuenta);
        } else {
            throw new IllegalArgumentException("Required argument \"soloACuenta\" is missing and does not have an android:defaultValue");
        }
        // Reached only after all six keys were read, so the map has exactly six entries.
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ValueDoubleArgument getSaldoDoubleArgument() {
        return (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
    }

    @SuppressWarnings("unchecked")
    public CobranzasCargaOtrosAdapter getToEdit() {
        return (CobranzasCargaOtrosAdapter) arguments.get("toEdit");
    }

    @SuppressWarnings("unchecked")
    public int getEditPosition() {
        // Unboxes the stored Integer; if the map lacked "editPosition" this would throw
        // NullPointerException.
        return (int) arguments.get("editPosition");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCodigoValor() {
        // The cast cannot fail for a map built by fromBundle, which only stores a String under
        // this key.
        return (String) arguments.get("codigoValor");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDescripcionValor() {
        return (String) arguments.get("descripcionValor");
    }

    @SuppressWarnings("unchecked")
    public boolean getSoloACuenta() {
        return (boolean) arguments.get("soloACuenta");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CobranzasCargaOtrosDialogFragmentArgs that = (CobranzasCargaOtrosDialogFragmentArgs) object;
        // Every field is checked as key presence first and value second, so absent and null are
        // told apart.
        if (arguments.containsKey("saldoDoubleArgument") != that.arguments.containsKey("saldoDoubleArgument")) {
            return false;
        }
        if (getSaldoDoubleArgument() != null ? !getSaldoDoubleArgument().equals(that.getSaldoDoubleArgument()) : that.getSaldoDoubleArgument() != null) {
            return false;
        }
        if (arguments.containsKey("toEdit") != that.arguments.containsKey("toEdit")) {
            return false;
        }
        // Two null toEdit values count as equal; one null and one non-null do not.
        if (getToEdit() != null ? !getToEdit().equals(that.getToEdit()) : that.getToEdit() != null) {
            return false;
        }
        if (arguments.containsKey("editPosition") != that.arguments.containsKey("editPosition")) {
            return false;
        }
        if (getEditPosition() != that.getEditPosition()) {
            return false;
        }
        if (arguments.containsKey("codigoValor") != that.arguments.containsKey("codigoValor")) {
            return false;
        }
        // String.equals compares characters, so equal codes read from different bundles match.
        if (getCodigoValor() != null ? !getCodigoValor().equals(that.getCodigoValor()) : that.getCodigoValor() != null) {
            return false;
        }
        if (arguments.containsKey("descripcionValor") != that.arguments.containsKey("descripcionValor")) {
            return false;
        }
        if (getDescripcionValor() != null ? !getDescripcionValor().equals(that.getDescripcionValor()) : that.getDescripcionValor() != null) {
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

    @Override
    public int hashCode() {
        int result = 1;
        // Starting from 1, a saldo hash of 5 gives 31 * 1 + 5 = 36 after this line, and each later
        // line multiplies the running value by 31 before adding its field.
        result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
        result = 31 * result + (getToEdit() != null ? getToEdit().hashCode() : 0);
        result = 31 * result + getEditPosition();
        result = 31 * result + (getCodigoValor() != null ? getCodigoValor().hashCode() : 0);
        result = 31 * result + (getDescripcionValor() != null ? getDescripcionValor().hashCode() : 0);
        // The flag adds 1 when true and 0 when false, so it changes the final hash by exactly 1.
        result = 31 * result + (getSoloACuenta() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints a null toEdit as the text "null" rather than throwing.
        return "CobranzasCargaOtrosDialogFragmentArgs{"
                + "saldoDoubleArgument=" + getSaldoDoubleArgument()
                + ", toEdit=" + getToEdit()
                + ", editPosition=" + getEditPosition()
                + ", codigoValor=" + getCodigoValor()
                + ", descripcionValor=" + getDescripcionValor()
                + ", soloACuenta=" + getSoloACuenta()
                + "}";
    }

}
