/*
 * Builds NavDirections for navigation actions out of the home fragment, each pairing a resource
 * action id with a Bundle of arguments. Actions that carry no arguments come back as
 * ActionOnlyNavDirections. Actions with arguments get a nested class that keeps its values in a
 * raw HashMap keyed by argument name. Each nested class fills its bundle in getArguments, putting
 * a fixed default under any key absent from the map, and most of its getters return those same
 * defaults. Two static methods hand the update-screen actions off to UpdateFragmentDirections.
 */
package com.fenmelor.pic.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import app.databinding.UpdateFragmentDirections;

import java.util.HashMap;

/**
 * Only the static factory methods carry behaviour; an instance made by the public constructor
 * holds no state.
 */
public class HomeFragmentDirections {
  public HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionHomeFragmentToLoginFragmentAreYouSeller() {
    // The object carries only the action id and its arguments bundle is empty, so the target
    // screen receives no arguments from this action.
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_loginFragmentAreYouSeller);
  }

  @NonNull
  public static ActionHomeFragmentToArticleListSimpleFragment actionHomeFragmentToArticleListSimpleFragment(
      ) {
    // The null marker goes to the two-argument constructor, which just chains to the no-argument
    // one. The result starts with an empty map, so its bundle holds only defaults.
    return new ActionHomeFragmentToArticleListSimpleFragment(null);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToGestionVentasSelectorFragment() {
    // This action has no arguments, so the id-only directions object is enough.
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_gestionVentasSelectorFragment);
  }

  @NonNull
  public static ActionHomeFragmentToLoginFragmentWithEmail
      actionHomeFragmentToLoginFragmentWithEmail(boolean isSeller) {
    // isSeller is stored at construction, so it is the only key this action is certain to have;
    // the marker passed is null.
    return new ActionHomeFragmentToLoginFragmentWithEmail(isSeller, null);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToAvanceFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_avanceFragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToRewardsFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_rewardsFragment);
  }

  @NonNull
  public static ActionHomeFragmentToSendFragment actionHomeFragmentToSendFragment(
      String clientCode) {
    // clientCode goes into the map exactly as given, null included. The three flag arguments stay
    // absent and fall back to their defaults in both getArguments and the getters.
    return new ActionHomeFragmentToSendFragment(clientCode, null);
  }

  @NonNull
  public static ActionHomeFragmentToLoginStep2Fragment actionHomeFragmentToLoginStep2Fragment(
      boolean downloadSettings) {
    // downloadSettings is stored at construction, so the getter on the result can unbox it without
    // a default.
    return new ActionHomeFragmentToLoginStep2Fragment(downloadSettings, null);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToLoginStep1Fragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_loginStep1Fragment);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToGarneTorFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_garneTorFragment);
  }

  @NonNull
  public static ActionHomeFragmentToClientListFragment actionHomeFragmentToClientListFragment() {
    // The action starts with no arguments. Its setters return the same object, so values can be
    // chained onto the result before it is handed to navigation.
    return new ActionHomeFragmentToClientListFragment(null);
  }

  @NonNull
  public static NavDirections actionHomeFragmentToRewardsPointsFragment() {
    return new ActionOnlyNavDirections(R.id.action_homeFragment_to_rewardsPointsFragment);
  }

  @NonNull
  public static UpdateFragmentDirections.ActionUpdateFragment actionUpdateFragment(
      @Nullable String previousFragment) {
    // The global action to the update screen, as UpdateFragmentDirections builds it.
    return UpdateFragmentDirections.actionUpdateFragment(previousFragment);
  }

  @NonNull
  public static UpdateFragmentDirections.ActionFragmentByCode actionFragmentByCode(
      String previousFragment) {
    // Same hand-off as the update action, for the by-code action; previousFragment is passed
    // straight through with no default applied here.
    return UpdateFragmentDirections.actionFragmentByCode(previousFragment);
  }

  /**
   * Arguments for the article list action. No method of this class adds to the map, so values only
   * arrive through direct writes to the public arguments field; every absent key yields its
   * default.
   */
  public static class ActionHomeFragmentToArticleListSimpleFragment implements NavDirections {
    /**
     * Maps argument name to boxed value. A key's presence, and not only its value, counts in
     * equals.
     */
    public final HashMap arguments = new HashMap();

    public ActionHomeFragmentToArticleListSimpleFragment(ArticleListSimpleActionMarker marker) {
      this();
    }

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToArticleListSimpleFragment() {
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    @Override
    public Bundle getArguments() {
      // Each of the six keys ends up in the bundle, either with the stored value or with its
      // default, so the receiving screen always sees the full set. A value stored directly in the
      // map must have the cast type (Boolean, String or Long), or the cast throws
      // ClassCastException.
      Bundle __result = new Bundle();
      if (arguments.containsKey("elegirCodArt")) {
        boolean elegirCodArt = (boolean) arguments.get("elegirCodArt");
        __result.putBoolean("elegirCodArt", elegirCodArt);
      } else  {
        __result.putBoolean("elegirCodArt", false);
      }
      if (arguments.containsKey("mostrarSugeridos")) {
        boolean mostrarSugeridos = (boolean) arguments.get("mostrarSugeridos");
        __result.putBoolean("mostrarSugeridos", mostrarSugeridos);
      } else  {
        __result.putBoolean("mostrarSugeridos", false);
      }
      if (arguments.containsKey("tieneSugeridosElCliente")) {
        boolean tieneSugeridosElCliente = (boolean) arguments.get("tieneSugeridosElCliente");
        __result.putBoolean("tieneSugeridosElCliente", tieneSugeridosElCliente);
      } else  {
        __result.putBoolean("tieneSugeridosElCliente", false);
      }
      if (arguments.containsKey("codigoArticuloEscritoEnCarga")) {
        String codigoArticuloEscritoEnCarga = (String) arguments.get("codigoArticuloEscritoEnCarga");
        __result.putString("codigoArticuloEscritoEnCarga", codigoArticuloEscritoEnCarga);
      } else  {
        __result.putString("codigoArticuloEscritoEnCarga", "null");
      }
      if (arguments.containsKey("operacion_id")) {
        long operacionId = (long) arguments.get("operacion_id");
        __result.putLong("operacion_id", operacionId);
      } else  {
        // -1 is also the default that getOperacionId returns, so the bundle and the getter agree
        // when the key is absent.
        __result.putLong("operacion_id", -1);
      }
      if (arguments.containsKey("is_devolucion")) {
        boolean isDevolucion = (boolean) arguments.get("is_devolucion");
        __result.putBoolean("is_devolucion", isDevolucion);
      } else  {
        __result.putBoolean("is_devolucion", false);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_articleListSimpleFragment;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean isElegirCodArt() {
      return arguments.containsKey("elegirCodArt") ? (boolean) arguments.get("elegirCodArt") : false;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean isMostrarSugeridos() {
      return arguments.containsKey("mostrarSugeridos") ? (boolean) arguments.get("mostrarSugeridos") : false;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean isTieneSugeridosElCliente() {
      return arguments.containsKey("tieneSugeridosElCliente") ? (boolean) arguments.get("tieneSugeridosElCliente") : false;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Nullable
    public String getCodigoArticuloEscritoEnCarga() {
      // Unlike the boolean and long getters, this one applies no default, so an absent key gives
      // null.
      return (String) arguments.get("codigoArticuloEscritoEnCarga");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public long getOperacionId() {
      // The cast expects a boxed Long; an Integer stored under operacion_id would throw
      // ClassCastException rather than widen.
      return arguments.containsKey("operacion_id") ? (long) arguments.get("operacion_id") : -1L;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean isDevolucion() {
      return arguments.containsKey("is_devolucion") ? (boolean) arguments.get("is_devolucion") : false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToArticleListSimpleFragment that = (ActionHomeFragmentToArticleListSimpleFragment) object;
      // Each argument is checked twice: first whether both maps hold the key, then the effective
      // value. So an action with elegirCodArt stored as false differs from one with no
      // elegirCodArt at all, although both report false.
      if (arguments.containsKey("elegirCodArt") != that.arguments.containsKey("elegirCodArt")) {
        return false;
      }
      if (isElegirCodArt() != that.isElegirCodArt()) {
        return false;
      }
      if (arguments.containsKey("mostrarSugeridos") != that.arguments.containsKey("mostrarSugeridos")) {
        return false;
      }
      if (isMostrarSugeridos() != that.isMostrarSugeridos()) {
        return false;
      }
      if (arguments.containsKey("tieneSugeridosElCliente") != that.arguments.containsKey("tieneSugeridosElCliente")) {
        return false;
      }
      if (isTieneSugeridosElCliente() != that.isTieneSugeridosElCliente()) {
        return false;
      }
      if (arguments.containsKey("codigoArticuloEscritoEnCarga") != that.arguments.containsKey("codigoArticuloEscritoEnCarga")) {
        return false;
      }
      // Null-aware string comparison: two nulls match, while a null against a non-null string does
      // not.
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
      if (isDevolucion() != that.isDevolucion()) {
        return false;
      }
      // getActionId returns the same constant for every instance of this class, so after the class
      // check this test always passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Effective values are folded in with the usual 31 multiplier. Key presence is ignored, so
      // two actions that equals tells apart only by presence share a hash, which the
      // equals/hashCode contract permits.
      result = 31 * result + (isElegirCodArt() ? 1 : 0);
      result = 31 * result + (isMostrarSugeridos() ? 1 : 0);
      result = 31 * result + (isTieneSugeridosElCliente() ? 1 : 0);
      result = 31 * result + (getCodigoArticuloEscritoEnCarga() != null ? getCodigoArticuloEscritoEnCarga().hashCode() : 0);
      // The long is folded into an int by XORing its high and low halves. For the default -1 both
      // halves are all ones, so this term adds 0.
      result = 31 * result + (int)(getOperacionId() ^ (getOperacionId() >>> 32));
      result = 31 * result + (isDevolucion() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints effective values, defaults included, so the text does not show which keys were
      // actually stored.
      return "ActionHomeFragmentToArticleListSimpleFragment(actionId=" + getActionId() + "){"
          + "elegirCodArt=" + isElegirCodArt()
          + ", mostrarSugeridos=" + isMostrarSugeridos()
          + ", tieneSugeridosElCliente=" + isTieneSugeridosElCliente()
          + ", codigoArticuloEscritoEnCarga=" + getCodigoArticuloEscritoEnCarga()
          + ", operacionId=" + getOperacionId()
          + ", isDevolucion=" + isDevolucion()
          + "}";
    }
  }

  /**
   * Arguments for the e-mail login action, holding one required isSeller flag and no optional
   * ones.
   */
  public static class ActionHomeFragmentToLoginFragmentWithEmail implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The marker only selects this overload. Its value is not read, so construction matches the
     * one-argument constructor.
     */
    public ActionHomeFragmentToLoginFragmentWithEmail(boolean isSeller,
        LoginWithEmailActionMarker marker) {
      this(isSeller);
    }

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToLoginFragmentWithEmail(boolean isSeller) {
      // isSeller is autoboxed to Boolean. From this point every instance holds the key, which the
      // getter below relies on.
      arguments.put("isSeller", isSeller);
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // For objects made by the constructors this check always passes. It only matters if the key
      // is later removed through the public map.
      if (arguments.containsKey("isSeller")) {
        boolean isSeller = (boolean) arguments.get("isSeller");
        __result.putBoolean("isSeller", isSeller);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_loginFragmentWithEmail;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean isSeller() {
      // There is no fallback value here: the stored Boolean is unboxed directly, so the key must
      // be present.
      return (boolean) arguments.get("isSeller");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToLoginFragmentWithEmail that = (ActionHomeFragmentToLoginFragmentWithEmail) object;
      // Both sides always hold isSeller after construction, so in practice only the value and the
      // class decide equality.
      if (arguments.containsKey("isSeller") != that.arguments.containsKey("isSeller")) {
        return false;
      }
      if (isSeller() != that.isSeller()) {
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
      // Example: isSeller true gives 31*1+1 = 32, then 32*31 + action id = 992 + action id.
      result = 31 * result + (isSeller() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToLoginFragmentWithEmail(actionId=" + getActionId() + "){"
          + "isSeller=" + isSeller()
          + "}";
    }
  }

  /**
   * Arguments for the send action: a clientCode fixed at construction plus three optional flags.
   */
  public static class ActionHomeFragmentToSendFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The marker value is not read; the call just chains to the one-argument constructor.
     */
    public ActionHomeFragmentToSendFragment(String clientCode, SendFragmentActionMarker marker) {
      this(clientCode);
    }

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToSendFragment(String clientCode) {
      // clientCode is stored even when it is null, so the key counts as present both in equals and
      // in getArguments.
      arguments.put("clientCode", clientCode);
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A null clientCode is put into the bundle as a null string value rather than being left
      // out.
      if (arguments.containsKey("clientCode")) {
        String clientCode = (String) arguments.get("clientCode");
        __result.putString("clientCode", clientCode);
      }
      if (arguments.containsKey("fromHome")) {
        boolean fromHome = (boolean) arguments.get("fromHome");
        __result.putBoolean("fromHome", fromHome);
      } else  {
        // fromHome defaults to true, unlike the other two flags, and isFromHome falls back to the
        // same true.
        __result.putBoolean("fromHome", true);
      }
      if (arguments.containsKey("fromProfilePdv")) {
        boolean fromProfilePdv = (boolean) arguments.get("fromProfilePdv");
        __result.putBoolean("fromProfilePdv", fromProfilePdv);
      } else  {
        __result.putBoolean("fromProfilePdv", false);
      }
      if (arguments.containsKey("fromClient")) {
        boolean fromClient = (boolean) arguments.get("fromClient");
        __result.putBoolean("fromClient", fromClient);
      } else  {
        __result.putBoolean("fromClient", false);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_sendFragment;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getClientCode() {
      return (String) arguments.get("clientCode");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean isFromHome() {
      return arguments.containsKey("fromHome") ? (boolean) arguments.get("fromHome") : true;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean isFromProfilePdv() {
      return arguments.containsKey("fromProfilePdv") ? (boolean) arguments.get("fromProfilePdv") : false;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean isFromClient() {
      return arguments.containsKey("fromClient") ? (boolean) arguments.get("fromClient") : false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToSendFragment that = (ActionHomeFragmentToSendFragment) object;
      // This class has no setters for the three flags, so these presence checks can only differ
      // after direct writes to the public map.
      if (arguments.containsKey("fromHome") != that.arguments.containsKey("fromHome")) {
        return false;
      }
      if (isFromHome() != that.isFromHome()) {
        return false;
      }
      if (arguments.containsKey("fromProfilePdv") != that.arguments.containsKey("fromProfilePdv")) {
        return false;
      }
      if (isFromProfilePdv() != that.isFromProfilePdv()) {
        return false;
      }
      if (arguments.containsKey("fromClient") != that.arguments.containsKey("fromClient")) {
        return false;
      }
      if (isFromClient() != that.isFromClient()) {
        return false;
      }
      if (arguments.containsKey("clientCode") != that.arguments.containsKey("clientCode")) {
        return false;
      }
      // Null-aware comparison of client codes, matching two nulls.
      if (getClientCode() != null ? !getClientCode().equals(that.getClientCode()) : that.getClientCode() != null) {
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
      // Example with default flags: fromHome true gives 32, and the two false flags make it 992
      // and then 30752. The client code then gives (953312 + its hash) * 31 + action id.
      result = 31 * result + (isFromHome() ? 1 : 0);
      result = 31 * result + (isFromProfilePdv() ? 1 : 0);
      result = 31 * result + (isFromClient() ? 1 : 0);
      result = 31 * result + (getClientCode() != null ? getClientCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToSendFragment(actionId=" + getActionId() + "){"
          + "fromHome=" + isFromHome()
          + ", fromProfilePdv=" + isFromProfilePdv()
          + ", fromClient=" + isFromClient()
          + ", clientCode=" + getClientCode()
          + "}";
    }
  }

  /**
   * Arguments for login step 2, holding one required downloadSettings flag.
   */
  public static class ActionHomeFragmentToLoginStep2Fragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * The marker value is ignored; construction is the same as with the one-argument constructor.
     */
    public ActionHomeFragmentToLoginStep2Fragment(boolean downloadSettings,
        LoginStep2ActionMarker marker) {
      this(downloadSettings);
    }

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToLoginStep2Fragment(boolean downloadSettings) {
      arguments.put("downloadSettings", downloadSettings);
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present for objects made by the constructors, so this branch always runs
      // for them.
      if (arguments.containsKey("downloadSettings")) {
        boolean downloadSettings = (boolean) arguments.get("downloadSettings");
        __result.putBoolean("downloadSettings", downloadSettings);
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_loginStep2Fragment;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean isDownloadSettings() {
      // Unboxes without a default, relying on the constructor having stored the key.
      return (boolean) arguments.get("downloadSettings");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToLoginStep2Fragment that = (ActionHomeFragmentToLoginStep2Fragment) object;
      if (arguments.containsKey("downloadSettings") != that.arguments.containsKey("downloadSettings")) {
        return false;
      }
      if (isDownloadSettings() != that.isDownloadSettings()) {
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
      // Example: downloadSettings false gives 31*1+0 = 31, then 31*31 + action id = 961 + action
      // id.
      result = 31 * result + (isDownloadSettings() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToLoginStep2Fragment(actionId=" + getActionId() + "){"
          + "downloadSettings=" + isDownloadSettings()
          + "}";
    }
  }

  /**
   * Arguments for the client list action. Both values are optional and set through setters that
   * return this for chaining.
   */
  public static class ActionHomeFragmentToClientListFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionHomeFragmentToClientListFragment(ClientListActionMarker marker) {
      this();
    }

    @SuppressWarnings("unchecked")
    public ActionHomeFragmentToClientListFragment() {
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the setters were not called, the bundle gets 0 for checkinnotificationid and a single
      // space for clientecheckinactual.
      if (arguments.containsKey("checkinnotificationid")) {
        int checkinnotificationid = (int) arguments.get("checkinnotificationid");
        __result.putInt("checkinnotificationid", checkinnotificationid);
      } else  {
        __result.putInt("checkinnotificationid", 0);
      }
      if (arguments.containsKey("clientecheckinactual")) {
        String clientecheckinactual = (String) arguments.get("clientecheckinactual");
        __result.putString("clientecheckinactual", clientecheckinactual);
      } else  {
        __result.putString("clientecheckinactual", " ");
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @Override
    public int getActionId() {
      return R.id.action_homeFragment_to_clientListFragment;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getCheckinnotificationid() {
      // Unboxes without a default, so this needs setCheckinnotificationid to have run first; with
      // the key absent, unboxing the null throws NullPointerException. equals, hashCode and
      // toString call this getter as well.
      return (int) arguments.get("checkinnotificationid");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getClientecheckinactual() {
      return (String) arguments.get("clientecheckinactual");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public ActionHomeFragmentToClientListFragment setCheckinnotificationid(int checkinnotificationid) {
      // The put overwrites any earlier value, and returning this lets the setter calls be chained.
      this.arguments.put("checkinnotificationid", checkinnotificationid);
      return this;
    }

    @NonNull
    public ActionHomeFragmentToClientListFragment setCheckinNotificationId(int checkinnotificationid) {
      // This is a second spelling of the setter that delegates to it, so both names write the same
      // checkinnotificationid key.
      return setCheckinnotificationid(checkinnotificationid);
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public ActionHomeFragmentToClientListFragment setClientecheckinactual(
        String clientecheckinactual) {
      // A null passed here is stored and counts as present, so getArguments then puts null instead
      // of the single-space default.
      this.arguments.put("clientecheckinactual", clientecheckinactual);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionHomeFragmentToClientListFragment that = (ActionHomeFragmentToClientListFragment) object;
      // Key presence is compared before values, so an id set to 0 differs from an id never set,
      // although the bundle would carry 0 for both.
      if (arguments.containsKey("checkinnotificationid") != that.arguments.containsKey("checkinnotificationid")) {
        return false;
      }
      if (getCheckinnotificationid() != that.getCheckinnotificationid()) {
        return false;
      }
      if (arguments.containsKey("clientecheckinactual") != that.arguments.containsKey("clientecheckinactual")) {
        return false;
      }
      if (getClientecheckinactual() != null ? !getClientecheckinactual().equals(that.getClientecheckinactual()) : that.getClientecheckinactual() != null) {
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
      // The int value enters the hash unchanged, without any folding.
      result = 31 * result + getCheckinnotificationid();
      result = 31 * result + (getClientecheckinactual() != null ? getClientecheckinactual().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeFragmentToClientListFragment(actionId=" + getActionId() + "){"
          + "checkinnotificationid=" + getCheckinnotificationid()
          + ", clientecheckinactual=" + getClientecheckinactual()
          + "}";
    }
  }
}
