/*
 * Holds four arguments of the order-item list screen: tipoOperacion, subTitleDatosPDV, pedidoID
 * and fromPerfectStore. fromBundle reads them from a Bundle into a private map, with defaults of
 * 1, null, -1L and false for missing keys. toBundle writes all four back. Here subTitleDatosPDV
 * may be null, whether absent or passed as null.
 */
package com.fenmelor.pic.orders;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.Serializable;
import java.util.HashMap;

public class OrderItemListFragmentArgs {
  /**
   * Always holds all four keys after fromBundle, some possibly mapped to null.
   */
  private final HashMap arguments = new HashMap();

  private OrderItemListFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OrderItemListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OrderItemListFragmentArgs __result = new OrderItemListFragmentArgs();
    // Sets the loader the Bundle uses to rebuild any parceled values it holds.
    bundle.setClassLoader(OrderItemListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tipoOperacion")) {
      int tipoOperacion;
      tipoOperacion = bundle.getInt("tipoOperacion");
      __result.arguments.put("tipoOperacion", tipoOperacion);
    } else {
      // Defaults to 1, the same default the item-editor action in OrderItemListFragmentDirections
      // writes for this key.
      __result.arguments.put("tipoOperacion", 1);
    }
    if (bundle.containsKey("subTitleDatosPDV")) {
      String subTitleDatosPDV;
      subTitleDatosPDV = bundle.getString("subTitleDatosPDV");
      // There is no null check, so a null string from the Bundle is stored as it is.
      __result.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
    } else {
      // An absent key is stored as null rather than an empty string.
      __result.arguments.put("subTitleDatosPDV", null);
    }
    if (bundle.containsKey("pedidoID")) {
      long pedidoID;
      pedidoID = bundle.getLong("pedidoID");
      __result.arguments.put("pedidoID", pedidoID);
    } else {
      // -1L stands for no order id passed.
      __result.arguments.put("pedidoID", -1L);
    }
    if (bundle.containsKey("fromPerfectStore")) {
      boolean fromPerfectStore;
      fromPerfectStore = bundle.getBoolean("fromPerfectStore");
      __result.arguments.put("fromPerfectStore", fromPerfectStore);
    } else {
      // false unless the caller set it.
      __result.arguments.put("fromPerfectStore", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getTipoOperacion() {
    // Unboxes an Integer that fromBundle always stores.
    return (Integer) arguments.get("tipoOperacion");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getOriginCode() {
    // Returns the subTitleDatosPDV value, which may be null.
    return (String) arguments.get("subTitleDatosPDV");
  }

  @SuppressWarnings("unchecked")
  public long getOperacionId() {
    // Returns "pedidoID"; -1L when the Bundle had none.
    return (Long) arguments.get("pedidoID");
  }

  @SuppressWarnings("unchecked")
  public boolean getFromPerfectStore() {
    // Returns "fromPerfectStore"; false by default.
    return (Boolean) arguments.get("fromPerfectStore");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // All four keys are present, so all four are written. A null subTitleDatosPDV is written as a
    // present key with a null value.
    Bundle __result = new Bundle();
    if (arguments.containsKey("tipoOperacion")) {
      int tipoOperacion = (Integer) arguments.get("tipoOperacion");
      __result.putInt("tipoOperacion", tipoOperacion);
    }
    if (arguments.containsKey("subTitleDatosPDV")) {
      String subTitleDatosPDV = (String) arguments.get("subTitleDatosPDV");
      __result.putString("subTitleDatosPDV", subTitleDatosPDV);
    }
    if (arguments.containsKey("pedidoID")) {
      long pedidoID = (Long) arguments.get("pedidoID");
      __result.putLong("pedidoID", pedidoID);
    }
    if (arguments.containsKey("fromPerfectStore")) {
      boolean fromPerfectStore = (Boolean) arguments.get("fromPerfectStore");
      __result.putBoolean("fromPerfectStore", fromPerfectStore);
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
    OrderItemListFragmentArgs that = (OrderItemListFragmentArgs) object;
    // For objects made by fromBundle the presence checks always agree, so the value checks decide.
    if (arguments.containsKey("tipoOperacion") != that.arguments.containsKey("tipoOperacion")) {
      return false;
    }
    if (getTipoOperacion() != that.getTipoOperacion()) {
      return false;
    }
    if (arguments.containsKey("subTitleDatosPDV") != that.arguments.containsKey("subTitleDatosPDV")) {
      return false;
    }
    // Null-tolerant: two null codes are equal.
    if (getOriginCode() != null ? !getOriginCode().equals(that.getOriginCode()) : that.getOriginCode() != null) {
      return false;
    }
    if (arguments.containsKey("pedidoID") != that.arguments.containsKey("pedidoID")) {
      return false;
    }
    if (getOperacionId() != that.getOperacionId()) {
      return false;
    }
    if (arguments.containsKey("fromPerfectStore") != that.arguments.containsKey("fromPerfectStore")) {
      return false;
    }
    if (getFromPerfectStore() != that.getFromPerfectStore()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getTipoOperacion();
    result = 31 * result + (getOriginCode() != null ? getOriginCode().hashCode() : 0);
    // Folds pedidoID into an int; for 5, 5 ^ 0 gives 5, and for -1L the low 32 bits of
    // 0xFFFFFFFF00000000 give 0.
    result = 31 * result + (int)(getOperacionId() ^ (getOperacionId() >>> 32));
    result = 31 * result + (getFromPerfectStore() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels values with their Bundle keys.
    return "OrderItemListFragmentArgs{"
        + "tipoOperacion=" + getTipoOperacion() + ", subTitleDatosPDV=" + getOriginCode() + ", pedidoID=" + getOperacionId() + ", fromPerfectStore=" + getFromPerfectStore() + ""
        + "}";
  }
}
