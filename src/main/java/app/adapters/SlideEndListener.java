package app.adapters;

import android.view.animation.Animation;

/**
 * Reopens a quiz cell to taps once its slide-in animation finishes.
 */
public class SlideEndListener implements Animation.AnimationListener {
    public final QuizLearnAdapter.QuizViewHolder holder;

    public SlideEndListener(QuizLearnAdapter adapter, QuizLearnAdapter.QuizViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // onBindViewHolder() sets answered to true before the slide starts, so taps are ignored until here.
        this.holder.answered = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
