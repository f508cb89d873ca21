/*
 * Reads two required arguments out of a Bundle, a ValueDoubleArgument under "saldoDoubleArgument"
 * and an int under "position", into a key-value map, and serves them through typed getters.
 * fromBundle is the only code here that fills the map, so the getters, equals, hashCode and
 * toString all rely on it having run and returned. A missing key or a null balance stops
 * construction with an exception, so no partly filled instance is returned.
 */
package com.fenmelor.pic.zenteRex.cobranzas;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fenmelor.pic.util.ValueDoubleArgument;

import java.io.Serializable;
import java.util.HashMap;

public class CobranzasPagoParcialDialogFragmentArgs {


    /**
     * Keys are the bundle key strings and values are stored boxed, so getPosition depends on the
     * Integer put here.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CobranzasPagoParcialDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CobranzasPagoParcialDialogFragmentArgs __result = new CobranzasPagoParcialDialogFragmentArgs();
        // Set before bundle.get so the Bundle can load the application class ValueDoubleArgument
        // while unparcelling.
        bundle.setClassLoader(CobranzasPagoParcialDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("saldoDoubleArgument")) {
            ValueDoubleArgument saldoDoubleArgument;
            // The test is on the declared class, not on the value, so it gives the same answer on
            // every call; if the type implemented neither interface, every call would throw here
            // even with the key present.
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
        if (bundle.containsKey("position")) {
            int position;
            // Reached only when the key exists, so a missing position never turns silently into
            // getInt's default of 0.
            position = bundle.getInt("position");
            __result.arguments.put("position", position);
        } else {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    @NonNull
    public ValueDoubleArgument getSaldoDoubleArgument() {
        return (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
        // Unboxes the stored Integer; on an instance whose map lacks "position" this throws
        // NullPointerException.
        return (int) arguments.get("position");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CobranzasPagoParcialDialogFragmentArgs that = (CobranzasPagoParcialDialogFragmentArgs) object;
        // Key presence is compared before the values, so two instances that differ only in which
        // keys are present are unequal.
        if (arguments.containsKey("saldoDoubleArgument") != that.arguments.containsKey("saldoDoubleArgument")) {
            return false;
        }
        if (getSaldoDoubleArgument() != null ? !getSaldoDoubleArgument().equals(that.getSaldoDoubleArgument()) : that.getSaldoDoubleArgument() != null) {
            return false;
        }
        if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
            return false;
        }
        if (getPosition() != that.getPosition()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds in each field as result = 31 * result + fieldHash; a saldo hash of 10 and position
        // 3 give 31 * (31 * 1 + 10) + 3 = 1274.
        result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
        result = 31 * result + getPosition();
        return result;
    }

    @Override
    public String toString() {
        return "CobranzasPagoParcialDialogFragmentArgs{"
                + "saldoDoubleArgument=" + getSaldoDoubleArgument()
                + ", position=" + getPosition()
                + "}";
    }

}
