package com.fenmelor.pic.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import java.io.Serializable

/**
 * One client code on today's route, as downloaded from the server.
 */
@Table(name = "ClientRoute")
data class ClientRoute(@Column var client: Long) : Model(), Serializable {
    constructor() : this(0L)
}
