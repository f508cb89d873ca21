/*
 * Builds NavDirections for two actions leaving the historical order list: one to the order item
 * list and one to the reason-not-buying list. Unlike setter-based directions, every argument is a
 * required constructor parameter. The constructor rejects a null subTitleDatosPDV and stores every
 * value, so getArguments always writes all keys and has no default branch. The static factories go
 * through marker constructors with a null marker, and equals and hashCode include the action id
 * alongside the arguments.
 */
package com.fenmelor.pic.orders;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class HistoricalOperationOrderListFragmentDirections {
  /**
   * Throws IllegalArgumentException when subTitleDatosPDV is null, raised by the constructor it
   * delegates to.
   */
  public static ActionHistoricalOperationOrderListFragmentToOrderItemListFragment actionToOrderItemListFragment(
      int tipoOperacion, String subTitleDatosPDV, long pedidoID,
      boolean fromPerfectStore) {
    return new ActionHistoricalOperationOrderListFragmentToOrderItemListFragment(tipoOperacion, subTitleDatosPDV, pedidoID, fromPerfectStore, null);
  }

  public static ActionHistoricalOperationOrderListFragmentToReasonNotBuyingListFragment actionToReasonNotBuyingListFragment(
      long pedidoID, String subTitleDatosPDV) {
    // A null marker is acceptable because the marker constructor ignores it; a null
    // subTitleDatosPDV still throws in the delegated constructor.
    return new ActionHistoricalOperationOrderListFragmentToReasonNotBuyingListFragment(pedidoID, subTitleDatosPDV, null);
  }

  /**
   * Action carrying two required arguments: the long pedidoID and a non-null subTitleDatosPDV.
   */
  public static class ActionHistoricalOperationOrderListFragmentToReasonNotBuyingListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    // Access constructor; the marker argument is unused.
    public ActionHistoricalOperationOrderListFragmentToReasonNotBuyingListFragment(long pedidoID,
        String subTitleDatosPDV, ActionToReasonNotBuyingMarker marker) {
      this(pedidoID, subTitleDatosPDV);
    }

    public ActionHistoricalOperationOrderListFragmentToReasonNotBuyingListFragment(long pedidoID,
        String subTitleDatosPDV) {
      // The String is checked before anything is stored, so every instance that finishes
      // construction holds a non-null subTitleDatosPDV.
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pedidoID", pedidoID);
      this.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always stores both keys, so both tests pass and the Bundle always carries
      // pedidoID and subTitleDatosPDV.
      if (arguments.containsKey("pedidoID")) {
        long pedidoID = (long) arguments.get("pedidoID");
        __result.putLong("pedidoID", pedidoID);
      }
      if (arguments.containsKey("subTitleDatosPDV")) {
        String subTitleDatosPDV = (String) arguments.get("subTitleDatosPDV");
        __result.putString("subTitleDatosPDV", subTitleDatosPDV);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id from the app's R class that identifies this navigation action.
      return R.id.action_historicalOperationOrderListFragment_to_reasonNotBuyingListFragment;
    }

    @SuppressWarnings("unchecked")
    public long getPedidoID() {
      // Unboxing finds a value because the constructor always stores pedidoID as a Long.
      return (long) arguments.get("pedidoID");
    }

    @SuppressWarnings("unchecked")
    public String getSubTitleDatosPDV() {
      return (String) arguments.get("subTitleDatosPDV");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHistoricalOperationOrderListFragmentToReasonNotBuyingListFragment that = (ActionHistoricalOperationOrderListFragmentToReasonNotBuyingListFragment) object;
      // Both instances always hold every key, so the presence checks agree and equality rests on
      // the values and the action id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds pedidoID into an int by XORing its high and low halves; e.g. pedidoID 1L gives 1, so
      // the first step yields 31 * 1 + 1 = 32.
      result = 31 * result + (int) (getPedidoID() ^ (getPedidoID() >>> 32));
      result = 31 * result + (getSubTitleDatosPDV() != null ? getSubTitleDatosPDV().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHistoricalOperationOrderListFragmentToReasonNotBuyingListFragment(actionId=" + getActionId() + "){"
          + "pedidoID=" + getPedidoID()
          + ", subTitleDatosPDV=" + getSubTitleDatosPDV()
          + "}";
    }
  }

  /** Type of the unused marker argument of the access constructor below. */
  static final class ActionToOrderItemListMarker {
    /**
     * The private constructor keeps instances from being made outside the enclosing directions
     * class; the factory passes null instead.
     */
    private ActionToOrderItemListMarker() {
    }
  }

  /**
   * Action carrying four required arguments: operation type, a non-null subTitleDatosPDV, pedidoID
   * and the fromPerfectStore flag.
   */
  public static class ActionHistoricalOperationOrderListFragmentToOrderItemListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    // Access constructor; the marker argument is unused.
    public ActionHistoricalOperationOrderListFragmentToOrderItemListFragment(int tipoOperacion,
        String subTitleDatosPDV, long pedidoID, boolean fromPerfectStore,
        ActionToOrderItemListMarker marker) {
      this(tipoOperacion, subTitleDatosPDV, pedidoID, fromPerfectStore);
    }

    public ActionHistoricalOperationOrderListFragmentToOrderItemListFragment(int tipoOperacion,
        String subTitleDatosPDV, long pedidoID, boolean fromPerfectStore) {
      // The check runs before any put, so a constructed instance never holds a null
      // subTitleDatosPDV.
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      // Primitives are boxed as Integer, Long and Boolean, and the getters' casts expect exactly
      // those types; storing an Integer under pedidoID, for example, would make the (long) cast
      // throw ClassCastException.
      this.arguments.put("tipoOperacion", tipoOperacion);
      this.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
      this.arguments.put("pedidoID", pedidoID);
      this.arguments.put("fromPerfectStore", fromPerfectStore);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // All four keys are always present, so every branch here runs and the Bundle carries all
      // four values.
      if (arguments.containsKey("tipoOperacion")) {
        int tipoOperacion = (int) arguments.get("tipoOperacion");
        __result.putInt("tipoOperacion", tipoOperacion);
      }
      if (arguments.containsKey("subTitleDatosPDV")) {
        String subTitleDatosPDV = (String) arguments.get("subTitleDatosPDV");
        __result.putString("subTitleDatosPDV", subTitleDatosPDV);
      }
      if (arguments.containsKey("pedidoID")) {
        long pedidoID = (long) arguments.get("pedidoID");
        __result.putLong("pedidoID", pedidoID);
      }
      if (arguments.containsKey("fromPerfectStore")) {
        boolean fromPerfectStore = (boolean) arguments.get("fromPerfectStore");
        __result.putBoolean("fromPerfectStore", fromPerfectStore);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_historicalOperationOrderListFragment_to_orderItemListFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTipoOperacion() {
      return (int) arguments.get("tipoOperacion");
    }

    @SuppressWarnings("unchecked")
    public String getSubTitleDatosPDV() {
      return (String) arguments.get("subTitleDatosPDV");
    }

    @SuppressWarnings("unchecked")
    public long getPedidoID() {
      return (long) arguments.get("pedidoID");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromPerfectStore() {
      // Unboxing finds a value because the constructor always stores fromPerfectStore.
      return (boolean) arguments.get("fromPerfectStore");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHistoricalOperationOrderListFragmentToOrderItemListFragment that = (ActionHistoricalOperationOrderListFragmentToOrderItemListFragment) object;
      if (arguments.containsKey("tipoOperacion") != that.arguments.containsKey("tipoOperacion")) {
        return false;
      }
      if (getTipoOperacion() != that.getTipoOperacion()) {
        return false;
      }
      if (arguments.containsKey("subTitleDatosPDV") != that.arguments.containsKey("subTitleDatosPDV")) {
        return false;
      }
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
      // Fields are mixed in the order equals checks them, and tipoOperacion is added directly as
      // an int.
      result = 31 * result + getTipoOperacion();
      result = 31 * result + (getSubTitleDatosPDV() != null ? getSubTitleDatosPDV().hashCode() : 0);
      result = 31 * result + (int) (getPedidoID() ^ (getPedidoID() >>> 32));
      // The flag adds 1 when true and 0 when false.
      result = 31 * result + (getFromPerfectStore() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHistoricalOperationOrderListFragmentToOrderItemListFragment(actionId=" + getActionId() + "){"
          + "tipoOperacion=" + getTipoOperacion()
          + ", subTitleDatosPDV=" + getSubTitleDatosPDV()
          + ", pedidoID=" + getPedidoID()
          + ", fromPerfectStore=" + getFromPerfectStore()
          + "}";
    }
  }
}
