/*
 * Unpacks six required arguments from a Bundle into a map and serves them through typed getters: a
 * CobranzasCargaChequeAdapter to edit, its int edit position, a ValueDoubleArgument balance, a
 * String array bancoList, an int array entidadBancoList and a soloACuenta flag. fromBundle reads
 * the keys in that order and throws at the first one that is absent, so a returned instance holds
 * all six entries. toEdit is the only reference argument that may be null; the balance and both
 * arrays are rejected when null. equals and hashCode compare the arrays by content, while toString
 * prints them as references.
 */
package com.fenmelor.pic.zenteRex.cobranzas.tipopago;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaChequeAdapter;
import com.fenmelor.pic.util.ValueDoubleArgument;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class CobranzasCargaChequeDialogFragmentArgs {


    /**
     * Holds the values under their bundle key names; the map is public and mutable, so anything
     * written into it directly skips the checks in fromBundle.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CobranzasCargaChequeDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CobranzasCargaChequeDialogFragmentArgs __result = new CobranzasCargaChequeDialogFragmentArgs();
        // Set before any bundle.get so the Bundle can load the application classes
        // CobranzasCargaChequeAdapter and ValueDoubleArgument while unparcelling.
        bundle.setClassLoader(CobranzasCargaChequeDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("toEdit")) {
            CobranzasCargaChequeAdapter toEdit;
            // The test is on the declared class, so it gives the same answer on every call; a type
            // implementing neither interface would make every call throw
            // UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(CobranzasCargaChequeAdapter.class) || Serializable.class.isAssignableFrom(CobranzasCargaChequeAdapter.class)) {
                toEdit = (CobranzasCargaChequeAdapter) bundle.get("toEdit");
            } else {
                throw new UnsupportedOperationException(CobranzasCargaChequeAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            // No null check precedes this put, so a key present with a null value is stored as
            // null and getToEdit then returns null.
            __result.arguments.put("toEdit", toEdit);
        } else {
            throw new IllegalArgumentException("Required argument \"toEdit\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("editPosition")) {
            int editPosition;
            // Only reached once the key is known to exist, so getInt's default of 0 never stands
            // in for a missing editPosition.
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
            // getStringArray yields null both for a stored null and for a value of another type,
            // and the check below turns either into an IllegalArgumentException.
            bancoList = bundle.getStringArray("bancoList");
            if (bancoList == null) {
                throw new IllegalArgumentException("Argument \"bancoList\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("bancoList", bancoList);
        } else {
            throw new IllegalArgumentException("Required argument \"bancoList\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("entidadBancoList")) {
            int[] entidadBancoList;
            entidadBancoList = bundle.getIntArray("entidadBancoList");
            if (entidadBancoList == null) {
                throw new IllegalArgumentException("Argument \"entidadBancoList\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("entidadBancoList", entidadBancoList);
        } else {
            throw new IllegalArgumentException("Required argument \"entidadBancoList\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("soloACuenta")) {
            boolean soloACuenta;
            // An absent key would make getBoolean return false, which is why presence is checked
            // first and a missing flag throws instead.
            soloACuenta = bundle.getBoolean("soloACuenta");
            __result.arguments.put("soloACuenta", soloACuenta);
        } else {
            throw new IllegalArgumentException("Required argument \"soloACuenta\" is missing and does not have an android:defaultValue");
        }
        // At this point the map holds exactly six entries, one per key read above.
        return __result;
    }

    @SuppressWarnings("unchecked")
    public CobranzasCargaChequeAdapter getToEdit() {
        return (CobranzasCargaChequeAdapter) arguments.get("toEdit");
    }

    @SuppressWarnings("unchecked")
    public int getEditPosition() {
        // Unboxes the Integer stored by fromBundle; a map without "editPosition" makes this throw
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
        // Returns the stored array itself, so element changes a caller makes show through later
        // getters, equals and hashCode.
        return (String[]) arguments.get("bancoList");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public int[] getEntidadBancoList() {
        return (int[]) arguments.get("entidadBancoList");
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
        CobranzasCargaChequeDialogFragmentArgs that = (CobranzasCargaChequeDialogFragmentArgs) object;
        // Each field is compared in two steps, key presence and then value, in the same order
        // fromBundle reads them.
        if (arguments.containsKey("toEdit") != that.arguments.containsKey("toEdit")) {
            return false;
        }
        // Null-aware comparison: two null toEdit values count as equal, while one null and one
        // non-null do not.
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
        // Arrays.equals compares element by element, so instances built from separate bundles
        // holding the same bank names are equal.
        if (!Arrays.equals(getBancoList(), that.getBancoList())) {
            return false;
        }
        if (arguments.containsKey("entidadBancoList") != that.arguments.containsKey("entidadBancoList")) {
            return false;
        }
        if (!Arrays.equals(getEntidadBancoList(), that.getEntidadBancoList())) {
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
        // A null toEdit contributes 0, matching the way equals treats two nulls as equal.
        result = 31 * result + (getToEdit() != null ? getToEdit().hashCode() : 0);
        result = 31 * result + getEditPosition();
        result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
        result = 31 * result + Arrays.hashCode(getBancoList());
        result = 31 * result + Arrays.hashCode(getEntidadBancoList());
        // The flag adds 1 when true and 0 when false, so two instances alike in every other field
        // have hashes that differ by exactly 1.
        result = 31 * result + (getSoloACuenta() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The two arrays are concatenated as references, so they print in Java's default
        // type-and-hash form rather than listing their elements.
        return "CobranzasCargaChequeDialogFragmentArgs{"
                + "toEdit=" + getToEdit()
                + ", editPosition=" + getEditPosition()
                + ", saldoDoubleArgument=" + getSaldoDoubleArgument()
                + ", bancoList=" + getBancoList()
                + ", entidadBancoList=" + getEntidadBancoList()
                + ", soloACuenta=" + getSoloACuenta()
                + "}";
    }

}
