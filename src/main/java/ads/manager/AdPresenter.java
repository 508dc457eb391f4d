package ads.manager;

/**
 * The ad controller that is active shows its full-screen ad through this.
 */
public interface AdPresenter {
    void showAd();
}
