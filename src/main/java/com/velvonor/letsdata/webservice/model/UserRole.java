/*
 * Two role constants, TenantAdmin and TenantUser. valueOf accepts only these exact spellings.
 */
package com.velvonor.letsdata.webservice.model;

public enum UserRole {
    TenantAdmin,
    TenantUser,
}
