/*
 * Fetches one Setting by exact name match through the inherited where and executeSingle.
 */
package com.fenmelor.pic.data

import com.fenmelor.pic.model.Setting
import com.fenmelor.pic.util.BaseQueries

class SettingQueries : BaseQueries<Setting>() {

    fun findByName(name: String?): Setting? {
        where("name = ?", name)
        return executeSingle()
    }

}
