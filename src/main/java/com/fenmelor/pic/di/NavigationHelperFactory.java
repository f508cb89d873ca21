/*
 * One static method returns module.provideSessionTracker() as RoleChangeDialogs, throwing
 * NullPointerException on null.
 */
package com.fenmelor.pic.di;

import app.rolechange.RoleChangeDialogs;

import dagger.internal.Preconditions;

public final class NavigationHelperFactory {

    public static RoleChangeDialogs provideNavigationHelper(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSessionTracker());
    }
}
