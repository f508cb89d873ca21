/*
 * Describes the navigation from the perfect-store screen to the order item list. The static
 * factory checks and stores four arguments in a map inside an action object, because that object's
 * constructor is private. Fluent setters replace single values in the map. getArguments copies the
 * values into a fresh Bundle, and the navigation library pairs that Bundle with the resource id
 * from getActionId. equals and hashCode cover all four arguments and the action id.
 */
package com.fenmelor.pic.orders;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;


import com.fenmelor.axum2.R;

import java.io.Serializable;
import java.util.HashMap;

public class PerfectStoreFragmentDirections {
  private PerfectStoreFragmentDirections() {
  }

  /**
   * All four arguments must be supplied up front. A null subTitleDatosPDV throws
   * IllegalArgumentException, so no action object is returned.
   */
  @NonNull
  public static ActionPerfectStoreFragmentToOrderItemListFragment actionPerfectStoreFragmentToOrderItemListFragment(int tipoOperacion, @NonNull String subTitleDatosPDV, long pedidoID, boolean fromPerfectStore) {
    return new ActionPerfectStoreFragmentToOrderItemListFragment(tipoOperacion, subTitleDatosPDV, pedidoID, fromPerfectStore);
  }

  public static class ActionPerfectStoreFragmentToOrderItemListFragment implements NavDirections {
    /**
     * The values are stored boxed as Integer, String, Long and Boolean, matching the casts in the
     * getters and getArguments. A value of another type under one of these keys would fail with
     * ClassCastException when it is read.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionPerfectStoreFragmentToOrderItemListFragment(int tipoOperacion, @NonNull String subTitleDatosPDV, long pedidoID, boolean fromPerfectStore) {
      this.arguments.put("tipoOperacion", tipoOperacion);
      // Only subTitleDatosPDV is checked for null, because the other three parameters are
      // primitives and cannot be null.
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
      this.arguments.put("pedidoID", pedidoID);
      this.arguments.put("fromPerfectStore", fromPerfectStore);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPerfectStoreFragmentToOrderItemListFragment setTipoOperacion(int tipoOperacion) {
      // Each setter returns this so calls can be chained, for example
      // actionPerfectStoreFragmentToOrderItemListFragment(1, "x", 5L, true).setPedidoID(7L) ends
      // with pedidoID 7.
      this.arguments.put("tipoOperacion", tipoOperacion);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPerfectStoreFragmentToOrderItemListFragment setSubTitleDatosPDV(@NonNull String subTitleDatosPDV) {
      // If this check throws, the earlier subTitleDatosPDV stays in the map, because the put below
      // has not run yet.
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPerfectStoreFragmentToOrderItemListFragment setPedidoID(long pedidoID) {
      this.arguments.put("pedidoID", pedidoID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionPerfectStoreFragmentToOrderItemListFragment setFromPerfectStore(boolean fromPerfectStore) {
      this.arguments.put("fromPerfectStore", fromPerfectStore);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so later setter calls do not change a Bundle that was
      // already handed out. Each Bundle key is the same name used in the map.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("tipoOperacion")) {
        int tipoOperacion = (Integer) arguments.get("tipoOperacion");
        __outArguments.putInt("tipoOperacion", tipoOperacion);
      }
      if (arguments.containsKey("subTitleDatosPDV")) {
        String subTitleDatosPDV = (String) arguments.get("subTitleDatosPDV");
        __outArguments.putString("subTitleDatosPDV", subTitleDatosPDV);
      }
      if (arguments.containsKey("pedidoID")) {
        // pedidoID was autoboxed from a long parameter, so the cast must be to Long. Casting to
        // Integer would throw.
        long pedidoID = (Long) arguments.get("pedidoID");
        __outArguments.putLong("pedidoID", pedidoID);
      }
      if (arguments.containsKey("fromPerfectStore")) {
        boolean fromPerfectStore = (Boolean) arguments.get("fromPerfectStore");
        __outArguments.putBoolean("fromPerfectStore", fromPerfectStore);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // This resource id is a constant, so two actions built here can differ only by their
      // arguments. It still takes part in equals and hashCode.
      return R.id.action_perfectStoreFragment_to_orderItemListFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTipoOperacion() {
      return (Integer) arguments.get("tipoOperacion");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSubTitleDatosPDV() {
      return (String) arguments.get("subTitleDatosPDV");
    }

    @SuppressWarnings("unchecked")
    public long getPedidoID() {
      // The constructor puts all four keys, so these unboxing getters do not find a missing key on
      // an instance built by the factory.
      return (Long) arguments.get("pedidoID");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromPerfectStore() {
      return (Boolean) arguments.get("fromPerfectStore");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPerfectStoreFragmentToOrderItemListFragment that = (ActionPerfectStoreFragmentToOrderItemListFragment) object;
      if (arguments.containsKey("tipoOperacion") != that.arguments.containsKey("tipoOperacion")) {
        return false;
      }
      if (getTipoOperacion() != that.getTipoOperacion()) {
        return false;
      }
      if (arguments.containsKey("subTitleDatosPDV") != that.arguments.containsKey("subTitleDatosPDV")) {
        return false;
      }
      // This comparison handles null on both sides, although the constructor and the setter never
      // store a null.
      if (getSubTitleDatosPDV() != null ? !getSubTitleDatosPDV().equals(that.getSubTitleDatosPDV()) : that.getSubTitleDatosPDV() != null) {
        return false;
      }
      if (arguments.containsKey("pedidoID") != that.arguments.containsKey("pedidoID")) {
        return false;
      }
      if (getPedidoID() != that.getPedidoID()) {
        return false;
      }
      if (arguments.containsKey("fromPerfectStore") != that.arguments.containsKey("fromPerfectStore")) {
        return false;
      }
      if (getFromPerfectStore() != that.getFromPerfectStore()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getTipoOperacion();
      result = 31 * result + (getSubTitleDatosPDV() != null ? getSubTitleDatosPDV().hashCode() : 0);
      // The long is folded into an int by XORing its high and low halves. For example, pedidoID 5
      // gives 5, and pedidoID 2^32 gives (int)(2^32 ^ 1) = 1.
      result = 31 * result + (int)(getPedidoID() ^ (getPedidoID() >>> 32));
      // The boolean adds 1 for true and 0 for false, the same convention Boolean.hashCode does not
      // use, so the values differ from Boolean's own hash.
      result = 31 * result + (getFromPerfectStore() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPerfectStoreFragmentToOrderItemListFragment(actionId=" + getActionId() + "){tipoOperacion=" + getTipoOperacion() + ", subTitleDatosPDV=" + getSubTitleDatosPDV() + ", pedidoID=" + getPedidoID() + ", fromPerfectStore=" + getFromPerfectStore() + "}";
    }
  }
}
