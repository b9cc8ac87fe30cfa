/*
 * Checks that the review validator accepts a list of ratings that are all positive. A list holding
 * zero or negative ratings makes it throw a ValidationException, whose error type holds the
 * zero-based positions of those ratings and the resource text asking for marks.
 */
package com.selmetec.youla.review.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.selmetec.youla.domain.provider.ResourceProvider;
import java.util.Arrays;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Leaving a review: every rating must be set (positive); unset ones are reported by position. */
@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = android.app.Application.class)
public class ReviewValidatorTest {

    /**
     * The validator takes its error text from the application's resources through
     * ResourceProvider.
     */
    private final ReviewValidator validator = new ReviewValidator(
            new ResourceProvider(RuntimeEnvironment.getApplication(), () -> null, Locale.getDefault()));

    @Test
    public void allRatingsSetIsSuccess() throws Exception {
        // Each of 5, 1 and 3 is positive, so the result is the Success variant rather than an
        // exception.
        assertTrue(validator.validateReview(Arrays.asList(5, 1, 3)) instanceof ReviewValidator.ValidationResult.Success);
    }

    @Test
    public void unsetRatingsAreReportedByPosition() {
        try {
            // In [5, 0, 3, -1], the 0 at index 1 and the -1 at index 3 are unset, so the expected
            // positions are [1, 3], and fail runs only if nothing was thrown.
            validator.validateReview(Arrays.asList(5, 0, 3, -1));
            fail("unset ratings must not validate");
        } catch (ReviewValidator.ValidationException e) {
            ReviewValidator.ValidationResult.FieldsError error = (ReviewValidator.ValidationResult.FieldsError) e.getErrorType();
            assertEquals(Arrays.asList(1, 3), error.getInvalidRatingsPos());
            assertEquals(RuntimeEnvironment.getApplication().getString(com.selmetec.youla.R.string.feel_marks), error.getErrorText());
        }
    }
}
