/*
 * Reads the role-change screen's inputs out of a navigation Bundle into a map and exposes them
 * through typed getters. fromBundle is the only code here that fills the map: it demands the email
 * and password keys, throwing IllegalArgumentException if either is absent, and stores false for
 * isCalledFromHome when that key is missing. The getters, equals, hashCode and toString all read
 * the same public map, so entries written into it directly show up in every one of them.
 */
package com.fenmelor.pic.roleChange;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public class RoleChangeFragmentArgs {
    @SuppressWarnings("WeakerAccess")
    public RoleChangeFragmentArgs() {
    }

    public static RoleChangeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RoleChangeFragmentArgs __result = new RoleChangeFragmentArgs();
        bundle.setClassLoader(RoleChangeFragmentArgs.class.getClassLoader());
        // Only the key's presence is checked; a key mapped to null still passes and stores null,
        // which is why the email and password getters are nullable.
        if (bundle.containsKey("email")) {
            String email;
            email = bundle.getString("email");
            __result.arguments.put("email", email);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("password")) {
            String password;
            password = bundle.getString("password");
            __result.arguments.put("password", password);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"password\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isCalledFromHome")) {
            boolean isCalledFromHome;
            isCalledFromHome = bundle.getBoolean("isCalledFromHome");
            __result.arguments.put("isCalledFromHome", isCalledFromHome);
        } else {
            __result.arguments.put("isCalledFromHome", false);
        }
        return __result;
    }
    /**
     * Holds every argument under its Bundle key; the map is raw, so each getter casts on read.
     */
    public final HashMap arguments = new HashMap();

    @Nullable
    public String getEmail() {
        return (String) arguments.get("email");
    }

    @SuppressWarnings("unchecked")
    public boolean isCalledFromHome() {
        // Unboxes the stored Boolean, which fromBundle always provides; an instance made with the
        // public constructor has no entry, and the unboxing then throws NullPointerException.
        return (boolean) arguments.get("isCalledFromHome");
    }

    @Nullable
    public String getPassword() {
        return (String) arguments.get("password");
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
        RoleChangeFragmentArgs that = (RoleChangeFragmentArgs) object;
        // Key presence is compared before each value, so an object without an email key differs
        // from one holding email mapped to null, though getEmail returns null for both.
        if (this.arguments.containsKey("email") != that.arguments.containsKey("email")) {
            return false;
        }
        if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
            return false;
        }
        if (this.arguments.containsKey("password") != that.arguments.containsKey("password")) {
            return false;
        }
        if (getPassword() != null ? !getPassword().equals(that.getPassword()) : that.getPassword() != null) {
            return false;
        }
        if (this.arguments.containsKey("isCalledFromHome") != that.arguments.containsKey("isCalledFromHome")) {
            return false;
        }
        if (isCalledFromHome() != that.isCalledFromHome()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: email and password null with isCalledFromHome true gives 1 → 31 → 961 →
        // 961*31+1 = 29792; key presence is not hashed, so objects that are equal still hash
        // alike.
        int result = 1;
        result = 31 * result + (getEmail() != null ? getEmail().hashCode() : 0);
        result = 31 * result + (getPassword() != null ? getPassword().hashCode() : 0);
        result = 31 * result + (isCalledFromHome() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RoleChangeFragmentArgs{"
                + "email=" + getEmail()
                + ", password=" + getPassword()
                + ", isCalledFromHome=" + isCalledFromHome()
                + "}";
    }
}
