/*
 * Reads the client list screen's arguments out of a Bundle and exposes them through typed getters.
 * fromBundle always puts both keys, using defaults when the Bundle lacks them, so getters on an
 * instance from fromBundle never meet a missing key. The key names match the extras the check-in
 * notification receiver puts on its launch intent.
 */
package com.fenmelor.pic.clientlist;

import android.os.Bundle;

import java.util.HashMap;

public class ClientsListFragmentArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static ClientsListFragmentArgs fromBundle(Bundle bundle) {
        ClientsListFragmentArgs __result = new ClientsListFragmentArgs();
        // Makes the Bundle unparcel values with this class's loader. The bundle must be non-null,
        // or this call throws NullPointerException.
        bundle.setClassLoader(ClientsListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("checkinnotificationid")) {
            int checkinnotificationid;
            checkinnotificationid = bundle.getInt("checkinnotificationid");
            __result.arguments.put("checkinnotificationid", checkinnotificationid);
        } else {
            // Defaults to 0 when the Bundle carries no id.
            __result.arguments.put("checkinnotificationid", 0);
        }
        if (bundle.containsKey("clientecheckinactual")) {
            String clientecheckinactual;
            // A key that is present with a null value yields null here, and that null is kept
            // rather than replaced by the default.
            clientecheckinactual = bundle.getString("clientecheckinactual");
            __result.arguments.put("clientecheckinactual", clientecheckinactual);
        } else {
            // The default is a single space, not an empty string or null.
            __result.arguments.put("clientecheckinactual", " ");
        }
        return __result;
    }

    public int getCheckinNotificationId() {
        // Unboxes the stored Integer, which fromBundle always puts.
        return (int) arguments.get("checkinnotificationid");
    }

    public String getClientCheckinActual() {
        return (String) arguments.get("clientecheckinactual");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ClientsListFragmentArgs that = (ClientsListFragmentArgs) object;
        if (arguments.containsKey("checkinnotificationid") != that.arguments.containsKey("checkinnotificationid")) {
            return false;
        }
        if (getCheckinNotificationId() != that.getCheckinNotificationId()) {
            return false;
        }
        if (arguments.containsKey("clientecheckinactual") != that.arguments.containsKey("clientecheckinactual")) {
            return false;
        }
        // Null-aware: a kept null value equals only another null.
        if (getClientCheckinActual() != null ? !getClientCheckinActual().equals(that.getClientCheckinActual()) : that.getClientCheckinActual() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with id 0 and a null client value, the result is 31 * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + getCheckinNotificationId();
        result = 31 * result + (getClientCheckinActual() != null ? getClientCheckinActual().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ClientsListFragmentArgs{"
                + "checkinnotificationid=" + getCheckinNotificationId()
                + ", clientecheckinactual=" + getClientCheckinActual()
                + "}";
    }

}
