/*
 * Carries the custom dialog's eleven arguments between a Bundle and typed getters. fromBundle
 * checks the bundle once and throws IllegalArgumentException for a missing required key or a null
 * title. It puts every key into the arguments map, with optional strings stored as null when
 * absent. Getters cast the stored values back, toBundle writes every key again under the same
 * name, and equals, hashCode and toString work on the getter values. Instances are only built by
 * fromBundle, so each one holds all eleven keys.
 */
package com.fenmelor.pic.util.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.Serializable;
import java.util.HashMap;

public class CustomDialogFragmentArgs {
  /**
   * Raw map from argument name to value. The ints and the boolean are stored boxed, and the
   * getters cast and unbox them.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private, so fromBundle is the only way to build an instance and the only code that fills the
   * map.
   */
  private CustomDialogFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CustomDialogFragmentArgs __result = new CustomDialogFragmentArgs();
    // Set before the first read, because the bundle unparcels its contents on first access and
    // uses this class loader for app classes.
    bundle.setClassLoader(CustomDialogFragmentArgs.class.getClassLoader());
    // The title is required twice over: a missing key and a key holding null each throw, with
    // different messages.
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      // getString also gives null when the key holds a non-String value, so a wrongly typed title
      // fails here too.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("message")) {
      String message;
      message = bundle.getString("message");
      __result.arguments.put("message", message);
    } else {
      // For optional strings, an absent key and a null value both end as a null entry, so the key
      // is always in the map.
      __result.arguments.put("message", null);
    }
    if (bundle.containsKey("confirmText")) {
      String confirmText;
      confirmText = bundle.getString("confirmText");
      __result.arguments.put("confirmText", confirmText);
    } else {
      __result.arguments.put("confirmText", null);
    }
    if (bundle.containsKey("linkText")) {
      String linkText;
      linkText = bundle.getString("linkText");
      __result.arguments.put("linkText", linkText);
    } else {
      __result.arguments.put("linkText", null);
    }
    if (bundle.containsKey("iconRes")) {
      int iconRes;
      // getInt gives 0 when the value is not an int, so presence is enforced but a wrongly typed
      // iconRes becomes 0.
      iconRes = bundle.getInt("iconRes");
      __result.arguments.put("iconRes", iconRes);
    } else {
      // A missing iconRes throws here. gravity, backgroundColor and cancelable follow the same
      // rule, so the first missing required key stops the read.
      throw new IllegalArgumentException("Required argument \"iconRes\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("gravity")) {
      int gravity;
      gravity = bundle.getInt("gravity");
      __result.arguments.put("gravity", gravity);
    } else {
      throw new IllegalArgumentException("Required argument \"gravity\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("htmlMessage")) {
      String htmlMessage;
      htmlMessage = bundle.getString("htmlMessage");
      __result.arguments.put("htmlMessage", htmlMessage);
    } else {
      __result.arguments.put("htmlMessage", null);
    }
    if (bundle.containsKey("negativeText")) {
      String negativeText;
      negativeText = bundle.getString("negativeText");
      __result.arguments.put("negativeText", negativeText);
    } else {
      __result.arguments.put("negativeText", null);
    }
    if (bundle.containsKey("backgroundColor")) {
      int backgroundColor;
      backgroundColor = bundle.getInt("backgroundColor");
      __result.arguments.put("backgroundColor", backgroundColor);
    } else {
      throw new IllegalArgumentException("Required argument \"backgroundColor\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cancelable")) {
      boolean cancelable;
      // getBoolean gives false for a wrongly typed value.
      cancelable = bundle.getBoolean("cancelable");
      __result.arguments.put("cancelable", cancelable);
    } else {
      throw new IllegalArgumentException("Required argument \"cancelable\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("tag")) {
      String tag;
      tag = bundle.getString("tag");
      __result.arguments.put("tag", tag);
    } else {
      __result.arguments.put("tag", null);
    }
    // Every one of the eleven keys is in the map by now, required or not.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    // Non-null after fromBundle, which rejects a null title.
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMessage() {
    return (String) arguments.get("message");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getConfirmText() {
    return (String) arguments.get("confirmText");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getLinkText() {
    return (String) arguments.get("linkText");
  }

  @SuppressWarnings("unchecked")
  public int getIconRes() {
    // Unboxes the Integer that fromBundle stored. The key is never absent, because fromBundle
    // either puts it or throws.
    return (Integer) arguments.get("iconRes");
  }

  @SuppressWarnings("unchecked")
  public int getGravity() {
    return (Integer) arguments.get("gravity");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getHtmlMessage() {
    return (String) arguments.get("htmlMessage");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getNegativeText() {
    return (String) arguments.get("negativeText");
  }

  @SuppressWarnings("unchecked")
  public int getBackgroundColor() {
    return (Integer) arguments.get("backgroundColor");
  }

  @SuppressWarnings("unchecked")
  public boolean getCancelable() {
    // Unboxes the Boolean that getBoolean read in fromBundle.
    return (Boolean) arguments.get("cancelable");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTag() {
    return (String) arguments.get("tag");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // A new Bundle is built on each call, so changes to it do not reach this object.
    Bundle __result = new Bundle();
    // Each containsKey holds for an instance from fromBundle, so every key is written and optional
    // strings go in as null.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      // Putting null keeps the key present, so fromBundle reads null again from this bundle.
      // fromBundle(b).toBundle() fed back to fromBundle therefore gives an equal object.
      __result.putString("message", message);
    }
    if (arguments.containsKey("confirmText")) {
      String confirmText = (String) arguments.get("confirmText");
      __result.putString("confirmText", confirmText);
    }
    if (arguments.containsKey("linkText")) {
      String linkText = (String) arguments.get("linkText");
      __result.putString("linkText", linkText);
    }
    if (arguments.containsKey("iconRes")) {
      int iconRes = (Integer) arguments.get("iconRes");
      __result.putInt("iconRes", iconRes);
    }
    if (arguments.containsKey("gravity")) {
      int gravity = (Integer) arguments.get("gravity");
      __result.putInt("gravity", gravity);
    }
    if (arguments.containsKey("htmlMessage")) {
      String htmlMessage = (String) arguments.get("htmlMessage");
      __result.putString("htmlMessage", htmlMessage);
    }
    if (arguments.containsKey("negativeText")) {
      String negativeText = (String) arguments.get("negativeText");
      __result.putString("negativeText", negativeText);
    }
    if (arguments.containsKey("backgroundColor")) {
      int backgroundColor = (Integer) arguments.get("backgroundColor");
      __result.putInt("backgroundColor", backgroundColor);
    }
    if (arguments.containsKey("cancelable")) {
      boolean cancelable = (Boolean) arguments.get("cancelable");
      __result.putBoolean("cancelable", cancelable);
    }
    if (arguments.containsKey("tag")) {
      String tag = (String) arguments.get("tag");
      __result.putString("tag", tag);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Uses getClass rather than instanceof, so only the exact class compares equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CustomDialogFragmentArgs that = (CustomDialogFragmentArgs) object;
    // Key presence is compared before the value, so an entry holding null differs from a missing
    // key. With instances from fromBundle, both sides always hold all keys.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    // Null-aware string comparison: two nulls are equal, while null and text are not.
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
      return false;
    }
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
      return false;
    }
    if (arguments.containsKey("confirmText") != that.arguments.containsKey("confirmText")) {
      return false;
    }
    if (getConfirmText() != null ? !getConfirmText().equals(that.getConfirmText()) : that.getConfirmText() != null) {
      return false;
    }
    if (arguments.containsKey("linkText") != that.arguments.containsKey("linkText")) {
      return false;
    }
    if (getLinkText() != null ? !getLinkText().equals(that.getLinkText()) : that.getLinkText() != null) {
      return false;
    }
    if (arguments.containsKey("iconRes") != that.arguments.containsKey("iconRes")) {
      return false;
    }
    // The ints are compared by value through the unboxed getters.
    if (getIconRes() != that.getIconRes()) {
      return false;
    }
    if (arguments.containsKey("gravity") != that.arguments.containsKey("gravity")) {
      return false;
    }
    if (getGravity() != that.getGravity()) {
      return false;
    }
    if (arguments.containsKey("htmlMessage") != that.arguments.containsKey("htmlMessage")) {
      return false;
    }
    if (getHtmlMessage() != null ? !getHtmlMessage().equals(that.getHtmlMessage()) : that.getHtmlMessage() != null) {
      return false;
    }
    if (arguments.containsKey("negativeText") != that.arguments.containsKey("negativeText")) {
      return false;
    }
    if (getNegativeText() != null ? !getNegativeText().equals(that.getNegativeText()) : that.getNegativeText() != null) {
      return false;
    }
    if (arguments.containsKey("backgroundColor") != that.arguments.containsKey("backgroundColor")) {
      return false;
    }
    if (getBackgroundColor() != that.getBackgroundColor()) {
      return false;
    }
    if (arguments.containsKey("cancelable") != that.arguments.containsKey("cancelable")) {
      return false;
    }
    // Compared after unboxing, not as Boolean objects.
    if (getCancelable() != that.getCancelable()) {
      return false;
    }
    if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
      return false;
    }
    if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
      return false;
    }
    // All eleven values matched in both presence and value.
    return true;
  }

  @Override
  public int hashCode() {
    // A 31-multiplier hash over the same fields, in the order equals checks them. Null strings add
    // 0, so equal objects hash alike.
    int result = 1;
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + (getConfirmText() != null ? getConfirmText().hashCode() : 0);
    result = 31 * result + (getLinkText() != null ? getLinkText().hashCode() : 0);
    result = 31 * result + getIconRes();
    result = 31 * result + getGravity();
    result = 31 * result + (getHtmlMessage() != null ? getHtmlMessage().hashCode() : 0);
    result = 31 * result + (getNegativeText() != null ? getNegativeText().hashCode() : 0);
    result = 31 * result + getBackgroundColor();
    // true counts as 1 and false as 0.
    result = 31 * result + (getCancelable() ? 1 : 0);
    result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so null strings print as "null" and the resource ids and color print
    // as decimal ints.
    return "CustomDialogFragmentArgs{"
        + "title=" + getTitle() + ", message=" + getMessage() + ", confirmText=" + getConfirmText() + ", linkText=" + getLinkText() + ", iconRes=" + getIconRes() + ", gravity=" + getGravity() + ", htmlMessage=" + getHtmlMessage() + ", negativeText=" + getNegativeText() + ", backgroundColor=" + getBackgroundColor() + ", cancelable=" + getCancelable() + ", tag=" + getTag() + ""
        + "}";
  }
}
