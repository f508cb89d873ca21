/*
 * Holds the five arguments of the article list-load screen. fromBundle copies them from a Bundle
 * into a private map, putting 1, -1L or false for each key the Bundle lacks, so every getter finds
 * a value. toBundle writes the map back, so fromBundle of that Bundle gives an equal object. The
 * getters read the stored keys under other names, and equals, hashCode and toString walk the same
 * five keys in the same order.
 */
package com.fenmelor.pic.orders;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.Serializable;
import java.util.HashMap;

public class ArticleListLoadOrdersFragmentArgs {
  /**
   * Keys are the Bundle keys. fromBundle is the only way to build an instance and it puts all
   * five, so the map is never missing one.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so fromBundle is the only way in.
   */
  private ArticleListLoadOrdersFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ArticleListLoadOrdersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ArticleListLoadOrdersFragmentArgs __result = new ArticleListLoadOrdersFragmentArgs();
    // Sets the loader the Bundle uses to rebuild any parceled values it holds, so they are
    // resolved with this app's classes.
    bundle.setClassLoader(ArticleListLoadOrdersFragmentArgs.class.getClassLoader());
    // containsKey comes first because getInt returns 0 for a missing key; this way a missing key
    // gets the default 1 instead of 0.
    if (bundle.containsKey("tipoOperacion")) {
      int tipoOperacion;
      tipoOperacion = bundle.getInt("tipoOperacion");
      __result.arguments.put("tipoOperacion", tipoOperacion);
    } else {
      __result.arguments.put("tipoOperacion", 1);
    }
    if (bundle.containsKey("pedidoID")) {
      long pedidoID;
      pedidoID = bundle.getLong("pedidoID");
      __result.arguments.put("pedidoID", pedidoID);
    } else {
      // -1L is the value the screen receives when no order id was passed.
      __result.arguments.put("pedidoID", -1L);
    }
    if (bundle.containsKey("fromOrder")) {
      boolean fromOrder;
      fromOrder = bundle.getBoolean("fromOrder");
      __result.arguments.put("fromOrder", fromOrder);
    } else {
      __result.arguments.put("fromOrder", false);
    }
    if (bundle.containsKey("tieneSugeridosElCliente")) {
      boolean tieneSugeridosElCliente;
      tieneSugeridosElCliente = bundle.getBoolean("tieneSugeridosElCliente");
      __result.arguments.put("tieneSugeridosElCliente", tieneSugeridosElCliente);
    } else {
      __result.arguments.put("tieneSugeridosElCliente", false);
    }
    if (bundle.containsKey("locked")) {
      boolean locked;
      locked = bundle.getBoolean("locked");
      __result.arguments.put("locked", locked);
    } else {
      __result.arguments.put("locked", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getLoadMode() {
    // Reads the value stored under "tipoOperacion"; the map always holds an Integer there, so the
    // unboxing never meets null.
    return (Integer) arguments.get("tipoOperacion");
  }

  @SuppressWarnings("unchecked")
  public long getCurrentOrderId() {
    // Reads "pedidoID", which is -1L when the Bundle had none.
    return (Long) arguments.get("pedidoID");
  }

  @SuppressWarnings("unchecked")
  public boolean getEditable() {
    // Reads "fromOrder".
    return (Boolean) arguments.get("fromOrder");
  }

  @SuppressWarnings("unchecked")
  public boolean getCompleted() {
    // Reads "tieneSugeridosElCliente".
    return (Boolean) arguments.get("tieneSugeridosElCliente");
  }

  @SuppressWarnings("unchecked")
  public boolean getLocked() {
    // Reads "locked", which is false when the Bundle had none.
    return (Boolean) arguments.get("locked");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // All five keys are present, so the result always carries every value, defaults included, and
    // not only those the caller passed in.
    Bundle __result = new Bundle();
    if (arguments.containsKey("tipoOperacion")) {
      int tipoOperacion = (Integer) arguments.get("tipoOperacion");
      __result.putInt("tipoOperacion", tipoOperacion);
    }
    if (arguments.containsKey("pedidoID")) {
      long pedidoID = (Long) arguments.get("pedidoID");
      __result.putLong("pedidoID", pedidoID);
    }
    if (arguments.containsKey("fromOrder")) {
      boolean fromOrder = (Boolean) arguments.get("fromOrder");
      __result.putBoolean("fromOrder", fromOrder);
    }
    if (arguments.containsKey("tieneSugeridosElCliente")) {
      boolean tieneSugeridosElCliente = (Boolean) arguments.get("tieneSugeridosElCliente");
      __result.putBoolean("tieneSugeridosElCliente", tieneSugeridosElCliente);
    }
    if (arguments.containsKey("locked")) {
      boolean locked = (Boolean) arguments.get("locked");
      __result.putBoolean("locked", locked);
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
    ArticleListLoadOrdersFragmentArgs that = (ArticleListLoadOrdersFragmentArgs) object;
    // For two objects made by fromBundle, the presence checks always agree, so only the value
    // comparisons can make this return false.
    if (arguments.containsKey("tipoOperacion") != that.arguments.containsKey("tipoOperacion")) {
      return false;
    }
    if (getLoadMode() != that.getLoadMode()) {
      return false;
    }
    if (arguments.containsKey("pedidoID") != that.arguments.containsKey("pedidoID")) {
      return false;
    }
    if (getCurrentOrderId() != that.getCurrentOrderId()) {
      return false;
    }
    if (arguments.containsKey("fromOrder") != that.arguments.containsKey("fromOrder")) {
      return false;
    }
    if (getEditable() != that.getEditable()) {
      return false;
    }
    if (arguments.containsKey("tieneSugeridosElCliente") != that.arguments.containsKey("tieneSugeridosElCliente")) {
      return false;
    }
    if (getCompleted() != that.getCompleted()) {
      return false;
    }
    if (arguments.containsKey("locked") != that.arguments.containsKey("locked")) {
      return false;
    }
    if (getLocked() != that.getLocked()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each step multiplies by 31 and adds the next value. With all defaults: 31*1+1=32; pedidoID
    // -1L folds to 0, giving 992; the three false flags add 0 after each multiply, giving 30752,
    // 953312 and 29552672.
    result = 31 * result + getLoadMode();
    // Folds the 64-bit id into an int: -1L ^ (-1L >>> 32) is 0xFFFFFFFF00000000, whose low 32 bits
    // are 0.
    result = 31 * result + (int)(getCurrentOrderId() ^ (getCurrentOrderId() >>> 32));
    result = 31 * result + (getEditable() ? 1 : 0);
    result = 31 * result + (getCompleted() ? 1 : 0);
    result = 31 * result + (getLocked() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels each value with its Bundle key, not its getter name.
    return "ArticleListLoadOrdersFragmentArgs{"
        + "tipoOperacion=" + getLoadMode() + ", pedidoID=" + getCurrentOrderId() + ", fromOrder=" + getEditable() + ", tieneSugeridosElCliente=" + getCompleted() + ", locked=" + getLocked() + ""
        + "}";
  }
}
