/*
 * Overlay view that plays a looping demo of a sideways swipe: a hand moves while a row of cards
 * slides. While it is shown, it also grows in its container, raises a hint block and fades in a
 * close button, then removes them in reverse order on hide. show() and hide() are the entry
 * points, and isShowed makes hide() act only once per show. Each child's ViewPropertyAnimator
 * moves the hand, cards, hint and button, and a fill-after view Animation moves the container.
 * Completion listeners chain the steps.
 */
package com.selmetec.youla.views;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.ScreenUtils;

public class ProductPagerWizardView extends FrameLayout {
    @BindView(R.id.wizard_container_layout) View wizardContainerView;
    @BindView(R.id.root_wizard_view) View rootView;
    @BindView(R.id.swipe_wizard_layout) View swipeWizardView;
    @BindView(R.id.close_wizard_btn) View closeWizardButton;
    @BindView(R.id.cards_layout) View cardsView;
    @BindView(R.id.first_card) View firstCardView;
    @BindView(R.id.last_card) View lastCardView;
    @BindView(R.id.hand) View handView;

    /**
     * Set by show() and cleared by hide(). It lets hide() report whether there was anything to
     * hide, and it ignores repeat calls while the exit animation runs.
     */
    private boolean isShowed;
    /**
     * One FastOutSlowIn curve, created in prepare(), shared by every animation here.
     */
    private Interpolator defaultInterpolator;

    public ProductPagerWizardView(@NonNull Context context) {
        super(context);
        prepare();
    }

    public ProductPagerWizardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        prepare();
    }

    public ProductPagerWizardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProductPagerWizardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        prepare();
    }

    /**
     * Shared by all constructors. It inflates the layout with this view as parent, binds the
     * annotated fields, and starts hidden so nothing appears until show().
     */
    private void prepare() {
        View view = View.inflate(getContext(), R.layout.view_product_pager_wizard, this);
        ButterKnife.bind(view);

        defaultInterpolator = new FastOutSlowInInterpolator();
        setVisibility(GONE);
    }

    /**
     * Start of one hand cycle: the hand is placed 104 dp left of its layout position so every loop
     * begins from the same spot.
     */
    private void startHandAnimation() {
        handView.setTranslationX(HAND_OFFSET_X);
        handFadeOutAnimation();
    }

    /**
     * Over 300 ms the hand drifts 20 dp right (from -104 dp to -84 dp) while fading out. On end it
     * jumps, invisible, to its layout position and the fade-in follows.
     */
    private void handFadeOutAnimation() {
        handView.animate()
                .translationX(HAND_OFFSET_X + HAND_FADE_IN_OFFSET_X)
                .alphaBy(1)
                .alpha(0)
                .setStartDelay(0)
                .setDuration(300)
                .setInterpolator(defaultInterpolator)
                .setListener(new AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        handView.setTranslationX(0);
                        handView.setAlpha(0);
                        handFadeInAnimation();
                    }
                });
    }

    /**
     * After a 700 ms pause the hand fades in while moving to +20 dp. It starts reappearing about
     * 1000 ms into the cycle and is fully visible at 1300 ms.
     */
    private void handFadeInAnimation() {
        handView.animate()
                .translationX(HAND_FADE_IN_OFFSET_X)
                .alphaBy(0)
                .alpha(1)
                .setStartDelay(700)
                .setDuration(300)
                .setInterpolator(defaultInterpolator)
                .setListener(new AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        handTranslationAnimation();
                    }
                });
    }

    /**
     * The hand sweeps from +20 dp to -104 dp over 300 ms (1300–1600 ms of the cycle), starting
     * with the cards slide. The delay is reset to 0 because the same animator keeps the 700 ms
     * delay set by the fade-in.
     */
    private void handTranslationAnimation() {
        handView.animate()
                .translationX(HAND_OFFSET_X)
                .setStartDelay(0)
                .setDuration(300)
                .setInterpolator(defaultInterpolator);
    }

    // Runs in a loop: when the cards slide ends, positions are reset and the whole sequence starts again.
    private void startCardsAnimation() {
        // The hand chain restarts on every loop, so its timing stays tied to the cards cycle.
        startHandAnimation();

        // After 1300 ms the cards slide 80 dp left over 1000 ms, so one loop lasts 2300 ms. This
        // end listener is what makes the sequence repeat.
        cardsView.animate()
                .translationX(CARDS_X_OFFSET)
                .setStartDelay(1300)
                .setDuration(1000)
                .setInterpolator(defaultInterpolator)
                .setListener(new AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Translation is reset and the alphas swapped back (first card 0.2, last
                        // card 0) so the next loop starts from the pre-slide state.
                        cardsView.setTranslationX(0);
                        firstCardView.setAlpha(0.2f);
                        lastCardView.setAlpha(0f);
                        startCardsAnimation();
                    }
                });

        // Same delay and duration as the slide: the first card fades out while the last one fades
        // in to 0.2 alpha.
        firstCardView.animate()
                .alpha(0f)
                .setStartDelay(1300)
                .setDuration(1000)
                .setInterpolator(defaultInterpolator);

        lastCardView.animate()
                .alpha(0.2f)
                .setStartDelay(1300)
                .setDuration(1000)
                .setInterpolator(defaultInterpolator);
    }

    /**
     * Listeners are cleared before cancel() because cancelling an animator also reports its end,
     * which would run the end listener and restart the loop.
     */
    private void stopCardsAnimation() {
        cardsView.animate().setListener(null);
        cardsView.animate().cancel();
        handView.animate().setListener(null);
        handView.animate().cancel();
    }

    /**
     * Everything starts at once: the cards loop, the container scaling 1.0 to 1.35 while fading
     * in, and the hint block rising after 500 ms. The close button fades in only when the hint
     * block ends, about 700 ms in.
     */
    public void show() {
        isShowed = true;

        setVisibility(VISIBLE);
        startCardsAnimation();
        showCircleAnimation(null);
        showSwipeBlockAnimation(new AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showCloseButtonAnimation(null);
            }
        });
    }

    /**
     * Returns false if the view was not shown. Otherwise the close button fades out (250 ms), then
     * the hint block and container animate out together. The loops stop when the hint ends (200
     * ms), and the view becomes GONE when the container ends (700 ms).
     */
    public boolean hide() {
        if (isShowed) {
            isShowed = false;

            hideCloseButtonAnimation(new AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    hideSwipeBlockAnimation(new AnimatorListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            stopCardsAnimation();
                        }
                    });
                    hideCircleAnimation(new AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            setVisibility(GONE);
                        }
                    });
                }
            });

            return true;
        }

        return false;
    }

    /**
     * Moves the hint block 40 dp up and fades it in over 200 ms after 500 ms. The given listener,
     * even null, replaces the one on this animator.
     */
    private void showSwipeBlockAnimation(AnimatorListener listener) {
        swipeWizardView.animate()
                .translationY(SWIPE_BLOCK_Y_OFFSET)
                .alpha(1)
                .setDuration(200)
                .setStartDelay(500)
                .setInterpolator(defaultInterpolator)
                .setListener(listener);
    }

    /**
     * Reverses the show step with the delay set back to 0, so the 500 ms from showing does not
     * carry over.
     */
    private void hideSwipeBlockAnimation(AnimatorListener listener) {
        swipeWizardView.animate()
                .translationY(0)
                .alpha(0)
                .setDuration(200)
                .setStartDelay(0)
                .setInterpolator(defaultInterpolator)
                .setListener(listener);
    }

    private void showCircleAnimation(AnimationListener listener) {
        // A shared interpolator keeps scale and fade in step. Fill-after holds the final 1.35
        // scale and full alpha, since view Animations do not change the view's real properties.
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(defaultInterpolator);
        set.setFillAfter(true);

        // Scales around the view's centre (half of its own width and height).
        Animation scaleAnimation = new ScaleAnimation(1, 1.35f, 1, 1.35f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(700);
        set.addAnimation(scaleAnimation);

        Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(700);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(listener);


        wizardContainerView.startAnimation(set);
    }

    /**
     * Mirrors the show step: scale 1.35 back to 1.0 and alpha 1 to 0. Fill-after keeps the
     * container transparent until the listener sets the whole view GONE.
     */
    private void hideCircleAnimation(AnimationListener listener) {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(defaultInterpolator);
        set.setFillAfter(true);

        Animation scaleAnimation = new ScaleAnimation(1.35f, 1, 1.35f, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(700);
        set.addAnimation(scaleAnimation);

        Animation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(700);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(listener);

        wizardContainerView.startAnimation(set);
    }

    /**
     * Fades the button in over 250 ms. Passing null removes the listener that the hide chain left
     * on this animator.
     */
    private void showCloseButtonAnimation(AnimatorListener listener) {
        closeWizardButton.animate()
                .alpha(1)
                .setDuration(250)
                .setInterpolator(defaultInterpolator)
                .setListener(listener);
    }

    private void hideCloseButtonAnimation(AnimatorListener listener) {
        closeWizardButton.animate()
                .alpha(0)
                .setDuration(250)
                .setInterpolator(defaultInterpolator)
                .setListener(listener);
    }

    /**
     * Both handlers ignore hide()'s result. Once hiding has started, further clicks do nothing
     * because isShowed is already false.
     */
    @OnClick(R.id.close_wizard_btn)
    public void closeWizard() {
        hide();
    }

    @OnClick(R.id.root_wizard_view)
    public void closeWizardByTouchOutside() {
        hide();
    }

    /**
     * Offsets are converted from dp once, when the class is initialised. Negative values move left
     * or up.
     */
    private static final int SWIPE_BLOCK_Y_OFFSET = -ScreenUtils.dpToPx(40);
    private static final int CARDS_X_OFFSET = -ScreenUtils.dpToPx(80);
    private static final int HAND_FADE_IN_OFFSET_X = ScreenUtils.dpToPx(20);
    private static final int HAND_OFFSET_X = -ScreenUtils.dpToPx(104);

    /**
     * No-op adapter, so the anonymous listeners above override only onAnimationEnd. Inside this
     * class its simple name hides Animator.AnimatorListener.
     */
    private static class AnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {}

        @Override
        public void onAnimationEnd(Animator animation) {}

        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}
    }

    /**
     * Same no-op adapter for the view Animation API used by the container animations.
     */
    private static class AnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {}

        @Override
        public void onAnimationEnd(Animation animation) {}

        @Override
        public void onAnimationRepeat(Animation animation) {}
    }

}
