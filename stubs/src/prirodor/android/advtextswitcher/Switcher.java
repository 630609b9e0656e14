// Stand-in for prirodor.android.advtextswitcher.Switcher (a fork of the AdvTextSwitcher library),
// which no registry serves.
package prirodor.android.advtextswitcher;

/**
 * Moves an AdvTextSwitcher to its next text every duration milliseconds once started. The steps
 * are posted to the view, so they wait while it is off the window.
 */
public class Switcher {

    private final AdvTextSwitcher mView;
    private final int mDuration;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            mView.next();
            mView.postDelayed(this, mDuration);
        }
    };

    public Switcher(AdvTextSwitcher view, int duration) {
        mView = view;
        mDuration = duration;
    }

    public void start() {
        mView.removeCallbacks(mNext);
        mView.postDelayed(mNext, mDuration);
    }
}
