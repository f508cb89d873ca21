/*
 * Builds the navigation actions that leave the article list screen: one to a detail screen
 * carrying an article code, one to an image-download dialog with no arguments, and two that
 * forward to UpdateFragmentDirections. The longer-named methods only call the shorter-named ones,
 * so both names return equal objects. ArticleListNavDirectionsAction keeps its single argument in
 * a map and turns it into a Bundle when the navigation library calls getArguments along with
 * getActionId.
 */
package com.fenmelor.pic.articlelist;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.databinding.UpdateFragmentDirections;

import com.fenmelor.axum2.R;

import java.util.HashMap;

public class ArticleListSimpleFragmentDirections {
  // The same actions under the names the navigation graph gives them.
  public static NavDirections actionArticleListSimpleFragmentToDownloadImagesDialogFragment() {
    return actionToDownloadImagesDialogFragment();
  }

  public static ArticleListNavDirectionsAction actionArticleListSimpleFragmentToArticleListSimpleDetailFragment(
      String codigoArticulo) {
    return actionToArticleListSimpleDetailFragment(codigoArticulo);
  }

  /**
   * Forwards to UpdateFragmentDirections unchanged; the result type is defined there.
   */
  public static UpdateFragmentDirections.ActionUpdateFragment actionUpdateFragment(String previousFragment) {
    return UpdateFragmentDirections.actionUpdateFragment(previousFragment);
  }

  public static UpdateFragmentDirections.ActionToArticleCodeEntry actionToArticleCodeEntry(String codigoArticulo) {
    return UpdateFragmentDirections.actionToArticleCodeEntry(codigoArticulo);
  }

  public static ArticleListNavDirectionsAction actionToArticleListSimpleDetailFragment(
      String codigoArticulo) {
    // Passes null for the marker, which the two-argument constructor ignores; a null code still
    // throws IllegalArgumentException from the one-argument constructor.
    return new ArticleListNavDirectionsAction(codigoArticulo, null);
  }

  public static NavDirections actionToDownloadImagesDialogFragment() {
    // Carries only an action id, so the destination receives no arguments.
    return new ActionOnlyNavDirections(R.id.action_articleListSimpleFragment_to_downloadImagesDialogFragment);
  }

  public static class ArticleListNavDirectionsAction implements NavDirections {
    /**
     * Holds the codigoArticulo key once the constructor has run, because the constructor rejects
     * null before putting it.
     */
    public final HashMap values = new HashMap();

    public ArticleListNavDirectionsAction(String codigoArticulo) {
      if (codigoArticulo == null) {
        throw new IllegalArgumentException("Argument \"codigoArticulo\" is marked as non-null but was passed a null value.");
      }
      this.values.put("codigoArticulo", codigoArticulo);
    }

    // Delegating constructor; the marker argument is unused.
    public ArticleListNavDirectionsAction(String codigoArticulo, ArticleListArgsMarker marker) {
      this(codigoArticulo);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArgs = new Bundle();
      // If the key has been removed from values, the bundle is returned without it instead of with
      // a null string.
      if (values.containsKey("codigoArticulo")) {
        String codigoArticulo = (String) values.get("codigoArticulo");
        __outArgs.putString("codigoArticulo", codigoArticulo);
      }
      return __outArgs;
    }

    @Override
    public int getActionId() {
      return R.id.action_articleListSimpleFragment_to_articleListSimpleDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public String getCodigoArticulo() {
      return (String) values.get("codigoArticulo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ArticleListNavDirectionsAction that = (ArticleListNavDirectionsAction) object;
      if (values.containsKey("codigoArticulo") != that.values.containsKey("codigoArticulo")) {
        return false;
      }
      if (getCodigoArticulo() != null ? !getCodigoArticulo().equals(that.getCodigoArticulo()) : that.getCodigoArticulo() != null) {
        return false;
      }
      // The action id is a constant, so it never differs between two instances of this class; it
      // still takes part in equality and in the hash.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCodigoArticulo() != null ? getCodigoArticulo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionArticleListSimpleFragmentToArticleListSimpleDetailFragment(actionId=" + getActionId() + "){"
          + "codigoArticulo=" + getCodigoArticulo()
          + "}";
    }
  }
}
