/*
 * Holds the three boolean navigation arguments of the update-successful screen in a map keyed by
 * their bundle names. fromBundle fills it by copying each flag from a Bundle or writing that
 * flag's default, so every key is present afterwards. The getters, equals, hashCode and toString
 * all read that map and rely on those keys being there.
 */
package com.fenmelor.pic.update;

import android.os.Bundle;

import java.util.HashMap;

public class UpdateSuccessfulFragmentArgs {
    /**
     * Keys are "update", "fromHome" and "error_update" with Boolean values. An instance made with
     * the plain constructor has an empty map, and each getter then throws NullPointerException
     * when it unboxes the missing value.
     */
    public final HashMap values = new HashMap();

    public static UpdateSuccessfulFragmentArgs fromBundle(Bundle bundle) {
        UpdateSuccessfulFragmentArgs __result = new UpdateSuccessfulFragmentArgs();
        // Set before any read so the bundle unparcels with this app's class loader.
        bundle.setClassLoader(UpdateSuccessfulFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("update")) {
            boolean update;
            update = bundle.getBoolean("update");
            __result.values.put("update", update);
        } else {
            // Missing keys get defaults: update is true, fromHome is true and error_update is
            // false, so an empty Bundle yields true, true, false.
            __result.values.put("update", true);
        }
        if (bundle.containsKey("fromHome")) {
            boolean fromHome;
            fromHome = bundle.getBoolean("fromHome");
            __result.values.put("fromHome", fromHome);
        } else {
            __result.values.put("fromHome", true);
        }
        if (bundle.containsKey("error_update")) {
            boolean error_update;
            error_update = bundle.getBoolean("error_update");
            __result.values.put("error_update", error_update);
        } else {
            __result.values.put("error_update", false);
        }
        return __result;
    }

    public boolean getUpdate() {
        return (boolean) values.get("update");
    }

    public boolean getFromHome() {
        return (boolean) values.get("fromHome");
    }

    public boolean getErrorUpdate() {
        return (boolean) values.get("error_update");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UpdateSuccessfulFragmentArgs that = (UpdateSuccessfulFragmentArgs) object;
        // Presence is compared before each value, so a key held by only one side returns false
        // instead of unboxing null.
        if (values.containsKey("update") != that.values.containsKey("update")) {
            return false;
        }
        if (getUpdate() != that.getUpdate()) {
            return false;
        }
        if (values.containsKey("fromHome") != that.values.containsKey("fromHome")) {
            return false;
        }
        if (getFromHome() != that.getFromHome()) {
            return false;
        }
        if (values.containsKey("error_update") != that.values.containsKey("error_update")) {
            return false;
        }
        if (getErrorUpdate() != that.getErrorUpdate()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: all three flags false give 29791, and all three true give 30784.
        result = 31 * result + (getUpdate() ? 1 : 0);
        result = 31 * result + (getFromHome() ? 1 : 0);
        result = 31 * result + (getErrorUpdate() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpdateSuccessfulFragmentArgs{"
            + "update=" + getUpdate()
            + ", fromHome=" + getFromHome()
            + ", errorUpdate=" + getErrorUpdate()
            + "}";
    }
}
