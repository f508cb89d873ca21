/*
 * Converts a Bundle into a map of five navigation arguments and back: the optional clientCode
 * string and the flags enabled, fromHome, fromProfilePdv and fromClient. fromBundle puts every key
 * into the map, using a default when the bundle lacks one, so the boolean getters can unbox
 * without null checks. toBundle writes back the keys the map holds, and equals, hashCode and
 * toString all use the same five values, so instances read from equivalent bundles compare equal.
 */
package com.fenmelor.pic.send;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.Serializable;
import java.util.HashMap;

public class SendResumeFragmentArgs {
  /**
   * Holds a String or null under clientCode and a Boolean under each flag key.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so instances come only from fromBundle and always hold all five keys.
   */
  private SendResumeFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SendResumeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SendResumeFragmentArgs __result = new SendResumeFragmentArgs();
    bundle.setClassLoader(SendResumeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("clientCode")) {
      String clientCode;
      clientCode = bundle.getString("clientCode");
      // getString may return null here. Unlike the other arguments of this kind, clientCode
      // accepts null and stores it as it is.
      __result.arguments.put("clientCode", clientCode);
    } else {
      // Storing null still adds the key, so containsKey reports it and toBundle writes a null
      // string back.
      __result.arguments.put("clientCode", null);
    }
    if (bundle.containsKey("enabled")) {
      boolean enabled;
      enabled = bundle.getBoolean("enabled");
      __result.arguments.put("enabled", enabled);
    } else {
      // enabled defaults to true, while the three from* flags default to false. For example, an
      // empty bundle gives enabled=true, fromHome=false, fromProfilePdv=false and
      // fromClient=false.
      __result.arguments.put("enabled", true);
    }
    if (bundle.containsKey("fromHome")) {
      boolean fromHome;
      fromHome = bundle.getBoolean("fromHome");
      __result.arguments.put("fromHome", fromHome);
    } else {
      __result.arguments.put("fromHome", false);
    }
    if (bundle.containsKey("fromProfilePdv")) {
      boolean fromProfilePdv;
      fromProfilePdv = bundle.getBoolean("fromProfilePdv");
      __result.arguments.put("fromProfilePdv", fromProfilePdv);
    } else {
      __result.arguments.put("fromProfilePdv", false);
    }
    if (bundle.containsKey("fromClient")) {
      boolean fromClient;
      fromClient = bundle.getBoolean("fromClient");
      __result.arguments.put("fromClient", fromClient);
    } else {
      __result.arguments.put("fromClient", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getClientId() {
    return (String) arguments.get("clientCode");
  }

  @SuppressWarnings("unchecked")
  public boolean isEnabled() {
    // This unboxing cast relies on fromBundle having stored a Boolean under the key; every flag
    // getter works the same way.
    return (Boolean) arguments.get("enabled");
  }

  @SuppressWarnings("unchecked")
  public boolean isFromHome() {
    return (Boolean) arguments.get("fromHome");
  }

  @SuppressWarnings("unchecked")
  public boolean isFromProfilePdv() {
    return (Boolean) arguments.get("fromProfilePdv");
  }

  @SuppressWarnings("unchecked")
  public boolean isFromClient() {
    return (Boolean) arguments.get("fromClient");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("clientCode")) {
      String clientCode = (String) arguments.get("clientCode");
      __result.putString("clientCode", clientCode);
    }
    if (arguments.containsKey("enabled")) {
      boolean enabled = (Boolean) arguments.get("enabled");
      __result.putBoolean("enabled", enabled);
    }
    if (arguments.containsKey("fromHome")) {
      boolean fromHome = (Boolean) arguments.get("fromHome");
      __result.putBoolean("fromHome", fromHome);
    }
    if (arguments.containsKey("fromProfilePdv")) {
      boolean fromProfilePdv = (Boolean) arguments.get("fromProfilePdv");
      __result.putBoolean("fromProfilePdv", fromProfilePdv);
    }
    if (arguments.containsKey("fromClient")) {
      boolean fromClient = (Boolean) arguments.get("fromClient");
      __result.putBoolean("fromClient", fromClient);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SendResumeFragmentArgs that = (SendResumeFragmentArgs) object;
    if (arguments.containsKey("clientCode") != that.arguments.containsKey("clientCode")) {
      return false;
    }
    // A null-tolerant comparison: two null client codes are equal, but a null and a value are not.
    if (getClientId() != null ? !getClientId().equals(that.getClientId()) : that.getClientId() != null) {
      return false;
    }
    if (arguments.containsKey("enabled") != that.arguments.containsKey("enabled")) {
      return false;
    }
    if (isEnabled() != that.isEnabled()) {
      return false;
    }
    if (arguments.containsKey("fromHome") != that.arguments.containsKey("fromHome")) {
      return false;
    }
    if (isFromHome() != that.isFromHome()) {
      return false;
    }
    if (arguments.containsKey("fromProfilePdv") != that.arguments.containsKey("fromProfilePdv")) {
      return false;
    }
    if (isFromProfilePdv() != that.isFromProfilePdv()) {
      return false;
    }
    if (arguments.containsKey("fromClient") != that.arguments.containsKey("fromClient")) {
      return false;
    }
    if (isFromClient() != that.isFromClient()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getClientId() != null ? getClientId().hashCode() : 0);
    // Each flag adds 1 or 0 after the running value is multiplied by 31. With a null clientCode
    // and the defaults, the steps give 31, 962, 29822, 924482 and finally 28658942.
    result = 31 * result + (isEnabled() ? 1 : 0);
    result = 31 * result + (isFromHome() ? 1 : 0);
    result = 31 * result + (isFromProfilePdv() ? 1 : 0);
    result = 31 * result + (isFromClient() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SendResumeFragmentArgs{"
        + "clientCode=" + getClientId() + ", enabled=" + isEnabled() + ", fromHome=" + isFromHome() + ", fromProfilePdv=" + isFromProfilePdv() + ", fromClient=" + isFromClient() + ""
        + "}";
  }
}
