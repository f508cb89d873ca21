/*
 * Builds the navigation directions that leave the update screen. Each static factory returns an
 * object that pairs one fixed action id with the arguments it carries, and a navigation call reads
 * both through getActionId and getArguments. Each object keeps its arguments in its own raw
 * HashMap. Required arguments are checked for null when they are set, and optional ones may be
 * left out. getArguments copies the keys that are present into a new Bundle and fills some absent
 * flags with defaults. Setters return the same object so calls can chain, and equals, hashCode and
 * toString walk the same keys plus the action id.
 */
package app.databinding;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenmelor.pic.util.CobranzaValorDescripcionEntidadArgument;
import com.fenmelor.pic.util.enums.CobranzasRetencionesEnum;

import com.fenmelor.axum2.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Each nested class joins one action id to a typed set of arguments. ActionFragmentByCode and
 * ActionUpdateFragment share the action id action_updateFragment but never compare equal, because
 * equals checks the exact class.
 */
public class UpdateFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private UpdateFragmentDirections() {
  }

  /**
   * Passes all eleven values straight to the constructor. Only title may not be null; the int and
   * boolean values are stored boxed, so getArguments finds every key from the start.
   */
  @NonNull
  public static ActionCustomDialog actionCustomDialog(@NonNull String title, @Nullable String message, @Nullable String confirmText, @Nullable String linkText, int iconRes, int gravity, @Nullable String htmlMessage, @Nullable String negativeText, int backgroundColor, boolean cancelable, @Nullable String tag) {
    return new ActionCustomDialog(title, message, confirmText, linkText, iconRes, gravity, htmlMessage, negativeText, backgroundColor, cancelable, tag);
  }

  /**
   * Takes ten values, and message is the only required string: a null message makes the
   * constructor throw IllegalArgumentException.
   */
  @NonNull
  public static ActionCustomViewDialogSuccess actionCustomViewDialogSuccess(@NonNull String message, @Nullable String confirmText, @Nullable String linkText, int iconRes, int accentColor, @Nullable String caption, @Nullable String htmlMessage, int backgroundColor, boolean cancelable, @Nullable String tag) {
    return new ActionCustomViewDialogSuccess(message, confirmText, linkText, iconRes, accentColor, caption, htmlMessage, backgroundColor, cancelable, tag);
  }

  /**
   * Takes nine values, and title must not be null. layoutResId and backgroundColorResId are passed
   * as plain ints, with no check that they name resources.
   */
  @NonNull
  public static ActionCustomViewDialog actionCustomViewDialog(@NonNull String title, int layoutResId, @Nullable String message, @Nullable String linkText, int iconResId, @Nullable String dialogArgument, int backgroundColorResId, boolean cancelable, @Nullable String tag) {
    return new ActionCustomViewDialog(title, layoutResId, message, linkText, iconResId, dialogArgument, backgroundColorResId, cancelable, tag);
  }

  /**
   * Takes only primitives, so none of the four values can be null and each key is present from
   * construction.
   */
  @NonNull
  public static ActionRateMyAppDialog actionRateMyAppDialog(boolean isAnwerListEmpty, int countAnswer, int countQuestions, int countQuestionsWithConditions) {
    return new ActionRateMyAppDialog(isAnwerListEmpty, countAnswer, countQuestions, countQuestionsWithConditions);
  }

  /**
   * Both dates are longs, stored boxed as Long. Nothing here checks that startDate comes before
   * endDate.
   */
  @NonNull
  public static ActionCobranzasReportesFechasDialog actionCobranzasReportesFechasDialog(long startDate, long endDate) {
    return new ActionCobranzasReportesFechasDialog(startDate, endDate);
  }

  /**
   * Both arguments are required. The constructor tests items before retencionesEnum, so when both
   * are null the exception message names items.
   */
  @NonNull
  public static ActionCobranzasCustomSpinnerBancoDialog actionCobranzasCustomSpinnerBancoDialog(@NonNull String[] items, @NonNull CobranzasRetencionesEnum retencionesEnum) {
    return new ActionCobranzasCustomSpinnerBancoDialog(items, retencionesEnum);
  }

  /**
   * items must not be null; getArguments later puts its elements into the Bundle as a Parcelable
   * array.
   */
  @NonNull
  public static ActionCobranzasCustomSpinnerTipoPagoDialog actionCobranzasCustomSpinnerTipoPagoDialog(@NonNull CobranzaValorDescripcionEntidadArgument[] items) {
    return new ActionCobranzasCustomSpinnerTipoPagoDialog(items);
  }

  /**
   * The returned directions use the action id action_toArticleListSimpleDetailFragment, and the
   * article code is required.
   */
  @NonNull
  public static ActionToArticleCodeEntry actionToArticleCodeEntry(@NonNull String codigoArticulo) {
    return new ActionToArticleCodeEntry(codigoArticulo);
  }

  /**
   * Sets only previousFragment. keepData stays absent until setKeepData is called, and until then
   * getArguments writes false for it.
   */
  @NonNull
  public static ActionFragmentByCode actionFragmentByCode(@Nullable String previousFragment) {
    return new ActionFragmentByCode(previousFragment);
  }

  /**
   * Takes the same arguments and uses the same action id as actionFragmentByCode, but returns a
   * different class, so results of the two factories never compare equal.
   */
  @NonNull
  public static ActionUpdateFragment actionUpdateFragment(@Nullable String previousFragment) {
    return new ActionUpdateFragment(previousFragment);
  }

  /**
   * Needs no arguments. Both of its values are optional, and getArguments gives them defaults when
   * they were not set.
   */
  @NonNull
  public static ActionToClientListFragment actionToClientListFragment() {
    return new ActionToClientListFragment();
  }

  /**
   * clientCode may be null. The three origin flags go into the Bundle as false unless their
   * setters are called.
   */
  @NonNull
  public static ActionSendFragment actionSendFragment(@Nullable String clientCode) {
    return new ActionSendFragment(clientCode);
  }

  @NonNull
  public static NavDirections actionToolsFragment() {
    // With no arguments, ActionOnlyNavDirections carries just the action id and an empty Bundle.
    return new ActionOnlyNavDirections(R.id.action_toolsFragment);
  }

  /**
   * Holds the eleven custom-dialog values, each keyed by its own name. The raw map keeps boxed
   * Integer and Boolean values beside Strings, and each getter casts its value back.
   */
  public static class ActionCustomDialog implements NavDirections {
    /**
     * Only the typed constructor and setters write this map, so each key always holds the type its
     * getter and getArguments cast to.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCustomDialog(@NonNull String title, @Nullable String message, @Nullable String confirmText, @Nullable String linkText, int iconRes, int gravity, @Nullable String htmlMessage, @Nullable String negativeText, int backgroundColor, boolean cancelable, @Nullable String tag) {
      // The @NonNull annotation does not stop a null at run time; this check does, throwing
      // IllegalArgumentException before anything is stored.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      // Every key is put even when its value is null, so containsKey is true for all eleven and
      // getArguments writes each of them, nulls included.
      this.arguments.put("title", title);
      this.arguments.put("message", message);
      this.arguments.put("confirmText", confirmText);
      this.arguments.put("linkText", linkText);
      // Autoboxed to Integer; getIconRes and getArguments unbox it again.
      this.arguments.put("iconRes", iconRes);
      this.arguments.put("gravity", gravity);
      this.arguments.put("htmlMessage", htmlMessage);
      this.arguments.put("negativeText", negativeText);
      this.arguments.put("backgroundColor", backgroundColor);
      this.arguments.put("cancelable", cancelable);
      this.arguments.put("tag", tag);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomDialog setTitle(@NonNull String title) {
      // Same rule as the constructor: when this throws, the earlier title stays in the map.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomDialog setMessage(@Nullable String message) {
      // A null replaces the earlier message instead of removing the key, so getArguments still
      // writes message, now as null.
      this.arguments.put("message", message);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomDialog setConfirmText(@Nullable String confirmText) {
      this.arguments.put("confirmText", confirmText);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomDialog setLinkText(@Nullable String linkText) {
      this.arguments.put("linkText", linkText);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomDialog setIconRes(int iconRes) {
      this.arguments.put("iconRes", iconRes);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomDialog setGravity(int gravity) {
      // Stored as given, with no check against the values a layout gravity accepts.
      this.arguments.put("gravity", gravity);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomDialog setHtmlMessage(@Nullable String htmlMessage) {
      this.arguments.put("htmlMessage", htmlMessage);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomDialog setNegativeText(@Nullable String negativeText) {
      this.arguments.put("negativeText", negativeText);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomDialog setBackgroundColor(int backgroundColor) {
      this.arguments.put("backgroundColor", backgroundColor);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomDialog setCancelable(boolean cancelable) {
      // Stored boxed as Boolean; getCancelable and getArguments unbox it.
      this.arguments.put("cancelable", cancelable);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomDialog setTag(@Nullable String tag) {
      this.arguments.put("tag", tag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on every call, so changes made to a returned Bundle never reach this
      // object's map.
      Bundle __outArguments = new Bundle();
      // containsKey, not a null test, decides each write, so a key holding null still lands in the
      // Bundle as a null string.
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outArguments.putString("title", title);
      }
      if (arguments.containsKey("message")) {
        String message = (String) arguments.get("message");
        __outArguments.putString("message", message);
      }
      if (arguments.containsKey("confirmText")) {
        String confirmText = (String) arguments.get("confirmText");
        __outArguments.putString("confirmText", confirmText);
      }
      if (arguments.containsKey("linkText")) {
        String linkText = (String) arguments.get("linkText");
        __outArguments.putString("linkText", linkText);
      }
      if (arguments.containsKey("iconRes")) {
        // The cast to Integer followed by unboxing holds because the key is present and only ints
        // are stored under it.
        int iconRes = (Integer) arguments.get("iconRes");
        __outArguments.putInt("iconRes", iconRes);
      }
      if (arguments.containsKey("gravity")) {
        int gravity = (Integer) arguments.get("gravity");
        __outArguments.putInt("gravity", gravity);
      }
      if (arguments.containsKey("htmlMessage")) {
        String htmlMessage = (String) arguments.get("htmlMessage");
        __outArguments.putString("htmlMessage", htmlMessage);
      }
      if (arguments.containsKey("negativeText")) {
        String negativeText = (String) arguments.get("negativeText");
        __outArguments.putString("negativeText", negativeText);
      }
      if (arguments.containsKey("backgroundColor")) {
        int backgroundColor = (Integer) arguments.get("backgroundColor");
        __outArguments.putInt("backgroundColor", backgroundColor);
      }
      if (arguments.containsKey("cancelable")) {
        boolean cancelable = (Boolean) arguments.get("cancelable");
        // Booleans go in with putBoolean, so the receiver reads them back as primitives.
        __outArguments.putBoolean("cancelable", cancelable);
      }
      if (arguments.containsKey("tag")) {
        String tag = (String) arguments.get("tag");
        __outArguments.putString("tag", tag);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // Fixed for this class whatever the arguments are; equals and hashCode still mix it in.
      return R.id.action_customDialog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      // Marked @Nullable, but construction requires a title, so the value read here is non-null.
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
      // Unboxes the stored Integer, which is present because the constructor always puts it.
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
      return (Boolean) arguments.get("cancelable");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTag() {
      return (String) arguments.get("tag");
    }

    @Override
    public boolean equals(Object object) {
      // Checks identity first, then the exact class, so an instance of another class never equals
      // this one.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCustomDialog that = (ActionCustomDialog) object;
      // Key presence is compared before the values, so a missing key and a key holding null count
      // as different even though both read as null.
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Compares the strings null-safely: two nulls match, a single null does not, and otherwise
      // String.equals decides.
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
      // The ints are unboxed from both maps and compared by value.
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
      if (getCancelable() != that.getCancelable()) {
        return false;
      }
      if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
        return false;
      }
      if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
        return false;
      }
      // Both sides return the same constant once the class check above has passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and folds in each value in key order as result = 31 * result + h, where a null
      // string adds 0. Example: title "a" (hash 97) gives 31 + 97 = 128 at the first step, and
      // each later zero term multiplies the total by 31.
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
      // true adds 1 and false adds 0.
      result = 31 * result + (getCancelable() ? 1 : 0);
      result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id, then every argument by name; null values print as "null".
      return "ActionCustomDialog(actionId=" + getActionId() + "){title=" + getTitle() + ", message=" + getMessage() + ", confirmText=" + getConfirmText() + ", linkText=" + getLinkText() + ", iconRes=" + getIconRes() + ", gravity=" + getGravity() + ", htmlMessage=" + getHtmlMessage() + ", negativeText=" + getNegativeText() + ", backgroundColor=" + getBackgroundColor() + ", cancelable=" + getCancelable() + ", tag=" + getTag() + "}";
    }
  }

  /**
   * Shaped like ActionCustomDialog, but message is required and there is no title, gravity or
   * negative text; accentColor and caption are added.
   */
  public static class ActionCustomViewDialogSuccess implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCustomViewDialogSuccess(@NonNull String message, @Nullable String confirmText, @Nullable String linkText, int iconRes, int accentColor, @Nullable String caption, @Nullable String htmlMessage, int backgroundColor, boolean cancelable, @Nullable String tag) {
      // message is the required value here, and a null throws before anything is stored.
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      this.arguments.put("confirmText", confirmText);
      this.arguments.put("linkText", linkText);
      this.arguments.put("iconRes", iconRes);
      this.arguments.put("accentColor", accentColor);
      this.arguments.put("caption", caption);
      this.arguments.put("htmlMessage", htmlMessage);
      this.arguments.put("backgroundColor", backgroundColor);
      this.arguments.put("cancelable", cancelable);
      this.arguments.put("tag", tag);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialogSuccess setMessage(@NonNull String message) {
      // Throws on null and keeps the previous message in place.
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialogSuccess setConfirmText(@Nullable String confirmText) {
      this.arguments.put("confirmText", confirmText);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialogSuccess setLinkText(@Nullable String linkText) {
      this.arguments.put("linkText", linkText);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialogSuccess setIconRes(int iconRes) {
      this.arguments.put("iconRes", iconRes);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialogSuccess setAccentColor(int accentColor) {
      this.arguments.put("accentColor", accentColor);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialogSuccess setCaption(@Nullable String caption) {
      this.arguments.put("caption", caption);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialogSuccess setHtmlMessage(@Nullable String htmlMessage) {
      this.arguments.put("htmlMessage", htmlMessage);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialogSuccess setBackgroundColor(int backgroundColor) {
      this.arguments.put("backgroundColor", backgroundColor);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialogSuccess setCancelable(boolean cancelable) {
      this.arguments.put("cancelable", cancelable);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialogSuccess setTag(@Nullable String tag) {
      this.arguments.put("tag", tag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies the ten keys in the constructor's order, writing each present key even when its
      // value is null.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("message")) {
        String message = (String) arguments.get("message");
        __outArguments.putString("message", message);
      }
      if (arguments.containsKey("confirmText")) {
        String confirmText = (String) arguments.get("confirmText");
        __outArguments.putString("confirmText", confirmText);
      }
      if (arguments.containsKey("linkText")) {
        String linkText = (String) arguments.get("linkText");
        __outArguments.putString("linkText", linkText);
      }
      if (arguments.containsKey("iconRes")) {
        int iconRes = (Integer) arguments.get("iconRes");
        __outArguments.putInt("iconRes", iconRes);
      }
      if (arguments.containsKey("accentColor")) {
        // accentColor goes into the Bundle as an int; getAccentColor unboxes the same Integer.
        int accentColor = (Integer) arguments.get("accentColor");
        __outArguments.putInt("accentColor", accentColor);
      }
      if (arguments.containsKey("caption")) {
        String caption = (String) arguments.get("caption");
        __outArguments.putString("caption", caption);
      }
      if (arguments.containsKey("htmlMessage")) {
        String htmlMessage = (String) arguments.get("htmlMessage");
        __outArguments.putString("htmlMessage", htmlMessage);
      }
      if (arguments.containsKey("backgroundColor")) {
        int backgroundColor = (Integer) arguments.get("backgroundColor");
        __outArguments.putInt("backgroundColor", backgroundColor);
      }
      if (arguments.containsKey("cancelable")) {
        boolean cancelable = (Boolean) arguments.get("cancelable");
        __outArguments.putBoolean("cancelable", cancelable);
      }
      if (arguments.containsKey("tag")) {
        String tag = (String) arguments.get("tag");
        __outArguments.putString("tag", tag);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // The action id action_customViewDialogSuccess, which equals compares last.
      return R.id.action_customViewDialogSuccess;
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
      return (Integer) arguments.get("iconRes");
    }

    @SuppressWarnings("unchecked")
    public int getAccentColor() {
      return (Integer) arguments.get("accentColor");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCaption() {
      return (String) arguments.get("caption");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getHtmlMessage() {
      return (String) arguments.get("htmlMessage");
    }

    @SuppressWarnings("unchecked")
    public int getBackgroundColor() {
      return (Integer) arguments.get("backgroundColor");
    }

    @SuppressWarnings("unchecked")
    public boolean getCancelable() {
      return (Boolean) arguments.get("cancelable");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTag() {
      return (String) arguments.get("tag");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCustomViewDialogSuccess that = (ActionCustomViewDialogSuccess) object;
      // Same pattern as the other directions: for each key in turn it compares presence, then
      // value, and stops at the first mismatch.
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
      if (getIconRes() != that.getIconRes()) {
        return false;
      }
      if (arguments.containsKey("accentColor") != that.arguments.containsKey("accentColor")) {
        return false;
      }
      // The int fields are compared by value after unboxing.
      if (getAccentColor() != that.getAccentColor()) {
        return false;
      }
      if (arguments.containsKey("caption") != that.arguments.containsKey("caption")) {
        return false;
      }
      if (getCaption() != null ? !getCaption().equals(that.getCaption()) : that.getCaption() != null) {
        return false;
      }
      if (arguments.containsKey("htmlMessage") != that.arguments.containsKey("htmlMessage")) {
        return false;
      }
      if (getHtmlMessage() != null ? !getHtmlMessage().equals(that.getHtmlMessage()) : that.getHtmlMessage() != null) {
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
      if (getCancelable() != that.getCancelable()) {
        return false;
      }
      if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
        return false;
      }
      if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the ten values and then the action id. Equal objects give equal results because both
      // sides walk the same getters in the same order.
      int result = 1;
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + (getConfirmText() != null ? getConfirmText().hashCode() : 0);
      result = 31 * result + (getLinkText() != null ? getLinkText().hashCode() : 0);
      result = 31 * result + getIconRes();
      result = 31 * result + getAccentColor();
      result = 31 * result + (getCaption() != null ? getCaption().hashCode() : 0);
      result = 31 * result + (getHtmlMessage() != null ? getHtmlMessage().hashCode() : 0);
      result = 31 * result + getBackgroundColor();
      result = 31 * result + (getCancelable() ? 1 : 0);
      result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id, then the ten arguments in constructor order.
      return "ActionCustomViewDialogSuccess(actionId=" + getActionId() + "){message=" + getMessage() + ", confirmText=" + getConfirmText() + ", linkText=" + getLinkText() + ", iconRes=" + getIconRes() + ", accentColor=" + getAccentColor() + ", caption=" + getCaption() + ", htmlMessage=" + getHtmlMessage() + ", backgroundColor=" + getBackgroundColor() + ", cancelable=" + getCancelable() + ", tag=" + getTag() + "}";
    }
  }

  /**
   * Directions for a dialog with a custom view: a required title, a layout resource id, optional
   * message and link text, an icon and a background color resource id, an optional string argument
   * for the dialog, a cancelable flag and a tag.
   */
  public static class ActionCustomViewDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCustomViewDialog(@NonNull String title, int layoutResId, @Nullable String message, @Nullable String linkText, int iconResId, @Nullable String dialogArgument, int backgroundColorResId, boolean cancelable, @Nullable String tag) {
      // The only required argument; a null title throws before any key is put.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      // Any int is accepted; whether it names a real layout shows only when the dialog inflates
      // it.
      this.arguments.put("layoutResId", layoutResId);
      this.arguments.put("message", message);
      this.arguments.put("linkText", linkText);
      this.arguments.put("iconResId", iconResId);
      this.arguments.put("dialogArgument", dialogArgument);
      this.arguments.put("backgroundColorResId", backgroundColorResId);
      this.arguments.put("cancelable", cancelable);
      this.arguments.put("tag", tag);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialog setTitle(@NonNull String title) {
      // Throws on null and keeps the previous title.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialog setLayoutResId(int layoutResId) {
      this.arguments.put("layoutResId", layoutResId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialog setMessage(@Nullable String message) {
      this.arguments.put("message", message);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialog setLinkText(@Nullable String linkText) {
      this.arguments.put("linkText", linkText);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialog setIconResId(int iconResId) {
      this.arguments.put("iconResId", iconResId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialog setDialogArgument(@Nullable String dialogArgument) {
      this.arguments.put("dialogArgument", dialogArgument);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialog setBackgroundColorResId(int backgroundColorResId) {
      this.arguments.put("backgroundColorResId", backgroundColorResId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialog setCancelable(boolean cancelable) {
      this.arguments.put("cancelable", cancelable);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCustomViewDialog setTag(@Nullable String tag) {
      this.arguments.put("tag", tag);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The constructor puts all nine keys, so the Bundle always holds all nine.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outArguments.putString("title", title);
      }
      if (arguments.containsKey("layoutResId")) {
        int layoutResId = (Integer) arguments.get("layoutResId");
        __outArguments.putInt("layoutResId", layoutResId);
      }
      if (arguments.containsKey("message")) {
        String message = (String) arguments.get("message");
        __outArguments.putString("message", message);
      }
      if (arguments.containsKey("linkText")) {
        String linkText = (String) arguments.get("linkText");
        __outArguments.putString("linkText", linkText);
      }
      if (arguments.containsKey("iconResId")) {
        int iconResId = (Integer) arguments.get("iconResId");
        __outArguments.putInt("iconResId", iconResId);
      }
      if (arguments.containsKey("dialogArgument")) {
        // dialogArgument is copied as a plain string and passed on without being read in this
        // class.
        String dialogArgument = (String) arguments.get("dialogArgument");
        __outArguments.putString("dialogArgument", dialogArgument);
      }
      if (arguments.containsKey("backgroundColorResId")) {
        int backgroundColorResId = (Integer) arguments.get("backgroundColorResId");
        __outArguments.putInt("backgroundColorResId", backgroundColorResId);
      }
      if (arguments.containsKey("cancelable")) {
        boolean cancelable = (Boolean) arguments.get("cancelable");
        __outArguments.putBoolean("cancelable", cancelable);
      }
      if (arguments.containsKey("tag")) {
        String tag = (String) arguments.get("tag");
        __outArguments.putString("tag", tag);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // The action id action_customViewDialog, constant for every instance.
      return R.id.action_customViewDialog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public int getLayoutResId() {
      // Unboxes the stored Integer, which is present from construction.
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
      return (Boolean) arguments.get("cancelable");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTag() {
      return (String) arguments.get("tag");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCustomViewDialog that = (ActionCustomViewDialog) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      // Compares the titles null-safely, after both sides were found to hold the key.
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("layoutResId") != that.arguments.containsKey("layoutResId")) {
        return false;
      }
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
      // dialogArgument is compared the same null-safe way as the other strings.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the nine values in constructor order, each null string adding 0, and then the action
      // id.
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getLayoutResId();
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + (getLinkText() != null ? getLinkText().hashCode() : 0);
      result = 31 * result + getIconResId();
      result = 31 * result + (getDialogArgument() != null ? getDialogArgument().hashCode() : 0);
      result = 31 * result + getBackgroundColorResId();
      result = 31 * result + (getCancelable() ? 1 : 0);
      result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id, then the nine arguments in constructor order.
      return "ActionCustomViewDialog(actionId=" + getActionId() + "){title=" + getTitle() + ", layoutResId=" + getLayoutResId() + ", message=" + getMessage() + ", linkText=" + getLinkText() + ", iconResId=" + getIconResId() + ", dialogArgument=" + getDialogArgument() + ", backgroundColorResId=" + getBackgroundColorResId() + ", cancelable=" + getCancelable() + ", tag=" + getTag() + "}";
    }
  }

  /**
   * Carries four values to the rate-my-app dialog. They are all primitives, so none can be null
   * and every key exists from construction.
   */
  public static class ActionRateMyAppDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionRateMyAppDialog(boolean isAnwerListEmpty, int countAnswer, int countQuestions, int countQuestionsWithConditions) {
      // The key string must match, spelling included, the key the receiver reads from the Bundle.
      this.arguments.put("isAnwerListEmpty", isAnwerListEmpty);
      this.arguments.put("countAnswer", countAnswer);
      this.arguments.put("countQuestions", countQuestions);
      this.arguments.put("countQuestionsWithConditions", countQuestionsWithConditions);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionRateMyAppDialog setIsAnwerListEmpty(boolean isAnwerListEmpty) {
      this.arguments.put("isAnwerListEmpty", isAnwerListEmpty);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionRateMyAppDialog setCountAnswer(int countAnswer) {
      this.arguments.put("countAnswer", countAnswer);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionRateMyAppDialog setCountQuestions(int countQuestions) {
      this.arguments.put("countQuestions", countQuestions);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionRateMyAppDialog setCountQuestionsWithConditions(int countQuestionsWithConditions) {
      this.arguments.put("countQuestionsWithConditions", countQuestionsWithConditions);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("isAnwerListEmpty")) {
        // Copied with putBoolean; the three counts that follow go in with putInt.
        boolean isAnwerListEmpty = (Boolean) arguments.get("isAnwerListEmpty");
        __outArguments.putBoolean("isAnwerListEmpty", isAnwerListEmpty);
      }
      if (arguments.containsKey("countAnswer")) {
        int countAnswer = (Integer) arguments.get("countAnswer");
        __outArguments.putInt("countAnswer", countAnswer);
      }
      if (arguments.containsKey("countQuestions")) {
        int countQuestions = (Integer) arguments.get("countQuestions");
        __outArguments.putInt("countQuestions", countQuestions);
      }
      if (arguments.containsKey("countQuestionsWithConditions")) {
        int countQuestionsWithConditions = (Integer) arguments.get("countQuestionsWithConditions");
        __outArguments.putInt("countQuestionsWithConditions", countQuestionsWithConditions);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_rateMyAppDialog;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsAnwerListEmpty() {
      // Unboxes the stored Boolean, which is present from construction.
      return (Boolean) arguments.get("isAnwerListEmpty");
    }

    @SuppressWarnings("unchecked")
    public int getCountAnswer() {
      return (Integer) arguments.get("countAnswer");
    }

    @SuppressWarnings("unchecked")
    public int getCountQuestions() {
      return (Integer) arguments.get("countQuestions");
    }

    @SuppressWarnings("unchecked")
    public int getCountQuestionsWithConditions() {
      return (Integer) arguments.get("countQuestionsWithConditions");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionRateMyAppDialog that = (ActionRateMyAppDialog) object;
      if (arguments.containsKey("isAnwerListEmpty") != that.arguments.containsKey("isAnwerListEmpty")) {
        return false;
      }
      // The boolean and int values are compared by value.
      if (getIsAnwerListEmpty() != that.getIsAnwerListEmpty()) {
        return false;
      }
      if (arguments.containsKey("countAnswer") != that.arguments.containsKey("countAnswer")) {
        return false;
      }
      if (getCountAnswer() != that.getCountAnswer()) {
        return false;
      }
      if (arguments.containsKey("countQuestions") != that.arguments.containsKey("countQuestions")) {
        return false;
      }
      if (getCountQuestions() != that.getCountQuestions()) {
        return false;
      }
      if (arguments.containsKey("countQuestionsWithConditions") != that.arguments.containsKey("countQuestionsWithConditions")) {
        return false;
      }
      if (getCountQuestionsWithConditions() != that.getCountQuestionsWithConditions()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Worked example: isAnwerListEmpty true and counts 2, 5 and 0 give 1 → 32 → 994 → 30819 →
      // 955389, and then 955389 * 31 plus the action id.
      int result = 1;
      result = 31 * result + (getIsAnwerListEmpty() ? 1 : 0);
      result = 31 * result + getCountAnswer();
      result = 31 * result + getCountQuestions();
      result = 31 * result + getCountQuestionsWithConditions();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id, then the flag and the three counts.
      return "ActionRateMyAppDialog(actionId=" + getActionId() + "){isAnwerListEmpty=" + getIsAnwerListEmpty() + ", countAnswer=" + getCountAnswer() + ", countQuestions=" + getCountQuestions() + ", countQuestionsWithConditions=" + getCountQuestionsWithConditions() + "}";
    }
  }

  /**
   * Carries a start date and an end date as longs; the constructor sets both.
   */
  public static class ActionCobranzasReportesFechasDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCobranzasReportesFechasDialog(long startDate, long endDate) {
      // Boxed to Long, not Integer, so the (Long) casts in the getters and in getArguments match.
      this.arguments.put("startDate", startDate);
      this.arguments.put("endDate", endDate);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCobranzasReportesFechasDialog setStartDate(long startDate) {
      this.arguments.put("startDate", startDate);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCobranzasReportesFechasDialog setEndDate(long endDate) {
      this.arguments.put("endDate", endDate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("startDate")) {
        long startDate = (Long) arguments.get("startDate");
        // Written with putLong, so the receiver reads the value back at full 64-bit width.
        __outArguments.putLong("startDate", startDate);
      }
      if (arguments.containsKey("endDate")) {
        long endDate = (Long) arguments.get("endDate");
        __outArguments.putLong("endDate", endDate);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_cobranzasReportesFechasDialog;
    }

    @SuppressWarnings("unchecked")
    public long getStartDate() {
      // Unboxes the stored Long, which is present from construction.
      return (Long) arguments.get("startDate");
    }

    @SuppressWarnings("unchecked")
    public long getEndDate() {
      return (Long) arguments.get("endDate");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCobranzasReportesFechasDialog that = (ActionCobranzasReportesFechasDialog) object;
      if (arguments.containsKey("startDate") != that.arguments.containsKey("startDate")) {
        return false;
      }
      // The longs are compared by value after unboxing.
      if (getStartDate() != that.getStartDate()) {
        return false;
      }
      if (arguments.containsKey("endDate") != that.arguments.containsKey("endDate")) {
        return false;
      }
      if (getEndDate() != that.getEndDate()) {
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
      // Folds each long into an int by XOR of its upper and lower 32 bits, which is the same
      // result as Long.hashCode. Example: 4294967297 (2^32 + 1) folds to 1 ^ 1 = 0, and 5 folds to
      // 5.
      result = 31 * result + (int)(getStartDate() ^ (getStartDate() >>> 32));
      result = 31 * result + (int)(getEndDate() ^ (getEndDate() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and both dates as raw longs.
      return "ActionCobranzasReportesFechasDialog(actionId=" + getActionId() + "){startDate=" + getStartDate() + ", endDate=" + getEndDate() + "}";
    }
  }

  /**
   * Directions for the banco spinner dialog: a required array of item strings and a required
   * CobranzasRetencionesEnum value.
   */
  public static class ActionCobranzasCustomSpinnerBancoDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCobranzasCustomSpinnerBancoDialog(@NonNull String[] items, @NonNull CobranzasRetencionesEnum retencionesEnum) {
      // Both arguments throw IllegalArgumentException when null; items is tested first.
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      // The caller's array is stored itself, not a copy, so later changes to it show in getItems
      // and getArguments.
      this.arguments.put("items", items);
      if (retencionesEnum == null) {
        throw new IllegalArgumentException("Argument \"retencionesEnum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("retencionesEnum", retencionesEnum);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCobranzasCustomSpinnerBancoDialog setItems(@NonNull String[] items) {
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("items", items);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCobranzasCustomSpinnerBancoDialog setRetencionesEnum(@NonNull CobranzasRetencionesEnum retencionesEnum) {
      if (retencionesEnum == null) {
        throw new IllegalArgumentException("Argument \"retencionesEnum\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("retencionesEnum", retencionesEnum);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("items")) {
        String[] items = (String[]) arguments.get("items");
        // The String[] goes into the Bundle with putStringArray.
        __outArguments.putStringArray("items", items);
      }
      if (arguments.containsKey("retencionesEnum")) {
        CobranzasRetencionesEnum retencionesEnum = (CobranzasRetencionesEnum) arguments.get("retencionesEnum");
        // Picks how to store the value: as a Parcelable when the type implements Parcelable (or
        // when the value is null), otherwise as a Serializable. A type that is neither throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(CobranzasRetencionesEnum.class) || retencionesEnum == null) {
          __outArguments.putParcelable("retencionesEnum", Parcelable.class.cast(retencionesEnum));
        } else if (Serializable.class.isAssignableFrom(CobranzasRetencionesEnum.class)) {
          __outArguments.putSerializable("retencionesEnum", Serializable.class.cast(retencionesEnum));
        } else {
          throw new UnsupportedOperationException(CobranzasRetencionesEnum.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // The action id action_cobranzasCustomSpinnerBancoDialog.
      return R.id.action_cobranzasCustomSpinnerBancoDialog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String[] getItems() {
      // Returns the stored array itself, so writes made through it change this object's arguments.
      return (String[]) arguments.get("items");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public CobranzasRetencionesEnum getRetencionesEnum() {
      return (CobranzasRetencionesEnum) arguments.get("retencionesEnum");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCobranzasCustomSpinnerBancoDialog that = (ActionCobranzasCustomSpinnerBancoDialog) object;
      if (arguments.containsKey("items") != that.arguments.containsKey("items")) {
        return false;
      }
      if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
        return false;
      }
      if (arguments.containsKey("retencionesEnum") != that.arguments.containsKey("retencionesEnum")) {
        return false;
      }
      // The enum values are compared null-safely with equals.
      if (getRetencionesEnum() != null ? !getRetencionesEnum().equals(that.getRetencionesEnum()) : that.getRetencionesEnum() != null) {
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
      // Arrays.hashCode hashes the elements in order, and gives 0 for a null array.
      result = 31 * result + java.util.Arrays.hashCode(getItems());
      result = 31 * result + (getRetencionesEnum() != null ? getRetencionesEnum().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCobranzasCustomSpinnerBancoDialog(actionId=" + getActionId() + "){items=" + getItems() + ", retencionesEnum=" + getRetencionesEnum() + "}";
    }
  }

  /**
   * Directions for the tipo-pago spinner dialog: one required array of
   * CobranzaValorDescripcionEntidadArgument items.
   */
  public static class ActionCobranzasCustomSpinnerTipoPagoDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCobranzasCustomSpinnerTipoPagoDialog(@NonNull CobranzaValorDescripcionEntidadArgument[] items) {
      // A null array throws IllegalArgumentException before anything is stored.
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("items", items);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCobranzasCustomSpinnerTipoPagoDialog setItems(@NonNull CobranzaValorDescripcionEntidadArgument[] items) {
      if (items == null) {
        throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("items", items);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("items")) {
        CobranzaValorDescripcionEntidadArgument[] items = (CobranzaValorDescripcionEntidadArgument[]) arguments.get("items");
        // putParcelableArray takes a Parcelable[], so this line compiles only while
        // CobranzaValorDescripcionEntidadArgument implements Parcelable.
        __outArguments.putParcelableArray("items", items);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // The action id action_cobranzasCustomSpinnerTipoPagoDialog.
      return R.id.action_cobranzasCustomSpinnerTipoPagoDialog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public CobranzaValorDescripcionEntidadArgument[] getItems() {
      // Returns the stored array itself, not a copy.
      return (CobranzaValorDescripcionEntidadArgument[]) arguments.get("items");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCobranzasCustomSpinnerTipoPagoDialog that = (ActionCobranzasCustomSpinnerTipoPagoDialog) object;
      if (arguments.containsKey("items") != that.arguments.containsKey("items")) {
        return false;
      }
      if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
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
      // Folds in an element-wise hash of items (0 for null), then the action id.
      result = 31 * result + java.util.Arrays.hashCode(getItems());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCobranzasCustomSpinnerTipoPagoDialog(actionId=" + getActionId() + "){items=" + getItems() + "}";
    }
  }

  /**
   * Carries one required article code string along action_toArticleListSimpleDetailFragment.
   */
  public static class ActionToArticleCodeEntry implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToArticleCodeEntry(@NonNull String codigoArticulo) {
      // A null code throws IllegalArgumentException before anything is stored.
      if (codigoArticulo == null) {
        throw new IllegalArgumentException("Argument \"codigoArticulo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("codigoArticulo", codigoArticulo);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToArticleCodeEntry setCodigoArticulo(@NonNull String codigoArticulo) {
      if (codigoArticulo == null) {
        throw new IllegalArgumentException("Argument \"codigoArticulo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("codigoArticulo", codigoArticulo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("codigoArticulo")) {
        String codigoArticulo = (String) arguments.get("codigoArticulo");
        // The code goes into the Bundle under the key codigoArticulo, the key the receiver must
        // read.
        __outArguments.putString("codigoArticulo", codigoArticulo);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // Navigation follows this action id, whatever the class is called.
      return R.id.action_toArticleListSimpleDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCodigoArticulo() {
      return (String) arguments.get("codigoArticulo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToArticleCodeEntry that = (ActionToArticleCodeEntry) object;
      if (arguments.containsKey("codigoArticulo") != that.arguments.containsKey("codigoArticulo")) {
        return false;
      }
      // Compares the codes null-safely after checking that both sides hold the key.
      if (getCodigoArticulo() != null ? !getCodigoArticulo().equals(that.getCodigoArticulo()) : that.getCodigoArticulo() != null) {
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
      // Folds the code's hash (0 if null), then the action id.
      result = 31 * result + (getCodigoArticulo() != null ? getCodigoArticulo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToArticleCodeEntry(actionId=" + getActionId() + "){codigoArticulo=" + getCodigoArticulo() + "}";
    }
  }

  /**
   * Holds an optional previousFragment and a keepData flag. Its action id is
   * action_updateFragment, the same one ActionUpdateFragment uses.
   */
  public static class ActionFragmentByCode implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentByCode(@Nullable String previousFragment) {
      // keepData is not put here, so containsKey("keepData") stays false until setKeepData runs.
      this.arguments.put("previousFragment", previousFragment);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFragmentByCode setPreviousFragment(@Nullable String previousFragment) {
      this.arguments.put("previousFragment", previousFragment);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionFragmentByCode setKeepData(boolean keepData) {
      // Stored boxed, which makes the key present from now on for getArguments and equals.
      this.arguments.put("keepData", keepData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("previousFragment")) {
        String previousFragment = (String) arguments.get("previousFragment");
        __outArguments.putString("previousFragment", previousFragment);
      }
      if (arguments.containsKey("keepData")) {
        // When keepData was never set, the Bundle still gets false, so the receiver always finds
        // the key.
        boolean keepData = (Boolean) arguments.get("keepData");
        __outArguments.putBoolean("keepData", keepData);
      } else {
        __outArguments.putBoolean("keepData", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_updateFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPreviousFragment() {
      return (String) arguments.get("previousFragment");
    }

    @SuppressWarnings("unchecked")
    public boolean getKeepData() {
      // Reads the map, not the Bundle, so the false default from getArguments does not apply here.
      return (Boolean) arguments.get("keepData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentByCode that = (ActionFragmentByCode) object;
      if (arguments.containsKey("previousFragment") != that.arguments.containsKey("previousFragment")) {
        return false;
      }
      if (getPreviousFragment() != null ? !getPreviousFragment().equals(that.getPreviousFragment()) : that.getPreviousFragment() != null) {
        return false;
      }
      // An object where keepData was set and one where it was not are unequal, even when the set
      // value is false, because presence is compared first.
      if (arguments.containsKey("keepData") != that.arguments.containsKey("keepData")) {
        return false;
      }
      if (getKeepData() != that.getKeepData()) {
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
      result = 31 * result + (getPreviousFragment() != null ? getPreviousFragment().hashCode() : 0);
      // true adds 1 and false adds 0 after previousFragment's hash.
      result = 31 * result + (getKeepData() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentByCode(actionId=" + getActionId() + "){previousFragment=" + getPreviousFragment() + ", keepData=" + getKeepData() + "}";
    }
  }

  /**
   * Same arguments, defaults and action id as ActionFragmentByCode; equals still tells the two
   * apart by class.
   */
  public static class ActionUpdateFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionUpdateFragment(@Nullable String previousFragment) {
      // Only previousFragment is put, and it may be null; keepData is left absent.
      this.arguments.put("previousFragment", previousFragment);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionUpdateFragment setPreviousFragment(@Nullable String previousFragment) {
      this.arguments.put("previousFragment", previousFragment);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionUpdateFragment setKeepData(boolean keepData) {
      // Putting keepData makes it present for getArguments and equals.
      this.arguments.put("keepData", keepData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("previousFragment")) {
        String previousFragment = (String) arguments.get("previousFragment");
        __outArguments.putString("previousFragment", previousFragment);
      }
      if (arguments.containsKey("keepData")) {
        boolean keepData = (Boolean) arguments.get("keepData");
        __outArguments.putBoolean("keepData", keepData);
      } else {
        // Writes the default false when keepData was never set.
        __outArguments.putBoolean("keepData", false);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_updateFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPreviousFragment() {
      return (String) arguments.get("previousFragment");
    }

    @SuppressWarnings("unchecked")
    public boolean getKeepData() {
      // Reads the map, so this getter does not supply the Bundle's default.
      return (Boolean) arguments.get("keepData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUpdateFragment that = (ActionUpdateFragment) object;
      if (arguments.containsKey("previousFragment") != that.arguments.containsKey("previousFragment")) {
        return false;
      }
      // previousFragment strings are compared null-safely.
      if (getPreviousFragment() != null ? !getPreviousFragment().equals(that.getPreviousFragment()) : that.getPreviousFragment() != null) {
        return false;
      }
      if (arguments.containsKey("keepData") != that.arguments.containsKey("keepData")) {
        return false;
      }
      if (getKeepData() != that.getKeepData()) {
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
      result = 31 * result + (getPreviousFragment() != null ? getPreviousFragment().hashCode() : 0);
      result = 31 * result + (getKeepData() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUpdateFragment(actionId=" + getActionId() + "){previousFragment=" + getPreviousFragment() + ", keepData=" + getKeepData() + "}";
    }
  }

  /**
   * Directions to the client list with two optional values: a check-in notification id and the
   * current check-in client. The constructor puts neither.
   */
  public static class ActionToClientListFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty, so both keys appear only through the setters.
     */
    @SuppressWarnings("unchecked")
    private ActionToClientListFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToClientListFragment setCheckinNotificationId(int checkinnotificationid) {
      // The map and Bundle key is the all-lowercase checkinnotificationid, while the setter name
      // is camel case.
      this.arguments.put("checkinnotificationid", checkinnotificationid);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionToClientListFragment setClientecheckinactual(@Nullable String clientecheckinactual) {
      this.arguments.put("clientecheckinactual", clientecheckinactual);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("checkinnotificationid")) {
        int checkinnotificationid = (Integer) arguments.get("checkinnotificationid");
        __outArguments.putInt("checkinnotificationid", checkinnotificationid);
      } else {
        // An id that was never set becomes 0 in the Bundle.
        __outArguments.putInt("checkinnotificationid", 0);
      }
      if (arguments.containsKey("clientecheckinactual")) {
        String clientecheckinactual = (String) arguments.get("clientecheckinactual");
        __outArguments.putString("clientecheckinactual", clientecheckinactual);
      } else {
        // A client that was never set becomes a single space character, not null, so a receiver
        // testing for null sees a value.
        __outArguments.putString("clientecheckinactual", " ");
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_toClientListFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCheckinnotificationid() {
      // Reads the map, where the key is absent until setCheckinNotificationId runs; the 0 default
      // exists only in the Bundle.
      return (Integer) arguments.get("checkinnotificationid");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getClientecheckinactual() {
      return (String) arguments.get("clientecheckinactual");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToClientListFragment that = (ActionToClientListFragment) object;
      if (arguments.containsKey("checkinnotificationid") != that.arguments.containsKey("checkinnotificationid")) {
        return false;
      }
      // The int values are compared by value after the presence test.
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
      // Folds the id, then the client string's hash (0 if null), then the action id.
      result = 31 * result + getCheckinnotificationid();
      result = 31 * result + (getClientecheckinactual() != null ? getClientecheckinactual().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionToClientListFragment(actionId=" + getActionId() + "){checkinnotificationid=" + getCheckinnotificationid() + ", clientecheckinactual=" + getClientecheckinactual() + "}";
    }
  }

  /**
   * Directions to the send screen: an optional client code from the factory, plus three origin
   * flags (fromHome, fromProfilePdv and fromClient), each of which only its own setter puts.
   */
  public static class ActionSendFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSendFragment(@Nullable String clientCode) {
      // clientCode is put even when it is null, so the Bundle always gets that key.
      this.arguments.put("clientCode", clientCode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSendFragment setClientCode(@Nullable String clientCode) {
      this.arguments.put("clientCode", clientCode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSendFragment setFromHome(boolean fromHome) {
      // Each origin flag is stored boxed, which makes its key present for getArguments and equals.
      this.arguments.put("fromHome", fromHome);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSendFragment setFromProfilePdv(boolean fromProfilePdv) {
      this.arguments.put("fromProfilePdv", fromProfilePdv);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSendFragment setFromClient(boolean fromClient) {
      this.arguments.put("fromClient", fromClient);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("clientCode")) {
        String clientCode = (String) arguments.get("clientCode");
        __outArguments.putString("clientCode", clientCode);
      }
      // Each of the three flags follows the same rule: the value that was set, or false when it
      // was never set.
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
      // The action id action_sendFragment.
      return R.id.action_sendFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getClientCode() {
      return (String) arguments.get("clientCode");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromHome() {
      // Reads the map; the false default exists only in getArguments.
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
      ActionSendFragment that = (ActionSendFragment) object;
      if (arguments.containsKey("clientCode") != that.arguments.containsKey("clientCode")) {
        return false;
      }
      if (getClientCode() != null ? !getClientCode().equals(that.getClientCode()) : that.getClientCode() != null) {
        return false;
      }
      if (arguments.containsKey("fromHome") != that.arguments.containsKey("fromHome")) {
        return false;
      }
      // Each flag is compared by value once both sides hold its key.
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
      result = 31 * result + (getClientCode() != null ? getClientCode().hashCode() : 0);
      // Each flag adds 1 or 0. Example with clientCode null and all three flags set, only fromHome
      // true: 1 → 31 → 962 → 29822 → 924482, and then 924482 * 31 plus the action id.
      result = 31 * result + (getFromHome() ? 1 : 0);
      result = 31 * result + (getFromProfilePdv() ? 1 : 0);
      result = 31 * result + (getFromClient() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id, then the client code and the three flags.
      return "ActionSendFragment(actionId=" + getActionId() + "){clientCode=" + getClientCode() + ", fromHome=" + getFromHome() + ", fromProfilePdv=" + getFromProfilePdv() + ", fromClient=" + getFromClient() + "}";
    }
  }
}
