/*
 * Lists the three attribute names that can be chosen for an update: fullName, userRole and phone.
 */
package com.velvonor.letsdata.webservice.model;

public enum AttributeToUpdate {
    fullName,
    userRole,
    phone,
}
