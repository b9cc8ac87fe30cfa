/*
 * Base for the phone-verification screens. It gives each screen its host activity as a
 * VerificationInteractionListener and adds static helpers that map a VerificationController.State
 * to a fragment. create builds the fragment for a state, and checkState reports whether an
 * existing fragment already fits a state. Only ENTER_PHONE and ENTER_SMS_CODE are handled by
 * either helper; any other state throws IllegalArgumentException.
 */
package com.selmetec.youla.fragments.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.auth.PhoneAuthActivity;
import com.selmetec.youla.auth.phone.VerificationInteractionListener;
import com.selmetec.youla.fragments.YFragment;

import ru.pelraro.libverify.controls.VerificationController;

public abstract class YVerificationFragment extends YFragment {
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached.
     */
    protected VerificationInteractionListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement VerificationInteractionListener; attaching to any other context
        // fails at once with a RuntimeException.
        if (context instanceof VerificationInteractionListener) {
            listener = (VerificationInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public static YVerificationFragment create(Context context, VerificationController.State state, String phoneNumber, boolean isSimple, PhoneAuthActivity.EnterCodeTexts enterCodeTexts) {
        switch (state) {
            case ENTER_PHONE:
                return InputNumberFragment.getInstance(isSimple);
            case ENTER_SMS_CODE:
                // The SMS screen receives the application's phone validator, the number being
                // confirmed and the texts to display.
                return ConfirmSmsFragment.getInstance(YApplication.getApplication(context).getPhoneValidator(), isSimple, phoneNumber, enterCodeTexts);
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * In simple mode, ENTER_PHONE counts as satisfied by a ConfirmSmsFragment rather than an
     * InputNumberFragment, while ENTER_SMS_CODE always expects a ConfirmSmsFragment. Example: with
     * isSimple true, state ENTER_PHONE and an InputNumberFragment shown, the result is false.
     */
    public static boolean checkState(VerificationController.State state, boolean isSimple, @NonNull YVerificationFragment verificationFragment) {
        switch (state) {
            case ENTER_PHONE:
                if(isSimple) {
                    return verificationFragment instanceof ConfirmSmsFragment;
                } else {
                    return verificationFragment instanceof InputNumberFragment;
                }
            case ENTER_SMS_CODE:
                return verificationFragment instanceof ConfirmSmsFragment;
            default:
                throw new IllegalArgumentException();
        }
    }
}
