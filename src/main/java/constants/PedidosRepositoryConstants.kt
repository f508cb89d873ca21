package constants

/** Texts PedidosRepository puts in its messages. */
object PedidosRepositoryConstants {
    /** Put before a client code in the warnings about orders below the minimum sale. */
    const val prefijoCliente = "Cliente "
}
