package com.fenmelor.pic.model.adapter.order;

/** One article of an order rejected for lack of stock or blocked, by article code. */
public class OrderSendStatusItem {
    public String codigo;
}
