/*
 * Switches between a fixed list of fragments that share one container by showing one and hiding
 * the rest. The constructor adds every fragment hidden, then shows the first.
 */
package tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {

    public FragmentManager fragmentManager;
    public ArrayList<Fragment> fragments;
    public int containerId;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        attachFragments();
    }

    public final void attachFragments() {
        for (Fragment fragment : fragments) {
            fragmentManager.beginTransaction().add(containerId, fragment).hide(fragment).commit();
        }
        // With an empty list nothing is shown; the shows and hides are committed after the adds
        // queued above, so they apply in that order.
        selectTab(0);
    }

    public void selectTab(int pos) {
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction trx = fragmentManager.beginTransaction();
            Fragment current = fragments.get(i);
            // A pos outside the list's range hides every fragment.
            if (i == pos) {
                trx.show(current);
            } else {
                trx.hide(current);
            }
            trx.commit();
        }
    }
}
