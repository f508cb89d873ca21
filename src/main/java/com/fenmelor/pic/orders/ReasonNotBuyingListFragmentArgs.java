/*
 * Converts a Bundle into a map of two typed arguments and back: pedidoID, a long, and
 * subTitleDatosPDV, a String. fromBundle puts both keys into the map, using a default when the
 * bundle lacks one, so the getters can cast and unbox without null checks. toBundle writes back
 * whatever keys the map holds, and equals, hashCode and toString are all built from the same two
 * values.
 */
package com.fenmelor.pic.orders;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.Serializable;
import java.util.HashMap;

public class ReasonNotBuyingListFragmentArgs {
  /**
   * Raw map keyed by the bundle key names, holding a boxed Long under pedidoID and a String under
   * subTitleDatosPDV; the getters cast each value back.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so fromBundle is the only way to get an instance, and every instance holds both keys.
   */
  private ReasonNotBuyingListFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ReasonNotBuyingListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ReasonNotBuyingListFragmentArgs __result = new ReasonNotBuyingListFragmentArgs();
    // The class loader is set before any value is read, so the bundle can unparcel its contents
    // with this app's classes.
    bundle.setClassLoader(ReasonNotBuyingListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pedidoID")) {
      long pedidoID;
      pedidoID = bundle.getLong("pedidoID");
      __result.arguments.put("pedidoID", pedidoID);
    } else {
      // A missing pedidoID defaults to -1; for example, an empty bundle gives getLastPedidoId() ==
      // -1.
      __result.arguments.put("pedidoID", -1L);
    }
    if (bundle.containsKey("subTitleDatosPDV")) {
      String subTitleDatosPDV;
      subTitleDatosPDV = bundle.getString("subTitleDatosPDV");
      // A key that is present but null is rejected rather than stored. Together with the empty
      // default below, this keeps subTitleDatosPDV non-null in every instance.
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
    } else {
      __result.arguments.put("subTitleDatosPDV", "");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getLastPedidoId() {
    // This unboxing cast cannot meet a null, because fromBundle always stores a Long under this
    // key.
    return (Long) arguments.get("pedidoID");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCodeFilter() {
    return (String) arguments.get("subTitleDatosPDV");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // For instances from fromBundle both key checks pass, so both values are written back,
    // including the -1 and empty defaults.
    if (arguments.containsKey("pedidoID")) {
      long pedidoID = (Long) arguments.get("pedidoID");
      __result.putLong("pedidoID", pedidoID);
    }
    if (arguments.containsKey("subTitleDatosPDV")) {
      String subTitleDatosPDV = (String) arguments.get("subTitleDatosPDV");
      __result.putString("subTitleDatosPDV", subTitleDatosPDV);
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
    ReasonNotBuyingListFragmentArgs that = (ReasonNotBuyingListFragmentArgs) object;
    if (arguments.containsKey("pedidoID") != that.arguments.containsKey("pedidoID")) {
      return false;
    }
    if (getLastPedidoId() != that.getLastPedidoId()) {
      return false;
    }
    if (arguments.containsKey("subTitleDatosPDV") != that.arguments.containsKey("subTitleDatosPDV")) {
      return false;
    }
    if (getCodeFilter() != null ? !getCodeFilter().equals(that.getCodeFilter()) : that.getCodeFilter() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int by XORing its high and low halves. For example, -1 gives
    // 0xFFFFFFFF00000000, which casts to 0, so result becomes 31.
    result = 31 * result + (int)(getLastPedidoId() ^ (getLastPedidoId() >>> 32));
    result = 31 * result + (getCodeFilter() != null ? getCodeFilter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReasonNotBuyingListFragmentArgs{"
        + "pedidoID=" + getLastPedidoId() + ", subTitleDatosPDV=" + getCodeFilter() + ""
        + "}";
  }
}
