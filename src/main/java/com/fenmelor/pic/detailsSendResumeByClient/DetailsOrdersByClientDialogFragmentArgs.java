/*
 * Turns a navigation Bundle into a map of dialog arguments and reads them back through typed
 * getters, with equality, hashing and text built from the same three values. fromBundle is the
 * entry point: it requires the "clientCode" and "status" keys and stores false when "fromClient"
 * is missing. The getters cast map entries to their declared types, so they depend on the map
 * having been filled by fromBundle or with values of matching types.
 */
package com.fenmelor.pic.detailsSendResumeByClient;

import android.os.Bundle;
import android.os.Parcelable;

import com.fenmelor.pic.util.enums.UpdateStatusEnum;

import java.io.Serializable;
import java.util.HashMap;

public class DetailsOrdersByClientDialogFragmentArgs {
    @SuppressWarnings("SpellCheckingInspection")
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static DetailsOrdersByClientDialogFragmentArgs fromBundle(Bundle bundle) {
        DetailsOrdersByClientDialogFragmentArgs __result = new DetailsOrdersByClientDialogFragmentArgs();
        // Setting the class loader lets the Bundle unmarshal app classes, such as the status value
        // stored as Parcelable or Serializable.
        bundle.setClassLoader(DetailsOrdersByClientDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("clientCode")) {
            String clientCode;
            // Unlike status, clientCode gets no null check, so a key that is present with a null
            // value is accepted and stored as null.
            clientCode = bundle.getString("clientCode");
            __result.arguments.put("clientCode", clientCode);
        } else {
            throw new IllegalArgumentException("Required argument \"clientCode\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("status")) {
            UpdateStatusEnum status;
            // Every Java enum is Serializable, so for an enum type this test passes and the value
            // is read untyped and cast; only a type that is neither Parcelable nor Serializable
            // reaches the exception.
            if (Parcelable.class.isAssignableFrom(UpdateStatusEnum.class) || Serializable.class.isAssignableFrom(UpdateStatusEnum.class)) {
                status = (UpdateStatusEnum) bundle.get("status");
            } else {
                throw new UnsupportedOperationException(UpdateStatusEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present with a null value is rejected here, so getStatus on a result
            // of fromBundle never returns null.
            if (status == null) {
                throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("status", status);
        } else {
            throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("fromClient")) {
            boolean fromClient;
            fromClient = bundle.getBoolean("fromClient");
            __result.arguments.put("fromClient", fromClient);
        } else {
            // Storing false for an absent key keeps getFromClient from unboxing null; a Bundle
            // without "fromClient" gives getFromClient() == false.
            __result.arguments.put("fromClient", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getClientCode() {
        return (String) arguments.get("clientCode");
    }

    @SuppressWarnings("unchecked")
    public UpdateStatusEnum getStatus() {
        return (UpdateStatusEnum) arguments.get("status");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromClient() {
        // The cast unboxes the stored Boolean and throws NullPointerException if the key was never
        // put.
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
        // Checks key presence and then the value for each argument in turn; a null clientCode on
        // both sides counts as equal.
        DetailsOrdersByClientDialogFragmentArgs that = (DetailsOrdersByClientDialogFragmentArgs) object;
        if (arguments.containsKey("clientCode") != that.arguments.containsKey("clientCode")) {
            return false;
        }
        if (getClientCode() != null ? !getClientCode().equals(that.getClientCode()) : that.getClientCode() != null) {
            return false;
        }
        if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
            return false;
        }
        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
            return false;
        }
        if (arguments.containsKey("fromClient") != that.arguments.containsKey("fromClient")) {
            return false;
        }
        if (getFromClient() != that.getFromClient()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Mixes the same three values that equals compares; with clientCode and status null and
        // fromClient false, the result goes 1, 31, 961, 29791.
        result = 31 * result + (getClientCode() != null ? getClientCode().hashCode() : 0);
        result = 31 * result + (getStatus() != null ? getStatus().hashCode() : 0);
        result = 31 * result + (getFromClient() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DetailsOrdersByClientDialogFragmentArgs{"
                + "clientCode=" + getClientCode()
                + ", status=" + getStatus()
                + ", fromClient=" + getFromClient()
                + "}";
    }
}
