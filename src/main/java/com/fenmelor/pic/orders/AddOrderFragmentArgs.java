/*
 * Turns the add-order screen's navigation Bundle into typed values. fromBundle copies five keys
 * into a private map. It supplies defaults for the four optional ones and throws
 * IllegalArgumentException when subTitleDatosPDV is absent or null. Because fromBundle puts every
 * key, each getter's cast finds a boxed value of the expected type. equals, hashCode and toString
 * read the fields through those getters in one fixed order, so two instances built from Bundles
 * with the same values compare equal and hash alike.
 */
package com.fenmelor.pic.orders;

import android.os.Bundle;

import java.util.HashMap;

public class AddOrderFragmentArgs {
  /**
   * Raw map from Bundle key to boxed value; the getters cast entries back to int, long or String,
   * so each key must keep the boxed type fromBundle stored.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static AddOrderFragmentArgs fromBundle(Bundle bundle) {
    AddOrderFragmentArgs __result = new AddOrderFragmentArgs();
    // The class loader is set before any value is read, so values the Bundle has to unmarshal are
    // resolved with this app's classes.
    bundle.setClassLoader(AddOrderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("tipoOperacion")) {
      int tipoOperacion = bundle.getInt("tipoOperacion");
      __result.arguments.put("tipoOperacion", tipoOperacion);
    } else {
      // Operation type falls back to 1 when the caller did not pass one.
      __result.arguments.put("tipoOperacion", 1);
    }
    if (bundle.containsKey("pedidoID")) {
      long pedidoID = bundle.getLong("pedidoID");
      __result.arguments.put("pedidoID", pedidoID);
    } else {
      // pedidoID falls back to -1L when absent; itemId and indexViewPed below use -1 the same way.
      __result.arguments.put("pedidoID", -1L);
    }
    if (bundle.containsKey("subTitleDatosPDV")) {
      String subTitleDatosPDV;
      subTitleDatosPDV = bundle.getString("subTitleDatosPDV");
      // subTitleDatosPDV is the only required argument: a present key holding null and a missing
      // key both throw, so getSubTitleDatosPDV never returns null on an instance built here.
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
    } else {
      throw new IllegalArgumentException("Required argument \"subTitleDatosPDV\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("itemId")) {
      long itemId = bundle.getLong("itemId");
      __result.arguments.put("itemId", itemId);
    } else {
      __result.arguments.put("itemId", -1L);
    }
    if (bundle.containsKey("indexViewPed")) {
      int indexViewPed = bundle.getInt("indexViewPed");
      __result.arguments.put("indexViewPed", indexViewPed);
    } else {
      __result.arguments.put("indexViewPed", -1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getTipoOperacion() {
    return (int) arguments.get("tipoOperacion");
  }

  @SuppressWarnings("unchecked")
  public long getPedidoID() {
    return (long) arguments.get("pedidoID");
  }

  @SuppressWarnings("unchecked")
  public String getSubTitleDatosPDV() {
    return (String) arguments.get("subTitleDatosPDV");
  }

  @SuppressWarnings("unchecked")
  public long getItemId() {
    return (long) arguments.get("itemId");
  }

  @SuppressWarnings("unchecked")
  public int getIndexViewPed() {
    return (int) arguments.get("indexViewPed");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AddOrderFragmentArgs that = (AddOrderFragmentArgs) object;
    // Instances from fromBundle always hold all five keys, so these presence checks agree and
    // equality comes down to the values.
    if (arguments.containsKey("tipoOperacion") != that.arguments.containsKey("tipoOperacion")) {
      return false;
    }
    if (getTipoOperacion() != that.getTipoOperacion()) {
      return false;
    }
    if (arguments.containsKey("pedidoID") != that.arguments.containsKey("pedidoID")) {
      return false;
    }
    if (getPedidoID() != that.getPedidoID()) {
      return false;
    }
    if (arguments.containsKey("subTitleDatosPDV") != that.arguments.containsKey("subTitleDatosPDV")) {
      return false;
    }
    // Null-tolerant String comparison: two nulls count as equal, and one null against a non-null
    // does not.
    if (getSubTitleDatosPDV() != null ? !getSubTitleDatosPDV().equals(that.getSubTitleDatosPDV()) : that.getSubTitleDatosPDV() != null) {
      return false;
    }
    if (arguments.containsKey("itemId") != that.arguments.containsKey("itemId")) {
      return false;
    }
    if (getItemId() != that.getItemId()) {
      return false;
    }
    if (arguments.containsKey("indexViewPed") != that.arguments.containsKey("indexViewPed")) {
      return false;
    }
    if (getIndexViewPed() != that.getIndexViewPed()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and multiplies by 31 per field, in the same field order equals checks, so equal
    // instances give equal hashes.
    result = 31 * result + getTipoOperacion();
    // Folds the 64-bit ID into an int by XORing its high and low halves; for the default -1L,
    // 0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF is 0xFFFFFFFF00000000, and the int cast leaves 0.
    result = 31 * result + (int) (getPedidoID() ^ (getPedidoID() >>> 32));
    result = 31 * result + (getSubTitleDatosPDV() != null ? getSubTitleDatosPDV().hashCode() : 0);
    result = 31 * result + (int) (getItemId() ^ (getItemId() >>> 32));
    result = 31 * result + getIndexViewPed();
    return result;
  }

  @Override
  public String toString() {
    return "AddOrderFragmentArgs{"
        + "tipoOperacion=" + getTipoOperacion()
        + ", pedidoID=" + getPedidoID()
        + ", subTitleDatosPDV=" + getSubTitleDatosPDV()
        + ", itemId=" + getItemId()
        + ", indexViewPed=" + getIndexViewPed()
        + "}";
  }
}
