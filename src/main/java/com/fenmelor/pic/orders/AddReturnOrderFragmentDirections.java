package com.fenmelor.pic.orders;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fenmelor.axum2.R;

/**
 * Actions that leave AddReturnOrderFragment: the article finder (ArticleListSimpleFragment) in
 * selection mode, for the return's order, with returns marked; it hands the chosen code back.
 */
public class AddReturnOrderFragmentDirections {
  public static ActionFindArticle actionFindArticle() {
    return new ActionFindArticle();
  }

  public static class ActionFindArticle implements NavDirections {
    private boolean isSelection = false;
    private long pedidoId = -1L;
    private boolean isDevolucion = false;

    /** The list hands the picked code back instead of opening its detail (elegirCodArt). */
    public ActionFindArticle setIsSelection(boolean isSelection) {
      this.isSelection = isSelection;
      return this;
    }

    public ActionFindArticle setPedidoId(long pedidoId) {
      this.pedidoId = pedidoId;
      return this;
    }

    public ActionFindArticle setIsDevolucion(boolean isDevolucion) {
      this.isDevolucion = isDevolucion;
      return this;
    }

    @Override
    public Bundle getArguments() {
      // The keys ArticleListSimpleFragmentArgs reads.
      Bundle result = new Bundle();
      result.putBoolean("elegirCodArt", isSelection);
      result.putLong("operacion_id", pedidoId);
      result.putBoolean("is_devolucion", isDevolucion);
      return result;
    }

    @Override
    public int getActionId() {
      return R.id.action_addReturnOrderFragment_to_articleListSimpleFragment;
    }
  }
}
