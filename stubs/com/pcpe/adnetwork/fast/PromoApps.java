// Stands in for the maker's promo network's shared state: the promoted apps' links and icons, which
// the main menu's grid fills and reads.
package com.pcpe.adnetwork.fast;

import java.util.ArrayList;

public class PromoApps {
	public static ArrayList appLinks = new ArrayList();
	public static ArrayList appIcons = new ArrayList();
	public static int selectedIndex;
	public static String selectedLink;
}
