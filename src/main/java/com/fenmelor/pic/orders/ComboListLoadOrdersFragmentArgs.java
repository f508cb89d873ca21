/*
 * Reads the combo-list screen's single optional pedidoID from a Bundle into a private map, using
 * -1L when the key is absent. getPedidoID, equals, hashCode and toString all read that stored
 * value.
 */
package com.fenmelor.pic.orders;

import android.os.Bundle;

import java.util.HashMap;

public class ComboListLoadOrdersFragmentArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static ComboListLoadOrdersFragmentArgs fromBundle(Bundle bundle) {
    ComboListLoadOrdersFragmentArgs __result = new ComboListLoadOrdersFragmentArgs();
    // Sets the class loader before reading, so values the Bundle must unmarshal resolve with this
    // app's classes.
    bundle.setClassLoader(ComboListLoadOrdersFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pedidoID")) {
      long pedidoID = bundle.getLong("pedidoID");
      __result.arguments.put("pedidoID", pedidoID);
    } else {
      // -1L is also what AddOrderFragmentDirections sends when no pedidoID was set, so either path
      // yields -1L here.
      __result.arguments.put("pedidoID", -1L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getPedidoID() {
    return (long) arguments.get("pedidoID");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ComboListLoadOrdersFragmentArgs that = (ComboListLoadOrdersFragmentArgs) object;
    if (arguments.containsKey("pedidoID") != that.arguments.containsKey("pedidoID")) {
      return false;
    }
    if (getPedidoID() != that.getPedidoID()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For the default -1L, the XOR of the halves is 0, so the hash is 31 * 1 + 0 = 31.
    result = 31 * result + (int) (getPedidoID() ^ (getPedidoID() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ComboListLoadOrdersFragmentArgs{"
        + "pedidoID=" + getPedidoID()
        + "}";
  }
}
