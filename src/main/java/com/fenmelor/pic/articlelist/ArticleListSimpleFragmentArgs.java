/*
 * Reads six navigation arguments out of a Bundle into a map, puts in a default for each key the
 * bundle lacks, and exposes them through typed getters. fromBundle is the way to get a filled
 * instance: it puts every key into values, which the getters then unbox, so equals, hashCode and
 * toString all read the same map. Defaults are false for the four flags, -1 for operacion_id and
 * the four-character string "null" for the article code.
 */
package com.fenmelor.pic.articlelist;

import android.os.Bundle;

import java.util.HashMap;

public class ArticleListSimpleFragmentArgs {
  /**
   * Keyed by the bundle key names; the values are boxed Boolean, Long or String, so each getter
   * casts back to the matching type.
   */
  public final HashMap values = new HashMap();

  public static ArticleListSimpleFragmentArgs fromBundle(Bundle bundle) {
    ArticleListSimpleFragmentArgs __result = new ArticleListSimpleFragmentArgs();
    // Makes any values the bundle has to unmarshal resolve through this app's class loader before
    // the first read.
    bundle.setClassLoader(ArticleListSimpleFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("elegirCodArt")) {
      boolean elegirCodArt = bundle.getBoolean("elegirCodArt");
      __result.values.put("elegirCodArt", elegirCodArt);
    } else {
      __result.values.put("elegirCodArt", false);
    }
    if (bundle.containsKey("mostrarSugeridos")) {
      boolean mostrarSugeridos = bundle.getBoolean("mostrarSugeridos");
      __result.values.put("mostrarSugeridos", mostrarSugeridos);
    } else {
      __result.values.put("mostrarSugeridos", false);
    }
    if (bundle.containsKey("tieneSugeridosElCliente")) {
      boolean tieneSugeridosElCliente = bundle.getBoolean("tieneSugeridosElCliente");
      __result.values.put("tieneSugeridosElCliente", tieneSugeridosElCliente);
    } else {
      __result.values.put("tieneSugeridosElCliente", false);
    }
    if (bundle.containsKey("codigoArticuloEscritoEnCarga")) {
      // A key that is present but holds null yields null here, unlike the default stored when the
      // key is absent.
      String codigoArticuloEscritoEnCarga = bundle.getString("codigoArticuloEscritoEnCarga");
      __result.values.put("codigoArticuloEscritoEnCarga", codigoArticuloEscritoEnCarga);
    } else {
      // An absent key stores the literal text "null", so getCodigoArticuloEscritoEnCarga then
      // returns that string rather than a null reference.
      __result.values.put("codigoArticuloEscritoEnCarga", "null");
    }
    if (bundle.containsKey("operacion_id")) {
      long operacionId;
      operacionId = bundle.getLong("operacion_id");
      __result.values.put("operacion_id", operacionId);
    } else {
      // An absent operation id reads back as -1L.
      __result.values.put("operacion_id", -1L);
    }
    if (bundle.containsKey("is_devolucion")) {
      boolean isDevolucion = bundle.getBoolean("is_devolucion");
      __result.values.put("is_devolucion", isDevolucion);
    } else {
      __result.values.put("is_devolucion", false);
    }
    return __result;
  }

  /**
   * Unboxes the stored Boolean; on an instance not filled by fromBundle the key is missing and the
   * cast throws NullPointerException.
   */
  public boolean getElegirCodArt() {
    return (boolean) values.get("elegirCodArt");
  }

  public boolean getMostrarSugeridos() {
    return (boolean) values.get("mostrarSugeridos");
  }

  public boolean getTieneSugeridosElCliente() {
    return (boolean) values.get("tieneSugeridosElCliente");
  }

  @SuppressWarnings("unchecked")
  public String getCodigoArticuloEscritoEnCarga() {
    return (String) values.get("codigoArticuloEscritoEnCarga");
  }

  @SuppressWarnings("unchecked")
  public long getOperacionId() {
    return (long) values.get("operacion_id");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsDevolucion() {
    return (boolean) values.get("is_devolucion");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ArticleListSimpleFragmentArgs that = (ArticleListSimpleFragmentArgs) object;
    // Key presence is compared before the value, so a key missing on one side is unequal to a
    // default on the other; two fromBundle results hold every key on both sides.
    if (values.containsKey("elegirCodArt") != that.values.containsKey("elegirCodArt")) {
      return false;
    }
    if (getElegirCodArt() != that.getElegirCodArt()) {
      return false;
    }
    if (values.containsKey("mostrarSugeridos") != that.values.containsKey("mostrarSugeridos")) {
      return false;
    }
    if (getMostrarSugeridos() != that.getMostrarSugeridos()) {
      return false;
    }
    if (values.containsKey("tieneSugeridosElCliente") != that.values.containsKey("tieneSugeridosElCliente")) {
      return false;
    }
    if (getTieneSugeridosElCliente() != that.getTieneSugeridosElCliente()) {
      return false;
    }
    if (values.containsKey("codigoArticuloEscritoEnCarga") != that.values.containsKey("codigoArticuloEscritoEnCarga")) {
      return false;
    }
    // Null-aware comparison of the article code; a stored "null" string equals only another "null"
    // string and not a null reference.
    if (getCodigoArticuloEscritoEnCarga() != null ? !getCodigoArticuloEscritoEnCarga().equals(that.getCodigoArticuloEscritoEnCarga()) : that.getCodigoArticuloEscritoEnCarga() != null) {
      return false;
    }
    if (values.containsKey("operacion_id") != that.values.containsKey("operacion_id")) {
      return false;
    }
    if (getOperacionId() != that.getOperacionId()) {
      return false;
    }
    if (values.containsKey("is_devolucion") != that.values.containsKey("is_devolucion")) {
      return false;
    }
    if (getIsDevolucion() != that.getIsDevolucion()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Mixes the fields in the same order that equals compares them, so equal instances give equal
    // hashes.
    result = 31 * result + (getElegirCodArt() ? 1 : 0);
    result = 31 * result + (getMostrarSugeridos() ? 1 : 0);
    result = 31 * result + (getTieneSugeridosElCliente() ? 1 : 0);
    result = 31 * result + (getCodigoArticuloEscritoEnCarga() != null ? getCodigoArticuloEscritoEnCarga().hashCode() : 0);
    // Folds the long into an int the way Long.hashCode does; the default -1L gives
    // 0xFFFFFFFFFFFFFFFF ^ 0x00000000FFFFFFFF, whose low 32 bits are 0, so it adds 0.
    result = 31 * result + (int) (getOperacionId() ^ (getOperacionId() >>> 32));
    result = 31 * result + (getIsDevolucion() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ArticleListSimpleFragmentArgs{"
        + "elegirCodArt=" + getElegirCodArt()
        + ", mostrarSugeridos=" + getMostrarSugeridos()
        + ", tieneSugeridosElCliente=" + getTieneSugeridosElCliente()
        + ", codigoArticuloEscritoEnCarga=" + getCodigoArticuloEscritoEnCarga()
        + ", operacionId=" + getOperacionId()
        + ", isDevolucion=" + getIsDevolucion()
        + "}";
  }
}
