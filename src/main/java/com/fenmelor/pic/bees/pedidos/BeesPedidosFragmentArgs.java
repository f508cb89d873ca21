/*
 * Reads and writes the arguments of the orders screen. These are a required client code string, a
 * required int section type and an optional int under "chart", which getRoute returns. fromBundle
 * throws for a missing or null client code or a missing section type, and gives chart 0 when
 * absent. toBundle writes all three back under the same keys, and equals and hashCode use all
 * three.
 */
package com.fenmelor.pic.bees.pedidos;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.Serializable;
import java.util.HashMap;

public class BeesPedidosFragmentArgs {
  private final HashMap arguments = new HashMap();

  private BeesPedidosFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BeesPedidosFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BeesPedidosFragmentArgs __result = new BeesPedidosFragmentArgs();
    bundle.setClassLoader(BeesPedidosFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("clientCode")) {
      String clientCode;
      clientCode = bundle.getString("clientCode");
      if (clientCode == null) {
        throw new IllegalArgumentException("Argument \"clientCode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("clientCode", clientCode);
    } else {
      throw new IllegalArgumentException("Required argument \"clientCode\" is missing and does not have an android:defaultValue");
    }
    // The section type is required even though it is an int. A bundle without the key throws here
    // instead of taking a default, unlike chart below.
    if (bundle.containsKey("sectionType")) {
      int sectionType;
      // Bundle.getInt returns 0 when the key holds a value that is not an int.
      sectionType = bundle.getInt("sectionType");
      __result.arguments.put("sectionType", sectionType);
    } else {
      throw new IllegalArgumentException("Required argument \"sectionType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("chart")) {
      int chart;
      chart = bundle.getInt("chart");
      __result.arguments.put("chart", chart);
    } else {
      __result.arguments.put("chart", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getClientCode() {
    return (String) arguments.get("clientCode");
  }

  @SuppressWarnings("unchecked")
  public int getSectionType() {
    // fromBundle either stores sectionType or throws, so the entry is always there to unbox.
    return (Integer) arguments.get("sectionType");
  }

  @SuppressWarnings("unchecked")
  public int getRoute() {
    // Returns the value stored under "chart", or 0 when the source bundle had no such key.
    return (Integer) arguments.get("chart");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each value is written only when its key is in the map. After fromBundle, all three keys are
    // present.
    if (arguments.containsKey("clientCode")) {
      String clientCode = (String) arguments.get("clientCode");
      __result.putString("clientCode", clientCode);
    }
    if (arguments.containsKey("sectionType")) {
      int sectionType = (Integer) arguments.get("sectionType");
      __result.putInt("sectionType", sectionType);
    }
    if (arguments.containsKey("chart")) {
      int chart = (Integer) arguments.get("chart");
      __result.putInt("chart", chart);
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
    BeesPedidosFragmentArgs that = (BeesPedidosFragmentArgs) object;
    if (arguments.containsKey("clientCode") != that.arguments.containsKey("clientCode")) {
      return false;
    }
    if (getClientCode() != null ? !getClientCode().equals(that.getClientCode()) : that.getClientCode() != null) {
      return false;
    }
    if (arguments.containsKey("sectionType") != that.arguments.containsKey("sectionType")) {
      return false;
    }
    if (getSectionType() != that.getSectionType()) {
      return false;
    }
    if (arguments.containsKey("chart") != that.arguments.containsKey("chart")) {
      return false;
    }
    if (getRoute() != that.getRoute()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getClientCode() != null ? getClientCode().hashCode() : 0);
    // Example: client code C, section 2 and chart 0 give 31*(31*(31+C.hashCode())+2)+0.
    result = 31 * result + getSectionType();
    result = 31 * result + getRoute();
    return result;
  }

  @Override
  public String toString() {
    return "BeesPedidosFragmentArgs{"
        + "clientCode=" + getClientCode() + ", sectionType=" + getSectionType() + ", chart=" + getRoute() + ""
        + "}";
  }
}
