// Stand-in for prirodor.android.advtextswitcher.AdvTextSwitcher (a fork of the AdvTextSwitcher
// library), which no registry serves.
package prirodor.android.advtextswitcher;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * Shows one of its texts at a time, fading to the next on next(). It makes its own single-line
 * text views, so a layout gives it no children.
 */
public class AdvTextSwitcher extends TextSwitcher {

    private String[] mTexts = new String[0];
    private int mCurrentPos;

    public AdvTextSwitcher(Context context) {
        this(context, null);
    }

    public AdvTextSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            return textView;
        });
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    /**
     * Shows the first text; an empty array leaves the current one.
     */
    public void setTexts(String[] texts) {
        if (texts.length > 0) {
            mTexts = texts;
            mCurrentPos = 0;
            setText(mTexts[0]);
        }
    }

    public void next() {
        if (mTexts.length > 0) {
            mCurrentPos = (mCurrentPos + 1) % mTexts.length;
            setText(mTexts[mCurrentPos]);
        }
    }

    public int getCurrentPos() {
        return mCurrentPos;
    }

    public boolean isEmpty() {
        return mTexts.length == 0;
    }
}
