/*
 * Builds the navigation actions that leave the order-item list. Each static factory returns a
 * NavDirections object that keeps its arguments in a private map until getArguments turns them
 * into a fresh Bundle for the destination. Values passed to a factory are stored at once and
 * always written. The others are set through chained setters, and getArguments writes a default
 * for each one left unset. getActionId names the graph action, and equals, hashCode and toString
 * cover every argument plus the action id.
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

public class OrderItemListFragmentDirections {
  /**
   * Private, so callers use only the static factories below.
   */
  private OrderItemListFragmentDirections() {
  }

  @NonNull
  public static ActionListPedidosFragmentToListaPedidos actionListPedidosFragmentToListaPedidos() {
    return new ActionListPedidosFragmentToListaPedidos();
  }

  @NonNull
  public static ActionListPedidosFragmentToReturnOrderFragment actionListPedidosFragmentToReturnOrderFragment(int tipoOperacion, long pedidoID, @NonNull String subTitleDatosPDV) {
    return new ActionListPedidosFragmentToReturnOrderFragment(tipoOperacion, pedidoID, subTitleDatosPDV);
  }

  @NonNull
  public static ActionListPedidosFragmentToItemEditorFragment actionListPedidosFragmentToItemEditorFragment(@NonNull String subTitleDatosPDV) {
    return new ActionListPedidosFragmentToItemEditorFragment(subTitleDatosPDV);
  }

  @NonNull
  public static ActionListPedidosFragmentToListaPedidosItems actionListPedidosFragmentToListaPedidosItems(int tipoOperacion) {
    return new ActionListPedidosFragmentToListaPedidosItems(tipoOperacion);
  }

  @NonNull
  public static ActionListPedidosFragmentToResumeSendFragment actionListPedidosFragmentToResumeSendFragment(@Nullable String clientCode) {
    return new ActionListPedidosFragmentToResumeSendFragment(clientCode);
  }

  /**
   * Action to the combo list-load screen, carrying only pedidoID.
   */
  public static class ActionListPedidosFragmentToListaPedidos implements NavDirections {
    /**
     * Holds each argument under its Bundle key; a key is present only after its setter ran.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListPedidosFragmentToListaPedidos() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToListaPedidos setPedidoID(long pedidoID) {
      // Autoboxed to Long, the type that getArguments and getPedidoID cast back to.
      this.arguments.put("pedidoID", pedidoID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call, so changing the action afterwards does not alter a
      // Bundle already handed out.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("pedidoID")) {
        long pedidoID = (Long) arguments.get("pedidoID");
        __outArguments.putLong("pedidoID", pedidoID);
      } else {
        // An action made by the factory alone yields pedidoID -1 in the Bundle.
        __outArguments.putLong("pedidoID", -1L);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // The navigation graph action this object fires.
      return R.id.action_orderItemListFragment_to_comboListLoadOrdersFragment;
    }

    @SuppressWarnings("unchecked")
    public long getPedidoID() {
      // Reads only the map and not the -1L default; before setPedidoID the value is null, and
      // unboxing it throws NullPointerException.
      return (Long) arguments.get("pedidoID");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListPedidosFragmentToListaPedidos that = (ActionListPedidosFragmentToListaPedidos) object;
      // An action with pedidoID set never equals one without it, even when both Bundles would hold
      // -1.
      if (arguments.containsKey("pedidoID") != that.arguments.containsKey("pedidoID")) {
        return false;
      }
      if (getPedidoID() != that.getPedidoID()) {
        return false;
      }
      // Both objects are of the same class by now, and each class returns one fixed id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the long into an int: with pedidoID 5 the steps are 31+5=36, then 36*31 plus the
      // action id.
      result = 31 * result + (int)(getPedidoID() ^ (getPedidoID() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id before the argument values.
      return "ActionListPedidosFragmentToListaPedidos(actionId=" + getActionId() + "){pedidoID=" + getPedidoID() + "}";
    }
  }

  /**
   * Action to the add-return screen. tipoOperacion, pedidoID and subTitleDatosPDV are present from
   * construction; itemID and indexViewPed are optional.
   */
  public static class ActionListPedidosFragmentToReturnOrderFragment implements NavDirections {
    /**
     * The three constructor keys are always present; "itemID" and "indexViewPed" appear only after
     * their setters run.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListPedidosFragmentToReturnOrderFragment(int tipoOperacion, long pedidoID, @NonNull String subTitleDatosPDV) {
      // Autoboxed to Integer and Long, the types the getters cast back to.
      this.arguments.put("tipoOperacion", tipoOperacion);
      this.arguments.put("pedidoID", pedidoID);
      // The @NonNull annotation does not stop a Java caller from passing null, so the value is
      // checked at run time.
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToReturnOrderFragment setTipoOperacion(int tipoOperacion) {
      // Replaces the value the factory stored.
      this.arguments.put("tipoOperacion", tipoOperacion);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToReturnOrderFragment setPedidoID(long pedidoID) {
      this.arguments.put("pedidoID", pedidoID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToReturnOrderFragment setSubTitleDatosPDV(@NonNull String subTitleDatosPDV) {
      // Same check as the constructor, so the map never holds null under subTitleDatosPDV.
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToReturnOrderFragment setItemID(long itemID) {
      // Stored under "itemID"; the item-editor action uses "itemId" for its item id.
      this.arguments.put("itemID", itemID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToReturnOrderFragment setItemPosition(int indexViewPed) {
      // The position is kept under "indexViewPed", the Bundle key the destination receives.
      this.arguments.put("indexViewPed", indexViewPed);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The three required keys are copied as stored; the two optional ones get -1L and -1 when
      // unset.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("tipoOperacion")) {
        int tipoOperacion = (Integer) arguments.get("tipoOperacion");
        __outArguments.putInt("tipoOperacion", tipoOperacion);
      }
      if (arguments.containsKey("pedidoID")) {
        long pedidoID = (Long) arguments.get("pedidoID");
        __outArguments.putLong("pedidoID", pedidoID);
      }
      if (arguments.containsKey("subTitleDatosPDV")) {
        String subTitleDatosPDV = (String) arguments.get("subTitleDatosPDV");
        __outArguments.putString("subTitleDatosPDV", subTitleDatosPDV);
      }
      if (arguments.containsKey("itemID")) {
        long itemID = (Long) arguments.get("itemID");
        __outArguments.putLong("itemID", itemID);
      } else {
        // An action from the factory alone gives itemID -1 and indexViewPed -1.
        __outArguments.putLong("itemID", -1L);
      }
      if (arguments.containsKey("indexViewPed")) {
        int indexViewPed = (Integer) arguments.get("indexViewPed");
        __outArguments.putInt("indexViewPed", indexViewPed);
      } else {
        __outArguments.putInt("indexViewPed", -1);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_orderItemListFragment_to_addReturnOrderFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTipoOperacion() {
      // Always set by the constructor, so the unboxing finds an Integer.
      return (Integer) arguments.get("tipoOperacion");
    }

    @SuppressWarnings("unchecked")
    public long getPedidoID() {
      return (Long) arguments.get("pedidoID");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSubTitleDatosPDV() {
      // Marked @Nullable, yet the constructor and the setter both refuse null, so a string always
      // comes back.
      return (String) arguments.get("subTitleDatosPDV");
    }

    @SuppressWarnings("unchecked")
    public long getItemID() {
      // Reads the map only; until setItemID is called the value is null, and unboxing it throws
      // NullPointerException.
      return (Long) arguments.get("itemID");
    }

    @SuppressWarnings("unchecked")
    public int getItemPosition() {
      // Same rule as getItemID: setItemPosition must come first.
      return (Integer) arguments.get("indexViewPed");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListPedidosFragmentToReturnOrderFragment that = (ActionListPedidosFragmentToReturnOrderFragment) object;
      // Presence is checked before value, so a set and an unset optional argument never compare
      // equal.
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
      // Null-tolerant string comparison, although this value cannot be null here.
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
      if (getItemPosition() != that.getItemPosition()) {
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
      // With tipoOperacion 2 and pedidoID 5 the first steps give 31+2=33, then 33*31+5=1028.
      result = 31 * result + getTipoOperacion();
      result = 31 * result + (int)(getPedidoID() ^ (getPedidoID() >>> 32));
      result = 31 * result + (getSubTitleDatosPDV() != null ? getSubTitleDatosPDV().hashCode() : 0);
      result = 31 * result + (int)(getItemID() ^ (getItemID() >>> 32));
      result = 31 * result + getItemPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListPedidosFragmentToReturnOrderFragment(actionId=" + getActionId() + "){tipoOperacion=" + getTipoOperacion() + ", pedidoID=" + getPedidoID() + ", subTitleDatosPDV=" + getSubTitleDatosPDV() + ", itemID=" + getItemID() + ", indexViewPed=" + getItemPosition() + "}";
    }
  }

  /**
   * Action to the add-order (item editor) screen; subTitleDatosPDV is required and the other four
   * arguments are optional.
   */
  public static class ActionListPedidosFragmentToItemEditorFragment implements NavDirections {
    /**
     * Only "subTitleDatosPDV" is present at first; the rest appear as their setters run.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListPedidosFragmentToItemEditorFragment(@NonNull String subTitleDatosPDV) {
      // Refuses a null code at run time, whatever the annotation says.
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToItemEditorFragment setSubTitleDatosPDV(@NonNull String subTitleDatosPDV) {
      // Keeps the map free of a null code after construction as well.
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToItemEditorFragment setTipoOperacion(int tipoOperacion) {
      // Overrides the default 1 that getArguments would otherwise write.
      this.arguments.put("tipoOperacion", tipoOperacion);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToItemEditorFragment setPedidoID(long pedidoID) {
      this.arguments.put("pedidoID", pedidoID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToItemEditorFragment setItemID(long itemId) {
      // Uses the key "itemId", the spelling getArguments and getItemId read here.
      this.arguments.put("itemId", itemId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToItemEditorFragment setItemPosition(int indexViewPed) {
      // Kept under "indexViewPed", as in the add-return action.
      this.arguments.put("indexViewPed", indexViewPed);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each optional key gets its default when unset; the required code is always present.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("subTitleDatosPDV")) {
        String subTitleDatosPDV = (String) arguments.get("subTitleDatosPDV");
        __outArguments.putString("subTitleDatosPDV", subTitleDatosPDV);
      }
      if (arguments.containsKey("tipoOperacion")) {
        int tipoOperacion = (Integer) arguments.get("tipoOperacion");
        __outArguments.putInt("tipoOperacion", tipoOperacion);
      } else {
        // Defaults to 1, the same value OrderItemListFragmentArgs.fromBundle uses when
        // tipoOperacion is missing.
        __outArguments.putInt("tipoOperacion", 1);
      }
      if (arguments.containsKey("pedidoID")) {
        long pedidoID = (Long) arguments.get("pedidoID");
        __outArguments.putLong("pedidoID", pedidoID);
      } else {
        // -1L stands for no order.
        __outArguments.putLong("pedidoID", -1L);
      }
      if (arguments.containsKey("itemId")) {
        long itemId = (Long) arguments.get("itemId");
        __outArguments.putLong("itemId", itemId);
      } else {
        // -1L when no item was chosen.
        __outArguments.putLong("itemId", -1L);
      }
      if (arguments.containsKey("indexViewPed")) {
        int indexViewPed = (Integer) arguments.get("indexViewPed");
        __outArguments.putInt("indexViewPed", indexViewPed);
      } else {
        // -1 when no list position was given.
        __outArguments.putInt("indexViewPed", -1);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // The navigation graph action this object fires.
      return R.id.action_orderItemListFragment_to_addOrderFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSubTitleDatosPDV() {
      // Never null, by the constructor and setter checks.
      return (String) arguments.get("subTitleDatosPDV");
    }

    @SuppressWarnings("unchecked")
    public int getTipoOperacion() {
      // Reads only the map; without setTipoOperacion the value is null and unboxing throws, even
      // though the Bundle would carry 1.
      return (Integer) arguments.get("tipoOperacion");
    }

    @SuppressWarnings("unchecked")
    public long getPedidoID() {
      // Needs setPedidoID first, for the same reason.
      return (Long) arguments.get("pedidoID");
    }

    @SuppressWarnings("unchecked")
    public long getItemId() {
      // Needs setItemID first; it reads "itemId".
      return (Long) arguments.get("itemId");
    }

    @SuppressWarnings("unchecked")
    public int getItemPosition() {
      // Needs setItemPosition first.
      return (Integer) arguments.get("indexViewPed");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListPedidosFragmentToItemEditorFragment that = (ActionListPedidosFragmentToItemEditorFragment) object;
      if (arguments.containsKey("subTitleDatosPDV") != that.arguments.containsKey("subTitleDatosPDV")) {
        return false;
      }
      if (getSubTitleDatosPDV() != null ? !getSubTitleDatosPDV().equals(that.getSubTitleDatosPDV()) : that.getSubTitleDatosPDV() != null) {
        return false;
      }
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
      if (arguments.containsKey("itemId") != that.arguments.containsKey("itemId")) {
        return false;
      }
      if (getItemId() != that.getItemId()) {
        return false;
      }
      if (arguments.containsKey("indexViewPed") != that.arguments.containsKey("indexViewPed")) {
        return false;
      }
      if (getItemPosition() != that.getItemPosition()) {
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
      result = 31 * result + (getSubTitleDatosPDV() != null ? getSubTitleDatosPDV().hashCode() : 0);
      result = 31 * result + getTipoOperacion();
      result = 31 * result + (int)(getPedidoID() ^ (getPedidoID() >>> 32));
      // Folds itemId like pedidoID: -1L contributes 0 and 7L contributes 7 before the next
      // multiply.
      result = 31 * result + (int)(getItemId() ^ (getItemId() >>> 32));
      result = 31 * result + getItemPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists values under their Bundle keys and the action id first.
      return "ActionListPedidosFragmentToItemEditorFragment(actionId=" + getActionId() + "){subTitleDatosPDV=" + getSubTitleDatosPDV() + ", tipoOperacion=" + getTipoOperacion() + ", pedidoID=" + getPedidoID() + ", itemId=" + getItemId() + ", indexViewPed=" + getItemPosition() + "}";
    }
  }

  /**
   * Action to the article list-load screen. Its keys are the ones
   * ArticleListLoadOrdersFragmentArgs.fromBundle reads, apart from "locked".
   */
  public static class ActionListPedidosFragmentToListaPedidosItems implements NavDirections {
    /**
     * Holds "tipoOperacion" from construction; the other keys appear after their setters run.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListPedidosFragmentToListaPedidosItems(int tipoOperacion) {
      // Stored unboxed-ready as Integer, so getArguments can cast it.
      this.arguments.put("tipoOperacion", tipoOperacion);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToListaPedidosItems setTipoOperacion(int tipoOperacion) {
      this.arguments.put("tipoOperacion", tipoOperacion);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToListaPedidosItems setPedidoID(long pedidoID) {
      // Replaces the -1L default the Bundle would otherwise carry.
      this.arguments.put("pedidoID", pedidoID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToListaPedidosItems setFromOrder(boolean fromOrder) {
      // Read on the other side as getEditable by ArticleListLoadOrdersFragmentArgs.
      this.arguments.put("fromOrder", fromOrder);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToListaPedidosItems setTieneSugeridosElCliente(boolean tieneSugeridosElCliente) {
      // Read on the other side as getCompleted by ArticleListLoadOrdersFragmentArgs.
      this.arguments.put("tieneSugeridosElCliente", tieneSugeridosElCliente);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // "locked" is never written, so ArticleListLoadOrdersFragmentArgs.fromBundle falls back to
      // false for it.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("tipoOperacion")) {
        int tipoOperacion = (Integer) arguments.get("tipoOperacion");
        // Always present, since the constructor stores it.
        __outArguments.putInt("tipoOperacion", tipoOperacion);
      }
      if (arguments.containsKey("pedidoID")) {
        long pedidoID = (Long) arguments.get("pedidoID");
        __outArguments.putLong("pedidoID", pedidoID);
      } else {
        // -1L when no order id was set.
        __outArguments.putLong("pedidoID", -1L);
      }
      if (arguments.containsKey("fromOrder")) {
        boolean fromOrder = (Boolean) arguments.get("fromOrder");
        __outArguments.putBoolean("fromOrder", fromOrder);
      } else {
        // false when setFromOrder was not called.
        __outArguments.putBoolean("fromOrder", false);
      }
      if (arguments.containsKey("tieneSugeridosElCliente")) {
        boolean tieneSugeridosElCliente = (Boolean) arguments.get("tieneSugeridosElCliente");
        __outArguments.putBoolean("tieneSugeridosElCliente", tieneSugeridosElCliente);
      } else {
        // false when setTieneSugeridosElCliente was not called.
        __outArguments.putBoolean("tieneSugeridosElCliente", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // The navigation graph action this object fires.
      return R.id.action_orderItemListFragment_to_articleListLoadOrdersFragment;
    }

    @SuppressWarnings("unchecked")
    public int getTipoOperacion() {
      // Always set, so the unboxing finds a value.
      return (Integer) arguments.get("tipoOperacion");
    }

    @SuppressWarnings("unchecked")
    public long getPedidoID() {
      // Reads only the map; setPedidoID must run before it, or unboxing null throws
      // NullPointerException.
      return (Long) arguments.get("pedidoID");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromOrder() {
      // Needs setFromOrder first, for the same reason.
      return (Boolean) arguments.get("fromOrder");
    }

    @SuppressWarnings("unchecked")
    public boolean getTieneSugeridosElCliente() {
      // Needs setTieneSugeridosElCliente first.
      return (Boolean) arguments.get("tieneSugeridosElCliente");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListPedidosFragmentToListaPedidosItems that = (ActionListPedidosFragmentToListaPedidosItems) object;
      // As in the other actions, presence and then value are compared for each key.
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
      if (arguments.containsKey("fromOrder") != that.arguments.containsKey("fromOrder")) {
        return false;
      }
      if (getFromOrder() != that.getFromOrder()) {
        return false;
      }
      if (arguments.containsKey("tieneSugeridosElCliente") != that.arguments.containsKey("tieneSugeridosElCliente")) {
        return false;
      }
      if (getTieneSugeridosElCliente() != that.getTieneSugeridosElCliente()) {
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
      result = 31 * result + (int)(getPedidoID() ^ (getPedidoID() >>> 32));
      // A boolean adds 1 for true and 0 for false after the multiply by 31.
      result = 31 * result + (getFromOrder() ? 1 : 0);
      result = 31 * result + (getTieneSugeridosElCliente() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionListPedidosFragmentToListaPedidosItems(actionId=" + getActionId() + "){tipoOperacion=" + getTipoOperacion() + ", pedidoID=" + getPedidoID() + ", fromOrder=" + getFromOrder() + ", tieneSugeridosElCliente=" + getTieneSugeridosElCliente() + "}";
    }
  }

  /**
   * Action to the send-summary screen. clientCode is given at construction and may be null; three
   * optional flags follow.
   */
  public static class ActionListPedidosFragmentToResumeSendFragment implements NavDirections {
    /**
     * "clientCode" is always present, possibly mapped to null; the flags appear only after their
     * setters run.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionListPedidosFragmentToResumeSendFragment(@Nullable String clientCode) {
      // Stored even when null, so containsKey is true from the start.
      this.arguments.put("clientCode", clientCode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToResumeSendFragment setClientCode(@Nullable String clientCode) {
      // Accepts null like the constructor.
      this.arguments.put("clientCode", clientCode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToResumeSendFragment setFromHome(boolean fromHome) {
      // Overrides the false that getArguments writes by default.
      this.arguments.put("fromHome", fromHome);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToResumeSendFragment setFromProfilePdv(boolean fromProfilePdv) {
      // Overrides the false default.
      this.arguments.put("fromProfilePdv", fromProfilePdv);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionListPedidosFragmentToResumeSendFragment setFromClient(boolean fromClient) {
      // Overrides the false default.
      this.arguments.put("fromClient", fromClient);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // clientCode is copied as stored; each flag is written as false when unset.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("clientCode")) {
        String clientCode = (String) arguments.get("clientCode");
        // putString with null still adds the key, so the destination sees clientCode present with
        // a null value.
        __outArguments.putString("clientCode", clientCode);
      }
      if (arguments.containsKey("fromHome")) {
        boolean fromHome = (Boolean) arguments.get("fromHome");
        __outArguments.putBoolean("fromHome", fromHome);
      } else {
        // false when setFromHome was not called.
        __outArguments.putBoolean("fromHome", false);
      }
      if (arguments.containsKey("fromProfilePdv")) {
        boolean fromProfilePdv = (Boolean) arguments.get("fromProfilePdv");
        __outArguments.putBoolean("fromProfilePdv", fromProfilePdv);
      } else {
        // false when setFromProfilePdv was not called.
        __outArguments.putBoolean("fromProfilePdv", false);
      }
      if (arguments.containsKey("fromClient")) {
        boolean fromClient = (Boolean) arguments.get("fromClient");
        __outArguments.putBoolean("fromClient", fromClient);
      } else {
        // false when setFromClient was not called.
        __outArguments.putBoolean("fromClient", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // The navigation graph action this object fires.
      return R.id.action_orderItemListFragment_to_SendResumeFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getClientCode() {
      // May return null, which the constructor and setter both allow.
      return (String) arguments.get("clientCode");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromHome() {
      // Reads only the map; setFromHome must run first, or unboxing null throws
      // NullPointerException.
      return (Boolean) arguments.get("fromHome");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromProfilePdv() {
      // Needs setFromProfilePdv first.
      return (Boolean) arguments.get("fromProfilePdv");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromClient() {
      // Needs setFromClient first.
      return (Boolean) arguments.get("fromClient");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionListPedidosFragmentToResumeSendFragment that = (ActionListPedidosFragmentToResumeSendFragment) object;
      if (arguments.containsKey("clientCode") != that.arguments.containsKey("clientCode")) {
        return false;
      }
      // Two null client codes count as equal; null against a code does not.
      if (getClientCode() != null ? !getClientCode().equals(that.getClientCode()) : that.getClientCode() != null) {
        return false;
      }
      if (arguments.containsKey("fromHome") != that.arguments.containsKey("fromHome")) {
        return false;
      }
      if (getFromHome() != that.getFromHome()) {
        return false;
      }
      if (arguments.containsKey("fromProfilePdv") != that.arguments.containsKey("fromProfilePdv")) {
        return false;
      }
      if (getFromProfilePdv() != that.getFromProfilePdv()) {
        return false;
      }
      if (arguments.containsKey("fromClient") != that.arguments.containsKey("fromClient")) {
        return false;
      }
      if (getFromClient() != that.getFromClient()) {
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
      // A null code adds 0. With code "abc" (hash 96354) the first step gives 31+96354=96385, and
      // each flag then adds 1 or 0 after a multiply by 31.
      result = 31 * result + (getClientCode() != null ? getClientCode().hashCode() : 0);
      result = 31 * result + (getFromHome() ? 1 : 0);
      result = 31 * result + (getFromProfilePdv() ? 1 : 0);
      result = 31 * result + (getFromClient() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id, then each value under its Bundle key.
      return "ActionListPedidosFragmentToResumeSendFragment(actionId=" + getActionId() + "){clientCode=" + getClientCode() + ", fromHome=" + getFromHome() + ", fromProfilePdv=" + getFromProfilePdv() + ", fromClient=" + getFromClient() + "}";
    }
  }
}
