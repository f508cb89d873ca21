/*
 * Builds the navigation requests that leave the profile screen, with one static factory method per
 * destination. Destinations without arguments get a plain ActionOnlyNavDirections that carries
 * only an action id. The others get a nested NavDirections class that keeps its arguments in a raw
 * HashMap and lets callers adjust them through chainable setters. It turns them into a Bundle in
 * getArguments when navigation asks for it. Required object and String arguments are checked for
 * null both in each private constructor and in each setter, so a required value can be neither
 * omitted at creation nor cleared later.
 */
package com.fenmelor.pic.zenteRex.profile;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenmelor.pic.model.Cliente;
import com.fenmelor.pic.util.enums.CobranzasEmpresaListEnum;

import com.fenmelor.axum2.R;

import java.io.Serializable;
import java.util.HashMap;

public class ProfilePdvFragmentDirections {
  private ProfilePdvFragmentDirections() {
  }

  /**
   * clientCode is nullable and is the only value the constructor stores. The three boolean flags
   * are set afterwards through the returned object's setters, or are written as false by
   * getArguments.
   */
  @NonNull
  public static ActionToEnviarPedidos actionToEnviarPedidos(@Nullable String clientCode) {
    return new ActionToEnviarPedidos(clientCode);
  }

  /**
   * Returns a request with only an action id and an empty argument Bundle, so this destination
   * receives no values from here. actionToVolumen and actionToNegociacionesSelector below work the
   * same way.
   */
  @NonNull
  public static NavDirections actionToDetail() {
    return new ActionOnlyNavDirections(R.id.action_profilePdvFragment_to_profilePdvDetailFragment);
  }

  @NonNull
  public static NavDirections actionToVolumen() {
    return new ActionOnlyNavDirections(R.id.action_profilePdvFragment_to_profilePdvVolumenFragment);
  }

  @NonNull
  public static NavDirections actionToNegociacionesSelector() {
    return new ActionOnlyNavDirections(R.id.action_profilePdvFragment_to_profilePdvNegociacionesSelectorFragment);
  }

  /**
   * A null client makes the constructor throw IllegalArgumentException at once, when the request
   * is built rather than when navigation starts.
   */
  @NonNull
  public static ActionToCobertura actionToCobertura(@NonNull Cliente client) {
    return new ActionToCobertura(client);
  }

  @NonNull
  public static ActionToCobranzasPorEmpresa actionToCobranzasPorEmpresa(@NonNull CobranzasEmpresaListEnum empresaListEnum) {
    return new ActionToCobranzasPorEmpresa(empresaListEnum);
  }

  /**
   * orderType is boxed to Integer in the map and canalCode must be non-null. Both keys are
   * therefore always present, and getArguments always writes both.
   */
  @NonNull
  public static ActionToPerfectStore actionToPerfectStore(int orderType, @NonNull String canalCode) {
    return new ActionToPerfectStore(orderType, canalCode);
  }

  /**
   * All four values are required at creation, so every key exists in the map. getArguments always
   * writes an int, a String, a long and a boolean.
   */
  @NonNull
  public static ActionToOrderItemList actionToOrderItemList(int tipoOperacion, @NonNull String subTitleDatosPDV, long pedidoID, boolean fromPerfectStore) {
    return new ActionToOrderItemList(tipoOperacion, subTitleDatosPDV, pedidoID, fromPerfectStore);
  }

  @NonNull
  public static ActionToOperationDateList actionToOperationDateList(@NonNull String subTitleDatosPDV) {
    return new ActionToOperationDateList(subTitleDatosPDV);
  }

  @NonNull
  public static ActionToNotBuyingList actionToNotBuyingList(long pedidoID, @NonNull String subTitleDatosPDV) {
    return new ActionToNotBuyingList(pedidoID, subTitleDatosPDV);
  }

  /**
   * The keys and defaults of this request match those that ProfilePdvFragmentArgs.fromBundle
   * reads. Passing a non-null codCliente here satisfies that method's required-argument check.
   */
  @NonNull
  public static ActionProfilePdvFragmentSelf actionProfilePdvFragmentSelf(@Nullable String observaciones, @NonNull String codCliente) {
    return new ActionProfilePdvFragmentSelf(observaciones, codCliente);
  }

  /**
   * Request for the send-resume destination. clientCode is given at creation, while the three
   * flags are optional extras added through setters.
   */
  public static class ActionToEnviarPedidos implements NavDirections {
    /**
     * The keys present here decide what getArguments writes. clientCode is always present,
     * possibly holding null, while each flag appears only after its setter runs.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToEnviarPedidos(@Nullable String clientCode) {
      // The entry is stored even when clientCode is null, so getArguments still writes the key,
      // with a null String.
      this.arguments.put("clientCode", clientCode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToEnviarPedidos setClientCode(@Nullable String clientCode) {
      this.arguments.put("clientCode", clientCode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToEnviarPedidos setFromHome(boolean fromHome) {
      this.arguments.put("fromHome", fromHome);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToEnviarPedidos setFromProfilePdv(boolean fromProfilePdv) {
      this.arguments.put("fromProfilePdv", fromProfilePdv);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToEnviarPedidos setFromClient(boolean fromClient) {
      this.arguments.put("fromClient", fromClient);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Flags not set through their setters are written as false, so the Bundle always carries all
      // three boolean keys. For example, after only setFromHome(true) it holds fromHome=true,
      // fromProfilePdv=false and fromClient=false.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("clientCode")) {
        String clientCode = (String) arguments.get("clientCode");
        __outArguments.putString("clientCode", clientCode);
      }
      if (arguments.containsKey("fromHome")) {
        boolean fromHome = (Boolean) arguments.get("fromHome");
        __outArguments.putBoolean("fromHome", fromHome);
      } else {
        __outArguments.putBoolean("fromHome", false);
      }
      if (arguments.containsKey("fromProfilePdv")) {
        boolean fromProfilePdv = (Boolean) arguments.get("fromProfilePdv");
        __outArguments.putBoolean("fromProfilePdv", fromProfilePdv);
      } else {
        __outArguments.putBoolean("fromProfilePdv", false);
      }
      if (arguments.containsKey("fromClient")) {
        boolean fromClient = (Boolean) arguments.get("fromClient");
        __outArguments.putBoolean("fromClient", fromClient);
      } else {
        __outArguments.putBoolean("fromClient", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_profilePdvFragment_to_SendResumeFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getClientCode() {
      return (String) arguments.get("clientCode");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromHome() {
      // Reads the Boolean put by setFromHome. The default of false lives only in getArguments and
      // is never placed in this map.
      return (Boolean) arguments.get("fromHome");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromProfilePdv() {
      return (Boolean) arguments.get("fromProfilePdv");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromClient() {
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
      ActionToEnviarPedidos that = (ActionToEnviarPedidos) object;
      if (arguments.containsKey("clientCode") != that.arguments.containsKey("clientCode")) {
        return false;
      }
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
      // getActionId returns one constant for the class, so after the getClass match this check
      // never differs. Equality rests on the argument checks above it.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds clientCode (0 when null) and each flag (1 or 0) with multiplier 31, then adds the
      // action id as the last term.
      result = 31 * result + (getClientCode() != null ? getClientCode().hashCode() : 0);
      result = 31 * result + (getFromHome() ? 1 : 0);
      result = 31 * result + (getFromProfilePdv() ? 1 : 0);
      result = 31 * result + (getFromClient() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToEnviarPedidos(actionId=" + getActionId() + "){clientCode=" + getClientCode() + ", fromHome=" + getFromHome() + ", fromProfilePdv=" + getFromProfilePdv() + ", fromClient=" + getFromClient() + "}";
    }
  }

  /**
   * Request for the coverage destination, carrying one required Cliente object.
   */
  public static class ActionToCobertura implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToCobertura(@NonNull Cliente client) {
      // Rejecting null here, as setClient also does, keeps a non-null Cliente under the client key
      // for the lifetime of the request.
      if (client == null) {
        throw new IllegalArgumentException("Argument \"client\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("client", client);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToCobertura setClient(@NonNull Cliente client) {
      if (client == null) {
        throw new IllegalArgumentException("Argument \"client\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("client", client);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("client")) {
        Cliente client = (Cliente) arguments.get("client");
        // The storage call is chosen by whether the Cliente class implements Parcelable, checked
        // first, or Serializable. A type that is neither makes getArguments throw
        // UnsupportedOperationException when navigation asks for the Bundle.
        if (Parcelable.class.isAssignableFrom(Cliente.class) || client == null) {
          __outArguments.putParcelable("client", Parcelable.class.cast(client));
        } else if (Serializable.class.isAssignableFrom(Cliente.class)) {
          __outArguments.putSerializable("client", Serializable.class.cast(client));
        } else {
          throw new UnsupportedOperationException(Cliente.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_profilePdvFragment_to_profilePdvCoberturaFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Cliente getClient() {
      return (Cliente) arguments.get("client");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToCobertura that = (ActionToCobertura) object;
      if (arguments.containsKey("client") != that.arguments.containsKey("client")) {
        return false;
      }
      // Compares clients with Cliente.equals, so whether two requests are equal depends on how
      // that class defines equality.
      if (getClient() != null ? !getClient().equals(that.getClient()) : that.getClient() != null) {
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
      // Includes Cliente.hashCode, so the request hash changes whenever the client's own hash
      // does.
      result = 31 * result + (getClient() != null ? getClient().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToCobertura(actionId=" + getActionId() + "){client=" + getClient() + "}";
    }
  }

  /**
   * Request for the per-company collections list, carrying one required CobranzasEmpresaListEnum
   * value.
   */
  public static class ActionToCobranzasPorEmpresa implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToCobranzasPorEmpresa(@NonNull CobranzasEmpresaListEnum empresaListEnum) {
      if (empresaListEnum == null) {
        throw new IllegalArgumentException("Argument \"empresaListEnum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("empresaListEnum", empresaListEnum);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToCobranzasPorEmpresa setEmpresaListEnum(@NonNull CobranzasEmpresaListEnum empresaListEnum) {
      if (empresaListEnum == null) {
        throw new IllegalArgumentException("Argument \"empresaListEnum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("empresaListEnum", empresaListEnum);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("empresaListEnum")) {
        CobranzasEmpresaListEnum empresaListEnum = (CobranzasEmpresaListEnum) arguments.get("empresaListEnum");
        // Uses the same Parcelable-then-Serializable choice as the coverage request. If the type
        // is a Java enum, the language makes it Serializable, so unless it also implements
        // Parcelable the value goes through putSerializable.
        if (Parcelable.class.isAssignableFrom(CobranzasEmpresaListEnum.class) || empresaListEnum == null) {
          __outArguments.putParcelable("empresaListEnum", Parcelable.class.cast(empresaListEnum));
        } else if (Serializable.class.isAssignableFrom(CobranzasEmpresaListEnum.class)) {
          __outArguments.putSerializable("empresaListEnum", Serializable.class.cast(empresaListEnum));
        } else {
          throw new UnsupportedOperationException(CobranzasEmpresaListEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_profilePdvFragment_to_cobranzasEmpresaListFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public CobranzasEmpresaListEnum getEmpresaListEnum() {
      return (CobranzasEmpresaListEnum) arguments.get("empresaListEnum");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToCobranzasPorEmpresa that = (ActionToCobranzasPorEmpresa) object;
      if (arguments.containsKey("empresaListEnum") != that.arguments.containsKey("empresaListEnum")) {
        return false;
      }
      // Compares with equals. For an enum type this amounts to identity, because each constant
      // exists once.
      if (getEmpresaListEnum() != null ? !getEmpresaListEnum().equals(that.getEmpresaListEnum()) : that.getEmpresaListEnum() != null) {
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
      result = 31 * result + (getEmpresaListEnum() != null ? getEmpresaListEnum().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToCobranzasPorEmpresa(actionId=" + getActionId() + "){empresaListEnum=" + getEmpresaListEnum() + "}";
    }
  }

  /**
   * Request for the perfect-store destination, with an int order type and a required channel code
   * String.
   */
  public static class ActionToPerfectStore implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToPerfectStore(int orderType, @NonNull String canalCode) {
      // orderType is stored before canalCode is checked. Because the check throws out of the
      // constructor, a request with only orderType filled in is never returned.
      this.arguments.put("orderType", orderType);
      if (canalCode == null) {
        throw new IllegalArgumentException("Argument \"canalCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("canalCode", canalCode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToPerfectStore setOrderType(int orderType) {
      this.arguments.put("orderType", orderType);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToPerfectStore setCanalCode(@NonNull String canalCode) {
      if (canalCode == null) {
        throw new IllegalArgumentException("Argument \"canalCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("canalCode", canalCode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("orderType")) {
        // Unboxes the Integer stored by the constructor or by setOrderType. Both put an int, so
        // the entry is always an Integer.
        int orderType = (Integer) arguments.get("orderType");
        __outArguments.putInt("orderType", orderType);
      }
      if (arguments.containsKey("canalCode")) {
        String canalCode = (String) arguments.get("canalCode");
        __outArguments.putString("canalCode", canalCode);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_profilePdvFragment_to_perfectStoreFragment;
    }

    @SuppressWarnings("unchecked")
    public int getOrderType() {
      return (Integer) arguments.get("orderType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCanalCode() {
      return (String) arguments.get("canalCode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToPerfectStore that = (ActionToPerfectStore) object;
      if (arguments.containsKey("orderType") != that.arguments.containsKey("orderType")) {
        return false;
      }
      if (getOrderType() != that.getOrderType()) {
        return false;
      }
      if (arguments.containsKey("canalCode") != that.arguments.containsKey("canalCode")) {
        return false;
      }
      if (getCanalCode() != null ? !getCanalCode().equals(that.getCanalCode()) : that.getCanalCode() != null) {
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
      // orderType enters the hash directly as an int, and overflow wraps silently. Example:
      // orderType 2 and canalCode null give (1*31+2)*31+0 = 1023, then 1023*31 = 31713 plus the
      // action id.
      result = 31 * result + getOrderType();
      result = 31 * result + (getCanalCode() != null ? getCanalCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToPerfectStore(actionId=" + getActionId() + "){orderType=" + getOrderType() + ", canalCode=" + getCanalCode() + "}";
    }
  }

  /**
   * Request for the order item list. All four arguments are required and given at creation, unlike
   * the optional flags of the other requests.
   */
  public static class ActionToOrderItemList implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToOrderItemList(int tipoOperacion, @NonNull String subTitleDatosPDV, long pedidoID, boolean fromPerfectStore) {
      this.arguments.put("tipoOperacion", tipoOperacion);
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
      // pedidoID is autoboxed to Long and fromPerfectStore to Boolean. The casts in getArguments
      // and in the getters expect exactly those boxed types.
      this.arguments.put("pedidoID", pedidoID);
      this.arguments.put("fromPerfectStore", fromPerfectStore);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToOrderItemList setTipoOperacion(int tipoOperacion) {
      this.arguments.put("tipoOperacion", tipoOperacion);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToOrderItemList setSubTitleDatosPDV(@NonNull String subTitleDatosPDV) {
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToOrderItemList setPedidoID(long pedidoID) {
      this.arguments.put("pedidoID", pedidoID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToOrderItemList setFromPerfectStore(boolean fromPerfectStore) {
      this.arguments.put("fromPerfectStore", fromPerfectStore);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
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
        // Casts to Long and then unboxes, so an Integer under this key would throw
        // ClassCastException. The constructor and setPedidoID both take a long, so what they store
        // is always a Long.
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
      return R.id.action_profilePdvFragment_to_orderItemListFragment;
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
      ActionToOrderItemList that = (ActionToOrderItemList) object;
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
      result = 31 * result + getTipoOperacion();
      result = 31 * result + (getSubTitleDatosPDV() != null ? getSubTitleDatosPDV().hashCode() : 0);
      // Folds the 64-bit id into 32 bits by XOR-ing its high half into its low half, as
      // Long.hashCode does. Example: pedidoID 5 contributes 5, while pedidoID 4294967297 (2^32 +
      // 1) becomes 2^32 after the XOR and casts to 0.
      result = 31 * result + (int)(getPedidoID() ^ (getPedidoID() >>> 32));
      result = 31 * result + (getFromPerfectStore() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToOrderItemList(actionId=" + getActionId() + "){tipoOperacion=" + getTipoOperacion() + ", subTitleDatosPDV=" + getSubTitleDatosPDV() + ", pedidoID=" + getPedidoID() + ", fromPerfectStore=" + getFromPerfectStore() + "}";
    }
  }

  /**
   * Request for the historical operation date list, with one required subtitle String.
   */
  public static class ActionToOperationDateList implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToOperationDateList(@NonNull String subTitleDatosPDV) {
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      // Non-null is checked before storing, so the key is always present and getArguments always
      // writes it.
      this.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToOperationDateList setSubTitleDatosPDV(@NonNull String subTitleDatosPDV) {
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("subTitleDatosPDV")) {
        String subTitleDatosPDV = (String) arguments.get("subTitleDatosPDV");
        __outArguments.putString("subTitleDatosPDV", subTitleDatosPDV);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_profilePdvFragment_to_historicalOperationDateListFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionToOperationDateList that = (ActionToOperationDateList) object;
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
      result = 31 * result + (getSubTitleDatosPDV() != null ? getSubTitleDatosPDV().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToOperationDateList(actionId=" + getActionId() + "){subTitleDatosPDV=" + getSubTitleDatosPDV() + "}";
    }
  }

  /**
   * Request for the not-buying reasons list, carrying an order id and a subtitle.
   */
  public static class ActionToNotBuyingList implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToNotBuyingList(long pedidoID, @NonNull String subTitleDatosPDV) {
      // pedidoID is boxed to Long before subtitle validation. A null subtitle still throws before
      // the object is returned.
      this.arguments.put("pedidoID", pedidoID);
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToNotBuyingList setPedidoID(long pedidoID) {
      this.arguments.put("pedidoID", pedidoID);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToNotBuyingList setSubTitleDatosPDV(@NonNull String subTitleDatosPDV) {
      if (subTitleDatosPDV == null) {
        throw new IllegalArgumentException("Argument \"subTitleDatosPDV\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subTitleDatosPDV", subTitleDatosPDV);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("pedidoID")) {
        long pedidoID = (Long) arguments.get("pedidoID");
        __outArguments.putLong("pedidoID", pedidoID);
      }
      if (arguments.containsKey("subTitleDatosPDV")) {
        String subTitleDatosPDV = (String) arguments.get("subTitleDatosPDV");
        __outArguments.putString("subTitleDatosPDV", subTitleDatosPDV);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_profilePdvFragment_to_reasonNotBuyingListFragment;
    }

    @SuppressWarnings("unchecked")
    public long getPedidoID() {
      return (Long) arguments.get("pedidoID");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionToNotBuyingList that = (ActionToNotBuyingList) object;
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
      // Applies the same high-half XOR fold to pedidoID as ActionToOrderItemList. Here it is
      // folded in first, so the id carries more weight from the later multiplications by 31.
      result = 31 * result + (int)(getPedidoID() ^ (getPedidoID() >>> 32));
      result = 31 * result + (getSubTitleDatosPDV() != null ? getSubTitleDatosPDV().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToNotBuyingList(actionId=" + getActionId() + "){pedidoID=" + getPedidoID() + ", subTitleDatosPDV=" + getSubTitleDatosPDV() + "}";
    }
  }

  /**
   * Request that navigates from the profile screen to itself with a new client code and
   * observations.
   */
  public static class ActionProfilePdvFragmentSelf implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionProfilePdvFragmentSelf(@Nullable String observaciones, @NonNull String codCliente) {
      // observaciones may be null and is still stored, so getArguments writes the key with a null
      // value. That matches the null that ProfilePdvFragmentArgs.fromBundle uses when the key is
      // missing.
      this.arguments.put("observaciones", observaciones);
      if (codCliente == null) {
        throw new IllegalArgumentException("Argument \"codCliente\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("codCliente", codCliente);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfilePdvFragmentSelf setObservaciones(@Nullable String observaciones) {
      this.arguments.put("observaciones", observaciones);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfilePdvFragmentSelf setCodCliente(@NonNull String codCliente) {
      if (codCliente == null) {
        throw new IllegalArgumentException("Argument \"codCliente\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("codCliente", codCliente);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfilePdvFragmentSelf setFromClient(boolean fromClient) {
      this.arguments.put("fromClient", fromClient);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionProfilePdvFragmentSelf setFromDialog(boolean fromDialog) {
      this.arguments.put("fromDialog", fromDialog);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("observaciones")) {
        String observaciones = (String) arguments.get("observaciones");
        __outArguments.putString("observaciones", observaciones);
      }
      if (arguments.containsKey("codCliente")) {
        String codCliente = (String) arguments.get("codCliente");
        __outArguments.putString("codCliente", codCliente);
      }
      // Unset flags are written as false, the same defaults that ProfilePdvFragmentArgs.fromBundle
      // applies, so the two classes agree on every key. Example: calling only setFromDialog(true)
      // yields fromClient=false and fromDialog=true.
      if (arguments.containsKey("fromClient")) {
        boolean fromClient = (Boolean) arguments.get("fromClient");
        __outArguments.putBoolean("fromClient", fromClient);
      } else {
        __outArguments.putBoolean("fromClient", false);
      }
      if (arguments.containsKey("fromDialog")) {
        boolean fromDialog = (Boolean) arguments.get("fromDialog");
        __outArguments.putBoolean("fromDialog", fromDialog);
      } else {
        __outArguments.putBoolean("fromDialog", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_profilePdvFragment_self;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getObservaciones() {
      return (String) arguments.get("observaciones");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCodCliente() {
      return (String) arguments.get("codCliente");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromClient() {
      return (Boolean) arguments.get("fromClient");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromDialog() {
      return (Boolean) arguments.get("fromDialog");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfilePdvFragmentSelf that = (ActionProfilePdvFragmentSelf) object;
      if (arguments.containsKey("observaciones") != that.arguments.containsKey("observaciones")) {
        return false;
      }
      if (getObservaciones() != null ? !getObservaciones().equals(that.getObservaciones()) : that.getObservaciones() != null) {
        return false;
      }
      if (arguments.containsKey("codCliente") != that.arguments.containsKey("codCliente")) {
        return false;
      }
      if (getCodCliente() != null ? !getCodCliente().equals(that.getCodCliente()) : that.getCodCliente() != null) {
        return false;
      }
      // observaciones and codCliente are always present after construction, so only this check and
      // the fromDialog one can find a key on one side only. A request where setFromClient(false)
      // was called and one where it was not compare unequal here.
      if (arguments.containsKey("fromClient") != that.arguments.containsKey("fromClient")) {
        return false;
      }
      if (getFromClient() != that.getFromClient()) {
        return false;
      }
      if (arguments.containsKey("fromDialog") != that.arguments.containsKey("fromDialog")) {
        return false;
      }
      if (getFromDialog() != that.getFromDialog()) {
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
      result = 31 * result + (getObservaciones() != null ? getObservaciones().hashCode() : 0);
      result = 31 * result + (getCodCliente() != null ? getCodCliente().hashCode() : 0);
      result = 31 * result + (getFromClient() ? 1 : 0);
      result = 31 * result + (getFromDialog() ? 1 : 0);
      // The action id is the final term, after the four argument values.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfilePdvFragmentSelf(actionId=" + getActionId() + "){observaciones=" + getObservaciones() + ", codCliente=" + getCodCliente() + ", fromClient=" + getFromClient() + ", fromDialog=" + getFromDialog() + "}";
    }
  }
}
