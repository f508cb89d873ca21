package com.fenmelor.pic.util.enums

/** State of a client (Cliente.estado); a new client is ACTIVO, a suspended one cannot operate. */
enum class EstadoClienteEnum(val value: String) {
    ACTIVO("A"),
    SUSPENDIDO("S")
}
