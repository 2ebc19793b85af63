/*
 * Keeps the drawer's chosen menu and its checked item in step. The constructor routes every item
 * tap to the given control. currentNavigationMenu(menu) stores the menu and checks the drawer item
 * with its id. currentMenuItem looks that id up in the drawer's menu.
 */
package com.cyrorex.xingfu.navigation;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

/**
 * Tracks the drawer's current menu and hands the drawer's item taps to the control.
 */
public class NavigationMenuController {

    private final NavigationView navigationView;
    private NavigationMenu current;

    public NavigationMenuController(NavigationMenuControl control, NavigationView navigationView) {
        this.navigationView = navigationView;
        navigationView.setNavigationItemSelectedListener(control);
    }

    public MenuItem currentMenuItem() {
        // This is null until a menu has been set, and also null when the drawer's menu has no item
        // with the stored id.
        return current == null ? null : navigationView.getMenu().findItem(current.getId());
    }

    public NavigationMenu currentNavigationMenu() {
        return current;
    }

    public void currentNavigationMenu(NavigationMenu navigationMenu) {
        current = navigationMenu;
        navigationView.setCheckedItem(navigationMenu.getId());
    }
}
