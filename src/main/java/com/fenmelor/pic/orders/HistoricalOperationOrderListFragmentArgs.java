/*
 * Holds three arguments of the historical order-list screen: fechaSel, subTitleDatosPDV and
 * tipoOperacion. fromBundle reads them from a Bundle into a private map, and toBundle writes them
 * back. Missing keys default to null, the empty string and -1. Only subTitleDatosPDV refuses a
 * present null, so getPedidoNote is the getter that can return null.
 */
package com.fenmelor.pic.orders;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.Serializable;
import java.util.HashMap;

public class HistoricalOperationOrderListFragmentArgs {
  /**
   * Always holds the three keys after fromBundle, even when fechaSel maps to null.
   */
  private final HashMap arguments = new HashMap();

  private HistoricalOperationOrderListFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static HistoricalOperationOrderListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    HistoricalOperationOrderListFragmentArgs __result = new HistoricalOperationOrderListFragmentArgs();
    // Sets the loader the Bundle uses to rebuild any parceled values it holds.
    bundle.setClassLoader(HistoricalOperationOrderListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fechaSel")) {
      String fechaSel;
      // Bundle.getString gives null for a key that maps to null, and that null is stored as it is.
      fechaSel = bundle.getString("fechaSel");
      __result.arguments.put("fechaSel", fechaSel);
    } else {
      __result.arguments.put("fechaSel", null);
    }
    if (bundle.containsKey("subTitleDatosPDV")) {
      String subTitleDatosPDV;
      subTitleDatosPDV = bundle.getString("subTitleDatosPDV");
      // Unlike fechaSel, a present null here throws IllegalArgumentException.
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
    } else {
      __result.arguments.put("subTitleDatosPDV", "");
    }
    if (bundle.containsKey("tipoOperacion")) {
      int tipoOperacion;
      tipoOperacion = bundle.getInt("tipoOperacion");
      __result.arguments.put("tipoOperacion", tipoOperacion);
    } else {
      // -1 when the Bundle has no tipoOperacion.
      __result.arguments.put("tipoOperacion", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPedidoNote() {
    // Returns the fechaSel value, which is null when the Bundle lacked it or held null.
    return (String) arguments.get("fechaSel");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCodeFilter() {
    // Returns subTitleDatosPDV; it is never null, by the check in fromBundle.
    return (String) arguments.get("subTitleDatosPDV");
  }

  @SuppressWarnings("unchecked")
  public int getCurrentIndex() {
    // Returns the value stored under "tipoOperacion", which is -1 by default.
    return (Integer) arguments.get("tipoOperacion");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // putString with a null value still writes the key, so a null fechaSel survives a toBundle and
    // fromBundle round trip as null.
    if (arguments.containsKey("fechaSel")) {
      String fechaSel = (String) arguments.get("fechaSel");
      __result.putString("fechaSel", fechaSel);
    }
    if (arguments.containsKey("subTitleDatosPDV")) {
      String subTitleDatosPDV = (String) arguments.get("subTitleDatosPDV");
      __result.putString("subTitleDatosPDV", subTitleDatosPDV);
    }
    if (arguments.containsKey("tipoOperacion")) {
      int tipoOperacion = (Integer) arguments.get("tipoOperacion");
      __result.putInt("tipoOperacion", tipoOperacion);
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
    HistoricalOperationOrderListFragmentArgs that = (HistoricalOperationOrderListFragmentArgs) object;
    if (arguments.containsKey("fechaSel") != that.arguments.containsKey("fechaSel")) {
      return false;
    }
    // A null fechaSel on both sides counts as equal; null against a string does not.
    if (getPedidoNote() != null ? !getPedidoNote().equals(that.getPedidoNote()) : that.getPedidoNote() != null) {
      return false;
    }
    if (arguments.containsKey("subTitleDatosPDV") != that.arguments.containsKey("subTitleDatosPDV")) {
      return false;
    }
    if (getCodeFilter() != null ? !getCodeFilter().equals(that.getCodeFilter()) : that.getCodeFilter() != null) {
      return false;
    }
    if (arguments.containsKey("tipoOperacion") != that.arguments.containsKey("tipoOperacion")) {
      return false;
    }
    if (getCurrentIndex() != that.getCurrentIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null string adds 0. With fechaSel null, "abc" (hash 96354) and tipoOperacion -1: 31, then
    // 31*31+96354=97315, then 97315*31-1=3016764.
    result = 31 * result + (getPedidoNote() != null ? getPedidoNote().hashCode() : 0);
    result = 31 * result + (getCodeFilter() != null ? getCodeFilter().hashCode() : 0);
    result = 31 * result + getCurrentIndex();
    return result;
  }

  @Override
  public String toString() {
    // Labels each value with its Bundle key.
    return "HistoricalOperationOrderListFragmentArgs{"
        + "fechaSel=" + getPedidoNote() + ", subTitleDatosPDV=" + getCodeFilter() + ", tipoOperacion=" + getCurrentIndex() + ""
        + "}";
  }
}
