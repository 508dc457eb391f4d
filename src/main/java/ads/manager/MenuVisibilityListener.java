/*
 * Hides the manager's ad container while the action bar menu is open and shows it again when the
 * menu closes.
 */
package ads.manager;

import android.view.View;

import androidx.appcompat.app.ActionBar;

public final class MenuVisibilityListener implements ActionBar.OnMenuVisibilityListener {

    public final AdManager manager;

    public MenuVisibilityListener(AdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onMenuVisibilityChanged(boolean visible) {
        if (visible) {
            // INVISIBLE keeps the container's layout space, so content does not shift while the
            // menu is open.
            this.manager.container.setVisibility(View.INVISIBLE);
        } else {
            this.manager.container.setVisibility(View.VISIBLE);
        }
    }

}
