/*
 * Builds NavDirections for two navigation actions leaving the add-order screen. Each static
 * factory creates an action through its marker constructor with a null marker, and callers then
 * chain setters that store values in that action's private map. getArguments copies the map into a
 * new Bundle and writes a fixed default for every key never set. getActionId names the navigation
 * action through an R id. Both equals and hashCode include that id alongside the stored arguments,
 * so actions of different kinds never compare equal.
 */
package com.fenmelor.pic.orders;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class AddOrderFragmentDirections {
  /**
   * Returns a fresh action with nothing set; until a setter runs, getArguments sends the defaults
   * for all six arguments.
   */
  public static ActionAddOrderFragmentToArticleListSimpleFragment actionToArticleListSimpleFragment(
      ) {
    // A null marker is acceptable because the marker constructor ignores its parameter and
    // delegates to the no-arg constructor.
    return new ActionAddOrderFragmentToArticleListSimpleFragment(null);
  }

  public static ActionAddOrderFragmentToComboListLoadOrdersFragment actionToComboListLoadOrdersFragment(
      ) {
    return new ActionAddOrderFragmentToComboListLoadOrdersFragment(null);
  }

  /**
   * Action to the combo-list screen carrying a single optional long, pedidoID.
   */
  public static class ActionAddOrderFragmentToComboListLoadOrdersFragment implements NavDirections {
    /**
     * Holds only values set through setters; an absent key means getArguments writes the default
     * instead.
     */
    private final HashMap arguments = new HashMap();

    // Access constructor; the marker argument is unused.
    public ActionAddOrderFragmentToComboListLoadOrdersFragment(ActionToComboListMarker marker) {
      // Delegating keeps both constructors on the same path, each starting from an empty map.
      this();
    }

    public ActionAddOrderFragmentToComboListLoadOrdersFragment() {
    }

    /**
     * Stores the value and returns this for chaining, e.g.
     * actionToComboListLoadOrdersFragment().setPedidoID(42); once set, the key takes part in
     * getArguments and equals.
     */
    public ActionAddOrderFragmentToComboListLoadOrdersFragment setPedidoID(long pedidoID) {
      this.arguments.put("pedidoID", pedidoID);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on every call, so editing the returned Bundle does not change this
      // action.
      Bundle __result = new Bundle();
      if (arguments.containsKey("pedidoID")) {
        long pedidoID = (long) arguments.get("pedidoID");
        __result.putLong("pedidoID", pedidoID);
      } else {
        // An unset pedidoID goes out as -1L, the same value
        // ComboListLoadOrdersFragmentArgs.fromBundle uses when the key is missing, so both sides
        // read -1L.
        __result.putLong("pedidoID", -1L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id from the app's R class that identifies this navigation action.
      return R.id.action_addOrderFragment_to_comboListLoadOrdersFragment;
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
      ActionAddOrderFragmentToComboListLoadOrdersFragment that = (ActionAddOrderFragmentToComboListLoadOrdersFragment) object;
      // Presence is compared before value, and a mismatch returns false before either getter runs;
      // so an action with pedidoID set, even to -1L, never equals one without it.
      if (arguments.containsKey("pedidoID") != that.arguments.containsKey("pedidoID")) {
        return false;
      }
      if (getPedidoID() != that.getPedidoID()) {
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
      result = 31 * result + (int) (getPedidoID() ^ (getPedidoID() >>> 32));
      // The action id is mixed in last, matching the final check in equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddOrderFragmentToComboListLoadOrdersFragment(actionId=" + getActionId() + "){"
          + "pedidoID=" + getPedidoID()
          + "}";
    }
  }

  /**
   * Action to the simple article list with six optional arguments: four booleans defaulting to
   * false, one String and one long defaulting to -1L.
   */
  public static class ActionAddOrderFragmentToArticleListSimpleFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    // Access constructor; the marker argument is unused.
    public ActionAddOrderFragmentToArticleListSimpleFragment(ActionToArticleListSimpleMarker marker) {
      this();
    }

    public ActionAddOrderFragmentToArticleListSimpleFragment() {
    }

    /**
     * Each setter stores one value and returns this, so calls can be chained in any order before
     * navigating.
     */
    public ActionAddOrderFragmentToArticleListSimpleFragment setElegirCodArt(boolean elegirCodArt) {
      this.arguments.put("elegirCodArt", elegirCodArt);
      return this;
    }

    public ActionAddOrderFragmentToArticleListSimpleFragment setMostrarSugeridos(
        boolean mostrarSugeridos) {
      this.arguments.put("mostrarSugeridos", mostrarSugeridos);
      return this;
    }

    public ActionAddOrderFragmentToArticleListSimpleFragment setTieneSugeridosElCliente(
        boolean tieneSugeridosElCliente) {
      this.arguments.put("tieneSugeridosElCliente", tieneSugeridosElCliente);
      return this;
    }

    public ActionAddOrderFragmentToArticleListSimpleFragment setCodigoArticuloEscritoEnCarga(
        String codigoArticuloEscritoEnCarga) {
      this.arguments.put("codigoArticuloEscritoEnCarga", codigoArticuloEscritoEnCarga);
      return this;
    }

    /**
     * Stored under the Bundle key operacion_id, not the method's camel-case name; readers of the
     * Bundle must use that key.
     */
    public ActionAddOrderFragmentToArticleListSimpleFragment setOperacionId(long operacionId) {
      this.arguments.put("operacion_id", operacionId);
      return this;
    }

    public ActionAddOrderFragmentToArticleListSimpleFragment setIsDevolucion(boolean isDevolucion) {
      // Stored under is_devolucion, which is also the Bundle key getArguments writes.
      this.arguments.put("is_devolucion", isDevolucion);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Every argument follows one pattern: the value set through its setter if there is one,
      // otherwise a fixed default written into the Bundle.
      if (arguments.containsKey("elegirCodArt")) {
        boolean elegirCodArt = (boolean) arguments.get("elegirCodArt");
        __result.putBoolean("elegirCodArt", elegirCodArt);
      } else {
        __result.putBoolean("elegirCodArt", false);
      }
      if (arguments.containsKey("mostrarSugeridos")) {
        boolean mostrarSugeridos = (boolean) arguments.get("mostrarSugeridos");
        __result.putBoolean("mostrarSugeridos", mostrarSugeridos);
      } else {
        __result.putBoolean("mostrarSugeridos", false);
      }
      if (arguments.containsKey("tieneSugeridosElCliente")) {
        boolean tieneSugeridosElCliente = (boolean) arguments.get("tieneSugeridosElCliente");
        __result.putBoolean("tieneSugeridosElCliente", tieneSugeridosElCliente);
      } else {
        __result.putBoolean("tieneSugeridosElCliente", false);
      }
      if (arguments.containsKey("codigoArticuloEscritoEnCarga")) {
        String codigoArticuloEscritoEnCarga = (String) arguments.get("codigoArticuloEscritoEnCarga");
        __result.putString("codigoArticuloEscritoEnCarga", codigoArticuloEscritoEnCarga);
      } else {
        __result.putString("codigoArticuloEscritoEnCarga", "null");
      }
      if (arguments.containsKey("operacion_id")) {
        long operacionId = (long) arguments.get("operacion_id");
        __result.putLong("operacion_id", operacionId);
      } else {
        // operacion_id goes out as -1L when setOperacionId was never called.
        __result.putLong("operacion_id", -1L);
      }
      if (arguments.containsKey("is_devolucion")) {
        boolean isDevolucion = (boolean) arguments.get("is_devolucion");
        __result.putBoolean("is_devolucion", isDevolucion);
      } else {
        __result.putBoolean("is_devolucion", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_addOrderFragment_to_articleListSimpleFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getElegirCodArt() {
      // The boolean getters return false when unset, the same default getArguments writes, so the
      // getter and the Bundle agree.
      return arguments.containsKey("elegirCodArt") ? (boolean) arguments.get("elegirCodArt") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getMostrarSugeridos() {
      return arguments.containsKey("mostrarSugeridos") ? (boolean) arguments.get("mostrarSugeridos") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getTieneSugeridosElCliente() {
      return arguments.containsKey("tieneSugeridosElCliente") ? (boolean) arguments.get("tieneSugeridosElCliente") : false;
    }

    @SuppressWarnings("unchecked")
    public String getCodigoArticuloEscritoEnCarga() {
      return (String) arguments.get("codigoArticuloEscritoEnCarga");
    }

    @SuppressWarnings("unchecked")
    public long getOperacionId() {
      return (long) arguments.get("operacion_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsDevolucion() {
      return arguments.containsKey("is_devolucion") ? (boolean) arguments.get("is_devolucion") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddOrderFragmentToArticleListSimpleFragment that = (ActionAddOrderFragmentToArticleListSimpleFragment) object;
      // For each argument, presence must match before the value is compared. Thus
      // setElegirCodArt(false) on one action and no call on the other compare unequal, even though
      // both getters return false.
      if (arguments.containsKey("elegirCodArt") != that.arguments.containsKey("elegirCodArt")) {
        return false;
      }
      if (getElegirCodArt() != that.getElegirCodArt()) {
        return false;
      }
      if (arguments.containsKey("mostrarSugeridos") != that.arguments.containsKey("mostrarSugeridos")) {
        return false;
      }
      if (getMostrarSugeridos() != that.getMostrarSugeridos()) {
        return false;
      }
      if (arguments.containsKey("tieneSugeridosElCliente") != that.arguments.containsKey("tieneSugeridosElCliente")) {
        return false;
      }
      if (getTieneSugeridosElCliente() != that.getTieneSugeridosElCliente()) {
        return false;
      }
      if (arguments.containsKey("codigoArticuloEscritoEnCarga") != that.arguments.containsKey("codigoArticuloEscritoEnCarga")) {
        return false;
      }
      // Null-tolerant comparison of the two article codes.
      if (getCodigoArticuloEscritoEnCarga() != null ? !getCodigoArticuloEscritoEnCarga().equals(that.getCodigoArticuloEscritoEnCarga()) : that.getCodigoArticuloEscritoEnCarga() != null) {
        return false;
      }
      if (arguments.containsKey("operacion_id") != that.arguments.containsKey("operacion_id")) {
        return false;
      }
      if (getOperacionId() != that.getOperacionId()) {
        return false;
      }
      if (arguments.containsKey("is_devolucion") != that.arguments.containsKey("is_devolucion")) {
        return false;
      }
      if (getIsDevolucion() != that.getIsDevolucion()) {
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
      // Booleans add 1 or 0; unset and false both add 0, so such actions share a hash while equals
      // still separates them, which the hashCode contract allows.
      result = 31 * result + (getElegirCodArt() ? 1 : 0);
      result = 31 * result + (getMostrarSugeridos() ? 1 : 0);
      result = 31 * result + (getTieneSugeridosElCliente() ? 1 : 0);
      result = 31 * result + (getCodigoArticuloEscritoEnCarga() != null ? getCodigoArticuloEscritoEnCarga().hashCode() : 0);
      // The long is folded into an int by XORing its two 32-bit halves, the same way the other
      // directions and args classes do it.
      result = 31 * result + (int) (getOperacionId() ^ (getOperacionId() >>> 32));
      result = 31 * result + (getIsDevolucion() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddOrderFragmentToArticleListSimpleFragment(actionId=" + getActionId() + "){"
          + "elegirCodArt=" + getElegirCodArt()
          + ", mostrarSugeridos=" + getMostrarSugeridos()
          + ", tieneSugeridosElCliente=" + getTieneSugeridosElCliente()
          + ", codigoArticuloEscritoEnCarga=" + getCodigoArticuloEscritoEnCarga()
          + ", operacionId=" + getOperacionId()
          + ", isDevolucion=" + getIsDevolucion()
          + "}";
    }
  }
}
