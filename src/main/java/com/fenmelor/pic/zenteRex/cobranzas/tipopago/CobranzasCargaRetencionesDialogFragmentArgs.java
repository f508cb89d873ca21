/*
 * Unpacks five required arguments from a Bundle into a map and serves them through typed getters:
 * a CobranzasCargaRetencionesAdapter to edit, its int edit position, a ValueDoubleArgument
 * balance, a String array bancoList and a soloACuenta flag. fromBundle reads them in that order
 * and throws at the first absent key, so a returned instance holds all five. toEdit may be null,
 * while the balance and the array throw when null. equals and hashCode compare bancoList by
 * content; toString prints it as a reference.
 */
package com.fenmelor.pic.zenteRex.cobranzas.tipopago;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaRetencionesAdapter;
import com.fenmelor.pic.util.ValueDoubleArgument;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class CobranzasCargaRetencionesDialogFragmentArgs {


    /**
     * Maps each bundle key name to its value; the getters cast back from these entries, so a
     * wrongly typed entry would fail only when read.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CobranzasCargaRetencionesDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CobranzasCargaRetencionesDialogFragmentArgs __result = new CobranzasCargaRetencionesDialogFragmentArgs();
        // Set before any bundle.get so the Bundle can resolve CobranzasCargaRetencionesAdapter and
        // ValueDoubleArgument while unparcelling.
        bundle.setClassLoader(CobranzasCargaRetencionesDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("toEdit")) {
            CobranzasCargaRetencionesAdapter toEdit;
            // Decided by the declared class alone, so the result is the same for every bundle
            // passed in.
            if (Parcelable.class.isAssignableFrom(CobranzasCargaRetencionesAdapter.class) || Serializable.class.isAssignableFrom(CobranzasCargaRetencionesAdapter.class)) {
                toEdit = (CobranzasCargaRetencionesAdapter) bundle.get("toEdit");
            } else {
                throw new UnsupportedOperationException(CobranzasCargaRetencionesAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // No null check precedes this put, so a present but null toEdit is kept as null.
            __result.arguments.put("toEdit", toEdit);
        } else {
            throw new IllegalArgumentException("Required argument \"toEdit\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("editPosition")) {
            int editPosition;
            // Presence was confirmed first, so getInt's fallback of 0 never replaces a missing
            // editPosition.
            editPosition = bundle.getInt("editPosition");
            __result.arguments.put("editPosition", editPosition);
        } else {
            throw new IllegalArgumentException("Required argument \"editPosition\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("saldoDoubleArgument")) {
            ValueDoubleArgument saldoDoubleArgument;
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
        if (bundle.containsKey("bancoList")) {
            String[] bancoList;
            // getStringArray gives null for a stored null or a value of another type, and both are
            // rejected just below.
            bancoList = bundle.getStringArray("bancoList");
            if (bancoList == null) {
                throw new IllegalArgumentException("Argument \"bancoList\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("bancoList", bancoList);
        } else {
            throw new IllegalArgumentException("Required argument \"bancoList\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("soloACuenta")) {
            boolean soloACuenta;
            // An absent key would read as false from getBoolean, so presence is checked first and
            // a missing flag throws.
            soloACuenta = bundle.getBoolean("soloACuenta");
            __result.arguments.put("soloACuenta", soloACuenta);
        } else {
            throw new IllegalArgumentException("Required argument \"soloACuenta\" is missing and does not have an android:defaultValue");
        }
        // All five keys have been read by now, so the map has exactly five entries.
        return __result;
    }

    @SuppressWarnings("unchecked")
    public CobranzasCargaRetencionesAdapter getToEdit() {
        return (CobranzasCargaRetencionesAdapter) arguments.get("toEdit");
    }

    @SuppressWarnings("unchecked")
    public int getEditPosition() {
        // Unboxes the stored Integer; a map missing "editPosition" makes this throw
        // NullPointerException.
        return (int) arguments.get("editPosition");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ValueDoubleArgument getSaldoDoubleArgument() {
        return (ValueDoubleArgument) arguments.get("saldoDoubleArgument");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getBancoList() {
        // Hands back the stored array itself, so element changes by a caller also affect equals
        // and hashCode afterwards.
        return (String[]) arguments.get("bancoList");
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
        CobranzasCargaRetencionesDialogFragmentArgs that = (CobranzasCargaRetencionesDialogFragmentArgs) object;
        // Each field is compared as key presence and then value, in the same order fromBundle
        // reads them.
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
        if (arguments.containsKey("bancoList") != that.arguments.containsKey("bancoList")) {
            return false;
        }
        // Arrays.equals compares elements, so two instances holding separate but identical bank
        // arrays are equal.
        if (!Arrays.equals(getBancoList(), that.getBancoList())) {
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
        // With toEdit null (0), editPosition 2 and a saldo hash of 7, the running value goes 31,
        // 33, 1030 over the first three lines.
        int result = 1;
        result = 31 * result + (getToEdit() != null ? getToEdit().hashCode() : 0);
        result = 31 * result + getEditPosition();
        result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
        result = 31 * result + Arrays.hashCode(getBancoList());
        // The flag adds 1 when true and 0 when false, so it shifts the final hash by exactly 1.
        result = 31 * result + (getSoloACuenta() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // bancoList is concatenated as a reference, so it prints in Java's default type-and-hash
        // form rather than listing its elements.
        return "CobranzasCargaRetencionesDialogFragmentArgs{"
                + "toEdit=" + getToEdit()
                + ", editPosition=" + getEditPosition()
                + ", saldoDoubleArgument=" + getSaldoDoubleArgument()
                + ", bancoList=" + getBancoList()
                + ", soloACuenta=" + getSoloACuenta()
                + "}";
    }

}
