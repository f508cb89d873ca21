/*
 * Holds the four navigation arguments of the profile screen, read from a Bundle and written back
 * to one. The constructor is private, so fromBundle is the only way to get an instance. It fills a
 * raw HashMap with all four keys, and the typed getters, toBundle, equals, hashCode and toString
 * all read from that one map. codCliente is the only required argument; observaciones falls back
 * to null and both flags fall back to false.
 */
package com.fenmelor.pic.zenteRex.profile;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.Serializable;
import java.util.HashMap;

public class ProfilePdvFragmentArgs {
  /**
   * Raw map from argument name to boxed value. The getters cast each entry back to String or
   * Boolean, so a value of another type under a key fails with ClassCastException when it is read.
   */
  private final HashMap arguments = new HashMap();

  private ProfilePdvFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ProfilePdvFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ProfilePdvFragmentArgs __result = new ProfilePdvFragmentArgs();
    // Setting the class loader before any read lets the Bundle unparcel values whose classes
    // belong to the app rather than the platform.
    bundle.setClassLoader(ProfilePdvFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("observaciones")) {
      String observaciones;
      observaciones = bundle.getString("observaciones");
      __result.arguments.put("observaciones", observaciones);
    } else {
      // A missing observaciones is stored as an explicit null entry, so the key is still present
      // for toBundle and equals.
      __result.arguments.put("observaciones", null);
    }
    if (bundle.containsKey("codCliente")) {
      String codCliente;
      codCliente = bundle.getString("codCliente");
      // A key that exists but holds null is rejected just like a missing key. For an instance
      // built here, getCodCliente therefore returns a non-null String despite its Nullable
      // annotation.
      if (codCliente == null) {
        throw new IllegalArgumentException("Argument \"codCliente\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("codCliente", codCliente);
    } else {
      throw new IllegalArgumentException("Required argument \"codCliente\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("fromClient")) {
      boolean fromClient;
      fromClient = bundle.getBoolean("fromClient");
      __result.arguments.put("fromClient", fromClient);
    } else {
      // Missing flags default to false and are stored boxed, which gives getFromClient and
      // getFromDialog a Boolean to unbox.
      __result.arguments.put("fromClient", false);
    }
    if (bundle.containsKey("fromDialog")) {
      boolean fromDialog;
      fromDialog = bundle.getBoolean("fromDialog");
      __result.arguments.put("fromDialog", fromDialog);
    } else {
      __result.arguments.put("fromDialog", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getObservaciones() {
    return (String) arguments.get("observaciones");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCodCliente() {
    return (String) arguments.get("codCliente");
  }

  @SuppressWarnings("unchecked")
  public boolean getFromClient() {
    return (Boolean) arguments.get("fromClient");
  }

  @SuppressWarnings("unchecked")
  public boolean getFromDialog() {
    return (Boolean) arguments.get("fromDialog");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // fromBundle sets every key, so each of these branches runs and all four entries are written.
    // observaciones can be written as a null String.
    if (arguments.containsKey("observaciones")) {
      String observaciones = (String) arguments.get("observaciones");
      __result.putString("observaciones", observaciones);
    }
    if (arguments.containsKey("codCliente")) {
      String codCliente = (String) arguments.get("codCliente");
      __result.putString("codCliente", codCliente);
    }
    if (arguments.containsKey("fromClient")) {
      boolean fromClient = (Boolean) arguments.get("fromClient");
      __result.putBoolean("fromClient", fromClient);
    }
    if (arguments.containsKey("fromDialog")) {
      boolean fromDialog = (Boolean) arguments.get("fromDialog");
      __result.putBoolean("fromDialog", fromDialog);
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
    ProfilePdvFragmentArgs that = (ProfilePdvFragmentArgs) object;
    // fromBundle stores all four keys, so these containsKey comparisons match between any two
    // instances. The deciding check is the value comparison after each one.
    if (arguments.containsKey("observaciones") != that.arguments.containsKey("observaciones")) {
      return false;
    }
    if (getObservaciones() != null ? !getObservaciones().equals(that.getObservaciones()) : that.getObservaciones() != null) {
      return false;
    }
    if (arguments.containsKey("codCliente") != that.arguments.containsKey("codCliente")) {
      return false;
    }
    if (getCodCliente() != null ? !getCodCliente().equals(that.getCodCliente()) : that.getCodCliente() != null) {
      return false;
    }
    if (arguments.containsKey("fromClient") != that.arguments.containsKey("fromClient")) {
      return false;
    }
    if (getFromClient() != that.getFromClient()) {
      return false;
    }
    if (arguments.containsKey("fromDialog") != that.arguments.containsKey("fromDialog")) {
      return false;
    }
    if (getFromDialog() != that.getFromDialog()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the four values with multiplier 31, with each boolean counting as 1 or 0. Example:
    // observaciones null, codCliente "A" (hash 65), fromClient true and fromDialog false give 1,
    // then 31, then 31*31+65 = 1026, then 31*1026+1 = 31807, then 31*31807+0 = 986017.
    result = 31 * result + (getObservaciones() != null ? getObservaciones().hashCode() : 0);
    result = 31 * result + (getCodCliente() != null ? getCodCliente().hashCode() : 0);
    result = 31 * result + (getFromClient() ? 1 : 0);
    result = 31 * result + (getFromDialog() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfilePdvFragmentArgs{"
        + "observaciones=" + getObservaciones() + ", codCliente=" + getCodCliente() + ", fromClient=" + getFromClient() + ", fromDialog=" + getFromDialog() + ""
        + "}";
  }
}
