package com.fenmelor.pic.model.results;

/** Outcome of adding an item to an order: success, or the reason the article was refused. */
public class PedidoCRUDResult {

    public enum PedidoCRUDError { ARTICLE_NOTFOUND, ARTICLE_BLOCKED, ARTICLE_BLOCKED_BY_SEGMENT }

    public boolean success;
    public PedidoCRUDError error;

    public PedidoCRUDResult() {
        this(false, null);
    }

    public PedidoCRUDResult(Boolean success, PedidoCRUDError error) {
        this.success = success != null && success;
        this.error = error;
    }
}
