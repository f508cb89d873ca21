package com.fenmelor.pic.model.cmqaxum2.pedidos360

/** One page of the orders 360 service: the orders as the server sends them. */
class AbinbevOrdersPedido360 : ArrayList<AbinbevOrdersPedido360Item>()
