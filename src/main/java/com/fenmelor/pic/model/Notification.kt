package com.fenmelor.pic.model

import com.activeandroid.Model
import com.activeandroid.annotation.Column
import com.activeandroid.annotation.Table
import java.io.Serializable

/**
 * Id of a push notification already received, kept so lost ones can be asked for after it.
 */
@Table(name = "Notification")
data class Notification(@Column var notificationId: Int) : Model(), Serializable {
    constructor() : this(0)
}
