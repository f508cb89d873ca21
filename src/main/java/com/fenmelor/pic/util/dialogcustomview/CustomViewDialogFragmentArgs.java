/*
 * Typed holder for the arguments of a dialog that shows a custom layout: fromBundle copies nine
 * keys from a Bundle into a private map, the getters return them by key, and toBundle rebuilds a
 * Bundle with the same names. The keys title, layoutResId, iconResId, backgroundColorResId and
 * cancelable are required, and fromBundle throws IllegalArgumentException when any of them is
 * missing. The keys message, linkText, dialogArgument and tag default to null. The private
 * constructor leaves fromBundle as the only factory, so every instance carries all nine keys.
 * equals, hashCode and toString read through the getters.
 */
package com.fenmelor.pic.util.dialogcustomview;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;


import java.io.Serializable;
import java.util.HashMap;

public class CustomViewDialogFragmentArgs {
  /**
   * Values are String, Integer, Boolean or null under the argument names; each getter casts to one
   * fixed type, so a key stored with any other type fails with a ClassCastException when it is
   * read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private so that every instance passes through fromBundle, whose checks guarantee each required
   * entry exists for the unboxing getters.
   */
  private CustomViewDialogFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static CustomViewDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CustomViewDialogFragmentArgs __result = new CustomViewDialogFragmentArgs();
    // Tells the Bundle which loader to use when it unparcels its contents, and it has to run
    // before any key is read.
    bundle.setClassLoader(CustomViewDialogFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("title")) {
      String title;
      // Null comes back for a stored null and also for a non-String value, and both are refused
      // just below.
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("layoutResId")) {
      int layoutResId;
      layoutResId = bundle.getInt("layoutResId");
      // getInt gives 0 for a value of another type, so a wrongly typed layoutResId is accepted as
      // 0; iconResId and backgroundColorResId behave the same way.
      __result.arguments.put("layoutResId", layoutResId);
    } else {
      throw new IllegalArgumentException("Required argument \"layoutResId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("message")) {
      String message;
      message = bundle.getString("message");
      __result.arguments.put("message", message);
    } else {
      // Putting null keeps the key present, so toBundle writes it out and equals sees both sides
      // holding it.
      __result.arguments.put("message", null);
    }
    if (bundle.containsKey("linkText")) {
      String linkText;
      linkText = bundle.getString("linkText");
      __result.arguments.put("linkText", linkText);
    } else {
      __result.arguments.put("linkText", null);
    }
    if (bundle.containsKey("iconResId")) {
      int iconResId;
      iconResId = bundle.getInt("iconResId");
      __result.arguments.put("iconResId", iconResId);
    } else {
      throw new IllegalArgumentException("Required argument \"iconResId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("dialogArgument")) {
      String dialogArgument;
      dialogArgument = bundle.getString("dialogArgument");
      __result.arguments.put("dialogArgument", dialogArgument);
    } else {
      __result.arguments.put("dialogArgument", null);
    }
    if (bundle.containsKey("backgroundColorResId")) {
      int backgroundColorResId;
      backgroundColorResId = bundle.getInt("backgroundColorResId");
      __result.arguments.put("backgroundColorResId", backgroundColorResId);
    } else {
      throw new IllegalArgumentException("Required argument \"backgroundColorResId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cancelable")) {
      boolean cancelable;
      // getBoolean gives false for a value of another type.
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
    // On success the map holds exactly the nine keys, with the four optional ones possibly null.
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  public int getLayoutResId() {
    // Unboxes the stored Integer; it cannot be null, because fromBundle either stores layoutResId
    // or throws.
    return (Integer) arguments.get("layoutResId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getMessage() {
    return (String) arguments.get("message");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getLinkText() {
    return (String) arguments.get("linkText");
  }

  @SuppressWarnings("unchecked")
  public int getIconResId() {
    return (Integer) arguments.get("iconResId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDialogArgument() {
    return (String) arguments.get("dialogArgument");
  }

  @SuppressWarnings("unchecked")
  public int getBackgroundColorResId() {
    return (Integer) arguments.get("backgroundColorResId");
  }

  @SuppressWarnings("unchecked")
  public boolean getCancelable() {
    // Unboxed like the ints; fromBundle always stores a Boolean here.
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
    Bundle __result = new Bundle();
    // Each check passes for any instance from fromBundle, so all nine keys are written.
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("layoutResId")) {
      int layoutResId = (Integer) arguments.get("layoutResId");
      __result.putInt("layoutResId", layoutResId);
    }
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      // A null message is written as a present key with a null value, so passing this Bundle back
      // to fromBundle gives an equal object.
      __result.putString("message", message);
    }
    if (arguments.containsKey("linkText")) {
      String linkText = (String) arguments.get("linkText");
      __result.putString("linkText", linkText);
    }
    if (arguments.containsKey("iconResId")) {
      int iconResId = (Integer) arguments.get("iconResId");
      __result.putInt("iconResId", iconResId);
    }
    if (arguments.containsKey("dialogArgument")) {
      String dialogArgument = (String) arguments.get("dialogArgument");
      __result.putString("dialogArgument", dialogArgument);
    }
    if (arguments.containsKey("backgroundColorResId")) {
      int backgroundColorResId = (Integer) arguments.get("backgroundColorResId");
      __result.putInt("backgroundColorResId", backgroundColorResId);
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
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CustomViewDialogFragmentArgs that = (CustomViewDialogFragmentArgs) object;
    // For each key, presence on both sides must agree before the values are compared; strings use
    // equals, and null equals only null.
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("layoutResId") != that.arguments.containsKey("layoutResId")) {
      return false;
    }
    // Ints compare by value after unboxing, and so does the boolean below.
    if (getLayoutResId() != that.getLayoutResId()) {
      return false;
    }
    if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
      return false;
    }
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
      return false;
    }
    if (arguments.containsKey("linkText") != that.arguments.containsKey("linkText")) {
      return false;
    }
    if (getLinkText() != null ? !getLinkText().equals(that.getLinkText()) : that.getLinkText() != null) {
      return false;
    }
    if (arguments.containsKey("iconResId") != that.arguments.containsKey("iconResId")) {
      return false;
    }
    if (getIconResId() != that.getIconResId()) {
      return false;
    }
    if (arguments.containsKey("dialogArgument") != that.arguments.containsKey("dialogArgument")) {
      return false;
    }
    if (getDialogArgument() != null ? !getDialogArgument().equals(that.getDialogArgument()) : that.getDialogArgument() != null) {
      return false;
    }
    if (arguments.containsKey("backgroundColorResId") != that.arguments.containsKey("backgroundColorResId")) {
      return false;
    }
    if (getBackgroundColorResId() != that.getBackgroundColorResId()) {
      return false;
    }
    if (arguments.containsKey("cancelable") != that.arguments.containsKey("cancelable")) {
      return false;
    }
    if (getCancelable() != that.getCancelable()) {
      return false;
    }
    if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
      return false;
    }
    if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same 31-based fold as the other argument holders: with title "a" (hash 97) result
    // becomes 31 + 97 = 128, and then layoutResId 5 makes it 31 * 128 + 5 = 3973.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + getLayoutResId();
    result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
    result = 31 * result + (getLinkText() != null ? getLinkText().hashCode() : 0);
    result = 31 * result + getIconResId();
    result = 31 * result + (getDialogArgument() != null ? getDialogArgument().hashCode() : 0);
    result = 31 * result + getBackgroundColorResId();
    // The boolean adds 1 for true and 0 for false.
    result = 31 * result + (getCancelable() ? 1 : 0);
    result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Fields are listed in declaration order, and null strings print as null.
    return "CustomViewDialogFragmentArgs{"
        + "title=" + getTitle() + ", layoutResId=" + getLayoutResId() + ", message=" + getMessage() + ", linkText=" + getLinkText() + ", iconResId=" + getIconResId() + ", dialogArgument=" + getDialogArgument() + ", backgroundColorResId=" + getBackgroundColorResId() + ", cancelable=" + getCancelable() + ", tag=" + getTag() + ""
        + "}";
  }
}
