/*
 * Reads the send-sync screen's inputs from a navigation Bundle into a map exposed through typed
 * getters. fromBundle requires the clientCode key and throws IllegalArgumentException without it.
 * It stores true for fromHome when that key is absent, the same default the send-summary action
 * writes.
 */
package com.fenmelor.pic.send;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public class SendSyncFragmentArgs {
    @SuppressWarnings("WeakerAccess")
    public SendSyncFragmentArgs() {
    }

    public static SendSyncFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SendSyncFragmentArgs __result = new SendSyncFragmentArgs();
        bundle.setClassLoader(SendSyncFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fromHome")) {
            boolean fromHome;
            fromHome = bundle.getBoolean("fromHome");
            __result.arguments.put("fromHome", fromHome);
        } else {
            __result.arguments.put("fromHome", true);
        }
        // Only presence is checked: a key holding null passes and getClientCode returns null. The
        // send-summary action always writes this key, even for a null code.
        if (bundle.containsKey("clientCode")) {
            String clientCode;
            clientCode = bundle.getString("clientCode");
            __result.arguments.put("clientCode", clientCode);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"clientCode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }
    public final HashMap arguments = new HashMap();

    @Nullable
    public String getClientCode() {
        return (String) arguments.get("clientCode");
    }

    @SuppressWarnings("unchecked")
    public boolean isFromHome() {
        // Unboxes the stored Boolean, which fromBundle always provides; an instance made with the
        // public constructor has no entry, so the call throws NullPointerException there.
        return (boolean) arguments.get("fromHome");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SendSyncFragmentArgs that = (SendSyncFragmentArgs) object;
        // Presence is compared before value, so an object missing the fromHome key is unequal to
        // one holding it, whatever the values.
        if (this.arguments.containsKey("fromHome") != that.arguments.containsKey("fromHome")) {
            return false;
        }
        if (isFromHome() != that.isFromHome()) {
            return false;
        }
        if (this.arguments.containsKey("clientCode") != that.arguments.containsKey("clientCode")) {
            return false;
        }
        if (getClientCode() != null ? !getClientCode().equals(that.getClientCode()) : that.getClientCode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: fromHome true and clientCode null give 1 → 32 → 992.
        int result = 1;
        result = 31 * result + (isFromHome() ? 1 : 0);
        result = 31 * result + (getClientCode() != null ? getClientCode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SendSyncFragmentArgs{"
                + "fromHome=" + isFromHome()
                + ", clientCode=" + getClientCode()
                + "}";
    }
}
