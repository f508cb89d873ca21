/*
 * Lists EmployeeRole rows through the inherited execute, adding no filter of its own.
 */
package com.fenmelor.pic.data

import com.fenmelor.pic.model.EmployeeRole
import com.fenmelor.pic.util.BaseQueries

class EmployeeRoleQueries : BaseQueries<EmployeeRole>() {
    fun getAllEmployeeRoles(): List<EmployeeRole> {
        return execute()
    }
}
