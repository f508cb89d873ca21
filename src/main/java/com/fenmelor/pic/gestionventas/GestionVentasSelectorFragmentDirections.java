/*
 * Describes the two navigation actions that leave GestionVentasSelectorFragment, as NavDirections
 * objects for the AndroidX Navigation controller. actionToTotalVentas needs no arguments and
 * returns a plain ActionOnlyNavDirections. actionToCobranzasReportes carries the codigoCliente and
 * empresa strings in a HashMap, which getArguments copies into a Bundle when the controller
 * navigates. equals, hashCode and toString are built from the same map entries plus the action id.
 */
package com.fenmelor.pic.gestionventas;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class GestionVentasSelectorFragmentDirections {
  public static NavDirections actionToTotalVentas() {
    return new ActionOnlyNavDirections(R.id.action_gestionVentasSelectorFragment_to_gestionVentasTotalVentasFragment);
  }

  public static ActionToCobranzasReportes actionToCobranzasReportes(String codigoCliente,
      String empresa) {
    // Goes through the marker overload, which ends up storing both strings exactly as the
    // two-argument constructor does.
    return new ActionToCobranzasReportes(codigoCliente, empresa, null);
  }

  public static class ActionToCobranzasReportes implements NavDirections {
    /**
     * Raw map holding argument values by key. Both constructors put both keys, so each key is
     * present even when its value is null.
     */
    public final HashMap arguments = new HashMap();

    public ActionToCobranzasReportes(String codigoCliente, String empresa) {
      this.arguments.put("codigoCliente", codigoCliente);
      this.arguments.put("empresa", empresa);
    }

    // The marker argument is unused; callers pass null.
    public ActionToCobranzasReportes(String codigoCliente, String empresa,
        GestionVentasSelectorArgsMarker marker) {
      this(codigoCliente, empresa);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // A null value still passes containsKey, so putString stores a null entry rather than
      // leaving the key out.
      if (arguments.containsKey("codigoCliente")) {
        String codigoCliente = (String) arguments.get("codigoCliente");
        __result.putString("codigoCliente", codigoCliente);
      }
      if (arguments.containsKey("empresa")) {
        String empresa = (String) arguments.get("empresa");
        __result.putString("empresa", empresa);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_gestionVentasSelectorFragment_to_cobranzasReportesFragment;
    }

    @SuppressWarnings("unchecked")
    public String getCodigoCliente() {
      return (String) arguments.get("codigoCliente");
    }

    @SuppressWarnings("unchecked")
    public String getEmpresa() {
      return (String) arguments.get("empresa");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToCobranzasReportes that = (ActionToCobranzasReportes) object;
      if (arguments.containsKey("codigoCliente") != that.arguments.containsKey("codigoCliente")) {
        return false;
      }
      // Null-tolerant comparison: two null codigoCliente values count as equal, while a null
      // against a non-null does not.
      if (getCodigoCliente() != null ? !getCodigoCliente().equals(that.getCodigoCliente()) : that.getCodigoCliente() != null) {
        return false;
      }
      if (arguments.containsKey("empresa") != that.arguments.containsKey("empresa")) {
        return false;
      }
      if (getEmpresa() != null ? !getEmpresa().equals(that.getEmpresa()) : that.getEmpresa() != null) {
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
      // Uses the 31-multiplier scheme over the same fields equals compares, so equal actions share
      // a hash. With both strings null the result is 31*31*31 plus the action id, that is 29791 +
      // id.
      result = 31 * result + (getCodigoCliente() != null ? getCodigoCliente().hashCode() : 0);
      result = 31 * result + (getEmpresa() != null ? getEmpresa().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGestionVentasSelectorFragmentToCobranzasReportesFragment(actionId=" + getActionId() + "){"
          + "codigoCliente=" + getCodigoCliente()
          + ", empresa=" + getEmpresa()
          + "}";
    }
  }
}
