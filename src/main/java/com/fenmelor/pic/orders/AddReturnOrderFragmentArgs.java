/*
 * Reads the return-order screen's navigation arguments from a Bundle into a name-to-value map and
 * exposes them through typed getters. fromBundle is the only builder shown. It requires
 * tipoOperacion, pedidoID and a non-null subTitleDatosPDV, and sets itemID and indexViewPed to -1
 * when absent, so afterwards every getter finds its key. equals, hashCode and toString are all
 * computed from the same five values.
 */
package com.fenmelor.pic.orders;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

@SuppressWarnings("unused")
public class AddReturnOrderFragmentArgs {
  /**
   * Raw map from argument name to boxed value; the getters cast and unbox, so a key that is
   * removed or holds another type makes them throw.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static AddReturnOrderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AddReturnOrderFragmentArgs __result = new AddReturnOrderFragmentArgs();
    // Sets the Bundle's class loader to this class's loader before any value is read.
    bundle.setClassLoader(AddReturnOrderFragmentArgs.class.getClassLoader());
    // Each required key throws IllegalArgumentException when missing, so a Bundle lacking any of
    // the first three keys yields no object.
    if (bundle.containsKey("tipoOperacion")) {
      int tipoOperacion;
      tipoOperacion = bundle.getInt("tipoOperacion");
      __result.arguments.put("tipoOperacion", tipoOperacion);
    } else {
      throw new IllegalArgumentException("Required argument \"tipoOperacion\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("pedidoID")) {
      long pedidoID;
      pedidoID = bundle.getLong("pedidoID");
      __result.arguments.put("pedidoID", pedidoID);
    } else {
      throw new IllegalArgumentException("Required argument \"pedidoID\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("subTitleDatosPDV")) {
      String subTitleDatosPDV;
      subTitleDatosPDV = bundle.getString("subTitleDatosPDV");
      // The key being present is not enough; a null string is rejected too.
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
    } else {
      throw new IllegalArgumentException("Required argument \"subTitleDatosPDV\" is missing and does not have an android:defaultValue");
    }
    // Optional keys fall back to -1L for itemID and -1 for indexViewPed. Each literal's boxed type
    // must match the cast in its getter, because casting a Long to int throws ClassCastException.
    if (bundle.containsKey("itemID")) {
      long itemID;
      itemID = bundle.getLong("itemID");
      __result.arguments.put("itemID", itemID);
    } else {
      __result.arguments.put("itemID", -1L);
    }
    if (bundle.containsKey("indexViewPed")) {
      int indexViewPed;
      indexViewPed = bundle.getInt("indexViewPed");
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
  @NonNull
  public String getSubTitleDatosPDV() {
    return (String) arguments.get("subTitleDatosPDV");
  }

  @SuppressWarnings("unchecked")
  public long getItemID() {
    return (long) arguments.get("itemID");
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
    AddReturnOrderFragmentArgs that = (AddReturnOrderFragmentArgs) object;
    // Compares key presence, then value, for each argument; for objects built by fromBundle every
    // key is present, so this reduces to comparing the five values.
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
    if (getSubTitleDatosPDV() != null ? !getSubTitleDatosPDV().equals(that.getSubTitleDatosPDV()) : that.getSubTitleDatosPDV() != null) {
      return false;
    }
    if (arguments.containsKey("itemID") != that.arguments.containsKey("itemID")) {
      return false;
    }
    if (getItemID() != that.getItemID()) {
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
    result = 31 * result + getTipoOperacion();
    // Uses the usual 31-multiplier hash and folds each long into an int by XORing its upper and
    // lower halves, so pedidoID 5 contributes 5.
    result = 31 * result + (int)(getPedidoID() ^ (getPedidoID() >>> 32));
    result = 31 * result + (getSubTitleDatosPDV() != null ? getSubTitleDatosPDV().hashCode() : 0);
    // For the default itemID -1L, -1L ^ (-1L >>> 32) is 0xFFFFFFFF00000000, and its low 32 bits
    // give 0.
    result = 31 * result + (int)(getItemID() ^ (getItemID() >>> 32));
    result = 31 * result + getIndexViewPed();
    return result;
  }

  @Override
  public String toString() {
    return "AddReturnOrderFragmentArgs{"
        + "tipoOperacion=" + getTipoOperacion()
        + ", pedidoID=" + getPedidoID()
        + ", subTitleDatosPDV=" + getSubTitleDatosPDV()
        + ", itemID=" + getItemID()
        + ", indexViewPed=" + getIndexViewPed()
        + "}";
  }
}
