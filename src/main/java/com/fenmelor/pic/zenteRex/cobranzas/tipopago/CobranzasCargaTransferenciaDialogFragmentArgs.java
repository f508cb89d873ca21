/*
 * Maps a Bundle onto a typed holder of the six values the transfer dialog needs: the adapter item
 * to edit, its position, a balance argument, a list of bank names, a flag and an entity reference.
 * fromBundle validates keys in a fixed order, rejects a null balance or bank list and fills the
 * shared arguments map. The getters, equals, hashCode and toString all read that map. They
 * therefore depend on fromBundle having run and on nobody removing entries afterwards.
 */
package com.fenmelor.pic.zenteRex.cobranzas.tipopago;

import android.os.Bundle;
import android.os.Parcelable;

import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaTransferenciaAdapter;
import com.fenmelor.pic.util.ValueDoubleArgument;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class CobranzasCargaTransferenciaDialogFragmentArgs {
    /**
     * Shared raw store of parsed arguments by name. It is public, so outside code can change what
     * the getters return.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Walks toEdit, editPosition, saldoDoubleArgument, bancoList, soloACuenta and
     * referenciaEntidad in that order. The first absent key throws IllegalArgumentException, so a
     * bundle with only toEdit reports editPosition.
     */
    @SuppressWarnings("unchecked")
    public static CobranzasCargaTransferenciaDialogFragmentArgs fromBundle(Bundle bundle) {
        CobranzasCargaTransferenciaDialogFragmentArgs __result = new CobranzasCargaTransferenciaDialogFragmentArgs();
        // Makes the bundle use this app's class loader, so app-defined Parcelable or Serializable
        // values can be rebuilt by bundle.get.
        bundle.setClassLoader(CobranzasCargaTransferenciaDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("toEdit")) {
            // Class-level check on the adapter type: implementing neither Parcelable nor
            // Serializable aborts with UnsupportedOperationException before the value is read.
            if (!Parcelable.class.isAssignableFrom(CobranzasCargaTransferenciaAdapter.class) && !Serializable.class.isAssignableFrom(CobranzasCargaTransferenciaAdapter.class)) {
                throw new UnsupportedOperationException(CobranzasCargaTransferenciaAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A null stored under this key is accepted as is.
            CobranzasCargaTransferenciaAdapter toEdit = (CobranzasCargaTransferenciaAdapter) bundle.get("toEdit");
            __result.arguments.put("toEdit", toEdit);
        } else {
            throw new IllegalArgumentException("Required argument \"toEdit\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("editPosition")) {
            int editPosition;
            // Plain int read after containsKey, with no range check on the position.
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
            // A present but null balance is refused, unlike toEdit.
            if (saldoDoubleArgument == null) {
                throw new IllegalArgumentException("Argument \"saldoDoubleArgument\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("saldoDoubleArgument", saldoDoubleArgument);
        } else {
            throw new IllegalArgumentException("Required argument \"saldoDoubleArgument\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("bancoList")) {
            String[] bancoList;
            // getStringArray yields null for a null entry or one of a different type, and both
            // lead to the exception below. An empty array is accepted.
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
            soloACuenta = bundle.getBoolean("soloACuenta");
            __result.arguments.put("soloACuenta", soloACuenta);
        } else {
            throw new IllegalArgumentException("Required argument \"soloACuenta\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("referenciaEntidad")) {
            int referenciaEntidad;
            // Any int is accepted; the value is not checked against anything.
            referenciaEntidad = bundle.getInt("referenciaEntidad");
            __result.arguments.put("referenciaEntidad", referenciaEntidad);
        } else {
            throw new IllegalArgumentException("Required argument \"referenciaEntidad\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Casting getters over the map. The int and boolean getters unbox, so a key that was never
     * put, such as on an instance from the public constructor, throws NullPointerException.
     */
    @SuppressWarnings("unchecked")
    public CobranzasCargaTransferenciaAdapter getToEdit() {
        return (CobranzasCargaTransferenciaAdapter) arguments.get("toEdit");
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
    public String[] getBancoList() {
        return (String[]) arguments.get("bancoList");
    }

    @SuppressWarnings("unchecked")
    public boolean getSoloACuenta() {
        return (boolean) arguments.get("soloACuenta");
    }

    @SuppressWarnings("unchecked")
    public int getReferenciaEntidad() {
        return (int) arguments.get("referenciaEntidad");
    }

    /**
     * Same exact class, same key presence and equal values are required. Objects use null-aware
     * equals, the bank list compares element by element, and primitives compare by value.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CobranzasCargaTransferenciaDialogFragmentArgs that = (CobranzasCargaTransferenciaDialogFragmentArgs) object;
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
        // Content comparison, so two separate arrays with the same names in the same order are
        // equal; two null arrays also match.
        if (!Arrays.equals(getBancoList(), that.getBancoList())) {
            return false;
        }
        if (arguments.containsKey("soloACuenta") != that.arguments.containsKey("soloACuenta")) {
            return false;
        }
        if (getSoloACuenta() != that.getSoloACuenta()) {
            return false;
        }
        if (arguments.containsKey("referenciaEntidad") != that.arguments.containsKey("referenciaEntidad")) {
            return false;
        }
        if (getReferenciaEntidad() != that.getReferenciaEntidad()) {
            return false;
        }
        return true;
    }

    /**
     * Folds all six values in equals order with the multiplier 31, so holders that are equal hash
     * alike; overflow wraps.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getToEdit() != null ? getToEdit().hashCode() : 0);
        result = 31 * result + getEditPosition();
        result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
        // Arrays.hashCode depends on the elements, giving 0 for null and 1 for an empty array.
        // With toEdit null, editPosition 0, a balance hash of 0 and an empty list, the running
        // value reaches 923522 here.
        result = 31 * result + Arrays.hashCode(getBancoList());
        // Adds 1 for true and 0 for false.
        result = 31 * result + (getSoloACuenta() ? 1 : 0);
        result = 31 * result + getReferenciaEntidad();
        return result;
    }

    /**
     * Text from the getters; the bank list appears as an array object reference, not as its
     * elements.
     */
    @Override
    public String toString() {
        return "CobranzasCargaTransferenciaDialogFragmentArgs{" +
                "toEdit=" + getToEdit() +
                ", editPosition=" + getEditPosition() +
                ", saldoDoubleArgument=" + getSaldoDoubleArgument() +
                ", bancoList=" + getBancoList() +
                ", soloACuenta=" + getSoloACuenta() +
                ", referenciaEntidad=" + getReferenciaEntidad() +
                "}";
    }
}
