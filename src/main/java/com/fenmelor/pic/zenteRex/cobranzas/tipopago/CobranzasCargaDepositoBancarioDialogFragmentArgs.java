/*
 * Unpacks the six values a Bundle carries for the bank-deposit dialog into a typed holder: the
 * adapter item to edit, its position, a balance argument, a list of bank names, a flag and an
 * entity reference. fromBundle is the entry point. It checks every key in a fixed order, rejects a
 * missing key and a null balance or bank list, and copies each value into the shared arguments
 * map. The getters, equals, hashCode and toString all read back from that same map, so they rely
 * on fromBundle having filled it first.
 */
package com.fenmelor.pic.zenteRex.cobranzas.tipopago;

import android.os.Bundle;
import android.os.Parcelable;

import com.fenmelor.pic.zenteRex.cobranzas.adapter.tipopago.CobranzasCargaDepositoBancarioAdapter;
import com.fenmelor.pic.util.ValueDoubleArgument;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class CobranzasCargaDepositoBancarioDialogFragmentArgs {
    /**
     * Raw map keyed by the argument names. It is public and mutable, so any later put changes what
     * every getter, equals and hashCode see.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Builds a holder from a Bundle and throws IllegalArgumentException at the first required key
     * that is absent. Keys are checked in the order toEdit, editPosition, saldoDoubleArgument,
     * bancoList, soloACuenta, referenciaEntidad, so a bundle missing both editPosition and
     * bancoList reports editPosition.
     */
    @SuppressWarnings("unchecked")
    public static CobranzasCargaDepositoBancarioDialogFragmentArgs fromBundle(Bundle bundle) {
        CobranzasCargaDepositoBancarioDialogFragmentArgs __result = new CobranzasCargaDepositoBancarioDialogFragmentArgs();
        // Points the bundle at this app's class loader, so bundle.get can rebuild the app's own
        // Parcelable or Serializable classes when it unpacks them.
        bundle.setClassLoader(CobranzasCargaDepositoBancarioDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("toEdit")) {
            // Runtime guard on the adapter class itself: if that class implements neither
            // Parcelable nor Serializable, the call fails with UnsupportedOperationException
            // before the value is read.
            if (!Parcelable.class.isAssignableFrom(CobranzasCargaDepositoBancarioAdapter.class) && !Serializable.class.isAssignableFrom(CobranzasCargaDepositoBancarioAdapter.class)) {
                throw new UnsupportedOperationException(CobranzasCargaDepositoBancarioAdapter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // There is no null check here, so a present key holding null stores null and getToEdit
            // later returns null.
            CobranzasCargaDepositoBancarioAdapter toEdit = (CobranzasCargaDepositoBancarioAdapter) bundle.get("toEdit");
            __result.arguments.put("toEdit", toEdit);
        } else {
            throw new IllegalArgumentException("Required argument \"toEdit\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("editPosition")) {
            int editPosition;
            // Only containsKey guards this read, so any int stored under the key is accepted as
            // is, including 0 or a negative value.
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
            // Unlike toEdit, a balance that is present but null is rejected.
            if (saldoDoubleArgument == null) {
                throw new IllegalArgumentException("Argument \"saldoDoubleArgument\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("saldoDoubleArgument", saldoDoubleArgument);
        } else {
            throw new IllegalArgumentException("Required argument \"saldoDoubleArgument\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("bancoList")) {
            String[] bancoList;
            // getStringArray returns null when the key maps to null or to a value of another type,
            // and both cases end in the exception below.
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
            // Stored boxed as a Boolean; getSoloACuenta unboxes it again.
            soloACuenta = bundle.getBoolean("soloACuenta");
            __result.arguments.put("soloACuenta", soloACuenta);
        } else {
            throw new IllegalArgumentException("Required argument \"soloACuenta\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("referenciaEntidad")) {
            int referenciaEntidad;
            referenciaEntidad = bundle.getInt("referenciaEntidad");
            __result.arguments.put("referenciaEntidad", referenciaEntidad);
        } else {
            throw new IllegalArgumentException("Required argument \"referenciaEntidad\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Each getter casts the map entry back to its type. The int and boolean getters unbox, so they
     * throw NullPointerException if the key was never put, for example on an instance made with
     * the public constructor instead of fromBundle.
     */
    @SuppressWarnings("unchecked")
    public CobranzasCargaDepositoBancarioAdapter getToEdit() {
        return (CobranzasCargaDepositoBancarioAdapter) arguments.get("toEdit");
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
     * Two holders are equal when both are this exact class, hold the same keys and carry equal
     * values. Objects are compared by equals, with null matching only null; the bank list is
     * compared by contents; primitives are compared by value.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CobranzasCargaDepositoBancarioDialogFragmentArgs that = (CobranzasCargaDepositoBancarioDialogFragmentArgs) object;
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
        // Arrays.equals compares element by element, so two distinct arrays with the same names in
        // the same order count as equal.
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
     * Folds the six values in the same order as equals, using the multiplier 31, so equal holders
     * give equal codes. Int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getToEdit() != null ? getToEdit().hashCode() : 0);
        result = 31 * result + getEditPosition();
        result = 31 * result + (getSaldoDoubleArgument() != null ? getSaldoDoubleArgument().hashCode() : 0);
        // Content-based, like Arrays.equals: an empty list adds 1 and a null one adds 0. For
        // example, toEdit null, editPosition 0, a balance hash of 0 and an empty list give
        // 29791*31+1 = 923522 before the last two fields.
        result = 31 * result + Arrays.hashCode(getBancoList());
        // true adds 1 and false adds 0.
        result = 31 * result + (getSoloACuenta() ? 1 : 0);
        result = 31 * result + getReferenciaEntidad();
        return result;
    }

    /**
     * Text is built from the getters. bancoList is concatenated as an array object, so it prints
     * the array's type and identity hash rather than the bank names.
     */
    @Override
    public String toString() {
        return "CobranzasCargaDepositoBancarioDialogFagmentArgs{" +
                "toEdit=" + getToEdit() +
                ", editPosition=" + getEditPosition() +
                ", saldoDoubleArgument=" + getSaldoDoubleArgument() +
                ", bancoList=" + getBancoList() +
                ", soloACuenta=" + getSoloACuenta() +
                ", referenciaEntidad=" + getReferenciaEntidad() +
                "}";
    }
}
