/*
 * Makes a bottom navigation bar show labels on every item. It reaches the bar's first child, the
 * menu view, sets the label mode and rebuilds the view.
 */
package www.mwt.com.mamulkart.ui;

import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

public class BottomNavigationHelper {

	public static void disableShiftMode(BottomNavigationView navigationView) {
		BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigationView.getChildAt(0);
		menuView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
		menuView.buildMenuView();
	}
}
