/*
 * Host of the drawer menu: handles item selection, tracks the current item and menu constant, and
 * exposes the navigation view.
 */
package com.cyrorex.xingfu.navigation;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

public interface NavigationMenuControl extends NavigationView.OnNavigationItemSelectedListener {

    MenuItem currentMenuItem();

    NavigationMenu currentNavigationMenu();

    void currentNavigationMenu(NavigationMenu navigationMenu);

    NavigationView navigationView();
}
